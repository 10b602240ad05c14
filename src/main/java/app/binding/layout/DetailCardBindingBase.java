/*
 * Abstract parent for the detail card binding. Its constructor takes twenty views by position and
 * forwards only the binding component, root and local field count to ViewDataBinding. No view is
 * stored in a field, so this class exposes nothing beyond what ViewDataBinding itself offers.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBindingBase extends ViewDataBinding {

    public DetailCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView AdsTypeTT, TextView AdsTypeTTN, TextView AdsTypeTXT, TextView AdsTypeTXTT
        , TextView AreaTXT, TextView AreaTXTT, TextView AreaTXTTR, AppCompatImageButton CallBTN
        , CardView CardID, AppCompatImageButton DelBTN, AppCompatImageButton FavBTN
        , TextView SellVal, TextView SellVall, AppCompatImageButton WhatsBTN
        , AppCompatImageView icon, AppCompatImageButton imagepin, TextView l, TextView textView
        , TextView textVieww, TextView textViewww) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
