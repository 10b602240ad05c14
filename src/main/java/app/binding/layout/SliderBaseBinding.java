/*
 * Defines the eighteen-view constructor signature that SliderItemBinding fills from its mapped
 * array. The views cover a ViewPager with three kinds of page indicator, plus text, image and
 * button views.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.islamkhsh.CardSliderIndicator;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Stores none of its views in fields. Only _bindingComponent, _root and _localFieldCount reach the
 * superclass.
 */
public abstract class SliderBaseBinding extends ViewDataBinding {
    
    /**
     * Each parameter type fixes the cast SliderItemBinding applies to its slot. If a view in the
     * layout changes class, that cast throws ClassCastException when the binding is built.
     */
    public SliderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView AreaTXT,
                             ImageButton BookBTN, CardView CardID, TextView ComNameTXT,
                             AppCompatTextView DestanceTXT, ImageButton LikeIM,
                             AppCompatImageView LocImg, RelativeLayout Slider,
                             RelativeLayout SliderText, AppCompatButton WhatsApp,
                             AVLoadingIndicatorView avi2, TextView badgeNotification,
                             CardSliderIndicator cardSliderIndicator, BubblePageIndicator inXIndicator,
                             CirclePageIndicator indicator, ViewPager pager,
                             AppCompatButton phoneBTN, ImageView userImage) {
        // The subclass passes 0 here, so ViewDataBinding sets up no observable local fields for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
