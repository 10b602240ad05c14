/*
 * Click listener that does nothing; its constructor ignores its argument.
 */
package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

public class NoOpClickListener implements View.OnClickListener
{
    public NoOpClickListener(RealstateAdsACs ads) {

    }

    @Override
    public void onClick(View view) {

    }
}
