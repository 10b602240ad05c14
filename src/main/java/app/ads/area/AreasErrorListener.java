/*
 * Handles a failed JSON area request by printing its stack trace; the fragment argument is
 * ignored.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AreasErrorListener implements Response.ErrorListener {

    public AreasErrorListener(AreaListFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
