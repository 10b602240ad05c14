/*
 * Volley error callback for the property-type JSON request that only prints the stack trace. The
 * fragment argument is not kept, so a failure leaves the lists empty and the next resume requests
 * them again.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RsTypesErrorListener implements Response.ErrorListener {
    public RsTypesErrorListener(RsTypesFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
