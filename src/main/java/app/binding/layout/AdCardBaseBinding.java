/*
 * Holds the views of one ad card as public final fields, which a subclass sets once through the
 * constructor. The constructor receives the card's mapped views in a fixed order and copies ten of
 * them into fields with shorter names. Callers then reach a view such as the call button as
 * callButton rather than looking it up by id.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdCardBaseBinding extends ViewDataBinding {

    public final TextView adsType;
    public final TextView area;
    public final AppCompatImageButton callButton;
    public final CardView card;
    public final AppCompatImageButton deleteButton;
    public final AppCompatImageButton favButton;
    public final TextView sellValue;
    public final AppCompatImageButton whatsButton;
    public final AppCompatImageView icon;
    public final TextView label;

    /**
     * Parameter order is the contract with AdCardBinding, which casts its array slots in exactly
     * this sequence. Several neighbours share a type, such as the TextViews AdsTypeTXT and
     * AreaTXT. Reordering them here without changing that cast list still compiles but stores the
     * wrong view in a field.
     */
    public AdCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView AdsTypeTXT, TextView AreaTXT,
                             AppCompatImageButton CallBTN, CardView CardID,
                             AppCompatImageButton DelBTN, AppCompatImageButton FavBTN,
                             TextView SellVal, TextView TimeAgoTXT, AppCompatImageButton WhatsBTN,
                             AppCompatImageView icon, AppCompatImageButton imagepin,
                             TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsType = AdsTypeTXT;
        this.area = AreaTXT;
        this.callButton = CallBTN;
        this.card = CardID;
        this.deleteButton = DelBTN;
        this.favButton = FavBTN;
        this.sellValue = SellVal;
        this.whatsButton = WhatsBTN;
        this.icon = icon;
        this.label = textView;
    }
}
