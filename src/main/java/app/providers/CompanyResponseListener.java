/*
 * When the string request succeeds, it tells the CompanyData screen to upload its images, so image
 * uploads start only after the main company request has succeeded.
 */
package app.providers;

import com.android.volley.Response;
import com.dalsalin.app.benaa.providersdata.CompanyData;

public class CompanyResponseListener implements Response.Listener<String> {
    public final CompanyData companyData;

    public CompanyResponseListener(CompanyData companyData) {
        this.companyData = companyData;
    }

    @Override
    public void onResponse(String response) {
        companyData.uploadImages();
    }
}
