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
 * Base for the ad detail binding. Its fields are named differently from the parameters that fill
 * them, so wire subclasses by parameter position, not by name.
 */
public abstract class AdDetailBindingBase extends ViewDataBinding {

    public final TextView     adTypeText;
    public final TextView     areaText;
    public final TextView     priceText;
    public final TextView     timeAgoText;

    public final AppCompatButton   adTypeButton;
    public final TextView     titleText;
    public final CardView cardView;
    public final AVLoadingIndicatorView   loadingIndicator;
    public final AppCompatImageView       imagePin;

    public final AppCompatImageButton       deleteButton;
    public final AppCompatImageButton favButton;
    public final AppCompatImageButton       callButton;
    public final AppCompatImageButton       whatsButton;
    public final TextView     adTypeExtraText;

    public AdDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView AdTypeTT
        , TextView AreaTXT
        , TextView SellVal
        , AppCompatImageButton CallBTN
        , CardView CardID
        , AppCompatImageButton FavBTN
        , AppCompatImageButton WhatsBTN
        , TextView SellValT
        , TextView TimeAgo
        , TextView AdTypeTTR
        , AppCompatImageButton A_Delete
        , AVLoadingIndicatorView ImageHolder
        , TextView AdTypeTTE
        , AppCompatImageView imagepin
        , AppCompatImageButton AdTypeTXT
        , AppCompatButton AdTypeTTE1
        , TextView AdTypeTTEse) {
        super(_bindingComponent, _root, _localFieldCount);
        // AdTypeTT feeds adTypeText, while AdTypeTTE below feeds titleText. The similar names map
        // to different roles.
        this.adTypeText = AdTypeTT;
        this.areaText = AreaTXT;
        this.priceText = SellVal;
        this.callButton = CallBTN;
        this.cardView = CardID;
        this.favButton = FavBTN;
        this.whatsButton = WhatsBTN;
        this.timeAgoText = TimeAgo;
        this.deleteButton = A_Delete;
        // ImageHolder is typed AVLoadingIndicatorView and is stored as loadingIndicator.
        this.loadingIndicator = ImageHolder;
        this.titleText = AdTypeTTE;
        this.imagePin = imagepin;
        // AdTypeTTE1 is the AppCompatButton. AdTypeTXT, despite its name, is an image button.
        this.adTypeButton = AdTypeTTE1;
        this.adTypeExtraText = AdTypeTTEse;
    }
}
