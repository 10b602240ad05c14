/*
 * Builds the slider item binding. mapBindings fills a 19-slot array using viewIndexes, and the
 * private constructor casts 18 slots into SliderBaseBinding and keeps slot 0 as rootLayout. The
 * constructor then registers the binding on the root, sets dirtyFlags to 1 and requests a rebind.
 * executeBindings() resets the flag to 0, and invalidateAll() sets it back to 1.
 * hasPendingBindings() reads the flag under the same lock that both of those methods take.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalin.app.benaa.R;
import com.github.islamkhsh.CardSliderIndicator;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

public class SliderItemBinding extends SliderBaseBinding {
    /**
     * Maps each view id to its slot, 1 to 18, leaving slot 0 for the root. 19 slots are passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
            /**
             * Replaced by 1 in the constructor body, since field initializers run only after the
             * superclass constructor returns.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.CardID, 1);
        viewIndexes.put(R.id.user_image, 2);
        viewIndexes.put(R.id.ComNameTXT, 3);
        viewIndexes.put(R.id.BookBTN, 4);
        viewIndexes.put(R.id.LikeIM, 5);
        viewIndexes.put(R.id.badge_notification, 6);
        viewIndexes.put(R.id.Slider, 7);
        viewIndexes.put(R.id.pager, 8);
        viewIndexes.put(R.id.indicator, 9);
        viewIndexes.put(R.id.cardSliderIndicator, 10);
        viewIndexes.put(R.id.inXIndicator, 11);
        viewIndexes.put(R.id.SliderText, 12);
        viewIndexes.put(R.id.avi2, 13);
        viewIndexes.put(R.id.WhatsApp, 14);
        viewIndexes.put(R.id.phoneBTN, 15);
        viewIndexes.put(R.id.LocImg, 16);
        viewIndexes.put(R.id.AreaTXT, 17);
        viewIndexes.put(R.id.DestanceTXT, 18);
    }

    public SliderItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // 19 is one more than the highest slot, 18 for DestanceTXT.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, viewIndexes));
    }

    private SliderItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts run in SliderBaseBinding's parameter order. The first is slot 17 (AreaTXT), then
        // slot 4 (BookBTN) and slot 1 (CardID). Slots 7 and 12 are both RelativeLayouts (Slider
        // and SliderText), so swapping them would compile without error.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[17], (ImageButton) bindings[4], (CardView) bindings[1], (TextView) bindings[3], (AppCompatTextView) bindings[18], (ImageButton) bindings[5], (AppCompatImageView) bindings[16], (RelativeLayout) bindings[7], (RelativeLayout) bindings[12], (AppCompatButton) bindings[14], (AVLoadingIndicatorView) bindings[13], (TextView) bindings[6], (CardSliderIndicator) bindings[10], (BubblePageIndicator) bindings[11], (CirclePageIndicator) bindings[9], (ViewPager) bindings[8], (AppCompatButton) bindings[15], (ImageView) bindings[2]);
        // The root view from slot 0, cast to RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        // Registers this binding under R.id.dataBinding so DataBindingUtil.getBinding(view)
        // returns it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                   this.dirtyFlags = 1;
        }
        // Schedules executeBindings(); until it runs, hasPendingBindings() returns true.
        requestRebind();
    }

    /**
     * Clears all flags under the lock, so a concurrent hasPendingBindings() never reads a partly
     * written long.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            // Reached only when the flag is 0, that is after executeBindings() and before any
            // invalidateAll().
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Puts the binding back in the pending state it had straight after construction.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps no value.
        return true;
    }
}
