package app.ads.area;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import app.binding.layout.AdCardBaseBinding;

public class FavoriteClickListener implements View.OnClickListener {
    public final RealstateAdsACs.AdsAdapter adHolder;
    public final AdItem ad;
    public final AdCardBaseBinding viewHolder;

    public FavoriteClickListener(
            RealstateAdsACs.AdsAdapter adHolder,
            AdItem ad,
            AdCardBaseBinding viewHolder
    ){
        this.adHolder = adHolder;
        this.ad = ad;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view){
        String userID = PreferenceManager.getDefaultSharedPreferences(adHolder.ads.getApplicationContext()).getString("Mob", null);
        if(userID == null) {
            Intent intent = new Intent(adHolder.ads, LoginActivity.class);
            intent.putExtra("MaxRepostDays", adHolder.ads.maxRepostDays);
            adHolder.ads.startActivity(intent);
        }else {
            if(ad.favorite.length() < 8) {
                viewHolder.favButton.setImageDrawable(adHolder.ads.heartFilled);
                RealstateAdsACs.sendRequest(adHolder.ads, "http://backend.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=Save_AD&FavID=" + ad.id + "&UserID=" + userID);
                ad.favorite = userID;
            }else {
                viewHolder.favButton.setImageDrawable(adHolder.ads.heartEmpty);
                RealstateAdsACs.sendRequest(adHolder.ads, "http://backend.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=UnSave_AD&FavID=" + ad.id + "&UserID=" + userID);
                ad.favorite = "0";
            }
        }
    }
}
