/*
 * Logs the text body of the area request through VolleyLog; the fragment passed in is ignored.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyLog;

public class EncodedResponseListener implements Response.Listener<String> {


    @Override
    public void onResponse(String response) {
        VolleyLog.d("%s", response);
    }

    public EncodedResponseListener(AreaListFragment fragment) {

    }
}
