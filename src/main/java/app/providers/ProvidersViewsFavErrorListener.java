package app.providers;

import com.dalsalin.app.benaa.providersdata.ProvidersViewsFavAC;

import k.a.b.u;

public class ProvidersViewsFavErrorListener implements k.a.b.q_2.a {

    public ProvidersViewsFavErrorListener(ProvidersViewsFavAC providersFavActivity) {
    }

    @Override
    public void a(u e) {
          e.printStackTrace();
    }
}
