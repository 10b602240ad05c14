/*
 * Ignores the activity it is given, and its onClick does nothing, so taps on a view using it have
 * no effect.
 */
package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that does nothing.
 */
public class RealstateNoopClickListener implements View.OnClickListener {

    public RealstateNoopClickListener(RealstateAdsACs realstate) {
    }

    @Override
    public void onClick(View v) {
    }
}
