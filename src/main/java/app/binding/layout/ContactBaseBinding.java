/*
 * Holds the text, image and button views of one contact row as public final fields, which
 * ContactItemBinding sets once through the constructor. Nine of the views passed in are copied
 * into fields that screen code reads and fills.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ContactBaseBinding extends ViewDataBinding {

    public final TextView contactTime;
    public final ImageView contactTypeImage;
    public final TextView contacterType;
    public final TextView providerName;
    public final TextView providerNumber;
    public final TextView secName;
    public final TextView userName;
    public final TextView userNum;
    public final AppCompatButton callButton;
    
    /**
     * ContactItemBinding must pass its slots in exactly this order. Seven parameters are
     * TextViews, so swapping two of them still compiles but sends text to the wrong view.
     * ProviderumberTXT is stored as providerNumber and callBTN as callButton.
     */
    public ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView CardID, TextView ContactTimeTXT,
                              ImageView ContactTypeImage, TextView ContacterTypeTXT, TextView ProviderNameTXT,
                              TextView ProviderumberTXT, TextView SecNameTXT, TextView UserNameTXT,
                              TextView UserNumTXT, CardView bottomCard, AppCompatButton callBTN,
                              ImageView provImage, CardView topCard, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactTime = ContactTimeTXT;
        this.contactTypeImage = ContactTypeImage;
        this.contacterType = ContacterTypeTXT;
        this.providerName = ProviderNameTXT;
        this.providerNumber = ProviderumberTXT;
        this.secName = SecNameTXT;
        this.userName = UserNameTXT;
        this.userNum = UserNumTXT;
        this.callButton = callBTN;
    }
}
