/*
 * Error listener that only prints the Volley error's stack trace; the constructor argument is
 * ignored.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

public class StackTraceErrorListener implements Response.ErrorListener {
    public StackTraceErrorListener(RealstateAdsACs ads) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
