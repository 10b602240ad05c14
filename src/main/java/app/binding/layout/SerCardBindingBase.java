/*
 * Abstract parent for SerCardBinding: its constructor takes three views and the root
 * RelativeLayout by position, forwards the binding component, root and local field count to
 * ViewDataBinding, and keeps only the root as rootLayout.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SerCardBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public SerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView CardID, ImageView SerImage, TextView SerNameTXT, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
