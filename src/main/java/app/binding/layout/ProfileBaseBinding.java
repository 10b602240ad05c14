/*
 * Gives profile screen code typed fields for its buttons, texts, switch, loader and list, which
 * ProfileBinding's constructor sets once. Eight of the eleven views received are copied into
 * fields; for example, the AVLoadingIndicatorView is exposed as loader.
 */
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
     * BackBTN and logoutBTN share a type, as do MoTXT and UserNameTXT. The argument order in
     * ProfileBinding is therefore the only thing that keeps each view in the right field.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton BackBTN,
                              CardView CardID, Button EditBTN, CircleImageView ImageV,
                              TextView MoTXT, SwitchMultiButton SWBTN, TextView UserNameTXT,
                              AVLoadingIndicatorView avi,
                              AppCompatImageButton logoutBTN, Toolbar myToolbar,
                              RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = BackBTN;
        this.editButton = EditBTN;
        this.moText = MoTXT;
        this.switchButton = SWBTN;
        this.userNameText = UserNameTXT;
        this.loader = avi;
        this.logoutButton = logoutBTN;
        this.recyclerView = recyclerview;
    }
}
