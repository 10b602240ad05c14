/*
 * Binds a card layout with a CardView, an ImageView and a TextView at slots 1 to 3, under a root
 * RelativeLayout at slot 0, read from a 4-slot array. All four views go to SerCardBindingBase by
 * position, and that class stores the root as rootLayout. This constructor then clears the root's
 * tag, records the binding on the root view and schedules a rebind. mDirtyFlags, changed only
 * under this object's monitor in this class, tracks whether a rebind is due.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class SerCardBinding extends SerCardBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CardID, 1);
        sViewsWithIds.put(R.id.SerImage, 2);
        sViewsWithIds.put(R.id.SerNameTXT, 3);
    }
    public long mDirtyFlags = -1L;

    public SerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the three mapped slots plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]);
        // Uses the rootLayout that super() assigned from slot 0, so this throws
        // NullPointerException if that slot was empty.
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
