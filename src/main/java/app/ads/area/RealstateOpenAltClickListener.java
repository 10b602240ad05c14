/*
 * Stores a value at construction and, on every click, passes that value with the activity to the
 * static RealstateAdsACs.openWhatsApp.
 */
package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

/**
 * Click listener that passes its value to {@link RealstateAdsACs#openWhatsApp}.
 */
public class RealstateOpenAltClickListener implements View.OnClickListener {

    public final RealstateAdsACs realstate;
    /**
     * Fixed when the listener is built; a different value needs a new listener.
     */
    public final String text;

    public RealstateOpenAltClickListener(RealstateAdsACs realstate, String value) {
        this.realstate = realstate;
        this.text = value;
    }

    @Override
    public void onClick(View v) {
        RealstateAdsACs.openWhatsApp(realstate, text);
    }
}
