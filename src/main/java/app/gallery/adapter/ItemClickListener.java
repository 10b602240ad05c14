/*
 * Opens the providers screen for a tapped service image: position 0 passes "ads" as both id and
 * name, and every other position passes the id and name of that entry in the adapter's item list.
 */
package app.gallery.adapter;

import android.util.Log;
import android.view.View;

import com.dalsalin.app.benaa.MainActivity;

public class ItemClickListener implements View.OnClickListener {
    public final ServiceAdapter adapter;
    public final int position;

    public ItemClickListener(ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Position 0 never reads adapter.items, so the first list entry's own id and name are not
        // used for navigation.
        if (position == 0 ){
            ((MainActivity)adapter.context).openProvidersView("ads", "ads");

        } else {
            ((MainActivity)adapter.context).openProvidersView(adapter.items.get(position).id, adapter.items.get(position).name);
            Log.d("Constraints", "onClick: onBindViewHolder"+adapter.items.get(position).name);

        }
    }
}
