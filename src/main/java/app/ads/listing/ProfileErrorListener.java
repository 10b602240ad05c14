package app.ads.listing;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

import k.a.b.u;

public class ProfileErrorListener implements k.a.b.q_2.a {

    public ProfileErrorListener(ProfileAC profileActivity) {
    }

    @Override
    public void a(u e) {
        e.printStackTrace();
    }
}
