/*
 * Abstract ViewDataBinding parent for the ad card binding. Its constructor takes the card's twelve
 * views by position but forwards only the binding component, root and local field count, so none
 * of those views is reachable through a field of this class.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdsCardBindingBase extends ViewDataBinding {

    public AdsCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView AdsTypeTXT, TextView AreaTXT, AppCompatImageButton CallBTN
        , CardView CardID, AppCompatImageButton DelBTN, AppCompatImageButton FavBTN
        , TextView SellVal, TextView TimeAgoTXT, AppCompatImageButton WhatsBTN
        , AppCompatImageView icon, AppCompatImageButton imagepin, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
