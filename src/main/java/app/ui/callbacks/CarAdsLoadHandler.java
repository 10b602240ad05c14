/*
 * Volley success listener for the ad list request. It reinitialises AppController's shared item
 * list, then appends an AdItem for each JSON entry whose AdTypeID is not the text "null". It logs
 * the list size after each entry. Its results land in state held by AppController and in the
 * MainActivity it was built with.
 */
package app.ui.callbacks;

import android.util.Log;

import app.ads.area.AdItem;

import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.MainActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarAdsLoadHandler implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    public CarAdsLoadHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // A JSONException on an entry skips that entry only; the entries after it are still added.
        AppController.getInstance().initItemList();
        JSONObject jsonObj;
        // Prints the raw entry count, taken before any entries are filtered out.
        System.out.println("COOOOOOOOOOOUUUUUUUNT " + response.length());
        for (int i = 0; i < response.length(); i++) {
            try {
                jsonObj = response.getJSONObject(i);
                // Compares against the literal text "null", which is what org.json's getString
                // returns when the field holds JSON null.
                if (!jsonObj.getString("AdTypeID").equals("null")) {
                    // Each kept ad is also stored in activity.lastAd, so after the loop it holds
                    // the last one added.
                    activity.lastAd = new AdItem(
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
                    // Adds the very object now held in lastAd, so both references point to the
                    // same AdItem.
                    AppController.getInstance().items.add(activity.lastAd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs for every index, including entries skipped by the filter or by an exception.
            Log.d("getCarAdsDataListsize", "ID: " + AppController.getInstance().items.size());
        }

    }
}
