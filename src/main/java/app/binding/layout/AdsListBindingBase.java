/*
 * Abstract parent for the ads list binding. The constructor takes ten views by position and
 * forwards the binding component, root and local field count to ViewDataBinding. It keeps only the
 * RecyclerView, the eighth view argument, in a field; the toolbars, buttons, title text, swipe
 * container and loading indicator have no field here.
 */
package app.binding.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class AdsListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerview;

    public AdsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton BackBTN, AppCompatTextView FavTXTBTN, AppCompatTextView MyAdBTN
        , AppCompatImageView MyAdsimBTN, AppCompatTextView TitleTXT, AVLoadingIndicatorView avi
        , Toolbar myToolbar, RecyclerView recyclerview, SwipeRefreshLayout swipeContainer
        , Toolbar toolbarBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }
}
