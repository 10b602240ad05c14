/*
 * Volley error listener that only prints the VolleyError's stack trace and changes no state.
 */
package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainSecondErrorListener implements Response.ErrorListener {
    public MainSecondErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
