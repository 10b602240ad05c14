package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import k.a.b.q_2;
import k.a.b.u;

/**
 * **************************************************************************************************************************************************************************************************************************************************************
 * *******************************************************
 * Error Handling
 */

public class MainFirstErrorListener implements q_2.a {
    /**
     * The activity argument is not kept.
     */
    public MainFirstErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void a(u error) {
        // Errors are only printed. Nothing is shown to the user and no retry happens here.
        error.printStackTrace();
    }
}
