/*
 * After a successful OTP-screen request, it saves the activity's mob and userName under "Mob" and
 * "UserName" in the default SharedPreferences, then starts MainActivity. The "Mob" key is the one
 * the favorite, call and WhatsApp listeners read later. The response body itself is ignored.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsalin.app.benaa.MainActivity;
import com.dalsalin.app.benaa.user.reg.OTPAC;

import org.json.JSONArray;

public class OtpResponseListener implements Response.Listener<JSONArray> {
    public final OTPAC otpActivity;

    public OtpResponseListener(OTPAC otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(otpActivity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Mob", otpActivity.mob);
        editor.putString("UserName", otpActivity.userName);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // MainActivity can read both values right away.
        editor.apply();
        Intent intent = new Intent(otpActivity, MainActivity.class);
        otpActivity.startActivity(intent);
    }
}
