package app.ads.listing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdsErrorHandler implements Response.ErrorListener {
    /**
     * The activity argument is ignored. Errors are only printed.
     */
    public AdsErrorHandler(ProfileAC activity) {}

    @Override public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
