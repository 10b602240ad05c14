/*
 * Success callback for like requests; nothing is needed because the adapter updated the row before
 * sending.
 */
package app.providers;

import com.android.volley.Response;

import org.json.JSONObject;

public class FavoriteResponseListener implements Response.Listener<JSONObject> {
    public FavoriteResponseListener(ProvidersAdapter adapter) {
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
