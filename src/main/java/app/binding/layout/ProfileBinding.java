/*
 * Builds the profile screen binding from an inflated view tree. The public constructor has
 * mapBindings fill a 12-slot array from viewIndexes, and the private constructor casts those slots
 * into ProfileBaseBinding's parameters. It then keeps the root, registers itself on it, sets
 * dirtyFlags to 1 and requests a rebind. executeBindings() clears the flag, invalidateAll() sets
 * it again, and hasPendingBindings() reports whether it is nonzero.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;
import com.github.abdularis.civ.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import lib.kingja.switchbutton.SwitchMultiButton;

public class ProfileBinding extends ProfileBaseBinding {

    /**
     * Slot 0 is the root and the ids take slots 1 to 11, so mapBindings is given 12.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;

    /**
     * Holds -1 only until the constructor body sets it to 1; afterwards only 0 and 1 are written.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.my_toolbar, 1);
        viewIndexes.put(R.id.BackBTN, 2);
        viewIndexes.put(R.id.logoutBTN, 3);
        viewIndexes.put(R.id.CardID, 4);
        viewIndexes.put(R.id.ImageV, 5);
        viewIndexes.put(R.id.UserNameTXT, 6);
        viewIndexes.put(R.id.MoTXT, 7);
        viewIndexes.put(R.id.EditBTN, 8);
        viewIndexes.put(R.id.SWBTN, 9);
        viewIndexes.put(R.id.recyclerview, 10);
        viewIndexes.put(R.id.avi, 11);
    }

    public ProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings puts each view listed in viewIndexes at its slot, so slot 9 holds the
        // SwitchMultiButton.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIndexes));
    }

    private ProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow ProfileBaseBinding's order, not slot order. The first is slot 2
        // (BackBTN), then slot 4 (CardID) and slot 8 (EditBTN). Each index must match viewIndexes,
        // or a cast fails or lands on the wrong view.
        super(dataBindingComponent, view, 0,
                (AppCompatImageButton) bindings[2], (CardView) bindings[4], (Button) bindings[8],
                (CircleImageView) bindings[5], (TextView) bindings[7], (SwitchMultiButton) bindings[9],
                (TextView) bindings[6], (AVLoadingIndicatorView) bindings[11],
                (AppCompatImageButton) bindings[3], (Toolbar) bindings[1], (RecyclerView) bindings[10]);

        // Slot 0 is the root; no id in viewIndexes claims it.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has placed it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(view) finds it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings(); hasPendingBindings() stays true until it runs.
        requestRebind();
    }

    /**
     * Clears the flags under the same lock hasPendingBindings() takes. Without it, a long write
     * could be seen half done.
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
            // Nonzero means a rebind is pending, so a freshly built binding returns true.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again; the rebind request follows outside the lock.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }
}
