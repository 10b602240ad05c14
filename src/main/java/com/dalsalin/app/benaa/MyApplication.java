/*
 * Application class built on MultiDexApplication, holding an empty nested Glide module.
 */
package com.dalsalin.app.benaa;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.module.AppGlideModule;

public class MyApplication extends MultiDexApplication {
    public class GlideApp extends AppGlideModule {}
}
