/*
 * Application subclass that runs once per process, before any activity. It publishes itself
 * through a static instance and prepares an empty ad item list. It configures push notifications
 * and, on first launch, seeds a language code into both Paper storage and the default
 * SharedPreferences. Other code reaches the shared Volley queue and the item list through
 * getInstance().
 */
package com.dalsalin.app.benaa;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.ads.area.AdItem;
import com.onesignal.OneSignal;

public class AppController  extends Application {
    public static  final String TAG = AppController.class.getSimpleName();
    public RequestQueue requestQueue;
    public static AppController instance;
    public ArrayList<AdItem> items;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }



    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so such requests can be cancelled together with
        // cancelAll(TAG).
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built lazily on first use from the application context, so the queue holds no activity
        // reference.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }
    public void initItemList(){
        items = new ArrayList<>();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initItemList();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.setLocationShared(false);
        Paper.init(this);
        String storedLanguage = Paper.book().read("Language");
        // Runs only while no language has been stored, so a code saved by a later launch is never
        // overwritten here.
        if (storedLanguage == null){
            // Default to English only when the device language is English, otherwise Arabic
            boolean english = Locale.getDefault().getDisplayLanguage().equals("English");
            Paper.book().write("Language", (english ? "en" : "ar"));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Lang", (english ? "en" : "ar"));
            editor.apply();
        }
    }
}
