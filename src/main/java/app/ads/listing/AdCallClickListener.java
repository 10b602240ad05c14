/*
 * Dials the ad owner by passing the ProfileAC, reached through the adapter's response handler, and
 * the ad's userId to ProfileAC.callPhone when the call button is clicked.
 */
package app.ads.listing;

import android.view.View;

import app.ads.area.AdItem;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdCallClickListener implements View.OnClickListener {
    public final AdsAdapter2 adapter;
    public final AdItem ad;

    public AdCallClickListener(AdsAdapter2 adapter, AdItem ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override public void onClick(View view) {
        ProfileAC.callPhone(adapter.responseHandler.activity, ad.userId);
    }
}
