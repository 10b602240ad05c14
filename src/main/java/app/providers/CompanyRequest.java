/*
 * A Volley string request that sends with the given method and URL and passes the reply to the
 * given listeners; it adds no parameters or headers.
 */
package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CompanyRequest extends StringRequest {

    public CompanyRequest(CompanyData companyData, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }
}
