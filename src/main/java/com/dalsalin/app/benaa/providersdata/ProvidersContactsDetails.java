/*
 * Shows the current user's contact log as a vertical list. onCreate reads the mobile number stored
 * under "Mob", sets up the list, the back button and swipe-to-refresh, and calls loadContacts
 * once. loadContacts builds a GET URL from that number plus a timestamp and queues it on the
 * activity's Volley queue. Its Host-based listener parses the "ProvidersData" array into parallel
 * string arrays and ContactItem objects, then installs a new ProvidersContactsAdapter. A swipe
 * runs loadContacts again after two seconds, and because the contacts list and the arrays are
 * fields shared by every load, each reply overwrites what the previous one left.
 */
package com.dalsalin.app.benaa.providersdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalsalin.app.benaa.R;
import com.wang.avi.AVLoadingIndicatorView;

import com.dalsalin.app.benaa.LocaleHelper;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.net.UrlEncoder;
import app.binding.layout.AdsListBindingBase;
import app.providers.ContactItem;
import app.providers.ProvidersContactsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing SwipeRefreshLayout.OnRefreshListener lets the activity register itself on
 * swipeRefresh at the end of onCreate.
 */
public class ProvidersContactsDetails extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public ImageButton backButton;
    public AVLoadingIndicatorView loadingIndicator;
    public RequestQueue requestQueue;
    public String language;
    public String mobile;
    public static final int defaultIndex = 0 ;
    public RecyclerView recyclerView;
    public AdsListBindingBase binding;

    /**
     * A single list instance is created in onCreate and handed to every new adapter, and each
     * successful reply clears and refills it in place.
     */
    public ArrayList<ContactItem> contacts;
    public ContactItem contact;
    /**
     * Parallel arrays in which index i holds the fields of the i-th "ProvidersData" entry; each
     * reply reallocates them to that entry count.
     */
    public String [] userIds,contactTimes,contactTypes,userTypes,comNumbers,comNames,comServices,userNames;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_providers_contacts_details);
        //******************** Get Current User Mobile Number from Shared Prefrences ***********************//
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Null when no number has been saved, and string concatenation then puts the text "null"
        // into the ProviderID parameter.
        mobile = sharedPrefs.getString("Mob",null);

        contacts = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_left_to_right);
        recyclerView.setLayoutAnimation(controller);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //******************** Check Loading Information Indicator to Start playing *************************//
        loadingIndicator = findViewById(R.id.avi);
        // The indicator is shown only here and hidden by either reply listener, so a swipe refresh
        // relies on the swipe spinner instead.
        loadingIndicator.show();
        backButton = findViewById(R.id.BackBTN);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get current Language
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language=preferences.getString("Lang", null);
        if (language.equals("ar")) {
        } else {
        }
        //*********** RequestQueue that will handle my requests from server **************************************//
        requestQueue = Volley.newRequestQueue(ProvidersContactsDetails.this);
        // The first load is queued before the swipe listener is registered below, and Volley
        // delivers its reply later on the main thread.
        loadContacts("ALL");
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP){
            Window window1 = this.getWindow();
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.bar_color));
        }

        String language = Paper.book().read("Language");
        Context ctx = LocaleHelper.setLocale(this, language);
        Resources resources = ctx.getResources();
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // here. The spinner is cleared right after the request is queued rather than when the
        // reply arrives, so it disappears about 2000 ms after the pull whatever the network does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadContacts("ALL");
                swipeRefresh.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //*********** this method requests the provider's contact details and fills the list ************//
    public final void loadContacts(String constraints) {
        // The constraints argument is only logged, because the URL below never uses it and both
        // callers pass "ALL".
        Log.d("Constraints", "MainCollectionParse: "+constraints);
        //***************** Getting equivalent Current date **********************************************//
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String strDate= sdf.format(date);
        // The pattern yields 19 characters, and stripping the space, dashes and colons leaves 14
        // digits: year, month, day, hour, minute, second. The value changes every second, so
        // consecutive loads send different URLs.
        strDate=strDate.replace(" ","");strDate=strDate.replace("-","");strDate=strDate.replace(":","");
        //**********************************************************************************************//

        String link = "http://backend.example/HOMEAPP/ControlGetProveiders.php?Sec=GetDaildDetailsCom&ProviderID="+mobile+"&DeviceOS=ANDROID&cd=";
        StringBuilder builder = new StringBuilder();
        builder.append(link);
        builder.append(strDate);
        String url = builder.toString();
        url = UrlEncoder.encode(url);
        // Inside this anonymous Host subclass, `this` is the listener itself, and that is the
        // object passed to the adapter together with the activity.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Host() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OAR", "response: " + response);
                try {
                    // detailsData hold the Json Array of details
                    JSONArray detailsData = response.getJSONArray("ProvidersData");
                    userNames=new String[detailsData.length()];
                    userIds=new String[detailsData.length()];
                    contactTimes=new String[detailsData.length()];
                    contactTypes=new String[detailsData.length()];
                    userTypes=new String[detailsData.length()];
                    comServices=new String[detailsData.length()];
                    comNumbers=new String[detailsData.length()];
                    comNames=new String[detailsData.length()];
                    Log.d("OAR", "MainCollectionParse DetUserNameArr: "+detailsData.length());
                    // Drop the rows of the previous load before adding the new ones
                    contacts.clear();
                    for (int i=0;i<detailsData.length();i++) {
                        JSONObject categoryObject = detailsData.getJSONObject(i);
                        // Creating variables from json array
                        String UserName = categoryObject.getString("UserName");
                        String UserID = categoryObject.getString("UserID");
                        String ContactTime = categoryObject.getString("ContactTime");
                        String ContatctType = categoryObject.getString("ContatctType");
                        String UserType = categoryObject.getString("UserType");
                        String ComNumber = categoryObject.getString("ComNumber");
                        String ComName = categoryObject.getString("ComName");
                        String ComSer = categoryObject.getString("ComSer");
                        // Adding from json arrays to string arrays
                        userNames[i]=UserName;
                        userIds[i]=UserID;
                        contactTimes[i] =ContactTime;
                        contactTypes[i]=ContatctType;
                        userTypes[i]=UserType;
                        comNumbers[i] =ComNumber;
                        comNames[i]=ComName;
                        comServices[i]=ComSer;
                        contact = new ContactItem(userNames[i],userIds[i],contactTimes[i],
                                contactTypes[i],userTypes[i],comNumbers[i],comNames[i],comServices[i]);
                        contacts.add(contact);
                    }
                    // A fresh adapter is set on every successful load. An empty "ProvidersData"
                    // array gives an empty list and still hides the indicator.
                    binding.recyclerview.setAdapter(new ProvidersContactsAdapter(this, ProvidersContactsDetails.this, contacts));
                    // Stopping The Loading Information Indicator after setting the adapter
                    loadingIndicator.hide();

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingIndicator.hide();
                    Toast.makeText(ProvidersContactsDetails.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This runs for network and HTTP failures, and it leaves the list and arrays
                // exactly as the last successful load left them.
                error.printStackTrace();
                loadingIndicator.hide();
                Toast.makeText(ProvidersContactsDetails.this, R.string.request_error, Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(objectRequest);
    }

    /** The contact-log reply listener; the adapter reaches the activity through it. */
    public abstract class Host implements Response.Listener<JSONObject> {
        /**
         * Initialised with the enclosing instance when the listener is constructed, so code
         * holding only the listener gets a typed reference to the activity.
         */
        public final ProvidersContactsDetails activity = ProvidersContactsDetails.this;
    }
}
