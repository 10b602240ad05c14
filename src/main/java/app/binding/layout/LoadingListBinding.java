/*
 * Binds a toolbar list screen that also has a loading view. Eight ids map to slots 1 to 8 of a
 * 9-slot array. The constructor casts each slot and passes it, with the root RelativeLayout from
 * slot 0, to LoadingListBindingBase, which stores the root and the loading view. The constructor
 * then clears the root's tag, tags the root with this binding and schedules a rebind. mDirtyFlags,
 * guarded by this object's monitor, is the only binding state.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class LoadingListBinding extends LoadingListBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tsopIM, 1);
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.BackBTN, 3);
        sViewsWithIds.put(R.id.TitleTXT, 4);
        sViewsWithIds.put(R.id.MenuBTN, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.recyclerview2, 8);
    }
    public long mDirtyFlags = -1L;

    public LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot (8, for recyclerview2) plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LoadingView at slot 7 and the ListView at slot 8 are cast to those exact types, so
        // any other widget under those ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.github.loadingview.LoadingView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ListView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]);
        // rootLayout comes from super(), which assigned it from slot 0; an empty slot 0 makes this
        // throw NullPointerException.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Stays nonzero until executeBindings() clears it, so hasPendingBindings() reports
                // true until then.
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
