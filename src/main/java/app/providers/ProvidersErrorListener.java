/*
 * On a failed request, it hides the CompanyData screen's AVLI view and shows a short error toast
 * with that screen as the Context; the error itself is not logged.
 */
package app.providers;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.CompanyData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersErrorListener implements Response.ErrorListener {
    public final CompanyData companyData;

    public ProvidersErrorListener(CompanyData companyData) {
        this.companyData = companyData;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        companyData.AVLI.hide();
        Toast.makeText(companyData, R.string.request_error, Toast.LENGTH_SHORT).show();
    }

}
