/*
 * Binds a layout with an AutoCompleteTextView at slot 1 and a RecyclerView at slot 2, under a
 * RelativeLayout root at slot 0. The constructor passes the two views to AreasBindingBase, keeps
 * the root as rootLayout, tags the root view with this binding and requests a first rebind. The
 * dirty flag word, guarded by this object's monitor, is the only binding state: construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class AreasBinding extends AreasBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_Country, 1);
        sViewsWithIds.put(R.id.recyclerviewAreas, 2);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AreasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the two mapped ids (1 and 2) plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AreasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // view can look the binding up.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // hasPendingBindings() reports true until executeBindings() clears this.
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
