package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PrintErrorListener implements Response.ErrorListener {
    public PrintErrorListener(CompanyData companyData) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
