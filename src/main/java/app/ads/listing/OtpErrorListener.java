package app.ads.listing;

import com.dalsalin.app.benaa.user.reg.OTPAC;

import k.a.b.u;

public class OtpErrorListener implements k.a.b.q_2.a {

    public OtpErrorListener(OTPAC otpActivity) {
    }

    @Override
    public void a(u e) {
        e.printStackTrace();
    }
}
