/*
 * Volley error callback for the login request. It prints the stack trace, stops and then reverts
 * the login button's animation, and shows the generic request_error toast.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity loginActivity;

    public LoginErrorListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        loginActivity.loginButton.stopAnimation();
        loginActivity.loginButton.revertAnimation();
        Toast.makeText(loginActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
