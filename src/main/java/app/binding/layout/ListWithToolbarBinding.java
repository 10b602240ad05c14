/*
 * Binds a screen with a toolbar, title text, back and menu buttons, an image, a RecyclerView and a
 * ListView. Seven ids map to slots 1 to 7 of an 8-slot array. The root RelativeLayout at slot 0
 * goes to the base constructor, which stores it as rootLayout before this constructor clears its
 * tag. Binding state is one dirty flag word under this object's monitor, set by construction and
 * invalidateAll and cleared by executeBindings.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class ListWithToolbarBinding extends ListWithToolbarBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tsopIM, 1);
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.BackBTN, 3);
        sViewsWithIds.put(R.id.TitleTXT, 4);
        sViewsWithIds.put(R.id.MenuBTN, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.recyclerview2, 7);
    }
    public long mDirtyFlags = -1L;

    public ListWithToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the seven mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ListWithToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, recyclerview2, is cast to ListView, so the layout must hold a ListView under
        // that id or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]);
        // rootLayout was set by super() from slot 0, so this throws NullPointerException if that
        // slot was empty.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Leaves hasPendingBindings() returning true until executeBindings() clears the flag.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, queueing the pass that calls executeBindings.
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
