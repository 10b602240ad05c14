package app.ads.area;

import com.android.volley.Response;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import org.json.JSONObject;

public class EmptyJsonResponseListener implements Response.Listener {
    public EmptyJsonResponseListener(RealstateAdsACs ads) {

    }

    @Override
    public void onResponse(Object response_) {
        JSONObject response=(JSONObject)response_;

    }
}
