/*
 * Collects a user name and mobile number, creates a four-digit activation code and sends a
 * registration GET request carrying that code, the device token, an image name, the request time
 * and the device model through the app-wide Volley queue. All labels and messages are chosen from
 * the "Lang" preference before the listeners are attached, because those listeners read them
 * later. The request's outcome goes to RegisterResponseListener and LoginErrorListener, which
 * receive this activity and the same token, time and model values. A code-entry dialog is also
 * prepared: a matching code saves "Mob" and "UserName" to default preferences and opens
 * MainActivity, forwarding MaxRepostDays.
 */
package com.dalsalin.app.benaa.user.reg;

import app.net.UrlEncoder;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import hari.bounceview.BounceView;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.MainActivity;
import com.dalsalin.app.benaa.R;

import app.ads.listing.LoginErrorListener;
import app.ads.listing.RegisterResponseListener;


import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class LoginActivity extends AppCompatActivity {

    public EditText mobileInput, userNameInput;
    public CircularProgressButton loginButton;
    public TextView titleView;
    /**
     * String form of otpCode, compared as text against what the user types into the dialog.
     */
    public String activationCode;
    public int otpCode; //the random activation code sent with the registration request
    public String enteredCode = "";
    /**
     * imageName is recomputed on every send; MaxRepostDays comes from the launching intent and is
     * passed on unchanged to MainActivity.
     */
    public String imageName, MaxRepostDays;
    public String useDefaultImage; //"1" selects the default user image
    public String activationMessage, loginLabel, cancelLabel, errorMessage;
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ImageButton backbtn = findViewById(R.id.BackBTN);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        MaxRepostDays = intent.getStringExtra("MaxRepostDays");
        Log.d("Constraints", "onCreate: MaxRepostDays login" + MaxRepostDays);

        // With "1", the timestamp-based name built on each send is replaced by "adduserrr.png".
        useDefaultImage = "1"; //use the default user image

        mobileInput = findViewById(R.id.MobileTXT);
        userNameInput = findViewById(R.id.UserNameTXT);
        loginButton = findViewById(R.id.LoginBTN);
        titleView   = findViewById(R.id.TitleTXT);

// Each error text is assigned exactly once in either branch, so both stay effectively final and
// the click listener can capture them.
String usernameError;
        String mobileError;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        language = preferences.getString("Lang", null);
        // Any value other than "ar" selects the English texts.
        if (language.equals("ar")){
            mobileInput.setHint("ادخل رقم الجوال");
            userNameInput.setHint("ادخل الاسم");
            loginButton.setText("ارسل كود التفعيل");
            titleView.setText("تسجيل الدخول");
            loginButton.setText("تفعيل الرقم");

            activationMessage = "ادخل كود التفعيل المرسل علي هاتفك";
            loginLabel = "دخول";
            cancelLabel = "الغاء";
            errorMessage = "خطا في كود التفعيل حاول مرة اخري";
            usernameError = "ادخل الاسم";
            mobileError = "ادخل رقم الجوال";

        }else {
            titleView.setText("Login");
            mobileInput.setHint("Enter mobile number");
            userNameInput.setHint("Enter username");
            loginButton.setText("Send code");

            activationMessage = "Enter the activation code sent to your phone";
            loginLabel = "Login";
            cancelLabel = "Cancel";
            errorMessage = "Error in activation code Try again";

            usernameError = "Enter username";
            mobileError = "Enter mobile number";

        }

        Window window = this.getWindow();
        // Clearing translucency and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect; both calls exist only from API 21 (Lollipop) on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.primary_light));
        }
        SecureRandom random = new SecureRandom();
        // nextInt(9000) yields 0..8999 and adding 1000 shifts that to 1000..9999, so the code
        // always has four digits; for example 234 becomes 1234.
        int randomNumber = random.nextInt(9000);
        randomNumber +=1000;
        activationCode = Integer.toString(randomNumber);
        // The same number is kept twice: as an int for the request URL and as a string for the
        // dialog comparison.
        otpCode = randomNumber;

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(activationMessage);
        final EditText input = new EditText(this);

        input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The password variation masks the typed code on screen.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);

        builder.setPositiveButton(loginLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                enteredCode = input.getText().toString();
                // Exact string comparison, so "01234" or a code with spaces does not match "1234".
                if (enteredCode.equals(activationCode)) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
                        editor.putString("Mob", mobileInput.getText().toString());
                        editor.putString("UserName", userNameInput.getText().toString());
                        editor.apply();
                        // The preferences are written before MainActivity starts, so the saved
                        // mobile number and name are available from then on.
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("MaxRepostDays", MaxRepostDays);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        // On a mismatch, the dialog is built again from the same builder and shown
                        // so the user can retry.
                        AlertDialog dialog1 = builder.create();
                        dialog1.show();
                    }
                }
            });
            builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

        BounceView.addAnimTo(loginButton);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the mobile number, so only the first empty field is
                // reported.
                if (userNameInput.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, usernameError, Toast.LENGTH_SHORT).show();
                } else if (mobileInput.getText().toString().equals("")) {
                    Toast.makeText(LoginActivity.this, mobileError, Toast.LENGTH_SHORT).show();
                } else {
                    // The button stays in its loading animation; onResume re-enables it when the
                    // activity returns to the foreground.
                    loginButton.startAnimation();
                    Date timeD = Calendar.getInstance().getTime();
                    System.out.println("Current time => " + timeD);
                    SimpleDateFormat df = new SimpleDateFormat("ddMMMyyyyHHmmss", Locale.ENGLISH);
                    String formattedDate = df.format(timeD);
                    Random random1 = new Random();
                    int randomNumberIM = random1.nextInt(10000);
                    // A number from 0..9999 followed by day, English month abbreviation, year,
                    // hour, minute and second, then ".webp".
                    imageName = randomNumberIM + formattedDate + ".webp";
                    if (useDefaultImage.equals("1")) {
                        imageName = "adduserrr.png";
                    }
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
                    // "UIMG" is saved before the request is sent, so it is stored even when
                    // registration later fails.
                    editor.putString("UIMG", imageName);
                    editor.apply();

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
                    String DeviceToken = sharedPreferences.getString("DeviceID", null);

                    //get date time
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    // The English locale keeps the digits ASCII whatever the device language; this
                    // same string is also handed to the response listener.
                    String reqTime = sdf.format(date);
                    String DeviceType = android.os.Build.MODEL;

                    // The user name is URI-encoded on its own before the whole URL is passed
                    // through UrlEncoder.encode.
                    String url1 = "http://api.example/HOMEAPP/InsertUserData.php?Sc=MSG&usernam=" + Uri.encode(userNameInput.getText().toString()) + "&mo=" + mobileInput.getText() +
                            "&co=" + otpCode + "&DevID=" + DeviceToken + "&DevType=Android&ImageName=" + imageName + "&ReqTime=" + reqTime + "&DeviceType=" + DeviceType;
                    url1 = UrlEncoder.encode(url1);

                    Request<?> stringRequest = new JsonArrayRequest(Request.Method.GET, url1, null, new RegisterResponseListener(LoginActivity.this, DeviceToken, reqTime, DeviceType), new LoginErrorListener(LoginActivity.this));
                    // A 5000 ms timeout with zero retries, so the first timeout goes straight to
                    // LoginErrorListener.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(stringRequest, "json_array_req");
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the send button whenever the activity becomes visible again, for example
        // after returning from a later screen.
        loginButton.setEnabled(true);
    }
}
