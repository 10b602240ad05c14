/*
 * WhatsApp-button handler for an ad card. On a click it reads the stored "Mob" preference, then
 * passes the ad's userId and the owning activity to ProfileAC.shareViaWhatsapp.
 */
package app.ads.listing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

import app.ads.area.AdItem;

public class WhatsAppClickListener implements View.OnClickListener{

    public final AdsAdapter adapter;
    public final AdItem ad;

    public  WhatsAppClickListener(AdsAdapter adsAdapter, AdItem item) {
        adapter= adsAdapter;
        ad=item;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(adapter.owner.activity);
        String userMobileNumber = pref.getString("Mob", null);
        ProfileAC.shareViaWhatsapp(adapter.owner.activity, ad.userId);

    }
}
