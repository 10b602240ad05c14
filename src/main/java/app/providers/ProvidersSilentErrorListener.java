package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersSilentErrorListener implements Response.ErrorListener {
    public ProvidersSilentErrorListener(CompanyData companyData) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
