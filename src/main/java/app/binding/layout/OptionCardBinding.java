/*
 * Builds the option card binding. mapBindings fills a 3-slot array, with the root at 0 and the two
 * ids from viewIndexes at 1 and 2. The private constructor casts these slots into the base class,
 * keeps the root, registers the binding on it and marks it pending. dirtyFlags is the only state:
 * 1 from construction or invalidateAll(), 0 after executeBindings(), read by hasPendingBindings()
 * under the same lock.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class OptionCardBinding extends OptionCardBaseBinding {
    /**
     * Slot 1 is the card and slot 2 the text view; slot 0 is not listed because mapBindings places
     * the root there.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
            /**
             * Written as -1 after the superclass constructor runs, then replaced by 1 in this
             * constructor. executeBindings() resets it to 0.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.optionCard, 1);
        viewIndexes.put(R.id.textView, 2);
    }

    public OptionCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 covers the root plus the two listed ids; a new id would need a new slot and a larger
        // count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIndexes));
    }

    private OptionCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 must be a CardView and slot 2 an AppCompatTextView, or these casts throw
        // ClassCastException.
        super(dataBindingComponent, view, 0, (CardView) bindings[1], (AppCompatTextView) bindings[2]);
        // The root view from slot 0, cast to RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                   this.dirtyFlags = 1;
        }
        // Schedules executeBindings(), which resets the flag to 0.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The lock matches the one hasPendingBindings() takes, so the 0 written here is seen
        // whole.
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    /**
     * True until executeBindings() runs, since construction leaves the flag at 1.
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
            // Returns the binding to the pending state it had right after construction.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it.
        return true;
    }
}
