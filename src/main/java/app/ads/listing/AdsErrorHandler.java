package app.ads.listing;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdsErrorHandler implements Response.ErrorListener {
    public final ProfileAC activity;

    /**
     * On an error the activity's loader is hidden, as on success, and the request error is shown.
     */
    public AdsErrorHandler(ProfileAC activity) {this.activity = activity;}

    @Override public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.adLoadingIndicator.hide();
        Toast.makeText(activity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
