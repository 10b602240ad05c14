/*
 * Holds typed references to the views of an ad detail layout, so callers reach them as fields
 * instead of looking them up by id. A subclass hands the views to the constructor. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then copies fifteen
 * of the seventeen view arguments into public final fields. Arguments are matched only by
 * position, so swapping two neighbours of the same type still compiles and puts the wrong view
 * behind a field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Base for the ad detail binding. Its parameters are the layout's view ids in the generated
 * (alphabetical) order that subclasses pass them in.
 */
public abstract class AdDetailBindingBase extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and is never null-checked, so it holds exactly
     * what the subclass passed.
     */
    public final TextView     adTypeText;
    public final TextView     areaLabel;
    public final TextView     areaText;
    public final TextView     priceText;
    public final TextView     timeAgoText;

    public final AppCompatButton   repostButton;
    public final TextView     titleText;
    public final CardView cardView;
    public final AVLoadingIndicatorView   loadingIndicator;
    public final AppCompatImageView       icon;

    public final AppCompatImageButton       deleteButton;
    public final AppCompatImageButton favButton;
    public final AppCompatImageButton       callButton;
    public final AppCompatImageButton       whatsButton;
    public final TextView     adTypeExtraText;

    public AdDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView AdsTypeTXT
        , TextView AraeLabel
        , TextView AreaTXT
        , AppCompatImageButton CallBTN
        , CardView CardID
        , AppCompatImageButton DelBTN
        , AppCompatImageButton FavBTN
        , TextView Sell
        , TextView SellVal
        , TextView TimeAgoTXT
        , AppCompatImageButton WhatsBTN
        , AVLoadingIndicatorView adsAvi
        , TextView dateVal
        , AppCompatImageView icon
        , AppCompatImageButton imagepin
        , AppCompatButton repostBTN
        , TextView textView) {
        // Java requires this call first, and every final field below is assigned after it, once
        // each.
        super(_bindingComponent, _root, _localFieldCount);
        this.adTypeText = AdsTypeTXT;
        this.areaLabel = AraeLabel;
        this.areaText = AreaTXT;
        // Field names do not follow parameter names here: SellVal fills priceText and, further
        // down, dateVal fills titleText.
        this.priceText = SellVal;
        this.callButton = CallBTN;
        this.cardView = CardID;
        this.favButton = FavBTN;
        this.whatsButton = WhatsBTN;
        this.timeAgoText = TimeAgoTXT;
        this.deleteButton = DelBTN;
        this.loadingIndicator = adsAvi;
        this.titleText = dateVal;
        // icon is the ad's photo; the small imagepin button is not kept.
        this.icon = icon;
        this.repostButton = repostBTN;
        this.adTypeExtraText = textView;
    }
}
