/*
 * Volley error listener that only prints the VolleyError's stack trace and changes no state.
 */
package app.ui.callbacks;

import com.dalsalin.app.benaa.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {
    public SplashErrorListener(SplashActivity splashActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
