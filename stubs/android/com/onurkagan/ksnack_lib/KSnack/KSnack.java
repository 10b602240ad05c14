package com.onurkagan.ksnack_lib.KSnack;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for KSnack (com.github.onurkagan:KSnack), not served by any registry: a message bar laid over the bottom
 * of the activity's content, shown with the in-animation and removed after the duration with the out-animation.
 */
public class KSnack {

    private final Activity activity;
    private final TextView snackView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private KSnackBarEventListener listener;
    private Animation animationIn;
    private Animation animationOut;
    private int duration = 3000;

    public KSnack(Activity activity) {
        this.activity = activity;
        snackView = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        snackView.setPadding(pad, pad, pad, pad);
        snackView.setGravity(Gravity.CENTER);
    }

    public void setListener(KSnackBarEventListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        snackView.setText(message);
    }

    public void setTextColor(int colorRes) {
        snackView.setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    public void setBackColor(int colorRes) {
        snackView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    public void setAnimation(Animation animationIn, Animation animationOut) {
        this.animationIn = animationIn;
        this.animationOut = animationOut;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public View getSnackView() {
        return snackView;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (snackView.getParent() != null) {
            return;
        }
        content.addView(snackView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (animationIn != null) {
            snackView.startAnimation(animationIn);
        }
        if (listener != null) {
            listener.showedSnackBar();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long outTime = 0;
                if (animationOut != null) {
                    snackView.startAnimation(animationOut);
                    outTime = animationOut.getDuration();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        snackView.clearAnimation();
                        ViewGroup parent = (ViewGroup) snackView.getParent();
                        if (parent != null) {
                            parent.removeView(snackView);
                        }
                        if (listener != null) {
                            listener.stoppedSnackBar();
                        }
                    }
                }, outTime);
            }
        }, duration);
    }
}
