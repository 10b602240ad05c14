/*
 * Exposes the list screen's recycler view and root layout as public final fields, which
 * ListBinding sets once through the constructor. The constructor takes fifteen views in a fixed
 * order and copies two of them.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final AnimatedRecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    /**
     * Four parameters are AppCompatButtons: MyAds, NewAdBTN, SearhBTN and calculateBTN. A swapped
     * argument in ListBinding therefore compiles but passes the wrong button in that position.
     */
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton BackBTN,
                           AppCompatImageButton FavBTNM, AppCompatButton MyAds,
                           AppCompatButton NewAdBTN, AppCompatButton SearhBTN,
                           TextView TitleTXTT, AVLoadingIndicatorView avi,
                           CardView bottomCard, AppCompatButton calculateBTN,
                           RelativeLayout myToolbar, AnimatedRecyclerView recyclerview,
                           RelativeLayout rootLayout, SwipeRefreshLayout swipeContainer,
                           Toolbar toolbarBottom, ImageView tsopIM) {
        super(_bindingComponent, _root, _localFieldCount);
        // The AnimatedRecyclerView that ListBinding takes from slot 10 of its mapped array.
        this.recyclerView = recyclerview;
        // rootLayout is the second RelativeLayout parameter; myToolbar is the first. ListBinding
        // passes slot 0 to rootLayout and slot 3 to myToolbar.
        this.rootLayout = rootLayout;
    }
}
