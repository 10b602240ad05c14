package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import k.a.b.q_2;
import k.a.b.u;

public class MainThirdErrorListener implements q_2.a {
    public MainThirdErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void a(u error) {
        // Only prints the stack trace. The activity passed in is not kept.
        error.printStackTrace();
    }
}
