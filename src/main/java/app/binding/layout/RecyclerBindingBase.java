/*
 * Abstract ViewDataBinding parent that takes one RecyclerView by position and passes only the
 * binding component, root and local field count upward, keeping no view.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerviewType) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
