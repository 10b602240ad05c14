package app.ads.listing;

import com.android.volley.Response;

import com.dalsalin.app.benaa.user.reg.LoginActivity;

import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {

    public LoginErrorListener(LoginActivity loginActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
    }
}
