package app.providers;

import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;

import k.a.b.u;

public class ProvidersViewsErrorListener implements k.a.b.q_2.a {

    public ProvidersViewsErrorListener(ProvidersViewsAC providersActivity) {
    }

    @Override
    public void a(u e) {
        e.printStackTrace();
    }
}
