/*
 * A single static hook that delegates to the AppController singleton's initItemList and keeps no
 * state of its own.
 */
package com.dalsalin.app.benaa;

/** Called on the second back press, just before the app leaves for the home screen. */
public class ExitHelper {

    public static void onAppExit() {
        // the cached ads are loaded again on the next start
        AppController.getInstance().initItemList();
    }
}
