package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class RecyclerTypeBinding extends RecyclerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Single mapped view in slot 1. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerviewType, 1);
    }
    public long mDirtyFlags = -1L;
    /**
     * A ConstraintLayout root, unlike the RelativeLayout roots of the other bindings.
     */
    public final ConstraintLayout rootLayout;

    public RecyclerTypeBinding(h.l.c bindingComponent, View root) {
        // 2 slots: root at 0 and the list at 1.
        this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 2, sViewsWithIds));
    }
    private RecyclerTypeBinding(h.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // Throws ClassCastException unless slot 0 is a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Keeps c() true until a() resets it.
                mDirtyFlags = 0x1L;
        }
        h();
    }
    // Clears the dirty flags.
    @Override
    public void a() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // Whether any dirty flag is still set.
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
