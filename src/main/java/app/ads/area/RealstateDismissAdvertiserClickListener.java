/*
 * Keeps the activity and reads advertiserDialog only when a click arrives, so the dialog must
 * exist by the time of the first click.
 */
package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that dismisses the activity's advertiser dialog.
 */
public class RealstateDismissAdvertiserClickListener implements View.OnClickListener {

    public final RealstateAdsACs realstate;

    public RealstateDismissAdvertiserClickListener(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void onClick(View v) {
        realstate.advertiserDialog.dismiss();
    }
}
