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

/**
 * Keeps only the recycler view and the root layout. The other thirteen views are accepted but not
 * stored.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    public final AnimatedRecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    public ListBaseBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton,
                           AppCompatImageButton appCompatImageButton2, AppCompatButton appCompatButton,
                           AppCompatButton appCompatButton2, AppCompatButton appCompatButton3,
                           TextView textView, AVLoadingIndicatorView aVLoadingIndicatorView,
                           CardView cardView, AppCompatButton appCompatButton4,
                           RelativeLayout relativeLayout, AnimatedRecyclerView animatedRecyclerView,
                           RelativeLayout relativeLayout2, SwipeRefreshLayout swipeRefreshLayout,
                           Toolbar toolbar, ImageView imageView) {
        super(obj, view, i);
        this.recyclerView = animatedRecyclerView;
        // rootLayout comes from the second RelativeLayout parameter, not the first. ListBinding
        // passes slot 0 here and slot 3 to the first.
        this.rootLayout = relativeLayout2;
    }
}
