package app.ads.listing;

import android.view.View;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

/**
 * View click handler with an empty body. The ProfileAC argument is discarded, so clicks have no
 * effect.
 */
public class NoOpProfileClickListener implements View.OnClickListener {
    public NoOpProfileClickListener(ProfileAC profileActivity) {
    }

    @Override
    public void onClick(View view) {

    }
}
