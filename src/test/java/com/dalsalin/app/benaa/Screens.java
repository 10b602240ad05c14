/*
 * Prepares and probes the Robolectric tests: host() wipes Paper storage, reruns the app's start
 * code, registers the notification sound and starts the Backend. The other helpers keep the main
 * looper running while they wait, and read back what a user would see: toasts, shown texts, timer
 * threads and rendered pixels.
 */
package com.dalsalin.app.benaa;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.Backend;

/** Helpers shared by the tests and the start command. */
public final class Screens {
    private Screens() {}

    /**
     * Starts the backend stand-in (the proxy settings point every request at it) and does the host's part for
     * the app's sound, which Robolectric plays only for media it was told about. Called first in each test.
     */
    public static Backend host(Context context) throws IOException {
        // Paper caches its books statically with the files folder of the first test in this JVM: start each test
        // like a fresh install, with empty storage and the app's own first-start code
        Paper.book().destroy();
        AppController.getInstance().onCreate();
        // Registers the notification sound as a 300 ms clip with no preparation delay, so
        // ShadowMediaPlayer can play the resource the app hands it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/"
                + R.raw.iphone_notification), new ShadowMediaPlayer.MediaInfo(300, 0));
        return Backend.start();
    }

    /** Runs the main looper and sleeps until the condition holds or the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The looper runs before every check, so callbacks posted to the main thread in the
            // meantime are delivered; a condition that is already true returns at once.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The deadline is tested only after the condition, so millis 0 still checks once;
            // callers pass a false condition with 300 to pause while the looper keeps running.
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Waits for the request error's toast, then forgets the toasts so that the next check needs a new one. */
    public static boolean errorShown() throws InterruptedException {
        boolean shown = waitUntil(() -> "Error, try again".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Without the reset, an old error toast would satisfy the next call at once.
        ShadowToast.reset();
        return shown;
    }

    /** Live java.util.Timer threads. */
    public static Set<Thread> timerThreads() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on; the set is a snapshot, so
        // callers compare two of them.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).collect(Collectors.toSet());
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Texts of the shown views, depth first. */
    public static void visibleTexts(View view, List<String> out) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Entries read like "TextView: Huda"; UserTest.shown matches the part after ": ".
            out.add(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }

    /** Draws the view into a bitmap and writes it as a PNG; real pixels need @GraphicsMode(NATIVE). */
    public static Bitmap screenshot(View view, File png) throws IOException {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
