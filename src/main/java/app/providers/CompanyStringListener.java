package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

public class CompanyStringListener implements k.a.b.q_2.b {

    public CompanyStringListener(CompanyData companyData) {
    }

    @Override
    public void a(Object response) {
        String responseArr = (String)response;

    }
}
