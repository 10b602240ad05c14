/*
 * Binds the ad detail layout in two steps. First, mapBindings collects 18 slots from the view tree
 * using viewIndexes. Then the private constructor casts 17 of them into the AdDetailBindingBase
 * constructor and keeps slot 0 as rootLayout. After wiring, it tags the root with this binding,
 * sets dirtyFlags to 1 and requests a rebind. executeBindings() only zeroes the flag, so a rebind
 * writes nothing to the views, and invalidateAll() restores the pending state the constructor
 * leaves.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AdDetailBinding extends AdDetailBindingBase {
    /**
     * Maps each view id to its slot in the array the constructor receives. Every index here must
     * stay below the 18 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
            /**
             * Holds -1 from its initializer until the constructor body sets 1; after that only 0
             * and 1 are ever written.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.CardID, 1);
        viewIndexes.put(R.id.textView, 2);
        viewIndexes.put(R.id.FavBTN, 3);
        viewIndexes.put(R.id.SellVal, 4);
        // The id is spelled AraeLabel in the resources, so this lookup must use that exact name.
        viewIndexes.put(R.id.AraeLabel, 5);
        viewIndexes.put(R.id.imagepin, 6);
        viewIndexes.put(R.id.AreaTXT, 7);
        viewIndexes.put(R.id.Sell, 8);
        viewIndexes.put(R.id.TimeAgoTXT, 9);
        viewIndexes.put(R.id.AdsTypeTXT, 10);
        viewIndexes.put(R.id.DelBTN, 11);
        viewIndexes.put(R.id.CallBTN, 12);
        viewIndexes.put(R.id.WhatsBTN, 13);
        viewIndexes.put(R.id.icon, 14);
        viewIndexes.put(R.id.adsAvi, 15);
        viewIndexes.put(R.id.dateVal, 16);
        viewIndexes.put(R.id.repostBTN, 17);
    }

    public AdDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 18 is one more than the highest slot, 17 for repostBTN, so every mapped view fits in the
        // array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewIndexes));
    }

    private AdDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow AdDetailBindingBase's parameter order, not slot order. The first is
        // slot 10 (AdsTypeTXT), then slot 5 (AraeLabel) and slot 7 (AreaTXT). Moving a view to
        // another slot in viewIndexes means changing its index here too.
        super(dataBindingComponent, view, 0, (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[7], (AppCompatImageButton) bindings[12], (CardView) bindings[1], (AppCompatImageButton) bindings[11], (AppCompatImageButton) bindings[3], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[9], (AppCompatImageButton) bindings[13], (AVLoadingIndicatorView) bindings[15], (TextView) bindings[16], (AppCompatImageView) bindings[14], (AppCompatImageButton) bindings[6], (AppCompatButton) bindings[17], (TextView) bindings[2]);
        // Slot 0 is the root view; no entry in viewIndexes uses it.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the root's plain tag now that mapBindings has placed it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(view) find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                   this.dirtyFlags = 1;
        }
        // Schedules executeBindings(), which clears the flag that was just set.
        requestRebind();
    }

    /**
     * Clears every dirty bit under the same lock the constructor and hasPendingBindings() use, so
     * a reader never sees a half-written long.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    /**
     * True while any bit is set. That includes straight after construction, when the flag holds 1,
     * until executeBindings() clears it.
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
        // Sets the same flag value the constructor uses, so hasPendingBindings() is true again
        // until the next executeBindings().
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 was passed as the local field count, so no
        // change is ever reported as dirtying the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }
}
