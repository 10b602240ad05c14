/*
 * Handles taps on an ad's contact button. Users with a stored mobile number go to WhatsApp with
 * the item's userId, and everyone else is sent to the login screen first.
 */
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

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(host.activity.getApplicationContext());

        // Users without a stored mobile number have to log in first
        if (sh.getString("Mob",null)==null) {
            Intent intent = new Intent(host.activity, LoginActivity.class);
            // The activity's maxRepostDays value is passed to the login screen as "MaxRepostDays".
            intent.putExtra("MaxRepostDays",host.activity.maxRepostDays);
            host.activity.startActivity(intent);
        }else{
            RealstateAdsACs.openWhatsApp(host.activity,item.userId);
        }
    }

    public LoginGateClickListener(RealstateAdsACs.AdsAdapter host, AdItem item) {
        this.host=host;
        this.item=item;
    }
}
