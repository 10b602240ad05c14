/*
 * A Volley string listener whose callback does no work, so a successful response ends the request
 * with no visible effect.
 */
package app.providers;

import com.android.volley.Response;
import com.dalsalin.app.benaa.providersdata.CompanyData;

public class CompanyStringListener implements Response.Listener<String> {

    public CompanyStringListener(CompanyData companyData) {
    }

    @Override
    public void onResponse(String response) {

    }
}
