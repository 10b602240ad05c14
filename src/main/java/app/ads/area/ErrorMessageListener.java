/*
 * Volley error callback for the fragment's plain-text request. It logs the error message and shows
 * the request_error toast.
 */
package app.ads.area;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.dalsalin.app.benaa.R;

public class ErrorMessageListener implements Response.ErrorListener {
    public final RsTypesFragment fragment;

    public ErrorMessageListener(RsTypesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {


        // The toast takes its context from the fragment's recyclerView, which is only set in
        // onCreateView, so the fragment's view must exist when an error arrives.
        VolleyLog.d("%s", error.getMessage());
        // The property types did not come (this request goes to the list's URL): the user is told
        Toast.makeText(fragment.recyclerView.getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();

    }
}
