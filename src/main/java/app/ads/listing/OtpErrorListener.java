/*
 * Volley error callback for the OTP screen's request. It prints the stack trace and shows the
 * request_error toast; unlike LoginErrorListener it changes no views.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.OTPAC;

import com.android.volley.VolleyError;

public class OtpErrorListener implements Response.ErrorListener {
    public final OTPAC otpActivity;

    public OtpErrorListener(OTPAC otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        Toast.makeText(otpActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
