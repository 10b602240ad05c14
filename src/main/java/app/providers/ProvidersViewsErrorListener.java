package app.providers;

import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersViewsErrorListener implements Response.ErrorListener {

    public ProvidersViewsErrorListener(ProvidersViewsAC providersActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
    }
}
