/*
 * Volley error listener that prints the failure's stack trace and does nothing more. No app state
 * changes, and nothing is shown to the user.
 */
package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * **************************************************************************************************************************************************************************************************************************************************************
 * *******************************************************
 * Error Handling
 */

public class MainFirstErrorListener implements Response.ErrorListener {
    public MainFirstErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // printStackTrace writes to System.err, which Android routes to the log.
        error.printStackTrace();
    }
}
