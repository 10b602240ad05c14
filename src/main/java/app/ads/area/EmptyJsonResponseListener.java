/*
 * JSON response listener that accepts the response and does nothing with it; the constructor does
 * not keep its argument.
 */
package app.ads.area;

import com.android.volley.Response;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import org.json.JSONObject;

public class EmptyJsonResponseListener implements Response.Listener<JSONObject> {
    public EmptyJsonResponseListener(RealstateAdsACs ads) {

    }

    @Override
    public void onResponse(JSONObject response) {

    }
}
