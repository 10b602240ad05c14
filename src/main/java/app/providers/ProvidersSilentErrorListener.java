package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import k.a.b.u;

public class ProvidersSilentErrorListener implements k.a.b.q_2.a {
    public ProvidersSilentErrorListener(CompanyData companyData) {
    }

    @Override
    public void a(u error) {
    }
}
