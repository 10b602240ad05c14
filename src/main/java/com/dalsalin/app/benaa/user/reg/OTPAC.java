/*
 * Checks an activation code typed by the user and, on a match, completes registration with a
 * second request. The expected code, mobile number, device token, request time, device model,
 * image name and user name all arrive as intent extras. An OtpTextView listener keeps enteredCode
 * current while the user types. The sign-in button compares enteredCode with otpCode and only then
 * sends the INSERT request. The response and error of that request go to OtpResponseListener and
 * OtpErrorListener, and a mismatch shows a localized error toast.
 */
package com.dalsalin.app.benaa.user.reg;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.R;

import app.ads.listing.OtpErrorListener;
import app.ads.listing.OtpResponseListener;
import app.net.UrlEncoder;
import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

public class OTPAC extends AppCompatActivity {
    public TextView titleView, descritxt, mobView;
    public OtpTextView otp_view;
    public AppCompatButton logbtn;

    public String mob, imageName, userName;
    public int otpCode; //the activation code passed by the login screen
    public String DeviceType, DeviceID, reqTime;
    /**
     * Starts empty, so pressing the button before typing always fails: String.valueOf of an int is
     * never empty.
     */
    public String enteredCode = "";
    public String errorMessage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpac);

        Bundle b = getIntent().getExtras();
        otpCode = b.getInt("CODE");
        mob = b.getString("Mob");
        DeviceID = b.getString("DeviceID");
        reqTime = b.getString("ReqTime");
        DeviceType = b.getString("DeviceType");
        imageName = b.getString("ImageName");
        userName = b.getString("UserName");

        ImageButton backbtn = findViewById(R.id.BackBTN);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleView = findViewById(R.id.titletextView);
        descritxt = findViewById(R.id.desctxt);
        mobView   = findViewById(R.id.MobileTXT);
        logbtn    = findViewById(R.id.loadingButton);
        // Shows the number the code was sent to, so the user can confirm it.
        mobView.setText(mob);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String language = preferences.getString("Lang", null);
        // Any value other than "ar" selects the English texts.
        if (language.equals("ar")){
            titleView.setText("تفعيل رقم الجوال");
            descritxt.setText("الرجاء ادخل رمز التفعيل المرسل علي رقم الهاتف ");
            logbtn.setText("تسجيل الدخول");
            errorMessage = "خطا في كود التفعيل حاول مرة اخري";
        }else {
            titleView.setText("Activate Mobile Number");
            descritxt.setText("Please enter the activation code sent to the phone number");
            logbtn.setText("sign in");
            errorMessage = "Error in activation code Try again";
        }


        otp_view = findViewById(R.id.otp_view);
        // Focus goes to the code field first, so the keyboard request at the end of onCreate
        // targets it.
        otp_view.requestFocusOTP();

        otp_view.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // Partial input is stored too, so pressing the button before all digits are in
                // compares an incomplete code and fails.
                enteredCode = otp_view.getOTP();
            }

            @Override
            public void onOTPComplete(String otp) {
                enteredCode = otp;
            }
        });

        // a matching code registers the user; OtpResponseListener then stores the login
        logbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, otpCode 1234 becomes "1234", and the typed text must equal it
                // exactly.
                if (enteredCode.equals(String.valueOf(otpCode))) {
                    // Unlike the first request, this one uses Sc=INSERT and carries no code
                    // parameter; the other values are the ones the first request used.
                    String url = "http://api.example/HOMEAPP/InsertUserData.php?Sc=INSERT&usernam=" + Uri.encode(userName) + "&mo=" + mob + "&DevID=" + DeviceID
                            + "&DevType=Android&ImageName=" + imageName + "&ReqTime=" + reqTime + "&DeviceType=" + DeviceType;
                    // No retry policy is set here, so Volley's default timeout and retry apply.
                    AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.GET, UrlEncoder.encode(url), null,
                            new OtpResponseListener(OTPAC.this), new OtpErrorListener(OTPAC.this)), "json_array_req");
                } else {
                    Toast.makeText(OTPAC.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        InputMethodManager keyboard=(InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard on the focused code field without forcing it.
        keyboard.showSoftInput(otp_view, InputMethodManager.SHOW_IMPLICIT);
    }
}
