package app.providers;

import org.json.JSONObject;

public class FavoriteResponseListener implements k.a.b.q_2.b {
    public FavoriteResponseListener(ProvidersAdapter adapter) {
    }

    @Override
    public void a(Object response) {
        JSONObject JO = (JSONObject) response;
    }
}
