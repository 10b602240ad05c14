package app.providers;

import k.a.b.u;

public class FavoriteErrorListener implements k.a.b.q_2.a {
        public FavoriteErrorListener(ProvidersAdapter providersAdapter) {
        }

        @Override
        public void a(u error) {
            error.printStackTrace();
        }

    }
