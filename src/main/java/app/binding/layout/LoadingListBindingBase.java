/*
 * Abstract parent for the loading list binding. Its constructor takes nine views by position and
 * forwards the binding component, root and local field count to ViewDataBinding. It keeps two of
 * the views as public final fields: the LoadingView, which is the fourth view argument, and the
 * root RelativeLayout, which is the eighth. Both are assigned before any subclass constructor code
 * runs.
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

import com.github.loadingview.LoadingView;

public abstract class LoadingListBindingBase extends ViewDataBinding {

    public final LoadingView loadingView;
    public final RelativeLayout rootLayout;

    public LoadingListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton BackBTN, AppCompatImageButton MenuBTN, AppCompatTextView TitleTXT
        , LoadingView loadingView, Toolbar my_toolbar, RecyclerView recyclerview
        , ListView recyclerview2, RelativeLayout rootLayout, ImageView tsopIM) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
    }
}
