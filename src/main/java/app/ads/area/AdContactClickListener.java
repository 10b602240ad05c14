package app.ads.area;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

public class AdContactClickListener implements View.OnClickListener {
    public final RealstateAdsACs.AdsAdapter adHolder;
    public final AdItem ad;

    public AdContactClickListener(
            RealstateAdsACs.AdsAdapter adHolder,
            AdItem ad
    ){
        this.adHolder = adHolder;
        this.ad = ad;
    }

    @Override
    public void onClick(View view){
        String userID = PreferenceManager.getDefaultSharedPreferences(adHolder.ads.getApplicationContext()).getString("Mob", null);
        if (userID == null) {
            Intent intent = new Intent(adHolder.ads, LoginActivity.class);
            intent.putExtra("MaxRepostDays", adHolder.ads.maxRepostDays);
            adHolder.ads.startActivity(intent);
        } else {
            RealstateAdsACs.callNumber(adHolder.ads, ad.userId);
        }
    }
}
