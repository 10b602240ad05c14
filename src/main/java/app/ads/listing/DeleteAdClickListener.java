/*
 * Dialog-button handler that deletes one of the user's ads. It builds a KSnack notice with the
 * activity's deleteSuccessMessage, colours, slide-in and slide-out animations and a duration. It
 * then gives that notice to ProfileAC.executeUrl together with the delete-script URL for this ad.
 * The notice is not shown here; showing it is left to executeUrl.
 */
package app.ads.listing;

import android.content.DialogInterface;
import android.view.animation.Animation;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import com.onurkagan.ksnack_lib.Animations.Slide;
import com.onurkagan.ksnack_lib.KSnack.KSnack;
import com.onurkagan.ksnack_lib.KSnack.KSnackBarEventListener;

public class DeleteAdClickListener implements DialogInterface.OnClickListener {

    public final String adId;
    public final ProfileAC profileActivity;

    public DeleteAdClickListener(ProfileAC profileActivity, String adId) {
        this.adId = adId;
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Confirmation message shown once the delete request has succeeded
        KSnack notice = new KSnack(profileActivity);

        // This listener only prints "Showed" and "Stopped" to standard output when the notice
        // appears and ends.
        notice.setListener(new KSnackBarEventListener() {
            @Override
            public void showedSnackBar() {
                System.out.println("Showed");
            }

            @Override
            public void stoppedSnackBar() {
                System.out.println("Stopped");
            }
        });

        notice.setMessage(profileActivity.deleteSuccessMessage);

        notice.setTextColor(R.color.white);

        notice.setBackColor(R.color.primary_normal);

        Animation animationIn = Slide.Up.getAnimation(notice.getSnackView());
        Animation animationOut = Slide.Down.getAnimation(notice.getSnackView());

        notice.setAnimation(animationIn, animationOut);


        notice.setDuration(5000);


        // The ad id is appended as the AdID query parameter without encoding, so an id must
        // already be URL-safe text.
        profileActivity.executeUrl("http://app-server.example/HOMEAPP/delScripts.php?SC=DelUserAD&AdID=" + adId, notice);
    }
}
