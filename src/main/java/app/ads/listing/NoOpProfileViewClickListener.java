package app.ads.listing;

import android.view.View;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

/**
 * View click handler that ignores clicks. Its constructor takes a ProfileAC but keeps no reference
 * to it.
 */
public class NoOpProfileViewClickListener implements View.OnClickListener {

    public NoOpProfileViewClickListener(ProfileAC profileActivity) {
    }

    @Override
    public void onClick(View view) {

    }
}
