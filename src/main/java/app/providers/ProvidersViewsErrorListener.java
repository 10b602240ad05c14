/*
 * Volley error callback for the provider-list request in ProvidersViewsAC. It prints the stack
 * trace, stops the loadingView so the spinner ends, and shows the request_error toast, just as the
 * parse-failure branch of ProvidersViewsResponseListener does.
 */
package app.providers;

import android.widget.Toast;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProvidersViewsErrorListener implements Response.ErrorListener {
    public final ProvidersViewsAC providersActivity;

    public ProvidersViewsErrorListener(ProvidersViewsAC providersActivity) {
        this.providersActivity = providersActivity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        providersActivity.binding.loadingView.stop();
        Toast.makeText(providersActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
