package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import k.a.b.u;

public class ProvidersErrorListener implements k.a.b.q_2.a {
    public ProvidersErrorListener(CompanyData companyData) {
    }
    @Override
    public void a(u error) {
    }

}
