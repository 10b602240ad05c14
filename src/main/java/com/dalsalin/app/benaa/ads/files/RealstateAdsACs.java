/*
 * Shows a list of real-estate ads with pull-to-refresh and search, a gate in front of posting a
 * new ad, a link to the user's own ads and favourites, and an area/price calculator dialog.
 * onCreate wires the buttons and sets the adapter over the shared AppController item list, then
 * calls loadAds. The Volley response from loadAds appends parsed AdItems to that list and either
 * notifies or rebuilds the adapter. Search comes back through onActivityResult with filter ids
 * that loadAds puts into its query, while refresh resets the list and reloads after a delay.
 * Static helpers take the activity so the listener classes in app.ads.area can call back into it.
 */
package com.dalsalin.app.benaa.ads.files;

import app.net.UrlEncoder;
import app.recycler.base.BaseAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import hari.bounceview.BounceView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.ProfileAC;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.viewpagerindicator.CirclePageIndicator;

import com.dalsalin.app.benaa.LocaleHelper;

import app.ads.area.AdItem;
import app.ads.area.FavoriteClickListener;
import app.ads.area.AdItemClickListener;
import app.ads.area.AdContactClickListener;
import app.ads.area.LoginGateClickListener;
import app.ads.area.EmptyJsonResponseListener;
import app.ads.area.StackTraceErrorListener;
import app.ads.area.NoOpClickListener;
import app.ads.area.RealstateNoopClickListener;
import app.ads.area.RealstateCodeClickListener;
import app.ads.area.RealstateCodeAltClickListener;
import app.ads.area.AreaSqmFeetSyncWatcher;
import app.ads.area.AreaFeetSyncWatcher;
import app.ads.area.AreaFieldSyncWatcher;
import app.ads.area.DismissClickListener;
import app.ads.area.RealstateDismissAdvertiserClickListener;
import app.binding.layout.ListBaseBinding;
import app.binding.layout.AdCardBaseBinding;
import app.gallery.adapter.SlidingImagesAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that the swipe container registered at the end of onCreate calls
 * onRefresh on a pull.
 */
public class RealstateAdsACs extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public Button newAdButton, searchButton, myAdsButton;
    public ImageButton backButton, favoriteButton;
    /**
     * Static, so it is shared by every instance and must be assigned before setupSlider runs,
     * which uses it without a check.
     */
    public static ViewPager adsPager;
    public static BubblePageIndicator pageIndicator;
    public CirclePageIndicator circleIndicator;
    public String[] imageUrls;
    /**
     * Set by setupSlider to the number of slider images.
     */
    public static int itemCount;
    public Dialog adDetailsDialog, advertiserDialog, calculatorDialog, spareDialog;
    public TextView titleText;
    public EditText onePriceField, totalField, totalCostField;
    /**
     * Private queue owned by this activity and used only by sendRequest; loadAds goes through
     * AppController's queue instead.
     */
    public RequestQueue requestQueue;

    /**
     * Loaded once in onCreate and reused by every cell bind, so scrolling does not resolve the
     * drawables again.
     */
    public Drawable heartFilled, heartEmpty;
    public String userMobile;
    public String [] calculatorLabels;
    /**
     * adsStatus comes from the launching intent, and only the exact value "allow" lets a signed-in
     * user open NewAdsAC.
     */
    public String language, adsStatus;
    /**
     * maxRepostDays is passed through unchanged to every screen this activity starts; currencyName
     * is appended to each cell's price.
     */
    public String maxRepostDays, currencyName, requiredText;
    /**
     * Search filters filled by onActivityResult and read only by the search branch of loadAds.
     */
    public String adTypeId, rsTypeId, areaId;
    public SwipeRefreshLayout swipeRefresh;
    public ListBaseBinding binding;
    public Timer swipeTimer;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.realstate_ads_acs);

        // binding.recyclerView is the list that setupAdsList and the loadAds response work on.
        binding = DataBindingUtil.setContentView(this, R.layout.realstate_ads_acs);


        heartFilled = AppCompatResources.getDrawable(this, R.drawable.heart_filled);
        heartEmpty = AppCompatResources.getDrawable(this, R.drawable.heart_enpty);

        titleText = (TextView) findViewById(R.id.TitleTXTT);
        Button calculateRsButton = (AppCompatButton) findViewById(R.id.calculateBTN);

        adsStatus = getIntent().getStringExtra("AdsStatus");
        maxRepostDays = getIntent().getStringExtra("MaxRepostDays");
        Log.d("Constraints", "onCreate: MaxRepostDays ads"+ maxRepostDays );
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored mobile number is sent as UserID in every list query, and a fixed default is
        // used when none is stored.
        userMobile = prefs.getString("Mob", "11111111");
        String userName = getIntent().getStringExtra("SER_ID");

        List<AdItem> list = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = preferences.getString("Lang", null);

        requestQueue = Volley.newRequestQueue(this);


        // The adapter must be set before loadAds, because the "ALL" response calls
        // getAdapter().notifyDataSetChanged() and needs a non-null adapter.
        setupAdsList();

        loadAds("ALL");



        backButton = (ImageButton) findViewById(R.id.BackBTN);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });




        newAdButton = (Button) findViewById(R.id.NewAdBTN);
        BounceView.addAnimTo(newAdButton);
        // Three outcomes: no stored "Mob" opens LoginActivity, "allow" opens NewAdsAC, and
        // anything else shows the advertiser dialog and returns before startActivity.
        newAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String userPhone = prefs.getString("Mob", null);
                if (userPhone == null) {
                    i = new Intent(RealstateAdsACs.this, LoginActivity.class);
                } else {
                    if (adsStatus.equals("allow")) {
                        i = new Intent(RealstateAdsACs.this, NewAdsAC.class);
                    } else {
                        // advertiserDialog is only created further down in onCreate, but this
                        // handler runs after onCreate returns, so it exists by then.
                        advertiserDialog.setContentView(R.layout.advertisers_request);
                        TextView title, subTitle, desc;
                        Button callButton, whatsButton;
                        title = advertiserDialog.findViewById(R.id.TitleTXT);
                        subTitle = advertiserDialog.findViewById(R.id.subTitle);
                        desc = advertiserDialog.findViewById(R.id.DescTXT);
                        callButton = advertiserDialog.findViewById(R.id.CallBTN);
                        whatsButton = advertiserDialog.findViewById(R.id.WhatsBTN);
                        ImageButton closeButton = advertiserDialog.findViewById(R.id.CloseBTN);
                        closeButton.setOnClickListener(new RealstateDismissAdvertiserClickListener(RealstateAdsACs.this));
                        BounceView.addAnimTo(callButton);
                        callButton.setOnClickListener(new RealstateCodeClickListener(RealstateAdsACs.this));
                        BounceView.addAnimTo(whatsButton);
                        whatsButton.setOnClickListener(new RealstateCodeAltClickListener(RealstateAdsACs.this));

                        if (language.equals("ar")) {
                            title.setText("اعلانات العقارات \n تفعيل معلن عقارات");
                            subTitle.setText("عفوا يجب تفعيل الحساب لاضافة اعلانات العقارات");
                            desc.setText("لتتمكن من اضافة اعلانات العقارات يجب التواصب مع ادارة التطبيق حتي يتم تفعيل حسابك كمعلن علي تطبيق بناء , يمكنك التواصل معنا عن طريق الواتساب او الاتصال المباشر , نسعد دائما بخدمتك");
                            callButton.setText("اتصال مباشر");
                            whatsButton.setText("واتساب");

                        } else {
                            title.setText("Real estate ads \n Activate advertiser");
                            subTitle.setText("Sorry, the account must be activated to add real estate ads");
                            desc.setText("In order to be able to add real estate ads, you must communicate with the administration of the application until your account is activated as an advertiser on the Bina application. You can contact us via WhatsApp or direct contact, we are always happy to serve you.");
                            callButton.setText("call");
                            whatsButton.setText("WhatsApp");
                        }
                        BounceView.addAnimTo(closeButton);
                        // A transparent window background lets the layout's own shape show, and
                        // the size is copied from this activity's decor view so the dialog covers
                        // the screen.
                        advertiserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        advertiserDialog.getWindow().setLayout((getWindow().getDecorView().getWidth()), (getWindow().getDecorView().getHeight()));
                        advertiserDialog.show();
                        return;
                    }
                }
                i.putExtra("MaxRepostDays", maxRepostDays);
                startActivity(i);
            }
        });



        searchButton = (Button) findViewById(R.id.SearhBTN);
        BounceView.addAnimTo(searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(RealstateAdsACs.this, Slide_Search.class);
                // Request code 10 is the one onActivityResult checks before reading the search
                // filters.
                startActivityForResult(i, 10);


            }
        });

        myAdsButton = (Button) findViewById(R.id.MyAds);
        BounceView.addAnimTo(myAdsButton);
        myAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        favoriteButton = (ImageButton) findViewById(R.id.FavBTNM);
        BounceView.addAnimTo(favoriteButton);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RealstateAdsACs.this, ProfileAC.class);
                i.putExtra("MaxRepostDays", maxRepostDays);
                i.putExtra("FilterName", "Fav");
                startActivity(i);
            }
        });

        myAdsButton = (AppCompatButton) findViewById(R.id.MyAds);
        BounceView.addAnimTo(myAdsButton);
        myAdsButton.setOnClickListener(new View.OnClickListener() {
            // A user who is not signed in goes to LoginActivity; otherwise ProfileAC opens
            // filtered to "Ads", and MaxRepostDays travels with either intent.
            @Override
            public void onClick(View v) {
                Intent i;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String userPhone = prefs.getString("Mob", null);
                if (userPhone == null) {
                    i = new Intent(RealstateAdsACs.this, LoginActivity.class);
                    i.putExtra("MaxRepostDays", maxRepostDays);
                } else {
                    i = new Intent(RealstateAdsACs.this, ProfileAC.class);
                    i.putExtra("MaxRepostDays", maxRepostDays);
                    i.putExtra("FilterName", "Ads");
                }

                startActivity(i);
            }
        });

        Button calculateButton = (AppCompatButton) findViewById(R.id.calculateBTN);
        BounceView.addAnimTo(calculateButton);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layout is set on every click, so each opening gets fresh fields and a fresh
                // switch, and the watchers below are attached to the new views.
                calculatorDialog.setContentView(R.layout.count_realestae_ac);
                ImageButton close = (ImageButton) calculatorDialog.findViewById(R.id.CloseBTN);

                TextView tv_profile = (TextView) calculatorDialog.findViewById(R.id.TitleTXT);
                switchButton = calculatorDialog.findViewById(R.id.SWBTN);
                // calculatorLabels is only assigned later in onCreate, but clicks happen after
                // onCreate returns, so the labels are set by then.
                switchButton.setText(calculatorLabels);
                switchButton.setOnSwitchListener(switchListener);
                totalField = calculatorDialog.findViewById(R.id.totalfoodtxt);
                onePriceField = calculatorDialog.findViewById(R.id.onefoodcost);
                totalCostField = calculatorDialog.findViewById(R.id.totalfoodcost);

                // Each of the three fields gets its own watcher built on the activity, so editing
                // one field reaches back into the activity's state.
                totalField.addTextChangedListener(new AreaSqmFeetSyncWatcher(RealstateAdsACs.this));
                onePriceField.addTextChangedListener(new AreaFeetSyncWatcher(RealstateAdsACs.this));
                totalCostField.addTextChangedListener(new AreaFieldSyncWatcher(RealstateAdsACs.this));

                // All three fields start disabled and dimmed to 0.5 until a tab is picked in
                // switchListener.
                onePriceField.setEnabled(false);
                totalField.setEnabled(false);
                totalCostField.setEnabled(false);

                onePriceField.setAlpha(0.5f);
                totalCostField.setAlpha(0.5f);
                totalField.setAlpha(0.5f);

                BounceView.addAnimTo(close);
                close.setOnClickListener(new DismissClickListener(RealstateAdsACs.this));
                calculatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                calculatorDialog.getWindow().setLayout((getWindow().getDecorView().getWidth()), (getWindow().getDecorView().getHeight()));
                calculatorDialog.show();

            }


        });

        BounceView.addAnimTo(favoriteButton);
        // Opens ProfileAC filtered to favourites, with no sign-in check.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;

                i = new Intent(RealstateAdsACs.this, ProfileAC.class);
                i.putExtra("MaxRepostDays", maxRepostDays);
                i.putExtra("FilterName", "Fav");
                startActivity(i);
            }
        });


        // currencyName is read by bindData, which RecyclerView calls during layout after onCreate
        // returns, so setting it here still reaches the first cells.
        if (language.equals("ar")) {
            requiredText = "مطلوب";
            currencyName = "ريال";
            newAdButton.setText("اعلان جديد");
            searchButton.setText("ابحث عن عقار");
            myAdsButton.setText("اعلاناتي");
            calculateRsButton.setText("حاسبة العقار ");
            titleText.setText("اعلانات العقارات");

        } else {
            calculateRsButton.setText("RS calculator");
            titleText.setText("Real estate Ads");
            myAdsButton.setText("my ads");
            newAdButton.setText("New ad");
            searchButton.setText("search");
            requiredText = "Required";
            currencyName = "Qatari Ryal";
        }

        calculatorLabels = new String [] {"التكلفة الكلية" , "سعر الفوت" , "مساحة العقار"};

        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }

        adDetailsDialog = new Dialog(this);
        adDetailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        advertiserDialog = new Dialog(this);
        advertiserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        calculatorDialog = new Dialog(this);
        calculatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        spareDialog = new Dialog(this);
        spareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String localeName = Paper.book().read("Language");
        Context con = LocaleHelper.setLocale(this,localeName);
        Resources res = con.getResources();


        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipeContainer);
        // Registering the listener is what makes a pull call onRefresh.
        swipeRefresh.setOnRefreshListener(this);

    }
    public SwitchMultiButton switchButton;

    /**
     * Each tab makes exactly one field read-only and dims it to 0.7, keeping the other two
     * editable at full alpha: 0 locks totalCostField, 1 locks onePriceField and 2 locks
     * totalField.
     */
    public final SwitchMultiButton.OnSwitchListener switchListener = new SwitchMultiButton.OnSwitchListener() {
        @Override
        public void onSwitch(int position, String tabText) {
            if (position == 0) {
                onePriceField.setEnabled(true);
                totalField.setEnabled(true);
                totalCostField.setEnabled(false);

                // Clearing all three fields on every switch drops values typed in another mode;
                // setText("") also fires the text watchers with empty input.
                totalField.setText("");
                totalField.clearFocus();
                onePriceField.setText("");
                onePriceField.clearFocus();
                totalCostField.setText("");
                totalCostField.clearFocus();

                onePriceField.setAlpha(1.0f);
                totalCostField.setAlpha(0.7f);
                totalField.setAlpha(1.0f);

                // Fields are drawn with an English text locale whatever language the app is set
                // to.
                Locale localeEN = new Locale("en");
                onePriceField.setTextLocale(localeEN);
                totalField.setTextLocale(localeEN);
                totalCostField.setTextLocale(localeEN);

            }
            if (position == 1) {

                onePriceField.setEnabled(false);
                totalField.setEnabled(true);
                totalCostField.setEnabled(true);

                totalField.setText("");
                totalField.clearFocus();
                onePriceField.setText("");
                onePriceField.clearFocus();
                totalCostField.setText("");
                totalCostField.clearFocus();


                onePriceField.setAlpha(0.7f);
                totalField.setAlpha(1.0f);
                totalCostField.setAlpha(1.0f);

                Locale localeEN = new Locale("en");
                onePriceField.setTextLocale(localeEN);
                totalField.setTextLocale(localeEN);
                totalCostField.setTextLocale(localeEN);

            }
            if (position == 2) {

                onePriceField.setEnabled(true);
                totalField.setEnabled(false);
                totalCostField.setEnabled(true);

                totalField.setText("");
                totalField.clearFocus();
                onePriceField.setText("");
                onePriceField.clearFocus();
                totalCostField.setText("");
                totalCostField.clearFocus();


                onePriceField.setAlpha(1.0f);
                totalCostField.setAlpha(1.0f);
                totalField.setAlpha(0.7f);

                Locale localeEN = new Locale("en");
                onePriceField.setTextLocale(localeEN);
                totalField.setTextLocale(localeEN);
                totalCostField.setTextLocale(localeEN);

            }
        }
    };


    /**
     * Sends a GET for a JSON object on the activity's own queue, with the response and error
     * handled by the listener classes built with the activity.
     */
    public static void sendRequest(RealstateAdsACs activity,String url) {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new EmptyJsonResponseListener(activity), new StackTraceErrorListener(activity));
        activity.requestQueue.add(jsonObjReq);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public static void callNumber(RealstateAdsACs context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        context.startActivity(intent);




    }

    /**
     * Precondition: context.imageUrls, adsPager, pageIndicator and circleIndicator must be set
     * first.
     */
    public static void setupSlider(RealstateAdsACs context) {
        Log.d("Constraints", "init: " + context.imageUrls.length);

        // Encodes in place, so after the call the array holds the encoded URLs that the adapter
        // receives.
        for (int i = 0; i < context.imageUrls.length; i++) {
            context.imageUrls[i] = UrlEncoder.encode(context.imageUrls[i]);
        }

        adsPager.setAdapter(new SlidingImagesAdapter(context, context.imageUrls, "RealStateAds"));

        pageIndicator.setViewPager(adsPager);

        final float density = context.getResources().getDisplayMetrics().density;
        itemCount = context.imageUrls.length;
        final Handler handler = new Handler();
        // Cancelling any earlier timer before making a new one leaves at most one timer per
        // activity, and onDestroy cancels the last one.
        if (context.swipeTimer != null) context.swipeTimer.cancel();
        context.swipeTimer = new Timer();
        context.circleIndicator.setOnClickListener(new NoOpClickListener(context));

        adsPager.setOnClickListener(new RealstateNoopClickListener(context));


    }

    public void setupAdsList() {
        // The adapter is built over the shared AppController list itself, so loadAds only has to
        // add to that list and notify, and a reset through initItemList is seen here.
        BaseAdapter adapter = new AdsAdapter(this, AppController.getInstance().items) {

            @Override
            public int getLayoutResId() {
                return R.layout.realstate_ads_cell;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindData(AdItem adItem, int position, AdCardBaseBinding cellBinding) {
                cellBinding.adsType.setText(adItem.adType);
                cellBinding.area.setText(adItem.area);
                cellBinding.sellValue.setText(adItem.price + " " + currencyName);
                cellBinding.label.setText(adItem.title);

                // String.format turns the favourite value into text whatever its type: exactly "0"
                // shows the empty heart, and any other value, including null (which formats as
                // "null"), shows the filled one.
                if (String.format("%s", adItem.favorite).equals("0"))
                    cellBinding.favButton.setImageDrawable(heartEmpty);
                else
                    cellBinding.favButton.setImageDrawable(heartFilled);

                // Glide loads the encoded image URL with a placeholder, caches it on disk and
                // cross-fades it into the cell icon.
                RequestBuilder<Drawable> requestBuilder = Glide.with(cellBinding.icon.getContext())
                        .load(UrlEncoder.encode("http://backend.example/HOMEAPP/Uploads/" + adItem.imageName))
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(cellBinding.icon);

                BounceView.addAnimTo(cellBinding.favButton);
                // Here this is the adapter, so each listener reaches the activity through
                // AdsAdapter's activity field and gets the ad, and the card also gets its
                // position.
                cellBinding.favButton.setOnClickListener(new FavoriteClickListener(this, adItem, cellBinding));

                cellBinding.card.setOnClickListener(new AdItemClickListener(this, position, adItem));

                BounceView.addAnimTo(cellBinding.callButton);
                cellBinding.callButton.setOnClickListener(new AdContactClickListener(this, adItem));

                BounceView.addAnimTo(cellBinding.whatsButton);
                cellBinding.whatsButton.setOnClickListener(new LoginGateClickListener(this, adItem));
                BounceView.addAnimTo(adDetailsDialog);
            }

            @Override
            public void onItemClick(AdItem adItem, int position) {
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Log.d("CLK", "onItemClick: position :ViewGroup");


                return super.onCreateViewHolder(parent, viewType);
            }
        };


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        View bottom = findViewById(R.id.bottomCard);
        binding.recyclerView.setAdapter(adapter);
    }

    /** The list's adapter; its cells reach the activity through its activity field. */
    public abstract class AdsAdapter extends BaseAdapter<AdItem, AdCardBaseBinding> {
        public final RealstateAdsACs activity = RealstateAdsACs.this;

        public AdsAdapter(Context context, ArrayList<AdItem> items) {
            super(context, items);
        }
    }


    /**
     * Holds the most recently parsed ad from the last response.
     */
    public AdItem lastAd;

    /**
     * loadMode "ALL" loads the first page into an existing adapter, "ALLRFH" reloads after a
     * refresh, and any other value runs a search with adTypeId, rsTypeId and areaId.
     */
    public final void loadAds(final String loadMode) {


        Log.d("Constraints", "MainCollectionParse: " + loadMode);


        String listQuery;

        // The last ID is only sent once the cache holds 200 ads
        String lastID = AppController.getInstance().items.size() == 200
                ? AppController.getInstance().items.get(199).id
                : "0";
        // Fewer than 200 cached ads are all of them, so only an empty cache asks for every ad
        if (loadMode.equals("ALL") && lastID.equals("0") && !AppController.getInstance().items.isEmpty()) return;

        // "ALL" and "ALLRFH" send the same query. Only "ALL" can return early above, so a refresh
        // always sends a request, and the two differ only in how the response updates the list.
        if (loadMode.equals("ALL")) {

            listQuery = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=ANDAbove&GetFor=AdsDetails&UserID="+userMobile+"&lang=" + language + "&lastID=" + lastID;
        }else if(loadMode.equals("ALLRFH")){
            listQuery = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=ANDAbove&GetFor=AdsDetails&UserID="+userMobile+"&lang=" + language + "&lastID=" + lastID;

        }
        else{
            // The filter fields are concatenated as they are, so a search sent before
            // onActivityResult has stored them would carry the text "null".
            listQuery = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=IOS&GetFor=AdsDetailsSRH&lang=ar&UserID=" + userMobile+ "&lang=" + language +
                    "&AdTypeID=" + adTypeId + "&RsTypeID=" + rsTypeId + "&AreaID=" + areaId;
        }

        JsonArrayRequest req = new JsonArrayRequest(listQuery, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                try {
                    // org.json's getString returns the text "null" for a JSON null, so entries
                    // with a null AdTypeID are skipped. A missing key throws JSONException, which
                    // stops the loop and the adapter update, while ads added before it stay in the
                    // list.
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject jsonObj = response.getJSONObject(i);
                        String typeID = jsonObj.getString("AdTypeID");
                        if (!typeID.equals("null")) {
                            lastAd = new AdItem(
                                    jsonObj.getString("UserID"),
                                    jsonObj.getString("AdTypeID"),
                                    jsonObj.getString("RsTypeID"),
                                    jsonObj.getString("AreaID"),
                                    jsonObj.getString("MainImageName"),
                                    jsonObj.getString("Price"),
                                    jsonObj.getString("Notes"),
                                    jsonObj.getString("AdsDate"),
                                    jsonObj.getString("ID"),
                                    jsonObj.getString("Fav"));

                            AppController.getInstance().items.add(lastAd);

                        }
                    }


                    // "ALL" keeps the adapter from onCreate and only notifies it; other modes call
                    // setupAdsList, which builds a new adapter over the same shared list.
                    if (loadMode.equals("ALL")) {
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        System.out.println("COOOOOOOOOOOUUUUUUUNT jsonArray" + response.length());
                        System.out.println("COOOOOOOOOOOUUUUUUUNT addToCarAdsDataList" + AppController.getInstance().items.size());

                    } else {
                        setupAdsList();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


        }, new Response.ErrorListener() {
            // On failure the list and adapter are left as they were, and only a log line is
            // written.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Constraints", "Error: " + error.getMessage());

            }
        }

        );

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "json_array_req");

    }


    @SuppressLint("NewApi")
    public static void openWhatsApp(Activity context, String sellerNumber) {
        String number = "974" + sellerNumber;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            // The intent is pinned to the com.whatsapp package. If it is not installed,
            // startActivity throws, and the catch below shows a toast instead.
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.putExtra("jid", number + "@s.whatsapp.net");
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(sendIntent);

        } catch (Exception e) {
            Toast.makeText(context, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty input gives 0, and text that cannot be parsed gives -1: "12.5" returns 12.5,
     * "" returns 0 and "abc" returns -1.
     */
    public double parseDoubleOrDefault(String str) {
        double def = -1;
        if(str == null || str.length() <= 0)
            return 0;
        try {
            return Double.parseDouble(str);
        } catch (Exception ignore) {
        }
        return def;
    }

    @Override
    public void onRefresh() {
        // The reload runs on this thread's looper after a 5000 ms delay and then resets the shared
        // list before loading it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppController.getInstance().initItemList();
                loadAds("ALLRFH");

                // The spinner stops as soon as the request is queued, not when its response comes
                // back.
                swipeRefresh.setRefreshing(false);
            }
        }, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result with RESULT_OK is handled, and a cancelled search leaves
        // the list unchanged.
        if (requestCode == 10) {
            if(resultCode == Activity.RESULT_OK){
                adTypeId = data.getStringExtra("AdTypeID");
                // An AdTypeID of "12345" ends the handling before the other filters are read, so
                // the current list stays as it is.
                if(adTypeId.equals("12345")) return;
                rsTypeId = data.getStringExtra("RsTypeID");
                areaId = data.getStringExtra("AreaID");
                // The list is reset before the search loads, so only matching ads are shown once
                // setupAdsList rebuilds the adapter.
                AppController.getInstance().initItemList();
                loadAds("SRH");
           }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the slider timer's thread, which would otherwise keep running after the
        // activity is gone.
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroy();
    }
}
