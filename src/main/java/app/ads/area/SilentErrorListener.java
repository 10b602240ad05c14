/*
 * Error handler for the ad insert request that undoes the post button's screen changes. It hides
 * the loading indicator, puts back the cleared price and notes, and shows an error toast.
 */
package app.ads.area;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalsalin.app.benaa.R;

public class SilentErrorListener implements Response.ErrorListener {
    public final AdPostFragment fragment;
    // The inputs are cleared once the post is sent: their text is kept here to be put back if it fails
    public final String price, notes;

    /**
     * The inputs are read here, so this listener must be built before the post button clears them.
     */
    public SilentErrorListener(AdPostFragment adPostFragment) {
        fragment = adPostFragment;
        price = adPostFragment.priceInput.getText().toString();
        notes = adPostFragment.descriptionInput.getText().toString();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingIndicator.hide();
        fragment.priceInput.setText(price);
        fragment.descriptionInput.setText(notes);
        Toast.makeText(fragment.postButton.getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
    }
}
