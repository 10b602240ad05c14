/*
 * Volley error callback for the favorite-providers request. It prints the stack trace and shows
 * the request_error toast; there is no loading view to stop on this screen.
 */
package app.providers;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsFavAC;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersViewsFavErrorListener implements Response.ErrorListener {
    public final ProvidersViewsFavAC providersFavActivity;

    public ProvidersViewsFavErrorListener(ProvidersViewsFavAC providersFavActivity) {
        this.providersFavActivity = providersFavActivity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
          e.printStackTrace();
          Toast.makeText(providersFavActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
