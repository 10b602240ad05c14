/*
 * Builds the list screen binding from an inflated view tree. mapBindings fills a 15-slot array
 * using viewIndexes, and the private constructor passes the slots to ListBaseBinding, which stores
 * slot 0 as rootLayout. The constructor then clears the root's tag, registers the binding on the
 * view, sets dirtyFlags to 1 and requests a rebind. executeBindings() only resets the flag to 0,
 * and invalidateAll() sets it back to 1, each under synchronized (this).
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalin.app.benaa.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ListBinding extends ListBaseBinding {
    /**
     * Maps each view id to its slot. Slot 0 is left for the root, and the highest slot, 14, stays
     * below the 15 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
            /**
             * Replaced by 1 in the constructor, so this -1 is not seen once construction finishes.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.avi, 1);
        viewIndexes.put(R.id.tsopIM, 2);
        viewIndexes.put(R.id.my_toolbar, 3);
        viewIndexes.put(R.id.TitleTXTT, 4);
        viewIndexes.put(R.id.SearhBTN, 5);
        viewIndexes.put(R.id.NewAdBTN, 6);
        viewIndexes.put(R.id.BackBTN, 7);
        viewIndexes.put(R.id.FavBTNM, 8);
        viewIndexes.put(R.id.swipeContainer, 9);
        viewIndexes.put(R.id.recyclerview, 10);
        viewIndexes.put(R.id.bottomCard, 11);
        viewIndexes.put(R.id.calculateBTN, 12);
        viewIndexes.put(R.id.MyAds, 13);
        viewIndexes.put(R.id.toolbar_bottom, 14);
    }

    public ListBinding(DataBindingComponent dataBindingComponent, View view) {
        // 15 slots: the root at 0 plus the fourteen ids in viewIndexes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIndexes));
    }

    private ListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow ListBaseBinding's parameter order. Slot 3 (my_toolbar) goes to the
        // myToolbar parameter and slot 0 to the rootLayout parameter; both are RelativeLayouts, so
        // swapping them would still compile.
        super(dataBindingComponent, view, 0, (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[8], (AppCompatButton) bindings[13], (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (TextView) bindings[4], (AVLoadingIndicatorView) bindings[1], (CardView) bindings[11], (AppCompatButton) bindings[12], (RelativeLayout) bindings[3], (AnimatedRecyclerView) bindings[10], (RelativeLayout) bindings[0], (SwipeRefreshLayout) bindings[9], (Toolbar) bindings[14], (ImageView) bindings[2]);
        // ListBinding declares no rootLayout of its own; this is the base class field, set from
        // slot 0 during the super call above.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(view) can return it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                      this.dirtyFlags = 1;
        }
        // Requests a rebind; hasPendingBindings() returns true until executeBindings() clears the
        // flag.
        requestRebind();
    }

    /**
     * Clears the flags under the same lock that the constructor and hasPendingBindings() use.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that writes it, so a reader on another thread sees a
        // whole value.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same value the constructor sets, so after this call the binding is pending
            // again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields and nothing observed, this never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
