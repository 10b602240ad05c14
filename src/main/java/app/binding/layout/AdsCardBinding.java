/*
 * Binds the ad card layout. Twelve view ids map to slots 1 to 12, and mapBindings collects the
 * views into an array. The constructor casts them into AdsCardBindingBase's parameters and keeps
 * slot 0, the root RelativeLayout, as rootLayout. The only binding state is mDirtyFlags, guarded
 * by this object's monitor in every method here: construction and invalidateAll set it to 0x1 and
 * request a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class AdsCardBinding extends AdsCardBindingBase  {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is absent here, and
     * the constructor reads it as the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CardID, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.imagepin, 4);
        sViewsWithIds.put(R.id.AreaTXT, 5);
        sViewsWithIds.put(R.id.SellVal, 6);
        sViewsWithIds.put(R.id.TimeAgoTXT, 7);
        sViewsWithIds.put(R.id.CallBTN, 8);
        sViewsWithIds.put(R.id.FavBTN, 9);
        sViewsWithIds.put(R.id.WhatsBTN, 10);
        sViewsWithIds.put(R.id.AdsTypeTXT, 11);
        sViewsWithIds.put(R.id.DelBTN, 12);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AdsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 13 is the highest slot listed (12, for DelBTN) plus one, so it must grow
        // if an id with a higher slot is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private AdsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // slot 11 (AdsTypeTXT) comes first; each cast throws ClassCastException if the layout
        // holds another widget type under that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The initial 0x1 keeps hasPendingBindings() true until executeBindings() resets it.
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
        // Accepts any id and ignores the value, so setting a variable never changes the views.
        return true;
    }
}
