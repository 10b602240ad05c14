/*
 * Closes the owner's calculatorDialog when the attached view is clicked, so that dialog must
 * already exist on the owner by the time of the click.
 */
package app.ads.area;

import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

public class DismissClickListener implements View.OnClickListener{

    public final RealstateAdsACs owner;
    public DismissClickListener(RealstateAdsACs owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.calculatorDialog.dismiss();
    }
}
