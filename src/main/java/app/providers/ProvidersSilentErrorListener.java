/*
 * Error listener for image requests on the CompanyData screen. It only shows a short error toast
 * through the application context, and leaves loading views and other screen state alone.
 */
package app.providers;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.CompanyData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersSilentErrorListener implements Response.ErrorListener {
    public final CompanyData companyData;

    public ProvidersSilentErrorListener(CompanyData companyData) {
        this.companyData = companyData;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // the done page is already shown: say that a picture did not arrive
        Toast.makeText(companyData.getApplicationContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
