/*
 * An empty LinearLayout with no children or drawing of its own, which layouts can place but which
 * shows nothing.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for CardSliderIndicator (com.github.islamkhsh:CardSliderViewPager), not served by any registry: the app only places it in a layout. */
public class CardSliderIndicator extends LinearLayout {

    public CardSliderIndicator(Context context) {
        super(context);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
