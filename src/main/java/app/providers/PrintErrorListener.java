package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import k.a.b.u;

public class PrintErrorListener implements k.a.b.q_2.a {
    public PrintErrorListener(CompanyData companyData) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }

}
