/*
 * Receives the server's answer to the ad insert request and starts uploading that ad's images. The
 * whole response body is taken as the new ad's id and stored on the fragment. Each picked bitmap
 * is then sent through the fragment's uploadImage, which reads the shared uploadUrl field, so the
 * URL is set just before each call. Once the last image's uploads are queued, the host activity
 * goes back a page while those uploads are still pending.
 */
package app.ads.area;

import android.annotation.SuppressLint;
import android.util.Log;

import com.android.volley.Response;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AdIdResponseListener implements Response.Listener<String> {
    public final AdPostFragment fragment;

    @Override
    public void onResponse(String response) {
        fragment.adId = response;
        Log.d("TST", "onResponse: ReturnID = " + fragment.adId);
        String ads_number = fragment.adId;
        //for every image
        for (int i=0;i<fragment.bitmaps.size();i++){
            Date currentTime = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpledateformat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
            String date = simpledateformat.format(currentTime);
            // Each name is a random number below 10000, then a 14-digit ddMMyyyyHHmmss timestamp,
            // then the image index. With random 42 and index 0 the name is "42", the timestamp
            // digits and "0.jpeg".
            String ImageName=(new Random().nextInt(10000))+date+i+".jpeg";
            //the first image is additionally uploaded with Ind=out
            if (i==0) {
                fragment.uploadUrl = "http://ads.example/HOMEAPP/AndroidUploadAdsImage.php?ImageName=" + ImageName + "&AdId=" + ads_number + "&MobileNumber=" + fragment.userId + "&Ind=out";
                fragment.uploadImage(fragment.bitmaps.get(i), 1);
            }
            //every image is uploaded with Ind=in
            fragment.uploadUrl = "http://ads.example/HOMEAPP/AndroidUploadAdsImage.php?ImageName=" + ImageName + "&AdId=" + ads_number + "&MobileNumber=" + fragment.userId + "&Ind=in";
            fragment.uploadImage(fragment.bitmaps.get(i), 2);
            if((i)==fragment.bitmaps.size()-1)
                ((NewAdsAC) fragment.getActivity()).goToPreviousPage();
        }

    }

    public AdIdResponseListener(AdPostFragment adPostFragment) {
        fragment = adPostFragment;
    }

}
