package app.ads.listing;

import com.dalsalin.app.benaa.user.reg.LoginActivity;

import k.a.b.u;

public class LoginErrorListener implements k.a.b.q_2.a {

    public LoginErrorListener(LoginActivity loginActivity) {
    }

    @Override
    public void a(u e) {
        e.printStackTrace();
    }
}
