package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that passes a fixed number to {@link RealstateAdsACs#callNumber}.
 */
public class RealstateCodeClickListener implements View.OnClickListener {

    public final RealstateAdsACs realstate;

    public RealstateCodeClickListener(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void onClick(View v) {
        // The number is fixed in code, so every instance passes the same value.
        RealstateAdsACs.callNumber(realstate, "55501234");
    }
}
