/*
 * Binds the detail card layout. Twenty ids map to slots 1 to 20, and mapBindings fills a 21-slot
 * array. The constructor casts every slot to its widget type, passes the views to
 * DetailCardBindingBase in that class's parameter order, and keeps slot 0 as the root
 * RelativeLayout. Binding state is one dirty flag word guarded by this object's monitor:
 * construction and invalidateAll set it to 0x1 and request a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class DetailCardBinding extends DetailCardBindingBase  {

    /**
     * Several ids differ only by trailing letters, such as AreaTXT, AreaTXTT and AreaTXTTR at
     * slots 7, 8 and 9, so each slot must be checked against the argument list below when editing.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CardID, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textVieww, 4);
        sViewsWithIds.put(R.id.textViewww, 5);
        sViewsWithIds.put(R.id.imagepin, 6);
        sViewsWithIds.put(R.id.AreaTXT, 7);
        sViewsWithIds.put(R.id.AreaTXTT, 8);
        sViewsWithIds.put(R.id.AreaTXTTR, 9);
        sViewsWithIds.put(R.id.SellVal, 10);
        sViewsWithIds.put(R.id.SellVall, 11);
        sViewsWithIds.put(R.id.l, 12);
        sViewsWithIds.put(R.id.CallBTN, 13);
        sViewsWithIds.put(R.id.FavBTN, 14);
        sViewsWithIds.put(R.id.WhatsBTN, 15);
        sViewsWithIds.put(R.id.AdsTypeTXT, 16);
        sViewsWithIds.put(R.id.AdsTypeTXTT, 17);
        sViewsWithIds.put(R.id.AdsTypeTTN, 18);
        sViewsWithIds.put(R.id.AdsTypeTT, 19);
        sViewsWithIds.put(R.id.DelBTN, 20);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the highest slot (20, for DelBTN) plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, not the slots: AdsTypeTT is the first parameter and
        // sits at slot 19, so bindings[19] comes first, then AdsTypeTTN at 18, AdsTypeTXT at 16
        // and AdsTypeTXTT at 17.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Throws NullPointerException if mapBindings found no root for slot 0.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Done under the lock executeBindings() and hasPendingBindings() share.
                // hasPendingBindings() stays true until executeBindings() runs.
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
        // Always false, because a local field count of 0 leaves no observed fields to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and drops the value, so no variable ever reaches the views.
        return true;
    }
}
