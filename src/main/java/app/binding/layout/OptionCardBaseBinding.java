/*
 * Holds the single text view of an option card as a public final field; the constructor receives
 * the card and the text view and keeps only the text view.
 */
package app.binding.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionCardBaseBinding extends ViewDataBinding {

    public final AppCompatTextView textView;
    
    /**
     * OptionCardBinding passes slot 1 as optionCard and slot 2 as textView.
     */
    public OptionCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView optionCard,
                                 AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
