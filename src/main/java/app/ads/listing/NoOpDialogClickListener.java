/*
 * Dialog-button handler whose click does nothing. The ProfileAC passed to the constructor is not
 * stored.
 */
package app.ads.listing;

import android.content.DialogInterface;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(ProfileAC profileActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
