/*
 * Shows the confirmation page of the new-ad flow. onCreateView inflates the layout, picks Arabic
 * or English text from the "Lang" preference and sends the button's click to the host activity's
 * back handling. onResumeFragment, reached through ResumeAware, runs the check animation and plays
 * a sound. The host must be NewAdsAC, because the click handler casts getActivity() to it.
 */
package app.ads.area;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdflynn.android.library.checkview.CheckView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;

public class AdDoneFragment extends Fragment implements ResumeAware {

    /**
     * Read from "Lang" in onCreateView; only "ar" selects Arabic, and every other value selects
     * English.
     */
    public String language;
    /**
     * Kept as a field because onResumeFragment, which runs after onCreateView, starts its check
     * animation.
     */
    public CheckView checkView;
    public Button doneButton;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_done, container, false);
        checkView = (CheckView) rootView.findViewById(R.id.check);
        TextView textView = (TextView) rootView.findViewById(R.id.FirsTXT);
        doneButton = (Button) rootView.findViewById(R.id.NextBTN);
        // Done goes through the activity's back handling rather than removing this fragment
        // itself.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewAdsAC) getActivity()).onBackPressed();
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        language = preferences.getString("Lang", null);
        if (language.equals("ar")) {
            doneButton.setText("تم");
            textView.setText("تمت اضافة اعلانك بنجاح");

        } else {
            doneButton.setText("Done");
            textView.setText("Your ad has been successfully added");

        }
        return rootView;
    }

    @Override
    public void onResumeFragment() {
        // Runs on every resume, so a new MediaPlayer is created and started each time the page
        // comes back; each one is released once it has played.
        checkView.check();
        // MediaPlayer.create returns a player that is already prepared, so start() can follow at
        // once.
        MediaPlayer mp = MediaPlayer.create(getActivity().getApplicationContext(), R.raw.iphone_notification);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

}
