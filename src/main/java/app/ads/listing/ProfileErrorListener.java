package app.ads.listing;

import com.android.volley.Response;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

import com.android.volley.VolleyError;

public class ProfileErrorListener implements Response.ErrorListener {

    public ProfileErrorListener(ProfileAC profileActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
    }
}
