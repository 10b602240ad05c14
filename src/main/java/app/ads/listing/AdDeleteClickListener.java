/*
 * Asks for confirmation before an ad is deleted: a click builds an AlertDialog from the profile
 * activity's texts, and only the positive button's DeleteAdClickListener carries the ad id on.
 */
package app.ads.listing;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.ads.area.AdItem;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdDeleteClickListener implements View.OnClickListener {
    /**
     * position only feeds the log line; the ad to delete is identified by ad.id alone.
     */
    public final int position;
    public final AdsAdapter2 adapter;
    public final AdItem ad;

    public AdDeleteClickListener(AdsAdapter2 adapter, int position, AdItem ad) {
        this.adapter = adapter;
        this.position = position;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Log.d("CLK", "DelBTN: position :" + position);

        // The activity reached through the adapter's response handler supplies both the dialog's
        // context and all four of its texts.
        ProfileAC activity = adapter.responseHandler.activity;
        String adId = ad.id;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.deleteMessage);
        builder.setMessage(activity.confirmMessage);
        builder.setPositiveButton(activity.yesText, new DeleteAdClickListener(activity, adId));
        builder.setNegativeButton(activity.noText, new NoOpDialogClickListener(activity));
        builder.show();
    }
}
