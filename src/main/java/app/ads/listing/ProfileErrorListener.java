/*
 * Volley error callback for ProfileAC requests. It prints the stack trace and shows the
 * request_error toast, and leaves the activity's state unchanged.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import com.android.volley.VolleyError;

public class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileAC profileActivity;

    public ProfileErrorListener(ProfileAC profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        Toast.makeText(profileActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
