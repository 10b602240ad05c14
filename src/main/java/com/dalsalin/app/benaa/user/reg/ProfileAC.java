/*
 * Shows the signed-in user's profile: name and mobile from default shared preferences, a two-tab
 * switch that fills one vertical RecyclerView with either the favourites list or the user's own
 * ads from the backend, and a logout prompt. onCreate picks every label set once from the stored
 * language, then creates the single Volley queue that all later requests share. The favourites
 * reply is parsed here into parallel arrays plus the ads list. Own-ads replies and image replies
 * go to handler classes that are given the activity. The activity also hosts a reusable ad-details
 * dialog, a repost confirmation and an image pager whose Timer onDestroy cancels.
 */
package com.dalsalin.app.benaa.user.reg;

import app.net.UrlEncoder;
import hari.bounceview.BounceView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalsalin.app.benaa.MainActivity;
import com.dalsalin.app.benaa.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;


import java.util.ArrayList;
import java.util.Timer;

import app.ads.area.AdItem;
import app.binding.layout.ProfileBaseBinding;
import app.gallery.adapter.SlidingImagesAdapter;
import app.ads.listing.AdImagesResponseListener;
import app.ads.listing.AdsAdapter;
import app.ads.listing.AdsErrorHandler;
import app.ads.listing.AdsResponseHandler;
import app.ads.listing.DismissDialogClickListener;
import app.ads.listing.NoOpProfileClickListener;
import app.ads.listing.NoOpProfileViewClickListener;
import app.ads.listing.ProfileErrorListener;
import app.ads.listing.ProfilePageChangeListener;

import com.onurkagan.ksnack_lib.Animations.Slide;
import com.onurkagan.ksnack_lib.KSnack.KSnack;
import com.onurkagan.ksnack_lib.KSnack.KSnackBarEventListener;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most members are public, and several are static, because listener and adapter classes that
 * receive this activity read and replace them. The ads list is swapped for a new one before each
 * reload, never cleared in place.
 */
public class ProfileAC extends AppCompatActivity {



    /**
     * Each load starts from a new list. The favourites reply appends one AdItem per row whose
     * AdTypeID is not the text "null".
     */
    public ArrayList<AdItem> ads;
    /**
     * Holds the last AdItem built in the favourites parse loop and is overwritten for every kept
     * row.
     */
    public AdItem ad;

    // recycler view
    public RecyclerView adsRecycler;

    /**
     * Read from the "Mob" preference key and stays null when that key is absent. Both list URLs
     * send it as UserID.
     */
    public String mobile;

    /**
     * Shown in onCreate and hidden by both the success path and the failure paths of the
     * favourites request.
     */
    public AVLoadingIndicatorView adLoadingIndicator ;
    /**
     * Read from the "Lang" preference key. onCreate and showAdDetails compare it to "ar", and any
     * other value gets the English texts. It is also appended to both list URLs.
     */
    public String language ;
    public String requiredText ;
    public String currency ;
    public ProfileBaseBinding binding ;
    public ImageButton backButton;
    public RequestQueue requestQueue;
    public Dialog adDialog;


    /**
     * Both language branches in onCreate replace this with a two-entry array, so the switch always
     * gets two titles matching tabListener's positions 0 and 1.
     */
    public String[] tabTitles = new String[] {"المفضلة", "المحادثات", "اعلاناتي"};
    /**
     * These arrays run in parallel, indexed by row position in the favourites reply's AdsData
     * array. Each reply reallocates them at that array's length.
     */
    public String[] userIds ;
    public String[] adTypeIds ;
    public String[] rsTypeIds ;
    public String[] areaIds ;
    public String[] prices ;
    public String[] notes ;
    public String[] adDates ;
    public String[] mainImageNames ;
    public String[] adIds ;
    public String[] favorites ;
    /**
     * Four layout-animation resource ids. The favourites reply uses index 2 for the list's entry
     * animation.
     */
    public int[] layoutAnimations;

    // repost
    public String maxRepostDays ;


    // alerts
    public String deleteMessage ;
    public String confirmMessage ;
    public String yesText ;
    public String noText ;
    public String deleteSuccessMessage ;
    public String repostTitle ;
    public String repostMessage ;
    public String adDateLabel ;
    public String repostSuccessMessage ;
    public String repostErrorMessage ;

    // logout
    public String logoffYes ;
    public String logoffTitle ;
    public String logoffNo ;
    /**
     * Holds "Fav" or "MyAds" and is assigned only in tabListener. onSaveInstanceState stores it,
     * and executeUrl reads it to decide whether to reload the own-ads list.
     */
    public String listType ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates profile_ac and makes it the content view. Every view below is reached through
        // this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.profile_ac);
        backButton = binding.backButton;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // get mobile
        SharedPreferences sharedPrefsMob = PreferenceManager.getDefaultSharedPreferences(this);
        // Fills the mobile field that loadMyAds and loadFavAds put into their URLs.
        mobile = sharedPrefsMob.getString("Mob", null);

        // recycler view
        ads = new ArrayList<>();
        adsRecycler = binding.recyclerView;
        // Initial entry animation, replaced by layoutAnimations[2] once the favourites reply
        // arrives.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_left_to_right);
        adsRecycler.setLayoutAnimation(controller);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutAnimations = new int[]{R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};
        adLoadingIndicator = binding.loader;
        // Stays visible until a request handler hides it.
        adLoadingIndicator.show();
        Intent maxRepostDaysIntent = getIntent();
        // Null when the starting intent carries no "MaxRepostDays" extra. In this class it is only
        // logged.
        maxRepostDays = maxRepostDaysIntent.getStringExtra("MaxRepostDays");
        Log.d("Constraints", "onCreate: MaxRepostDays profile" + maxRepostDays);
        // get mobile
        String mobile = sharedPrefsMob.getString("Mob", null);
        String name = sharedPrefsMob.getString("UserName", null);
        binding.userNameText.setText(name);
        binding.moText.setText(mobile);


        // share preferences lang
        SharedPreferences LangPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        BounceView.addAnimTo(binding.editButton);
        language = LangPrefs.getString("Lang", null);
        // This single comparison chooses the tab titles and every dialog text. Any language other
        // than "ar" gets the English set.
        if(language.equals("ar")){

            // Arabic label set. The tab titles are cut to two entries, so position 0 is the
            // favourites tab and position 1 is the own-ads tab.
            binding.editButton.setText("تعديل الاسم ورقم الجوال");
            tabTitles = new String[] {"المفضلة", "اعلاناتي"};
            logoffTitle = "تسجيل خروج";
            logoffYes = "نعم" ;
            logoffNo = "لا" ;

            deleteMessage = "سيتم حذف الاعلان" ;
            confirmMessage = "هل انت متاكد ؟" ;
            yesText = "نعم" ;
            noText = "لا" ;
            deleteSuccessMessage = "تم حذف الاعلان بنجاح" ;
            repostTitle = "سيتم اعادة نشر الاعلان" ;
            repostMessage = "هل انت متاكد ؟" ;
            adDateLabel = "تاريخ الاعلان" ;
            repostSuccessMessage = "تم اعادة نشر الاعلان بنجاح" ;
            repostErrorMessage = "عفوا لم يتخطي الاعلان المدة المسموحة لاعادة النشر" ;
        } else {
            repostErrorMessage = "Sorry, the announcement did not exceed the period allowed for re-publication" ;
            repostSuccessMessage = "Ad has been republished successfully" ;
            deleteSuccessMessage = "Ad has been deleted successfully" ;
            adDateLabel = "Ad date" ;
            repostTitle = "The advertisement will be republished";
            repostMessage = "Are you sure";

            deleteMessage = "Ad will be delete" ;
            confirmMessage = "Are you sure";
            yesText = "Yes" ;
            noText = "No" ;

            logoffTitle = "Logoff" ;
            logoffYes = "Yes" ;
            logoffNo = "No" ;
            tabTitles = new String[] {"Favorites", "My Ads"};
        }



        // The confirmation dialog uses logoffTitle as both its title and its message. Choosing no
        // does nothing.
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ProfileAC.this);
                builder.setTitle(logoffTitle);
                builder. setMessage(logoffTitle);
                builder.setPositiveButton(logoffYes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Removes the stored mobile and user name, then starts MainActivity. This
                        // activity is not finished here.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ProfileAC.this).edit();
                        editor.remove("Mob").apply();
                        editor.remove("UserName").apply();
                        editor.commit();

                        Intent intent = new Intent(ProfileAC.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

                builder.setNegativeButton(logoffNo, new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing
                            }
                        }).show();



            }
        });
        // The titles and the listener are set before the tab selection further down, so
        // setSelectedTab reaches tabListener and starts the matching load.
        SwitchMultiButton st = binding.switchButton;
        st.setText(tabTitles);
        st.setOnSwitchListener(tabListener);

        // Created before any tab is selected because loadMyAds, loadFavAds, executeUrl and
        // showAdDetails all add to this queue.
        requestQueue = Volley.newRequestQueue(this);
        // One Dialog instance is reused by every showAdDetails call.
        adDialog = new Dialog(this);

        ads = new ArrayList<>();
        // On a fresh start with no extras, favourites load directly without going through
        // tabListener.
        if(savedInstanceState==null) {
            Bundle extras = getIntent().getExtras();
            if(extras==null) {
                // load fav
                loadFavAds("");
            } else {
                // A FilterName of "Fav" selects tab 0. Any other value selects tab 1, which loads
                // the own ads.
                String FilterName = extras.getString("FilterName");
                // select the tab and notify its listener
                if(FilterName.equals("Fav")){
                    st.setSelectedTab(0);
                    } else {
                    st.setSelectedTab(1);
                }
            }
        } else {

            // Reads back what onSaveInstanceState stored. equals is called on the literal, so only
            // "MyAds" selects tab 1, and any other value, including a missing one, selects tab 0.
            String FilterName = (String) savedInstanceState.getSerializable("FilterName");
            st.setSelectedTab("MyAds".equals(FilterName) ? 1 : 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "FilterName" key that onCreate reads when it is recreated.
        outState.putSerializable("FilterName", listType);
    }

    public final SwitchMultiButton.OnSwitchListener tabListener = new SwitchMultiButton.OnSwitchListener() {

        @Override
        public void onSwitch(int position, String tabText) {
            // Records the tab before loading, so a later executeUrl knows whether the own-ads list
            // is showing.
            listType = position == 0 ? "Fav" : "MyAds";
            if(position==0){
                // Gives each tab switch an empty list before its request starts.
                ads = new ArrayList<>();
                loadFavAds("");
            } else {
                ads = new ArrayList<>();
                loadMyAds(ProfileAC.this);
            }
        }
    };

    @SuppressLint("NewApi")
    public static void shareViaWhatsapp(Activity activity, String phoneNumber) {
        // Prepends the fixed digits to the given number. The jid extra is then built as that
        // result followed by "@" and the service domain.
        String origNumber = "974"+phoneNumber;
        try {
            // The intent names one specific component and package. If that app is absent,
            // startActivity throws, and the catch shows the whatsapp_missing toast instead.
            Intent waIntent = new Intent(Intent.ACTION_MAIN);
            waIntent.setComponent(new ComponentName("com.whatsapp",
                    "com.whatsapp.Conversation"));
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            waIntent.putExtra(Intent.EXTRA_TEXT, "");
            waIntent.putExtra("jid", origNumber+"@" + "s.whatsapp.net");
            waIntent.setPackage("com.whatsapp");
            activity.startActivity(waIntent);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
        }
    }
    public static void callPhone(ProfileAC profileAC, String mobileNo){
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",mobileNo,null));
        profileAC.startActivity(callIntent);
    }
    /**
     * Static and driven by the passed activity. It builds the URL from ac.mobile and ac.language,
     * encodes it with UrlEncoder, and hands the reply and any error to AdsResponseHandler and
     * AdsErrorHandler, which are both given the activity.
     */
    public static void loadMyAds(ProfileAC ac) {
        String url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=AdsDetailsMyAds&lang=ar&UserID="+ac.mobile+ "&lang=" + ac.language;

        String getEncUrl = UrlEncoder.encode(url);

        // Prepare the Request
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                getEncUrl,
                null,
                new AdsResponseHandler(ac),
                new AdsErrorHandler(ac)
        );

        // Add the request to the queue
        ac.requestQueue.add(request);
    }
    /**
     * The searchText argument is only logged. It does not affect the request URL.
     */
    public final void loadFavAds(String searchText) {
        Log.d("Constraints", "MainCollectionParse: " + searchText);

        String url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=AdsDetailsFavAds&lang=ar&UserID="+mobile+ "&lang=" + language;

        String getEncUrl = UrlEncoder.encode(url);

        // Prepare the Request
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                getEncUrl,
                null,
                new Host() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getJSONArray throws JSONException when the reply has no AdsData
                            // array. The catch below then hides the loader and shows
                            // request_error.
                            JSONArray dataArray = response.getJSONArray("AdsData");

                            // Every array is resized to the row count on each reply, so values
                            // from an earlier reply never remain.
                            userIds = new String[dataArray.length()];
                            adTypeIds = new String[dataArray.length()];
                            rsTypeIds = new String[dataArray.length()];
                            areaIds = new String[dataArray.length()];
                            prices = new String[dataArray.length()];
                            notes = new String[dataArray.length()];
                            adDates = new String[dataArray.length()];
                            mainImageNames = new String[dataArray.length()];
                            adIds = new String[dataArray.length()];
                            favorites = new String[dataArray.length()];

                            for (int j = 0; j < dataArray.length(); j++) {
                                JSONObject jsonDataObj = dataArray.getJSONObject(j);

                                String userID = jsonDataObj.getString("UserID");
                                String adTypeID = jsonDataObj.getString("AdTypeID");
                                String rsTypeID = jsonDataObj.getString("RsTypeID");
                                String areaID = jsonDataObj.getString("AreaID");
                                String price = jsonDataObj.getString("Price");
                                // This local shadows the notes field, which is why the store below
                                // names ProfileAC.this.notes explicitly.
                                String notes = jsonDataObj.getString("Notes");
                                String adDate = jsonDataObj.getString("AdsDate");
                                String mainImageName = jsonDataObj.getString("MainImageName");
                                String ID = jsonDataObj.getString("ID");
                                String fav = jsonDataObj.getString("Fav");

                                userIds[j] = userID;
                                adTypeIds[j] = adTypeID;
                                rsTypeIds[j] = rsTypeID;
                                areaIds[j] = areaID;
                                prices[j] = price;
                                ProfileAC.this.notes[j] = notes;
                                adDates[j] = adDate;
                                mainImageNames[j] = mainImageName;
                                adIds[j] = ID;
                                favorites[j] = fav;
                                Log.d("OAR", "MainCollectionParse UserIDArr: " + userID);
                                Log.d("OAR", "MainCollectionParse: FavArr" + favorites);
                                Log.d("OAR", "MainCollectionParse: RsTypeIDArr" + rsTypeIds);

                                // create ad item
                                if (!adTypeID.equals("null")) {
                                    // The constructor receives mainImageName before price, which
                                    // is not the order the fields are read from the row.
                                    ad = new AdItem(userID, adTypeID, rsTypeID, areaID, mainImageName, price, notes, adDate, ID, fav);
                                    ads.add(ad);
                                }
                            }
                            // set rec
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(ProfileAC.this, layoutAnimations[2]);
                            adsRecycler.setLayoutAnimation(controller);
                            // The adapter is given this Host listener, the activity and the
                            // freshly built list.
                            AdsAdapter recyclerAdapter = new AdsAdapter(this, ProfileAC.this, ads);
                            binding.recyclerView.setAdapter(recyclerAdapter);
                            // The loader is hidden only after the adapter is attached.
                            adLoadingIndicator.hide();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adLoadingIndicator.hide();
                            Toast.makeText(ProfileAC.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failure: hides the loader and shows the same
                        // request_error toast as a parse failure.
                        error.printStackTrace();
                        adLoadingIndicator.hide();
                        Toast.makeText(ProfileAC.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Add the request to the queue
        requestQueue.add(request);
    }

    /** The favourites reply listener; the cells reach the activity through it. */
    public abstract class Host implements Response.Listener<JSONObject> {
        /**
         * Captured once when the listener is constructed. It always points to the activity that
         * started the request.
         */
        public final ProfileAC activity = ProfileAC.this;
    }

    /**
     * Nothing is sent until the user picks yes. The success notice is fully configured before the
     * request, and executeUrl shows it only when a reply arrives.
     */
    public void confirmRepost(final String adId, final String adDate){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(repostTitle);
        builder. setMessage(repostMessage);
        builder.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String url = "http://backend.example/HOMEAPP/delScripts.php?SC=RePost&AdID="+adId + "&AdDate=" + adDate;
                KSnack notice = new KSnack(ProfileAC.this);
                notice.setListener(new KSnackBarEventListener() {
                    @Override
                    public void showedSnackBar() {
                        System.out.println("Showed");
                    }

                    @Override
                    public void stoppedSnackBar() {
                        System.out.println("Stopped");
                    }
                });
                notice.setMessage(repostSuccessMessage);
                notice.setTextColor(R.color.white);
                notice.setBackColor(R.color.primary_normal);
                // Both slide animations are built from the notice's own view, so the KSnack must
                // exist before this step.
                Animation firstAnimation = Slide.Up.getAnimation(notice.getSnackView());
                Animation secondAnimation = Slide.Down.getAnimation(notice.getSnackView());
                notice.setAnimation(firstAnimation, secondAnimation);
                notice.setDuration(5000);
                // the notice shows once the server has answered
                executeUrl(url, notice);
            }
        });

        builder.setNegativeButton(noText, new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }).show();
    }


    /**
     * Both outcomes reload the own-ads list when that tab is active. Success first shows the
     * prepared notice, while failure shows request_error instead. On the favourites tab nothing is
     * reloaded.
     */
    public void executeUrl(String url, final KSnack successNotice){

        // Prepare the Request
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        successNotice.show();
                        // reload ads
                        if(listType.equals("MyAds")){
                            ads = new ArrayList<>();
                            // notify the adapter that its data changed
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                            loadMyAds(ProfileAC.this);
                            Log.d("Constraints", "onResponse: ExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURL");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // reload ads
                        if(listType.equals("MyAds")){
                            ads = new ArrayList<>();
                            // notify the adapter that its data changed
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                            loadMyAds(ProfileAC.this);
                            Log.d("Constraints", "onResponse: ExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURLExexuteURL");
                        }


                        Toast.makeText(ProfileAC.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }
        );

        // Add the request to the queue
        requestQueue.add(request);
    }



    /**
     * The price and "required" labels are picked on every call from the language. For example,
     * English with price "500" gives "Required 500 QAR" in PriceTXT.
     */
    @SuppressLint("SetTextI18n")
    public void showAdDetails(String title, String adType, String area, String price, String desc, String ID) {

        if(language.equals("ar")){
            requiredText = "مطلوب";
            currency = "ريال";


        } else {
            requiredText = "Required";
            currency = "QAR";
        }

        // call dialog
        adDialog.setContentView(R.layout.ad_details_pop);

        // set the custom dialog components - text, image and button
        TextView TitleTXT = (TextView) adDialog.findViewById(R.id.TitleTXT);
        TextView PriceTXT = (TextView) adDialog.findViewById(R.id.PriceTXT);
        TextView DescTXT = (TextView) adDialog.findViewById(R.id.DescTXT);

        ImageButton CallBTN = adDialog.findViewById(R.id.CallBTN);
        ImageButton WhatsBTN = adDialog.findViewById(R.id.WhatsBTN);
        ImageButton CloseBTN = adDialog.findViewById(R.id.CloseBTN);

        // Builds the title from the title, the ad type and the area, in the form "title adType
        // (area)".
        TitleTXT.setText(title + " " + adType + " (" + area  + ")" );
        PriceTXT.setText(requiredText + " " + price + " " + currency);
        DescTXT.setText(desc);

        BounceView.addAnimTo(CallBTN);
        // The call, chat and close buttons get listener objects that each receive this activity.
        CallBTN.setOnClickListener(new NoOpProfileClickListener(this));


        BounceView.addAnimTo(WhatsBTN);
        WhatsBTN.setOnClickListener(new NoOpProfileViewClickListener(this));


        BounceView.addAnimTo(CloseBTN);
        CloseBTN.setOnClickListener(new DismissDialogClickListener(this));

        // Stored in the static field so that setupImagePager, which runs after the images reply,
        // reaches the pager of the dialog just built.
        imagePager = (ViewPager) adDialog.findViewById(R.id.pager);
        pageIndicator = (CirclePageIndicator) adDialog.findViewById(R.id.indicator);
        // set images

        Log.d("IMG", "MGetProvidersImages: " + ID);

        // Requests the images for this ad id. AdImagesResponseListener gets both the activity and
        // the id.
        String url = "http://backend.example/HOMEAPP/GetMasterData.php?GetFor=AdsImagesAndroid&AdsID="+ID;


        // Prepare the Request
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new AdImagesResponseListener(this, ID),
                new ProfileErrorListener(this)
        );

        // Add the request to the queue
        requestQueue.add(request);


        adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background, sized to the activity's decor view, makes the dialog cover the
        // whole screen.
        adDialog.getWindow().setLayout(this.getWindow().getDecorView().getWidth(),this.getWindow().getDecorView().getHeight());
        // The dialog is shown right away, and the image pager is filled later when the images
        // reply arrives.
        adDialog.show();

    }

    /**
     * Must be assigned before setupImagePager runs, because that method reads its length.
     */
    public String[] imageUrls;

    /**
     * Static, so it holds the pager of whichever details dialog was built most recently.
     */
    public static ViewPager imagePager;
    public CirclePageIndicator pageIndicator;

    /**
     * Expects imageUrls to be set and expects showAdDetails to have assigned imagePager and
     * pageIndicator.
     */
    public static void setupImagePager(ProfileAC profileAC) {
        Log.d("Constraints", "init: " + profileAC.imageUrls.length);
        for(int i =0; i<profileAC.imageUrls.length; i++){
            // The adapter gets the whole URL array and the "ProV" tag.
            imagePager.setAdapter(new SlidingImagesAdapter(profileAC,profileAC.imageUrls, "ProV"));
        }

        //Bind the title indicator to the adapter
        profileAC.pageIndicator.setViewPager(imagePager);

        // Converts 5 dp to pixels with the screen density. For example, a density of 2.0 gives a
        // radius of 10 px.
        profileAC. pageIndicator.setRadius(5 * profileAC.getResources().getDisplayMetrics().density);

        // Static count of images for the current details dialog, taken from the URL array length.
        imageCount = profileAC.imageUrls.length;

        final Handler handler = new Handler();
        // Cancels any earlier timer first, so each activity keeps at most one live timer.
        if (profileAC.imageTimer != null) profileAC.imageTimer.cancel();
        profileAC.imageTimer = new Timer(); // This will create a new Thread



        // Pager listener over indicator
        profileAC. pageIndicator.setOnPageChangeListener(new ProfilePageChangeListener(profileAC));
    }
    /**
     * A static page index shared by every instance of this activity.
     */
    public static int currentPage;

    public static int imageCount = 0;

    /** The details' timer; the next details and the screen's end cancel it. */
    public Timer imageTimer;

    @Override
    public void onDestroy() {
        // Cancels the details timer before the activity is torn down, so no timer thread outlives
        // the screen.
        if (imageTimer != null) imageTimer.cancel();
        super.onDestroy();
    }

}
