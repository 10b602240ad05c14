package app.ads.listing;

import android.content.DialogInterface;
import android.view.animation.Animation;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import k.l.b4;

public class DeleteAdClickListener implements DialogInterface.OnClickListener {

    public final String adId;
    public final ProfileAC profileActivity;

    public DeleteAdClickListener(ProfileAC profileActivity, String adId) {
        this.adId = adId;
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        profileActivity.executeUrl("http://app-server.example/HOMEAPP/delScripts.php?SC=DelUserAD&AdID=" + adId);

        // Confirmation message shown after the delete request
        k.m.a.b.a mShowcaseBuilder = new k.m.a.b.a(profileActivity);

        mShowcaseBuilder.f = new k.m.a.b.c() {
            @Override
            public void a() {
                System.out.println("Showed");
            }

            @Override
            public void b() {
                System.out.println("Stopped");
            }
        };

        mShowcaseBuilder.c(profileActivity.deleteSuccessMessage);

        mShowcaseBuilder.d(R.color.white);

        mShowcaseBuilder.a(R.color.primary_normal);

        Animation animationIn = b4.c(mShowcaseBuilder.d);
        Animation animationOut = b4.b(mShowcaseBuilder.d);

        mShowcaseBuilder.g = animationIn;
        mShowcaseBuilder.h_3 = animationOut;


        mShowcaseBuilder.b(5000);


        mShowcaseBuilder.e();
    }
}
