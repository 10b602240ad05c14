package app.ads.listing;

import com.android.volley.Response;

import com.dalsalin.app.benaa.user.reg.OTPAC;

import com.android.volley.VolleyError;

public class OtpErrorListener implements Response.ErrorListener {

    public OtpErrorListener(OTPAC otpActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
    }
}
