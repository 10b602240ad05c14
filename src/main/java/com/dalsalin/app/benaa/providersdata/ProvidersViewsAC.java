/*
 * Lists the service providers of one service chosen on an earlier screen. onCreate reads the
 * stored mobile number and the launching intent's "SER_ID" and "SER_NAME" extras, then sends a
 * single GET request. ProvidersViewsResponseListener and ProvidersViewsErrorListener handle the
 * reply and the failure, and both are constructed with this activity. The menu button sends users
 * with no stored number to LoginActivity and everyone else to ProvidersViewsFavAC with the same
 * two extras.
 */
package com.dalsalin.app.benaa.providersdata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

import com.dalsalin.app.benaa.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.net.UrlEncoder;
import app.binding.layout.LoadingListBindingBase;
import app.providers.ProvidersItem;
import app.providers.ProvidersViewsErrorListener;
import app.providers.ProvidersViewsResponseListener;

/**
 * The fields are public and the activity itself is handed to both listeners. There is no refresh
 * path, so the list is requested once per creation.
 */
public class ProvidersViewsAC extends AppCompatActivity {
    public LoadingListBindingBase binding;

    public ProvidersItem item;
    public RequestQueue requestQueue;
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public ArrayList<ProvidersItem> items;

    public String[] comNumberArray,nameArray,areaArray,imageNameArray,likeCountArray;
    public String[] bookmarkArray,likeStatusArray,detailArray,deviceIdArray;

    public String language,serviceName,mobile,serviceId;
    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_providers_views_ac);
        // The loading view starts before the request is queued, and nothing in this class stops
        // it.
        binding.loadingView.start();
        items = new ArrayList<ProvidersItem>();
        Window window = this.getWindow();
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP){
            Window window1 = this.getWindow();
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.bar_color));
        }
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mobile = sharedPrefs.getString("Mob",null);
        // A missing extra reads as null and is concatenated into the URL as the text "null".
        serviceId=getIntent().getStringExtra("SER_ID");
        serviceName=getIntent().getStringExtra("SER_NAME");

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        requestQueue = Volley.newRequestQueue(this);
        backButton = findViewById(R.id.BackBTN);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        language=preferences.getString("Lang", null);
        if (language.equals("ar")){
        }else {
        }

        Date date = new Date();
        // Unlike the contacts screen, this pattern has no space and keeps the dashes and colons,
        // giving an 18-character value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.ENGLISH);
        String strDate= sdf.format(date);

        // The same serviceId is sent three times, as ID, CollectionID and SerID, and ViewerID
        // carries the stored mobile number.
        String requestUrl = "http://backend.example/HOMEAPP/GetServiceProviders.php?Sec=GetAllProv&ID="+ serviceId
                + "&Lang=" + language
                + "&CollectionID=" + serviceId + "&ViewerID="+mobile+"&SerID=" + serviceId + "&Dev=Android&dt=" + strDate;

        requestUrl = UrlEncoder.encode(requestUrl);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new ProvidersViewsResponseListener(this),
                new ProvidersViewsErrorListener(this));
        requestQueue.add(objectRequest);
        ImageButton menu = findViewById(R.id.MenuBTN);

        menu.setOnClickListener(v -> {
            // A null number means nothing was saved under "Mob", and that case is routed to login
            // instead of the favorites screen.
            if (mobile == null) {
                openLogin();
            } else {
                Intent intent = new Intent(ProvidersViewsAC.this,ProvidersViewsFavAC.class);
                // These are the same keys that ProvidersViewsFavAC reads in its onCreate, so both
                // screens describe the same service.
                intent.putExtra("SER_ID", serviceId);
                intent.putExtra("SER_NAME", serviceName);
                startActivity(intent);
            }
        });
        titleView = findViewById(R.id.TitleTXT);
        // TextView treats a null argument as empty text, so a missing "SER_NAME" extra leaves the
        // title blank.
        titleView.setText(serviceName);

        LocaleHelper.applyFont(titleView,ProvidersViewsAC.this);
    }

    public void openLogin(){
        Intent intent = new Intent(ProvidersViewsAC.this,LoginActivity.class);
        startActivity(intent);
    }
}
