/*
 * Holds the image, name, card and sizing layout found once in a row view, so ServiceAdapter can
 * rebind them without looking them up again. It also registers itself as click listener of the
 * whole row, where a click only writes a debug log.
 */
package app.gallery.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;

public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView image;
    public TextView name;
    public CardView card;
    public RelativeLayout parentLayout;

    public ServiceViewHolder(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.SerImage);
        name = itemView.findViewById(R.id.SerNameTXT);
        card = itemView.findViewById(R.id.CardID);
        parentLayout = itemView.findViewById(R.id.parentRelative);

        // Only the item view gets this listener; the image and card receive their own listeners in
        // ServiceAdapter.onBindViewHolder.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.d("Constraints", "onResxxssssumeFragment: ");

    }
}
