/*
 * Builds the contact row binding. mapBindings fills a 15-slot array from the view tree using
 * viewIndexes. The private constructor then casts the slots into ContactBaseBinding's parameters,
 * keeps slot 0 as rootLayout, registers the binding on the root and marks it pending. dirtyFlags
 * is the only state: 1 means a rebind is pending, 0 means executeBindings() has run.
 * invalidateAll() and executeBindings() move it between those values under synchronized (this).
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class ContactItemBinding extends ContactBaseBinding {
    /**
     * Ids occupy slots 1 to 14 and slot 0 is the root, hence the 15 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
            /**
             * Starts at -1 only until the constructor body runs, which sets it to 1.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.CardID, 1);
        viewIndexes.put(R.id.user_image, 2);
        viewIndexes.put(R.id.UserNameTXT, 3);
        viewIndexes.put(R.id.UserNumTXT, 4);
        viewIndexes.put(R.id.ContactTypeImage, 5);
        viewIndexes.put(R.id.callBTN, 6);
        viewIndexes.put(R.id.topCard, 7);
        viewIndexes.put(R.id.ContactTimeTXT, 8);
        viewIndexes.put(R.id.ContacterTypeTXT, 9);
        viewIndexes.put(R.id.bottomCard, 10);
        viewIndexes.put(R.id.prov_image, 11);
        viewIndexes.put(R.id.ProviderNameTXT, 12);
        viewIndexes.put(R.id.ProviderumberTXT, 13);
        viewIndexes.put(R.id.SecNameTXT, 14);
    }

    public ContactItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings places each view whose id appears in viewIndexes at that slot, so slot 6
        // holds callBTN.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIndexes));
    }

    private ContactItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts run in ContactBaseBinding's parameter order. For example, the second argument is
        // slot 8 (ContactTimeTXT) and the fifth is slot 12 (ProviderNameTXT). Each index must
        // agree with viewIndexes, or the cast hits the wrong view or throws ClassCastException.
        super(dataBindingComponent, view, 0, (CardView) bindings[1], (TextView) bindings[8], (ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[4], (CardView) bindings[10], (AppCompatButton) bindings[6], (ImageView) bindings[11], (CardView) bindings[7], (ImageView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; the binding is kept under R.id.dataBinding
        // instead.
        this.rootLayout.setTag(null);
        // Allows DataBindingUtil.getBinding(view) to return this object for the row's root.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                   this.dirtyFlags = 1;
        }
        // Asks for executeBindings() to run; until then hasPendingBindings() stays true.
        requestRebind();
    }

    /**
     * Sets dirtyFlags to 0 while holding the lock that hasPendingBindings() also takes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    /**
     * Nonzero means pending, so this returns true from construction until executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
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
            // Marks the binding pending again; the rebind request follows once the lock is
            // released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and no value is kept.
        return true;
    }
}
