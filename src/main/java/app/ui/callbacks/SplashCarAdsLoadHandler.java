/*
 * Volley listener used from the splash screen. It reinitialises AppController's shared item list
 * and adds an AdItem for each JSON entry whose AdTypeID is not the text "null". A single try
 * surrounds the whole loop, so the first JSONException stops parsing and keeps only the ads added
 * before it.
 */
package app.ui.callbacks;

import android.util.Log;

import app.ads.area.AdItem;

import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.SplashActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashCarAdsLoadHandler implements Response.Listener<JSONArray> {
    public SplashCarAdsLoadHandler(SplashActivity splashActivity) {
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            AppController.getInstance().initItemList();
            JSONObject jsonObj;
            System.out.println("COOOOOOOOOOOUUUUUUUNT " + response.length());
            for (int i = 0; i < response.length(); i++) {
                jsonObj = response.getJSONObject(i);
                // getString yields the text "null" for a JSON null, which is what this comparison
                // filters out.
                if (!jsonObj.getString("AdTypeID").equals("null")) {
                    AdItem ad = new AdItem(
                            jsonObj.getString("UserID"),
                            jsonObj.getString("AdTypeID"),
                            jsonObj.getString("RsTypeID"),
                            jsonObj.getString("AreaID"),
                            jsonObj.getString("MainImageName"),
                            jsonObj.getString("Price"),
                            jsonObj.getString("Notes"),
                            jsonObj.getString("AdsDate"),
                            jsonObj.getString("ID"),
                            jsonObj.getString("Fav"));
                    AppController.getInstance().items.add(ad);
                }
                // Logs the running list size for each entry, kept or not.
                Log.d("getCarAdsDataListsize", "ID: " + AppController.getInstance().items.size());
            }
        } catch (JSONException e) {
            // Reached on the first entry that is not an object or lacks a key; entries after it
            // are never parsed.
            e.printStackTrace();
        }
    }
}
