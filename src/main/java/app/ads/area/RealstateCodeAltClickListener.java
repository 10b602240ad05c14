package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that passes a fixed number to {@link RealstateAdsACs#openWhatsApp}.
 */
public class RealstateCodeAltClickListener implements View.OnClickListener {

    public final RealstateAdsACs realstate;

    public RealstateCodeAltClickListener(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void onClick(View v) {
        // The number is fixed in code, so every instance passes the same value.
        RealstateAdsACs.openWhatsApp(realstate, "55501234");
    }
}
