package com.dalsalin.app.benaa.user.reg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dalsalin.app.benaa.R;

import in.aabhasjindal.otptextview.OtpTextView;

import m.a.a.c;

public class OTPAC extends AppCompatActivity {
    public TextView titleView, descritxt, mobView;
    public OtpTextView otp_view;
    public AppCompatButton logbtn;

    public String mob, imageName, userName;
    public int otpCode; //the activation code passed by the login screen
    public String DeviceType, DeviceID;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpac);

        Bundle b = getIntent().getExtras();
        otpCode = b.getInt("CODE");
        mob = b.getString("Mob");
        DeviceID = b.getString("DeviceID");
        b.getString("ReqTime");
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
        mobView.setText(mob);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String language = preferences.getString("Lang", null);
        if (language.equals("ar")){
            titleView.setText("تفعيل رقم الجوال");
            descritxt.setText("الرجاء ادخل رمز التفعيل المرسل علي رقم الهاتف ");
            logbtn.setText("تسجيل الدخول");
        }else {
            titleView.setText("Activate Mobile Number");
            descritxt.setText("Please enter the activation code sent to the phone number");
            logbtn.setText("sign in");
        }


        otp_view = findViewById(R.id.otp_view);
        // focus the OTP input field when the view provides one
        EditText otpInput = otp_view.g;
        if (otpInput != null) {
            otpInput.requestFocus();
        }

        otp_view.setOtpListener(new c() {
        });

        InputMethodManager keyboard=(InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(otp_view, InputMethodManager.SHOW_IMPLICIT);
    }
}
