/*
 * Click listener for a service card at one list position; on click it casts the adapter's context
 * to MainActivity on both branches and takes no other action.
 */
package app.gallery.adapter;

import android.view.View;

import com.dalsalin.app.benaa.MainActivity;

public class ButtonClickListener implements View.OnClickListener {
    public final ServiceAdapter adapter;
    public final int position;

    public ButtonClickListener(ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MainActivity mainActivity = null;

        if (position == 0 ){
            // The cast throws ClassCastException if the adapter was built with a context that is
            // not a MainActivity.
            mainActivity = (MainActivity) adapter.context;

        } else {
            mainActivity = (MainActivity)adapter.context;
        }
    }
}
