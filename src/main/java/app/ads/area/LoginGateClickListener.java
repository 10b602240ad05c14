package app.ads.area;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

public class LoginGateClickListener implements View.OnClickListener {

    public final AdItem item;
    public final RealstateAdsACs.AdsAdapter host;

    @Override
    public void onClick(View view) {

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(host.owner.getApplicationContext());

        // Users without a stored mobile number have to log in first
        if (sh.getString("Mob",null)==null) {
            Intent intent = new Intent(host.owner, LoginActivity.class);
            intent.putExtra("MaxRepostDays",host.owner.maxRepostDays);
            host.owner.startActivity(intent);
        }else{
            RealstateAdsACs.openWhatsApp(host.owner,item.userId);
        }
    }

    public LoginGateClickListener(RealstateAdsACs.AdsAdapter host, AdItem item) {
        this.host=host;
        this.item=item;
    }
}
