/*
 * Abstract ViewDataBinding parent for the country binding: its constructor accepts the text field
 * and the recyclerviewRS list by position but passes only the binding component, root and local
 * field count upward.
 */
package app.binding.layout;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryBindingBase extends ViewDataBinding {

    public CountryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView acCountry, RecyclerView recyclerviewRS) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
