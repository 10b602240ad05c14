package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that dismisses the activity's loading dialog.
 */
public class RealstateDismissLoadingClickListener implements View.OnClickListener {

    public final RealstateAdsACs realstate;

    public RealstateDismissLoadingClickListener(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void onClick(View v) {
        // adDetailsDialog must already exist when this listener is clicked.
        realstate.adDetailsDialog.dismiss();
    }
}
