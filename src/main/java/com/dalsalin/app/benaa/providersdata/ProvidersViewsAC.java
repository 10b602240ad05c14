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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.LoginActivity;

import h.b.c.h_2;
import h.i.b.f;
import h.l.d;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import k.a.b.p_2;
import k.a.b.w.l_2;
import app.binding.layout.LoadingListBindingBase;
import app.core.main.ui.providers.ProvidersViewItem;
import app.providers.ProvidersViewsErrorListener;
import app.providers.ProvidersViewsResponseListener;

public class ProvidersViewsAC extends h_2 {
    public LoadingListBindingBase binding;

    public ProvidersViewItem item;
    public p_2 requestQueue;
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public ArrayList<ProvidersViewItem> items;

    public String[] idArray,nameArray,typeArray,timeArray,numberArray;
    public String[] serviceArray,extraArray,detailArray;

    public String language,serviceName,mobile,serviceId;
    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = d.c(this,R.layout.activity_providers_views_ac);
        binding.loadingView.g();
        items = new ArrayList<ProvidersViewItem>();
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
        serviceId=getIntent().getStringExtra("SER_ID");
        serviceName=getIntent().getStringExtra("SER_NAME");

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        requestQueue = l_2.b(this);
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
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.ENGLISH);
        String strDate= sdf.format(date);

        String requestUrl = "http://backend.example/HOMEAPP/GetServiceProviders.php?Sec=GetAllProv&ID="+ serviceId
                + "&Lang=" + language
                + "&CollectionID=" + serviceId + "&ViewerID="+mobile+"&SerID=" + serviceId + "&Dev=Android&dt=" + strDate;

        requestUrl = f.a(requestUrl);
        k.a.b.w.h_2 objectRequest = new k.a.b.w.h_2(0, requestUrl, null, new ProvidersViewsResponseListener(this),
                new ProvidersViewsErrorListener(this));
        requestQueue.a(objectRequest);
        ImageButton menu = findViewById(R.id.MenuBTN);

        menu.setOnClickListener(v -> {
            if (mobile == null) {
                openLogin();
            } else {
                Intent intent = new Intent(ProvidersViewsAC.this,ProvidersViewsFavAC.class);
                startActivity(intent);
            }
        });
        titleView = findViewById(R.id.TitleTXT);
        titleView.setText(serviceName);

        f.E0(titleView,ProvidersViewsAC.this);
    }

    public void openLogin(){
        Intent intent = new Intent(ProvidersViewsAC.this,LoginActivity.class);
        startActivity(intent);
    }
}
