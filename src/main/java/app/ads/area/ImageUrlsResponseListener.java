/*
 * Turns the server's list of an ad's images into full image URLs and hands them to the slider.
 * Each object in the "AdImage" array gives an "ImageName", which is appended to the uploads folder
 * URL, so names a.jpeg and b.jpeg give two URLs in that order. The result replaces ads.imageUrls.
 * setupSlider runs only when the whole array parses; a JSON error is logged and the slider is left
 * alone.
 */
package app.ads.area;

import android.util.Log;

import com.android.volley.Response;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUrlsResponseListener implements Response.Listener<JSONObject> {
    public final String adId;
    public final RealstateAdsACs ads;

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("AdImage");
            Log.d("IMG", "jsonArray: " + jsonArray.length());
            ads.imageUrls = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                String imageName = jsonArray.getJSONObject(i).getString("ImageName");
                ads.imageUrls[i] = "http://ads.example/HOMEAPP/Uploads/" + imageName;
                Log.d("Constraints", "onResponse: " + imageName);
            }
            RealstateAdsACs.setupSlider(ads);
        } catch (JSONException e) {
            Log.d("IMG", "printStackTrace: "+e.getMessage());
            e.printStackTrace();
        }
        Log.d("IMG", "MonResponse: " + adId);
    }

    public ImageUrlsResponseListener(RealstateAdsACs adsAC, String adId) {
        ads=adsAC;
        this.adId=adId;
    }
}
