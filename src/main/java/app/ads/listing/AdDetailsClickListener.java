/*
 * Opens an ad's details when its card is clicked, handing the ad's title, type, area, price,
 * description and id to the profile activity's showAdDetails.
 */
package app.ads.listing;

import android.util.Log;
import android.view.View;

import app.ads.area.AdItem;

public class AdDetailsClickListener implements View.OnClickListener {

    public final AdsAdapter2 adapter;
    /**
     * position only feeds the log line.
     */
    public final int position;
    public final AdItem ad;

    public AdDetailsClickListener(AdsAdapter2 adapter, int position, AdItem ad) {
        this.adapter = adapter;
        this.position = position;
        this.ad = ad;
    }

    @Override public void onClick(View view) {
        Log.d("CLK", "onItemClick: position :" + position);

        adapter.responseHandler.activity.showAdDetails(ad.title, ad.adType,
                ad.area, ad.price, ad.description, ad.id);
    }
}
