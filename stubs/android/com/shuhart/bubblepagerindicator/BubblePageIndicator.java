package com.shuhart.bubblepagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Stand-in for BubblePageIndicator (com.shuhart.bubblepagerindicator), not served by any registry: one bubble per
 * page of the pager's adapter, the current one filled, drawn as the circle indicator stand-in draws its dots.
 */
public class BubblePageIndicator extends CirclePageIndicator {

    public BubblePageIndicator(Context context) {
        super(context);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
