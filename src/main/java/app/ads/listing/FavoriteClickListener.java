/*
 * Toggles an ad's favorite state on this device only. It swaps the heart icon on the bound card
 * and rewrites ad.favorite, which AdsAdapter.bindData reads on later binds. No network request is
 * made here.
 */
package app.ads.listing;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.R;

import app.ads.area.AdItem;
import app.binding.layout.AdCardBaseBinding;

public class FavoriteClickListener implements  View.OnClickListener{
    public final AdsAdapter adapter;
    public final AdItem ad;
    public final AdCardBaseBinding holder;

    public FavoriteClickListener(AdsAdapter adsAdapter, AdItem item, AdCardBaseBinding holder) {
        adapter = adsAdapter;
        ad = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(adapter.owner.activity);
        String userMobileNumber = pref.getString("Mob", null);
        // A value shorter than 8 characters, such as "0", becomes a favorite only if a "Mob"
        // number is stored. Example: "0" with Mob "55512345" becomes the filled heart and
        // "55512345". The next click sees length 8, so it empties the heart and resets to "0".
        // With no stored number, a click always resets to "0".
        if (ad.favorite.length() < 8 && userMobileNumber != null) {
            Drawable drawable = AppCompatResources.getDrawable(adapter.owner.activity, R.drawable.heart_filled);
            holder.favButton.setImageDrawable(drawable);
            ad.favorite = userMobileNumber;
        } else {
            Drawable drawable = AppCompatResources.getDrawable(adapter.owner.activity, R.drawable.heart_enpty);
            holder.favButton.setImageDrawable(drawable);
            ad.favorite = "0";
        }

    }
}
