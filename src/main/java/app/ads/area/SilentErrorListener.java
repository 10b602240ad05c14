package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SilentErrorListener implements Response.ErrorListener {
    public SilentErrorListener(AdPostFragment adPostFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
