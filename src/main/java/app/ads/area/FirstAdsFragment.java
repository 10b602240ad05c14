/*
 * Shows an intro page with a bouncing card and an instruction text in Arabic or English.
 * onCreateView picks the language from "Lang" and wires the card to NewAdsAC.goToPreviousPage();
 * onResumeFragment only logs. The host must be NewAdsAC, because the click handler casts
 * getActivity() to it.
 */
package app.ads.area;

import hari.bounceview.BounceView;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;

public class FirstAdsFragment extends Fragment implements ResumeAware {

    /**
     * Read once in onCreateView; only "ar" gives Arabic text, and any other stored value gives
     * English.
     */
    public String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_frist_ads, container, false);
        CardView circleView = (CardView) rootView.findViewById(R.id.circleViewParent);
        // BounceView adds its touch animation before the click listener is attached.
        BounceView.addAnimTo(circleView);
        // Tapping the card calls goToPreviousPage on the host, the same call the area list makes
        // after a pick.
        circleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewAdsAC) getActivity()).goToPreviousPage();
            }
        });
        TextView centerTXT = (TextView) rootView.findViewById(R.id.CenterTXT);
        TextView startTXT = (TextView) rootView.findViewById(R.id.StartTXT);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        language = preferences.getString("Lang", null);
        if (language.equals("ar")) {
            centerTXT.setText("* املأ البيانات واختر مواصفات ومميزات العقار حتي يصل اعلانك للجميع و تتلقى افضل العروض");
            startTXT.setText("ابدا");

        } else {

            centerTXT.setText("* Fill in the data and choose the specifications and features of the property so that your ad reaches everyone and receive the best offers");
            startTXT.setText("start");

        }

        return rootView;
    }

    /**
     * Does nothing beyond logging, but must be present because this page is reached through
     * ResumeAware.
     */
    @Override
    public void onResumeFragment() {
        Log.d("Constraints", "onResumeFragment: onResumeFragment");
    }


}
