package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

public class CompanyResponseListener implements k.a.b.q_2.b {
    public final CompanyData companyData;

    public CompanyResponseListener(CompanyData companyData) {
        this.companyData = companyData;
    }

    @Override
    public void a(Object response) {
        String responseArr = (String)response;
        companyData.uploadImages();
    }
}
