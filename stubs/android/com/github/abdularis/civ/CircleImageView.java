/*
 * Shows its image as a plain AppCompatImageView; this stub draws it uncropped, unlike the
 * library's CircleImageView, which shows it in a circle.
 */
package com.github.abdularis.civ;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for CircleImageView (com.github.abdularis.civ), not served by any registry: the app only shows an image in it. */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
