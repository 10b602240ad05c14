/*
 * When the registration request succeeds, it stops and reverts the login button animation, then
 * opens OTPAC with extras for the OTP code, mobile number, user name, device id, request time,
 * device model and image name. The mobile number and user name are read from the inputs when the
 * response arrives, not when the request was sent. The DeviceType extra always comes from
 * Build.MODEL, never from the constructor's deviceType argument.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.content.Intent;
import android.os.Build;

import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.OTPAC;

import org.json.JSONArray;

public class RegisterResponseListener implements Response.Listener<JSONArray> {
    public final LoginActivity loginActivity;
    public final String deviceId;
    public final String reqTime;

    public RegisterResponseListener(LoginActivity loginActivity, String deviceId, String reqTime, String deviceType) {
        this.loginActivity = loginActivity;
        this.deviceId = deviceId;
        this.reqTime = reqTime;
    }


    @Override
    public void onResponse(JSONArray response) {
        loginActivity.loginButton.stopAnimation();
        loginActivity.loginButton.revertAnimation();

        Intent intent = new Intent(loginActivity, OTPAC.class);
        intent.putExtra("CODE", loginActivity.otpCode);
        intent.putExtra("Mob", loginActivity.mobileInput.getText().toString());
        intent.putExtra("UserName", loginActivity.userNameInput.getText().toString());
        intent.putExtra("DeviceID", deviceId);
        intent.putExtra("ReqTime", reqTime);
        intent.putExtra("DeviceType", Build.MODEL);
        intent.putExtra("ImageName", loginActivity.imageName);
        loginActivity.startActivity(intent);
    }
}
