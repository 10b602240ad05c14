package app.binding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import lib.kingja.switchbutton.SwitchMultiButton;

/**
 * Holds the profile screen's views. The card, circle image and toolbar arguments are accepted but
 * not kept in fields.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final Button editButton;
    public final TextView moText;
    public final SwitchMultiButton switchButton;
    public final TextView userNameText;
    public final AVLoadingIndicatorView loader;
    public final AppCompatImageButton logoutButton;
    public final RecyclerView recyclerView;

    /**
     * Subclasses must pass views in this parameter order, which differs from their slot order. A
     * wrong position fails with ClassCastException only where the cast type differs. Otherwise two
     * views end up silently swapped.
     */
    public ProfileBaseBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton,
                              CardView cardView, Button button, CircleImageView circleImageView,
                              TextView textView, SwitchMultiButton switchMultiButton, TextView textView2,
                              AVLoadingIndicatorView aVLoadingIndicatorView,
                              AppCompatImageButton appCompatImageButton2, Toolbar toolbar,
                              RecyclerView recyclerView) {
        super(obj, view, i);
        this.backButton = appCompatImageButton;
        this.editButton = button;
        this.moText = textView;
        this.switchButton = switchMultiButton;
        this.userNameText = textView2;
        this.loader = aVLoadingIndicatorView;
        this.logoutButton = appCompatImageButton2;
        this.recyclerView = recyclerView;
    }
}
