/*
 * Abstract parent for the toolbar list binding. Its constructor takes eight views by position and
 * forwards the binding component, root and local field count to ViewDataBinding. It keeps only the
 * root RelativeLayout, the seventh view argument, in a field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithToolbarBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public ListWithToolbarBindingBase(Object _bindingComponent, View _root
        , int _localFieldCount, AppCompatImageButton BackBTN, AppCompatImageButton MenuBTN
        , AppCompatTextView TitleTXT, Toolbar my_toolbar, RecyclerView recyclerview
        , ListView recyclerview2, RelativeLayout rootLayout, ImageView tsopIM) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set before the subclass constructor body runs, which lets the subclass use rootLayout
        // right after super().
        this.rootLayout = rootLayout;
    }
}
