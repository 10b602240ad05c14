package app.ads.listing;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

public class AdsErrorHandler implements k.a.b.q_2.a {
    /**
     * The activity argument is ignored. Errors are only printed.
     */
    public AdsErrorHandler(ProfileAC activity) {}

    @Override public void a(k.a.b.u error) {
        error.printStackTrace();
    }
}
