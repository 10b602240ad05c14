/*
 * View click handler that closes the profile activity's adDialog. The dialog is read at click
 * time, so it uses whatever adDialog the activity holds then.
 */
package app.ads.listing;

import android.view.View;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class DismissDialogClickListener implements View.OnClickListener {

    public final ProfileAC profileActivity;

    public DismissDialogClickListener(ProfileAC profileActivity) {

        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        profileActivity.adDialog.dismiss();
    }

}
