package app.ads.listing;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import app.ads.area.AdItem;
import com.dalsalin.app.benaa.R;
import com.onurkagan.ksnack_lib.Animations.Slide;
import com.onurkagan.ksnack_lib.KSnack.KSnack;
import com.onurkagan.ksnack_lib.KSnack.KSnackBarEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdRepostClickListener implements View.OnClickListener {

    public final AdsAdapter2 adapter;
    public final AdItem ad;
    public final String postedDate;
    public final String nowDate;

    public AdRepostClickListener(AdsAdapter2 adapter, AdItem ad, String postedDate, String nowDate) {
        this.adapter = adapter;
        this.ad = ad;
        this.postedDate = postedDate;
        this.nowDate = nowDate;
    }

    @Override public void onClick(View view) {
        Date now = new Date();
        // The comparison time is read from ad.postedDate's text. It must match the yyyy-MM-dd HH:mm:ss
        // pattern, or parse throws ParseException.
        String servertime = ad.postedDate.toString();

        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat nowFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



        try {
            Date PostDate = serverFormat.parse(postedDate);
            Date NowDate = nowFormat.parse(servertime);
            // The difference is the posted time minus that time. TimeUnit truncates toward zero,
            // so 36 hours gives 1 day and -36 hours gives -1.
            long difference = PostDate.getTime() - NowDate.getTime();
            Log.d("CLK", "DaysDays: " + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));

            int daysCount =  (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

            // parseInt throws NumberFormatException on non-numeric text or on a limit the profile
            // was opened without; it is caught below with ParseException.
            int mMaxRepostDays = Integer.parseInt(adapter.responseHandler.activity.maxRepostDays);
            Log.d("CLK", "daysCount: " + daysCount);
            Log.d("CLK", "mMaxRepostDays: " + mMaxRepostDays);

            // Within the allowed number of days a repost is refused with a popup message.
            if (daysCount <= mMaxRepostDays) {

                KSnack notice = new KSnack(adapter.responseHandler.activity);

                notice.setListener(new KSnackBarEventListener() {
                    @Override public void stoppedSnackBar() {
                        System.out.println("Stopped");
                    }

                    @Override public void showedSnackBar() {
                        System.out.println("Showed");
                    }
                });



                notice.setMessage(adapter.responseHandler.activity.repostErrorMessage);
                notice.setTextColor(R.color.white);
                notice.setBackColor(R.color.primary_normal);

                Animation enterAnim = Slide.Up.getAnimation(notice.getSnackView());
                Animation exitAnim = Slide.Down.getAnimation(notice.getSnackView());
                notice.setAnimation(enterAnim, exitAnim);

                notice.setDuration(5000);

                notice.show();
            } else {
                // Past the limit, the repost uses nowDate, which was captured when the row was
                // bound, not at click time.
                adapter.responseHandler.activity.confirmRepost(ad.id, nowDate);
            }

        } catch (ParseException | NumberFormatException e) {
            // On a parse failure neither the popup nor the repost happens; the request error is shown.
            e.printStackTrace();
            Toast.makeText(adapter.responseHandler.activity, R.string.request_error, Toast.LENGTH_SHORT).show();
        }

    }
}
