/*
 * A second startAnimation during progress is ignored, which keeps the idle text saved;
 * stopAnimation leaves the button disabled and showing "…" until revertAnimation.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for CircularProgressButton (loading-button-android), not served by any registry: startAnimation()
 * disables the button and shows "…" while it works, stopAnimation() ends the progress, revertAnimation() brings back
 * the text and enables it.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence idleText;
    private boolean progress;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        if (progress) {
            return;
        }
        progress = true;
        idleText = getText();
        setEnabled(false);
        setText("…");
    }

    public void stopAnimation() {
        progress = false;
    }

    public void revertAnimation() {
        progress = false;
        if (idleText != null) {
            setText(idleText);
            idleText = null;
        }
        setEnabled(true);
    }
}
