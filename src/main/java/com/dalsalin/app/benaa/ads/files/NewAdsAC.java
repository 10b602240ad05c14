/*
 * Runs a multi-step new-ad flow in a pager whose pages go from index 5 down to 1, with a progress
 * bar and a localized title that follow the current page. onCreate marks the flow as ADS in
 * default shared preferences, picks the title strings by the stored Lang value, and starts a
 * MainPagerAdapter on page 5. goToPreviousPage moves on by lowering the index and adding 20 to
 * progress, and the step-back button raises the index and takes 20 away. Both finish with
 * updateTitle.
 */
package com.dalsalin.app.benaa.ads.files;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.R;

import app.ads.area.MainPagerAdapter;
import app.ads.area.ResumeAware;

public class NewAdsAC extends AppCompatActivity {

    public String lang;
    public TextView titleText;
    public String addNewAdTitle,chooseAdTypeTitle,selectPropertyTypeTitle,selectAreaTitle,detailsTitle;
    public MainPagerAdapter adapter;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public ImageButton stepBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ads_ac);


        //Todo Set ADS

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        // SlideType is written before the pager is built, and commit writes it synchronously, so
        // the value is already stored when the adapter is set up.
        editor.putString("SlideType", "ADS");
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
                // The flow counts down, so stepping back means the next higher index. On page 5
                // the button leaves through onBackPressed. Each step takes 20 off the progress
                // bar, the same amount goToPreviousPage adds.
                int currentItem = viewPager.getCurrentItem();
                Log.d("CUR", "onCreate: " + currentItem);
                if (currentItem == 5) {
                    onBackPressed();
                }
                viewPager.setCurrentItem(++currentItem, true);
                // The animated setProgress overload exists only from API 24 (N), so older devices
                // set the value without animation.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    progressBar.setProgress(progressBar.getProgress() - 20, true);
                } else {
                    progressBar.setProgress(progressBar.getProgress() - 20);
                }

                updateTitle();
            }
        });

        //Todo Get Language Data
        lang = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Lang", null);

        //Todo Set Language to Title Text
        if (lang.equals("ar")) {
            addNewAdTitle = "اضافة اعلان جديد";
            chooseAdTypeTitle = "اختر نوع الاعلان";
            selectPropertyTypeTitle = "اختر نوع العقار";
            selectAreaTitle = "اختر المنطقة";
            detailsTitle = "التفاصيل";
        } else {
            addNewAdTitle = "Add New Ad";
            chooseAdTypeTitle = "Choose Ad Type";
            selectPropertyTypeTitle = "Select Property Type";
            selectAreaTitle = "Select Area";
            detailsTitle = "Details";
        }

        //Todo Set Up Pager Adapter
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // The flow starts on the highest page, 5, which shows addNewAdTitle once updateTitle runs
        // at the end of onCreate.
        viewPager.setCurrentItem(5);

        Log.d("CUR", "onCreate: " + viewPager.getCurrentItem());

        progressBar = findViewById(R.id.progressBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            progressBar.isAnimating();
        }

        updateTitle();
    }

    //Todo Method For Slide Change
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Index of the last selected page, starting at 0 before any selection has been seen.
        int currentPosition = 0;

        @Override
        public void onPageSelected(int newPosition) {
            ResumeAware currentFragment = (ResumeAware) adapter.getItem(currentPosition);
            // Each fragment in adapter.fragments must implement ResumeAware or this cast throws.
            // The newly selected fragment is told through onResumeFragment that it is now shown.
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
        // Maps page index to title: 5 is add new ad, 4 is ad type, 3 is property type, 2 is area
        // and 1 is details. Any other index, including 0, clears the text.
        int currentItem = viewPager.getCurrentItem();

        if (currentItem == 5) {
            titleText.setText(addNewAdTitle);

        } else if (currentItem == 4) {
            titleText.setText(chooseAdTypeTitle);

        } else if (currentItem == 3) {
            titleText.setText(selectPropertyTypeTitle);

        } else if (currentItem == 2) {
            titleText.setText(selectAreaTitle);

        } else if (currentItem == 1) {
            titleText.setText(detailsTitle);

        } else {
            titleText.setText("");
        }
    }

    //   Todo Method For Next Step
    public void goToPreviousPage() {
        // Lowers the index by one and adds 20 to progress. For example, page 5 goes to 4 and the
        // title becomes chooseAdTypeTitle; five such steps from 5 reach page 0 and add 100 in all.
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(--currentItem, true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            progressBar.setProgress(progressBar.getProgress() + 20 + 0, true);
        } else {
            progressBar.setProgress(progressBar.getProgress() + 20 + 0);
        }
        updateTitle();
    }
}
