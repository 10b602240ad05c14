/*
 * Runs a three-step search flow in a pager counted down from page 2 to page 0 and returns the
 * chosen filters to the calling activity. onCreate tints the status bar, marks the flow as SRH in
 * default shared preferences, picks the localized titles and the localized "all" value by Lang,
 * and starts a SearchPagerAdapter on page 2. handleResult moves the flow on: it lowers the page by
 * one, adds 33 to progress and refreshes the title. On SRH_DONE it first packs the AdTypeID,
 * AreaID and RsTypeID preferences into a result Intent and finishes. The step-back button undoes
 * one step.
 */
package com.dalsalin.app.benaa.ads.files;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.R;

import app.ads.area.ResumeAware;
import app.ads.area.SearchPagerAdapter;

public class Slide_Search extends AppCompatActivity {

    public String lang;
    public String allValue, adTypeTitle, propertyTypeTitle, areaTitle;
    public SearchPagerAdapter adapter;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public TextView titleText;
    public ImageButton stepBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ads_ac);

        //Todo SET ColorPrimaryDark To Status Bar
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar itself, which setStatusBarColor below needs to take effect.
        // Both of those calls exist only from API 21 (Lollipop).
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(R.color.primary_normal));
        }

        //Todo Set Search
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        // SRH marks this pager as the search flow, using the same SlideType key that the new-ad
        // flow sets to ADS.
        editor.putString("SlideType", "SRH");
        editor.commit();


        titleText = findViewById(R.id.TitleTXT);

        //Todo Back Button
        ImageButton BackButton = findViewById(R.id.BackBTN);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //Todo Step Back Button
        stepBackButton = findViewById(R.id.StepBackBTN);
        stepBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow counts down from 2, so stepping back means the next higher index, and
                // on page 2 the button leaves through onBackPressed. Each step takes 33 off
                // progress, the amount handleResult adds.
                int currentItem = viewPager.getCurrentItem();
                Log.d("CUR", "onCreate: " + currentItem);
                if (currentItem == 2) {
                    onBackPressed();
                }
                viewPager.setCurrentItem(++currentItem, true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    progressBar.setProgress(progressBar.getProgress() - 33, true);
                } else {
                    progressBar.setProgress(progressBar.getProgress() - 33);
                }

                updateTitle();
            }
        });

        //Todo Get Language Data
        lang = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Lang", null);

        //Todo Set Language to Title Text
        if (lang.equals("ar")) {
            adTypeTitle = "اختر نوع الاعلان";
            propertyTypeTitle = "اختر نوع العقار";
            areaTitle = "اختر المنطقة";
            allValue = "الكل";
        } else {
            allValue = "All";
            adTypeTitle = "Choose Ad Type";
            propertyTypeTitle = "Select Property Type";
            areaTitle = "Select Area";
        }

        //Todo Set Up Pager Adapter
        adapter = new SearchPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Starts on page 2, the ad-type step, so reaching page 0 takes two steps of 33 each.
        viewPager.setCurrentItem(2);

        Log.d("CUR", "onCreate: " + viewPager.getCurrentItem());

        progressBar = findViewById(R.id.progressBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            progressBar.isAnimating();
        }

        updateTitle();
    }

    //Todo Method For Slide Change
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPosition = 0;

        @Override
        public void onPageSelected(int newPosition) {
            ResumeAware currentFragment = (ResumeAware) adapter.getItem(currentPosition);
            // Every fragment in adapter.fragments must implement ResumeAware or this cast throws.
            // The newly shown fragment is notified through onResumeFragment.
            ResumeAware newFragment = (ResumeAware) adapter.fragments.get(newPosition);
            newFragment.onResumeFragment();
            currentPosition = newPosition;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    //Todo Method For Title Text Change
    public void updateTitle() {
        int currentItem = viewPager.getCurrentItem();

        // Only pages 2, 1 and 0 have titles. Any other index leaves the previous text in place,
        // whereas the new-ad flow clears it.
        if (currentItem == 2) {
            titleText.setText(adTypeTitle);
        } else if (currentItem == 1) {
            titleText.setText(propertyTypeTitle);
        } else if (currentItem == 0) {
            titleText.setText(areaTitle);
        }
    }

    //Todo Method For Search
    public void handleResult(String result) {
        int currentItem = viewPager.getCurrentItem();
        if (result.equals("SRH_DONE")) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The three IDs come from default preferences and are null when a key was never
            // written. A null ID goes into the Intent as a null extra.
            String AdTypeID = pref.getString("AdTypeID", null);
            String AreaID = pref.getString("AreaID", null);
            String RsTypeID = pref.getString("RsTypeID", null);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("AdTypeID", AdTypeID);
            returnIntent.putExtra("AreaID", AreaID);
            returnIntent.putExtra("RsTypeID", RsTypeID);

            // An ID equal to allValue, the localized "all" text, is replaced by an empty string in
            // the Intent. For example, with English titles, AreaID "All" becomes "" while an
            // AdTypeID of "5" stays "5".
            if (AdTypeID != null) {
                if (AdTypeID.equals(allValue)) {
                    returnIntent.putExtra("AdTypeID", "");
                }
            }
            if (AreaID != null) {
                if (AreaID.equals(allValue)) {
                    returnIntent.putExtra("AreaID", "");
                }
            }

            if (RsTypeID != null) {
                if (RsTypeID.equals(allValue)) {
                    returnIntent.putExtra("RsTypeID", "");
                }
            }

            // RESULT_OK and the Intent are set before finish, so the calling activity receives the
            // filters when this one closes.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            onBackPressed();
        }

        // The pager then steps down one page and progress grows by 33. For example, a result on
        // page 2 moves to page 1, adds 33 and shows propertyTypeTitle.
        viewPager.setCurrentItem(--currentItem, true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            progressBar.setProgress(progressBar.getProgress() + 33 + 0, true);
        } else {
            progressBar.setProgress(progressBar.getProgress() + 33 + 0);
        }
        updateTitle();
    }

}
