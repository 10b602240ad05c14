package app.providers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FavoriteErrorListener implements Response.ErrorListener {
        public FavoriteErrorListener(ProvidersAdapter providersAdapter) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }

    }
