/*
 * Handles a tap on an ad's contact control. When the default shared preferences hold no "Mob"
 * value, the user is sent to LoginActivity with the activity's maxRepostDays as an extra.
 * Otherwise the ad's userId is passed to RealstateAdsACs.callNumber.
 */
package app.ads.area;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

public class AdContactClickListener implements View.OnClickListener {
    public final RealstateAdsACs.AdsAdapter adapter;
    public final AdItem ad;

    public AdContactClickListener(
            RealstateAdsACs.AdsAdapter adapter,
            AdItem ad
    ){
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View view){
        // A null "Mob" entry is what counts as not signed in, here and in FavoriteClickListener.
        String userID = PreferenceManager.getDefaultSharedPreferences(adapter.activity.getApplicationContext()).getString("Mob", null);
        if (userID == null) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            intent.putExtra("MaxRepostDays", adapter.activity.maxRepostDays);
            adapter.activity.startActivity(intent);
        } else {
            RealstateAdsACs.callNumber(adapter.activity, ad.userId);
        }
    }
}
