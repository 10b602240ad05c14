/*
 * Binds the ads list screen. Ten ids map to slots 1 to 10, and mapBindings fills an 11-slot array
 * from the inflated tree. The constructor casts each slot to its widget type, passes it to
 * AdsListBindingBase in that class's parameter order, and keeps slot 0 as rootLayout. Binding
 * state is one dirty flag word guarded by this object's monitor. No variables or observable fields
 * exist, so executeBindings only clears that word and never writes to a view.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class AdsListBinding extends AdsListBindingBase  {

    /**
     * Slot 0 is not listed because the constructor reads the root from it; every value here must
     * stay below the array size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.TitleTXT, 2);
        sViewsWithIds.put(R.id.BackBTN, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.toolbar_bottom, 6);
        sViewsWithIds.put(R.id.MyAdsimBTN, 7);
        sViewsWithIds.put(R.id.MyAdBTN, 8);
        sViewsWithIds.put(R.id.FavTXTBTN, 9);
        sViewsWithIds.put(R.id.avi, 10);
    }
    /**
     * Starts with every bit set. The constructor lowers it to 0x1 and executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AdsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the highest slot (10, for avi) plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AdsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout has a different widget type under that
        // id, for example anything other than a SwipeRefreshLayout at slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Set under the same lock executeBindings() and hasPendingBindings() take, so
                // hasPendingBindings() returns true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through ViewDataBinding, which later calls executeBindings and clears
        // the flag.
        requestRebind();
    }
    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // Whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
}
