/*
 * Abstract ViewDataBinding parent for the areas binding; it takes the text field and the list by
 * position, forwards only the first three arguments upward and keeps neither view.
 */
package app.binding.layout;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AreasBindingBase extends ViewDataBinding {

    public AreasBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView acCountry, RecyclerView recyclerviewAreas) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
