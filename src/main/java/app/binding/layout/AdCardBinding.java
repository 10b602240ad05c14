/*
 * Builds the ad card binding from an inflated view tree. The public constructor has mapBindings
 * walk the tree into a 13-slot array using viewIndexes, and the private constructor casts those
 * slots into the superclass fields. A single long, dirtyFlags, records whether a rebind is
 * pending: construction and invalidateAll() set it to 1 and request a rebind, executeBindings()
 * sets it to 0, and hasPendingBindings() reads it. After its initializer, every access to the flag
 * is inside synchronized (this).
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class AdCardBinding extends AdCardBaseBinding {

    /**
     * Ids use slots 1 to 12 and the root uses slot 0, so mapBindings is given 13.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;

    /**
     * The -1 initializer runs only after the superclass constructor returns, and the constructor
     * body replaces it with 1 before requesting a rebind.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.CardID, 1);
        viewIndexes.put(R.id.icon, 2);
        viewIndexes.put(R.id.textView, 3);
        viewIndexes.put(R.id.imagepin, 4);
        viewIndexes.put(R.id.AreaTXT, 5);
        viewIndexes.put(R.id.SellVal, 6);
        viewIndexes.put(R.id.TimeAgoTXT, 7);
        viewIndexes.put(R.id.CallBTN, 8);
        viewIndexes.put(R.id.FavBTN, 9);
        viewIndexes.put(R.id.WhatsBTN, 10);
        viewIndexes.put(R.id.AdsTypeTXT, 11);
        viewIndexes.put(R.id.DelBTN, 12);
    }

    public AdCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 13, null, viewIndexes));
    }

    private AdCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot: for example, slot 11 is the AdsTypeTXT
        // TextView and slot 8 the CallBTN image button, as viewIndexes assigns. A wrong index
        // casts the wrong view or throws ClassCastException.
        super(dataBindingComponent, root, 0, (TextView) bindings[11], (TextView) bindings[5],
                (AppCompatImageButton) bindings[8], (CardView) bindings[1], (AppCompatImageButton) bindings[12],
                (AppCompatImageButton) bindings[9], (TextView) bindings[6], (TextView) bindings[7],
                (AppCompatImageButton) bindings[10], (AppCompatImageView) bindings[2],
                (AppCompatImageButton) bindings[4], (TextView) bindings[3]);

        // Slot 0 is not listed in viewIndexes; it holds the root view, which is cast to
        // RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; the binding is stored under the
        // separate R.id.dataBinding key on the next line.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it
        // later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings(); until it runs, hasPendingBindings() reports true because
        // the flag is 1.
        requestRebind();
    }

    /**
     * Resets dirtyFlags to 0 under the same lock hasPendingBindings() reads it with.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True while dirtyFlags is nonzero, so a fresh binding reports pending work until
     * executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Repeats the constructor's last two steps, so the binding is pending again until the next
        // executeBindings().
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0 and nothing is observed, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; no variable feeds into executeBindings().
        return true;
    }
}
