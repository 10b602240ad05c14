/*
 * Starts the ads master-data request and opens MainActivity in the same onCreate, then finishes so
 * that back does not return here. The request goes on AppController's queue under the tag
 * json_array_req. Its answer goes to SplashCarAdsLoadHandler and its errors to
 * SplashErrorListener, and both receive this activity.
 */
package com.dalsalin.app.benaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import app.net.UrlEncoder;
import app.ui.callbacks.SplashCarAdsLoadHandler;
import app.ui.callbacks.SplashErrorListener;

/** Launcher: loads the ads master data into AppController.items and opens the home screen. */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Built from the stored Mob and Lang preferences and passed through UrlEncoder before it
        // is queued.
        String url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=AND200&GetFor=AdsDetails&lang=ar&UserID="
                + prefs.getString("Mob", null) + "&lang=" + prefs.getString("Lang", null);
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.GET, UrlEncoder.encode(url), null,
                new SplashCarAdsLoadHandler(this), new SplashErrorListener(this)), "json_array_req");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
