/*
 * Volley success callback for a string request that only writes the body to the Volley debug log.
 * The fragment argument is not kept.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

public class TextResponseListener implements Response.Listener<String> {
    public TextResponseListener(RsTypesFragment fragment) {
    }

    @Override
    public void onResponse(String response) {
        
        VolleyLog.d("%s", response);
    }
}
