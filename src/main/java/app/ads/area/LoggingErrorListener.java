/*
 * Error listener that prints the Volley error's stack trace and does nothing else; its constructor
 * ignores the activity it is given.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

public class LoggingErrorListener implements Response.ErrorListener {
     public LoggingErrorListener(RealstateAdsACs ads) {

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
