package app.ui.callbacks;

import com.dalsalin.app.benaa.SplashActivity;

import k.a.b.q_2;
import k.a.b.u;

public class SplashErrorListener implements q_2.a {
    public SplashErrorListener(SplashActivity splashActivity) {
    }

    @Override
    public void a(u error) {
        // Only prints the stack trace. The splash activity passed in is not kept.
        error.printStackTrace();
    }
}
