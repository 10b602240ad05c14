/*
 * Click handler that AdsAdapter.bindData creates for each ad card. It keeps the ad it was bound
 * with and passes that ad's title, type, area, price, description and id to the owning activity's
 * showAdDetails.
 */
package app.ads.listing;

import android.util.Log;
import android.view.View;

import app.ads.area.AdItem;

public class AdItemClickListener implements View.OnClickListener {
    public final AdsAdapter adapter;
    public final int position;
    public final AdItem ad;

    /**
     * The position is only written to the log.
     */
    public AdItemClickListener(AdsAdapter adsAdapter, int i, AdItem item) {
        adapter = adsAdapter;
        position = i;
        ad = item;
    }

    @Override
    public void onClick(View v) {

        Log.d("CLK", "onItemClick: position :" + position);

        adapter.owner.activity.showAdDetails(
                ad.title,
                ad.adType,
                ad.area,
                ad.price,
                ad.description,
                ad.id
        );
    }
}
