/*
 * Handles a failed favourite, like or contact-log request from ProvidersAdapter. It logs the
 * error, rolls back the row's optimistic change when an undo is given, and shows a short error
 * toast.
 */
package app.providers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalsalin.app.benaa.R;

public class FavoriteErrorListener implements Response.ErrorListener {
        public final ProvidersAdapter adapter;
        public final Runnable undo;

        public FavoriteErrorListener(ProvidersAdapter providersAdapter, Runnable undo) {
            this.adapter = providersAdapter;
            this.undo = undo;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            // put back what the tap changed before the request (a contact log changes nothing), and say it failed
            if (undo != null) {
                undo.run();
                // Redraws the rows so the icons and the like badge match the item fields that undo
                // restored.
                adapter.notifyDataSetChanged();
            }
            Toast.makeText(adapter.context, R.string.request_error, Toast.LENGTH_SHORT).show();
        }

    }
