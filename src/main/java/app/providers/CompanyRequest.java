package app.providers;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import k.a.b.w.k_2;

public class CompanyRequest extends k_2 {

    public CompanyRequest(CompanyData companyData, int method, String url, k.a.b.q_2.b listener, k.a.b.q_2.a errorListener) {
        super(method, url, listener, errorListener);

    }
}
