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
 * Stores none of its views in fields. Only obj, the view and the int reach the superclass.
 */
public abstract class SliderBaseBinding extends ViewDataBinding {
    
    /**
     * SliderItemBinding fills this list from slots in a different order, with slot 17 first and
     * slot 2 last. Each cast there must match the type at the same position here.
     */
    public SliderBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView,
                             ImageButton imageButton, CardView cardView, TextView textView,
                             AppCompatTextView appCompatTextView2, ImageButton imageButton2,
                             AppCompatImageView appCompatImageView, RelativeLayout relativeLayout,
                             RelativeLayout relativeLayout2, AppCompatButton appCompatButton,
                             AVLoadingIndicatorView aVLoadingIndicatorView, TextView textView2,
                             CardSliderIndicator cardSliderIndicator, BubblePageIndicator bubblePageIndicator,
                             CirclePageIndicator circlePageIndicator, ViewPager viewPager,
                             AppCompatButton appCompatButton2, ImageView imageView) {
        super(obj, view, i);
    }
}
