/*
 * Calls ProfileAC.shareViaWhatsapp with the profile activity and the ad's userId when the message
 * button is clicked.
 */
package app.ads.listing;

import android.view.View;

import app.ads.area.AdItem;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdMessageClickListener implements View.OnClickListener {
    public final AdsAdapter2 adapter;
    public final AdItem ad;

    public AdMessageClickListener(AdsAdapter2 adapter, AdItem ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override public void onClick(View view) {
        ProfileAC.shareViaWhatsapp(adapter.responseHandler.activity, ad.userId);
    }
}
