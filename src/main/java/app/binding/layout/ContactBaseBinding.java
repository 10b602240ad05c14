package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the contact row's text views, type image and call button. The three CardViews and the
 * two other ImageViews are passed but not stored.
 */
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
     * Parameter position decides which slot lands in which field. For example, providerName is
     * filled from the fifth view argument.
     */
    public ContactBaseBinding(Object obj, View view, int i, CardView cardView, TextView textView,
                              ImageView imageView, TextView textView2, TextView textView3,
                              TextView textView4, TextView textView5, TextView textView6,
                              TextView textView7, CardView cardView2, AppCompatButton appCompatButton,
                              ImageView imageView2, CardView cardView3, ImageView imageView3) {
        super(obj, view, i);
        this.contactTime = textView;
        this.contactTypeImage = imageView;
        this.contacterType = textView2;
        this.providerName = textView3;
        this.providerNumber = textView4;
        this.secName = textView5;
        this.userName = textView6;
        this.userNum = textView7;
        this.callButton = appCompatButton;
    }
}
