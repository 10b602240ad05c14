/*
 * Binds a layout with a single RecyclerView at slot 1 under a ConstraintLayout root at slot 0,
 * using a 2-slot array from mapBindings. The constructor hands the list to RecyclerBindingBase,
 * keeps the root as rootLayout, clears its tag, records this binding on it and schedules a rebind.
 * The dirty flag word is the only state, and executeBindings resets it under this object's monitor
 * without writing to any view.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class RecyclerTypeBinding extends RecyclerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerviewType, 1);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public RecyclerTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: slot 1 for recyclerviewType plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // The root is cast to ConstraintLayout, unlike the RelativeLayout roots of the other
        // bindings here, so a different root type in the layout throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Keeps hasPendingBindings() true until executeBindings() resets it.
                mDirtyFlags = 0x1L;
        }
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
