/*
 * Runs the home screen. On creation it builds a three-column grid of service categories from an
 * embedded JSON list, wires the language, login, call and floating-menu buttons, and registers for
 * OneSignal subscription changes. Preference values under "Mob", "DeviceID" and "Lang" are read
 * once in onCreate into fields that the click handlers and onResume use later. Every onResume
 * queues a master-data request and, when a mobile is saved, a user update, both through the
 * AppController queue. A new push subscription flows from onOSSubscriptionChanged into
 * registerDevice, and provider taps end in openProvidersView or in other activities.
 */
package com.dalsalin.app.benaa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.providersdata.CompanyData;
import com.dalsalin.app.benaa.providersdata.ProvidersContactsDetails;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.ProfileAC;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.area.AdItem;
import app.gallery.adapter.ServiceAdapter;
import app.main.home.ui.adapter.ServiceItem;
import app.ui.callbacks.CarAdsLoadHandler;
import app.ui.callbacks.GridSpanSizeLookup;
import app.ui.callbacks.JsonArrayCallback;
import app.ui.callbacks.MainFirstErrorListener;
import app.ui.callbacks.MainSecondErrorListener;
import app.ui.callbacks.MainThirdErrorListener;
import app.ui.callbacks.UserInfoHandler;
import app.net.UrlEncoder;
import hari.bounceview.BounceView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener, OSSubscriptionObserver
{
    public static final int defaultValue = 0;
    /**
     * mobileNumber, deviceId and savedMobile are copied from preferences only in onCreate, so a
     * login or device ID saved later reaches them only when the activity is created again.
     * exitPrompt is the text onBackPressed shows.
     */
    public String language,mobileNumber,deviceId,savedMobile,exitPrompt,adsStatus;
    public TextView titleText;

    public ImageView loginButton;
    public RecyclerView  recyclerView;
    public RapidFloatingActionHelper rfabHelper;
    public AdItem lastAd;
    /**
     * Forwarded as the MaxRepostDays extra by the login button and by the ads branch of
     * openProvidersView. This class never assigns it, so it stays null unless other code sets it.
     */
    public String maxRepostDays;

    public String userId = "";
    /**
     * Time in milliseconds of the previous back press. It starts at 0, so the first press always
     * falls outside the two-second window.
     */
    public long lastBackPressTime;


    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String language = prefs.getString("Local.Helper.Selected.Language", "en");
        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }
    @Override
    public void onBackPressed() {
        // A second press within the window exits. With 10000 stored, a press at 11500 passes
        // because 12000 > 11500, while a press at 12500 only shows the prompt again.
        if (lastBackPressTime + 2000 /* 2000 msec = 2 sec */ > System.currentTimeMillis()) {
            ExitHelper.onAppExit();
            // Sends the user to the home screen before finishing, so the app moves to the
            // background rather than returning to an earlier screen of its own task.
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getBaseContext(), exitPrompt, Toast.LENGTH_SHORT).show();
        }
        // Updated on both paths, so every press opens a fresh two-second window for the next one.
        lastBackPressTime = System.currentTimeMillis();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitmain);
        // Starts as "deny" and is passed on as the AdsStatus extra by openProvidersView.
        adsStatus = "deny";
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mobileNumber = sharedPrefs.getString("Mob", null);
        deviceId = sharedPrefs.getString("DeviceID", null);

        ////////////////// get Registered user mobile number
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedMobile = sharedPref.getString("Mob", null);

        // observe OneSignal subscription changes and fire at once if the state changed
        OneSignal.addSubscriptionObserver(this);

        Window window = this.getWindow();

// draw the system bar backgrounds:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar color only takes effect once the window draws system bar backgrounds,
            // so the flag is added first. Both calls need API 21.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.bar_color));
        }
        recyclerView   = (RecyclerView)  findViewById(R.id.recyclerview);
        //////// Get Local Language
        language = "ar";
        RapidFloatingActionButton fabCall = (RapidFloatingActionButton) findViewById(R.id.fabCall); // Phone Call
        fabCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the fixed number filled in and does not
                // place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel","55501234", null));
                startActivity(intent);
            }
        });
        titleText = (TextView)findViewById(R.id.titleTXT);

        // Overwrites the "ar" assigned above. This value decides exitPrompt here and whether the
        // grid titles below come out in Arabic or English.
        language = sharedPrefs.getString("Lang", null);

        if(language.equals("ar"))
        {
            exitPrompt = "اضغط مرة أخرى للخروج";
        }else{
            exitPrompt = "Press back again to exit";
            titleText.setText("BENAA");
        }

        // Applied after the branch, so the title ends up with the same text in every language.
        titleText.setText("BENAA");

        ////////////////// Sources List
        ArrayList<ServiceItem> dataList= new ArrayList<>();
        try {
            // Each entry carries ID, SerNameAr, SerNameEn, CollectionID and ImageName. The list is
            // parsed locally, so the grid appears without any network call.
            String json = "[{\"ID\":\"0\",\"SerNameAr\":\"عقارات للبيع والايجار\",\"SerNameEn\":\"Sale and rent\",\"CollectionID\":\"2\",\"ImageName\":\"rent1.png\"},{\"ID\":\"1\",\"SerNameAr\":\"\\u062f\\u0631\\u0627\\u0628\\u0632\\u064a\\u0646\",\"SerNameEn\":\"Fender\",\"CollectionID\":\"2\",\"ImageName\":\"drabzeen.jpeg\"},{\"ID\":\"2\",\"SerNameAr\":\"\\u064a\\u0648\\u0628\\u064a \\u0641\\u064a \\u0633\\u064a\",\"SerNameEn\":\"UPVC\",\"CollectionID\":\"2\",\"ImageName\":\"UPVC.jpeg\"},{\"ID\":\"3\",\"SerNameAr\":\"\\u062d\\u062c\\u0631 \\u0648\\u0631\\u062e\\u0627\\u0645\",\"SerNameEn\":\"Marble\",\"CollectionID\":\"2\",\"ImageName\":\"Marble.png\"},{\"ID\":\"4\",\"SerNameAr\":\"\\u0645\\u0638\\u0644\\u0627\\u062a \\u0648\\u0633\\u0648\\u0627\\u062a\\u0631\",\"SerNameEn\":\" Umbrellas\",\"CollectionID\":\"2\",\"ImageName\":\"mzala.jpeg\"},{\"ID\":\"5\",\"SerNameAr\":\"\\u0643\\u0647\\u0631\\u0628\\u0627\\u0621 \\u0648\\u0633\\u0628\\u0627\\u0643\\u0629\",\"SerNameEn\":\"Electricity\",\"CollectionID\":\"2\",\"ImageName\":\"kahraba.jpeg\"},{\"ID\":\"6\",\"SerNameAr\":\"\\u062e\\u0632\\u0627\\u0646 \\u0627\\u0644\\u0645\\u0627\\u0621\",\"SerNameEn\":\"water tank\",\"CollectionID\":\"2\",\"ImageName\":\"WaterTanks.jpeg\"},{\"ID\":\"7\",\"SerNameAr\":\"\\u0639\\u0627\\u0632\\u0644 \\u062d\\u0631\\u0627\\u0631\\u064a \\u0627\\u0633\\u0642\\u0641\",\"SerNameEn\":\"Thermal insulation\",\"CollectionID\":\"2\",\"ImageName\":\"azel.jpeg\"},{\"ID\":\"8\",\"SerNameAr\":\"\\u0627\\u0644\\u062c\\u0628\\u0633 \\u0648\\u0627\\u0644\\u062f\\u064a\\u0643\\u0648\\u0631\",\"SerNameEn\":\"Decoration\",\"CollectionID\":\"2\",\"ImageName\":\"geps.jpeg\"},{\"ID\":\"33\",\"SerNameAr\":\"\\u062e\\u0632\\u0627\\u0646 \\u0627\\u0644\\u0645\\u0627\\u0621\",\"SerNameEn\":\"water tank\",\"CollectionID\":\"2\",\"ImageName\":\"cont1.jpeg\"},{\"ID\":\"9\",\"SerNameAr\":\"\\u0628\\u0644\\u0627\\u0633\\u062a\\u0631 \\u0648\\u0635\\u0628\\u063a\",\"SerNameEn\":\"Plaster and dye\",\"CollectionID\":\"2\",\"ImageName\":\"paints.jpeg\"},{\"ID\":\"10\",\"SerNameAr\":\"\\u0645\\u0637\\u0627\\u0628\\u062e \\u0648\\u062e\\u0632\\u0627\\u0626\\u0646\",\"SerNameEn\":\"Kitchens and cabinets\",\"CollectionID\":\"2\",\"ImageName\":\"Kitchen.jpeg\"},{\"ID\":\"11\",\"SerNameAr\":\"\\u0627\\u0639\\u0645\\u0627\\u0644 \\u0627\\u0644\\u0646\\u062c\\u0627\\u0631\\u0629\",\"SerNameEn\":\"Carpentry\",\"CollectionID\":\"2\",\"ImageName\":\"Cutting.jpeg\"},{\"ID\":\"12\",\"SerNameAr\":\"\\u0645\\u0643\\u064a\\u0641\\u0627\\u062a\",\"SerNameEn\":\"Air Conditioners\",\"CollectionID\":\"2\",\"ImageName\":\"Air_Conditioner.jpeg\"},{\"ID\":\"13\",\"SerNameAr\":\"\\u0627\\u0631\\u0636\\u064a\\u0627\\u062a \\u0648\\u0628\\u0644\\u0627\\u0637\",\"SerNameEn\":\"Flooring and Tiles\",\"CollectionID\":\"2\",\"ImageName\":\"floor.jpeg\"},{\"ID\":\"14\",\"SerNameAr\":\"\\u0631\\u0633\\u0645 \\u062e\\u0631\\u0627\\u0626\\u0637\",\"SerNameEn\":\"Mapping\",\"CollectionID\":\"2\",\"ImageName\":\"maps.jpeg\"},{\"ID\":\"15\",\"SerNameAr\":\"\\u0633\\u062a\\u0627\\u0626\\u0631\",\"SerNameEn\":\"Curtains\",\"CollectionID\":\"2\",\"ImageName\":\"curtain.jpeg\"},{\"ID\":\"17\",\"SerNameAr\":\"\\u0646\\u0642\\u0644 \\u0627\\u062b\\u0627\\u062b\",\"SerNameEn\":\"Moving furniture\",\"CollectionID\":\"2\",\"ImageName\":\"Moving.jpeg\"},{\"ID\":\"18\",\"SerNameAr\":\"\\u0627\\u062b\\u0627\\u062b\",\"SerNameEn\":\"furniture\",\"CollectionID\":\"2\",\"ImageName\":\"Furniture.jpeg\"},{\"ID\":\"19\",\"SerNameAr\":\"\\u0643\\u0627\\u0645\\u064a\\u0631\\u0627\\u062a \\u0645\\u0631\\u0627\\u0642\\u0628\\u0629\",\"SerNameEn\":\"CCTV\",\"CollectionID\":\"2\",\"ImageName\":\"CCT.jpeg\"},{\"ID\":\"20\",\"SerNameAr\":\"\\u0645\\u0643\\u0627\\u062a\\u0628 \\u0645\\u062d\\u0627\\u0645\\u0627\\u0629\",\"SerNameEn\":\"Law offices\",\"CollectionID\":\"2\",\"ImageName\":\"low.jpeg\"},{\"ID\":\"21\",\"SerNameAr\":\"\\u062a\\u0635\\u0645\\u064a\\u0645 3D \",\"SerNameEn\":\"3D Design\",\"CollectionID\":\"2\",\"ImageName\":\"3DDesign.jpeg\"},{\"ID\":\"34\",\"SerNameAr\":\"\\u062a\\u0646\\u0638\\u064a\\u0645 \\u062d\\u062f\\u0627\\u0626\\u0642\",\"SerNameEn\":\"Organizing gardens\",\"CollectionID\":\"2\",\"ImageName\":\"garden.jpeg\"}]";

            JSONArray jsonArray = new JSONArray(json);
            Log.d("LIST", "jsonArray: "+jsonArray+"ffffff"+jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
              String  serviceID = jsonObject.getString("ID");
                String title = jsonObject.getString("SerNameEn");
                // The title starts as the English name and is replaced by the Arabic one only when
                // language is exactly "ar".
                if(language.equals("ar")) {
                    title = jsonObject.getString("SerNameAr");
                }
                String SerNameEn = jsonObject.getString("SerNameEn");
                String ImageName = jsonObject.getString("ImageName");
                String CollectionID = jsonObject.getString("CollectionID");

                // Entry "33" takes its title from the fixed strings below in both languages,
                // replacing its JSON names.
                if(serviceID.equals("33")){
                    title = "شركات مقاولات";
                    if(!language.equals("ar")) {
                        title = "Contracting companies";
                    }
                }

                    // Only entries with CollectionID "2" become grid items. Every entry in the
                    // embedded list has that value, so all of them are shown, in list order.
                    if (CollectionID.equals("2"))
                {
                    ServiceItem dataItem = new ServiceItem(title, serviceID,ImageName);
                    dataList.add(dataItem);
                    Log.d("LIST","onResponse: "+dataList.get(i).name);
                }
            }


            // Three columns, with the span of each position decided by GridSpanSizeLookup, which
            // is given this activity.
            GridLayoutManager lLayout = new GridLayoutManager(MainActivity.this, 3);
            lLayout.setSpanSizeLookup(new GridSpanSizeLookup(this));


            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(lLayout);

            // The adapter gets this activity twice, as context and as a separate argument,
            // together with the tag "FragmentMainHome".
            ServiceAdapter rcAdapter = new ServiceAdapter(MainActivity.this, dataList,this,"FragmentMainHome");
            recyclerView.setAdapter(rcAdapter);

            } catch (JSONException e) {
            // A parse error only prints the stack trace. Because the layout manager and adapter
            // are set inside the try, the grid then stays empty.
            e.printStackTrace();
        }


        ////////////////////// change language of screen
        final ImageView langBTN = (ImageView)findViewById(R.id.langBTN);
        BounceView.addAnimTo(langBTN);
        langBTN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reads "Lang" from preferences rather than the language field, so it reflects any
                // change saved since onCreate.
                String lang = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Lang", null);

                Log.d("LANG", "ChangeLang: "+lang);

                // Paper needs to be initialised with a context before Paper.book() is used below.
                Paper.init(MainActivity.this);

                //////////////////////////////// change language

                if(lang.equals("ar"))
                { lang = "en";
                    // "ar" flips to "en" and any other value flips to "ar". apply updates the
                    // in-memory preferences at once, so the restarted activity reads the new value
                    // even before the disk write ends.
                    SharedPreferences.Editor sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    sPref.putString("Lang", lang);
                    sPref.apply();
                }else{
                    lang = "ar";
                    SharedPreferences.Editor sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    sPref.putString("Lang", lang);
                    sPref.apply();
                }
                // store the new language and apply it before restarting
                Paper.book().write("Language", lang);
                String newLang = Paper.book().read("Language");
                Context context = LocaleHelper.setLocale(MainActivity.this, newLang);
                Resources resources = context.getResources();
                // The activity starts a fresh copy of itself and finishes the old one, so onCreate
                // runs again and rebuilds the grid titles and exitPrompt in the new language.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        ////////////////////// Login to My Dashboard
        loginButton = (ImageView)findViewById(R.id.logBTN);
        BounceView.addAnimTo(loginButton);

        loginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent ;
                // mobileNumber is null when no "Mob" value existed at creation. That user goes to
                // LoginActivity and everyone else to ProfileAC, and both get the same extras.
                if (mobileNumber == null) {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                } else {
                  intent = new Intent(MainActivity.this, ProfileAC.class);

                }
                intent.putExtra("MaxRepostDays", maxRepostDays);
                intent.putExtra("FilterName", "myAds");
                startActivity(intent);
            }
        });


        // Floating menu config
        RapidFloatingActionContentLabelList labelList = new RapidFloatingActionContentLabelList(getApplicationContext());
        // Label and icon clicks come back to this activity's onRFACItemLabelClick and
        // onRFACItemIconClick.
        labelList.setOnRapidFloatingActionContentLabelListListener(this);
        ArrayList<RFACLabelItem> labelItems = new ArrayList<>();
        // The image item is added first and the support item second. onRFACItemIconClick relies on
        // this order, mapping position 0 to CompanyData and any other position to
        // ProvidersContactsDetails.
        RFACLabelItem imageItem = new RFACLabelItem<>();
        imageItem.setResId(R.drawable.imageaccent);
        imageItem.setLabelBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.text_back));
        labelItems.add(imageItem);
        RFACLabelItem supportItem = new RFACLabelItem<>();
        supportItem.setResId(R.drawable.supportaccent);
        supportItem.setLabelBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.text_back));
        labelItems.add(supportItem);
        labelList.setItems(labelItems);
        // Shadow radius and vertical offset are both 1 dp, converted to pixels for this device.
        labelList.setIconShadowRadius(RFABTextUtil.dip2px(getApplicationContext(), 1.0F));
        labelList.setIconShadowColor(R.color.black);
        labelList.setIconShadowDy(RFABTextUtil.dip2px(getApplicationContext(), 1.0F));

        RapidFloatingActionLayout fabLayout = (RapidFloatingActionLayout)findViewById(R.id.activity_main_rfal);
        RapidFloatingActionButton fabButton = (RapidFloatingActionButton)findViewById(R.id.activity_main_rfab);

        // build() links the button, layout and label list. rfabHelper has to be set here because
        // onRFACItemIconClick calls toggleContent on it.
        rfabHelper = new RapidFloatingActionHelper(getApplicationContext(), fabLayout, fabButton, labelList).build();



    }

    ///////////////////// provider menu: the image item opens the gallery post, the support item the contact log
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        // A label tap is handled exactly like an icon tap at the same position.
        onRFACItemIconClick(position, item);
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        startActivity(new Intent(MainActivity.this, position == 0 ? CompanyData.class : ProvidersContactsDetails.class));
        // Toggling after starting the next screen folds the expanded menu, so it is closed when
        // the user comes back.
        rfabHelper.toggleContent();
    }

    ///////////////////// change subscription Status
    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges)
    {
        // Only a change from not subscribed to subscribed is acted on. Unsubscribes and other
        // changes are just logged below.
        if (!stateChanges.getFrom().isSubscribed() && stateChanges.getTo().isSubscribed())
        {
            Log.d("debug", "User:" + stateChanges.getTo().getUserId());
            // The OneSignal user ID goes into userId and under "DeviceID". commit writes
            // synchronously, before registerDevice sends the ID.
            userId =  stateChanges.getTo().getUserId();
            SharedPreferences.Editor sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            sPref.putString("DeviceID",stateChanges.getTo().getUserId());
            sPref.commit();
            registerDevice(userId);
        }
        Log.i("Debug", "onOSPermissionChanged: " + stateChanges);
    }

    /////////////////////// on resume
    @Override
    public void onResume()
    {
        super.onResume();
////////////////////// load ads master data

        String  url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=AND200&GetFor=AdsDetails&lang=ar&UserID="+ PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Mob", null)+"&lang="+language;


        // Queued on every resume, not just once. UserID comes from the "Mob" preference read at
        // this moment, and when none is saved, string concatenation inserts the text null.
        // Responses go to CarAdsLoadHandler and failures to MainFirstErrorListener, both given
        // this activity.
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, UrlEncoder.encode(url) ,  null,
                new CarAdsLoadHandler(this), new MainFirstErrorListener(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "json_array_req");


        ////////////////////// Register User ID in my server
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Read fresh here, so a login saved since onCreate is picked up on the next resume.
        String DashboardUserMobile = sharedPref.getString("Mob", null);

        if (!(DashboardUserMobile == null)) {

            // Unlike the mobile, the device ID comes from the field captured in onCreate, not from
            // preferences.
            String  DeviceID = deviceId;


            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String currentDate = df.format(c);
            // Stripping spaces, colons and dashes leaves 14 digits in yyyyMMddHHmmss order. For
            // example, a time of 12:05:09 ends the value in 120509.
            currentDate = currentDate.replace(" ", "");
            currentDate = currentDate.replace(":", "");
            currentDate = currentDate.replace("-", "");

            String  url2 = "http://backend.example/HOMEAPP/InsertUserData.php?Sc=UPDATE&mo="+DashboardUserMobile+"&DevID="+DeviceID+"&DevType=Android&DeviceType=Android&cd="+currentDate;


            // The update's response goes to UserInfoHandler and failures to
            // MainThirdErrorListener.
            JsonArrayRequest req2 = new JsonArrayRequest(Request.Method.GET, UrlEncoder.encode(url2) ,  null,
                    new UserInfoHandler(this), new MainThirdErrorListener(this));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req2, "json_array_req");


        }

    }




    public final void requestPermission(String permission,Integer PermissionCode){
        // Nothing is requested when the permission is already granted, so no result callback
        // follows for that code.
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                // Both branches make the same request, so the rationale check does not change what
                // the user sees.
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        PermissionCode);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        PermissionCode);
            }
        }

    }
    //////////////////// request the next permission after a result
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The codes form a chain. A result for 1234 asks for the camera with code 200, and a
        // result for 200 asks for storage with code 210, which no case handles, so the chain ends
        // there. Each step runs whether or not the previous permission was granted, and a step
        // asks nothing if its permission is already held.
        switch (requestCode) {
            case 1234: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0)
                {
                    int cameraGrant = grantResults[0];
                }
                requestPermission( Manifest.permission.CAMERA,200);
                return;
            }

            case 200 :
            {
                if (grantResults.length > 0)
                {
                    int cameraGrant = grantResults[0];
                }
                requestPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE,210);
                return;
            }

        }
    }


    public final void  registerDevice(String deviceID) {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Unlike onResume, this timestamp keeps its spaces, colons and dashes when placed in the
        // URL.
        String currentDate = df.format(c);

        // Build.MODEL is the model name the device reports.
        String model = Build.MODEL;

        String  url = "http://backend.example/HOMEAPP/ControlInstalledDevices.php?DevKind=ANDROID"+"&OneSignalID="+deviceID+"&DevNmae="+model+"&InstallDate="+currentDate;


        // Success goes to JsonArrayCallback and failure to MainSecondErrorListener, both holding
        // this activity.
        JsonArrayRequest reqInsertDashboardUsers = new JsonArrayRequest(Request.Method.GET, UrlEncoder.encode(url) ,  null,
                new JsonArrayCallback(this), new MainSecondErrorListener(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(reqInsertDashboardUsers, "json_array_req");
    }

    /**
     * Public entry point. The name "ads" opens the real-estate ads screen, and any other name
     * opens the provider list for that service ID.
     */
    public  void openProvidersView(String Ser_ID,String Ser_Name)
    {
        /// open view activity and pass Ser_ID and Ser_Name,
        Log.d("SerID","GoProvidersView: "+Ser_Name);
        if(Ser_Name.equals("ads"))
        {
            Intent i = new Intent(MainActivity.this, RealstateAdsACs.class);
            // Carries adsStatus, which this class only ever sets to "deny".
            i.putExtra("AdsStatus",adsStatus);
            i.putExtra("MaxRepostDays",maxRepostDays);
            i.putExtra("FilterName","myAds");
            i.putExtra("FilterName","myAds");
            startActivity(i);
        }else{
            ///////// open providers details if not ads
            Intent i = new Intent(MainActivity.this, ProvidersViewsAC.class);
            // The same service ID is sent both as SER_ID and as CollectionID.
            i.putExtra("SER_ID",Ser_ID);
            i.putExtra("SER_NAME",Ser_Name);
            i.putExtra("CollectionID",Ser_ID);

            startActivity(i);
        }
    }



}
