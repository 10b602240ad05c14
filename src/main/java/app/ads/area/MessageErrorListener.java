package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class MessageErrorListener implements Response.ErrorListener {

    public MessageErrorListener(AreaListFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The result is discarded, so the error is not reported any further.
        VolleyLog.d("%s", error.getMessage());
    }

}
