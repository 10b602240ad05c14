package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes ten views. The eighth and eleventh view arguments are accepted but not kept.
 */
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
     * label takes the last parameter and icon the tenth. Subclasses must pass views in exactly
     * this order, or the fields point at the wrong widgets.
     */
    public AdCardBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2,
                             AppCompatImageButton appCompatImageButton, CardView cardView,
                             AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3,
                             TextView textView3, TextView textView4, AppCompatImageButton appCompatImageButton4,
                             AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton5,
                             TextView textView5) {
        super(obj, view, i);
        this.adsType = textView;
        this.area = textView2;
        this.callButton = appCompatImageButton;
        this.card = cardView;
        this.deleteButton = appCompatImageButton2;
        this.favButton = appCompatImageButton3;
        this.sellValue = textView3;
        this.whatsButton = appCompatImageButton4;
        this.icon = appCompatImageView;
        this.label = textView5;
    }
}
