/*
 * A plain Volley string request used for the ad insert; the fragment argument is neither passed on
 * nor kept.
 */
package app.ads.area;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AdPostRequest extends StringRequest {
    public AdPostRequest(AdPostFragment post, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }
}
