package app.providers;

import com.dalsalin.app.benaa.providersdata.ProvidersViewsFavAC;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersViewsFavErrorListener implements Response.ErrorListener {

    public ProvidersViewsFavErrorListener(ProvidersViewsFavAC providersFavActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError e) {
          e.printStackTrace();
    }
}
