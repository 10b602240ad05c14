/*
 * Toggles an ad's saved state from the heart button on its card. Without a stored "Mob" value, the
 * user is sent to LoginActivity instead. Otherwise the icon is swapped, a save or unsave request
 * carrying the ad id and the user id is sent to the backend, and ad.favorite is updated so the
 * next tap goes the other way.
 */
package app.ads.area;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import app.binding.layout.AdCardBaseBinding;

public class FavoriteClickListener implements View.OnClickListener {
    public final RealstateAdsACs.AdsAdapter adapter;
    public final AdItem ad;
    public final AdCardBaseBinding viewHolder;

    public FavoriteClickListener(
            RealstateAdsACs.AdsAdapter adapter,
            AdItem ad,
            AdCardBaseBinding viewHolder
    ){
        this.adapter = adapter;
        this.ad = ad;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view){
        String userID = PreferenceManager.getDefaultSharedPreferences(adapter.activity.getApplicationContext()).getString("Mob", null);
        if(userID == null) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            intent.putExtra("MaxRepostDays", adapter.activity.maxRepostDays);
            adapter.activity.startActivity(intent);
        }else {
            // ad.favorite holds either the user id (after a save) or "0" (after an unsave). Any
            // value shorter than 8 characters counts as not saved: "0" has length 1, so that tap
            // saves, while a stored user id of 8 or more characters makes the tap unsave.
            if(ad.favorite.length() < 8) {
                viewHolder.favButton.setImageDrawable(adapter.activity.heartFilled);
                RealstateAdsACs.sendRequest(adapter.activity, "http://backend.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=Save_AD&FavID=" + ad.id + "&UserID=" + userID);
                ad.favorite = userID;
            }else {
                viewHolder.favButton.setImageDrawable(adapter.activity.heartEmpty);
                RealstateAdsACs.sendRequest(adapter.activity, "http://backend.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=UnSave_AD&FavID=" + ad.id + "&UserID=" + userID);
                ad.favorite = "0";
            }
        }
    }
}
