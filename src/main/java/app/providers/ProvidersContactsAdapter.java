/*
 * RecyclerView adapter that shows provider contact records with the provider_contact_cell layout;
 * BaseAdapter supplies holder creation and the item list. bindData copies each ContactItem into a
 * ContactBaseBinding. It picks the icon and tint from contactMethod, sets the contacter-type
 * label, applies the locale font to each text view through LocaleHelper and attaches a
 * DialClickListener to the call button. The Host gives the activity that serves as the context for
 * colours, drawables and fonts.
 */
package app.providers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.LocaleHelper;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersContactsDetails;

import app.binding.layout.ContactBaseBinding;
import app.recycler.base.BaseAdapter;

import java.util.ArrayList;

import hari.bounceview.BounceView;

public class ProvidersContactsAdapter extends BaseAdapter {

    /**
     * The Host is kept so that bindData and DialClickListener can reach its activity.
     */
    public final ProvidersContactsDetails.Host contactsDetails;

    public ProvidersContactsAdapter(ProvidersContactsDetails.Host contactsDetails, Context context, ArrayList<ContactItem> items) {
        super(context, items);
        this.contactsDetails = contactsDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("CLK", "onItemClick: position :" + "ViewGroup");
        return super.onCreateViewHolder(parent, viewType);


    }

    @Override
    public int getLayoutResId() {
        // This is the layout resource reported to BaseAdapter for each contact cell.
        return R.layout.provider_contact_cell;
    }

    @Override
    public void bindData(Object item, int i, Object viewHolder) {
        ContactItem contact = (ContactItem) item;
        final ContactBaseBinding holder = (ContactBaseBinding) viewHolder;

        // These are two separate checks. "CALL" sets a black multiply tint and the call icon, and
        // "WHATS" sets the primary-colour tint and the WhatsApp icon. Any other value leaves
        // whatever icon the recycled holder last showed. contactMethod must not be null.
        if (contact.contactMethod.equals("CALL")) {
            holder.contactTypeImage.setColorFilter(ContextCompat.getColor(contactsDetails.activity, R.color.black), PorterDuff.Mode.MULTIPLY);
            holder.contactTypeImage.setImageDrawable(ContextCompat.getDrawable(contactsDetails.activity, R.drawable.daily_callss));

        }
        if (contact.contactMethod.equals("WHATS")) {
            holder.contactTypeImage.setColorFilter(ContextCompat.getColor(contactsDetails.activity, R.color.primary_normal), PorterDuff.Mode.MULTIPLY);
            holder.contactTypeImage.setImageDrawable(ContextCompat.getDrawable(contactsDetails.activity, R.drawable.whatsapp));
        }


        // Only an exact "USER" gets the Arabic label for user. Every other value, including "user"
        // in lower case, gets the Arabic label for provider, whatever the app language is.
        if (contact.contacterType.equals("USER")) {
            holder.contacterType.setText("مستخدم");
        } else {
            holder.contacterType.setText("مزود");
        }
        {
            // The font is applied after each text is set, one field at a time, and the same
            // pattern repeats for every field below.
            LocaleHelper.applyFont(holder.contacterType, contactsDetails.activity);

        }


        {
            holder.providerName.setText(contact.providerName);

            LocaleHelper.applyFont(holder.providerName, contactsDetails.activity);

        }
        {

            holder.providerNumber.setText(contact.providerNumber);

            LocaleHelper.applyFont(holder.providerNumber, contactsDetails.activity);

        }
        {
            holder.secName.setText(contact.secName);
            LocaleHelper.applyFont(holder.secName, contactsDetails.activity);

        }
        {
            holder.userName.setText(contact.userName);
            LocaleHelper.applyFont(holder.userName, contactsDetails.activity);

        }
        {
            holder.userNum.setText(contact.userNum);
            LocaleHelper.applyFont(holder.userNum, contactsDetails.activity);

        }
        {
            holder.contactTime.setText(contact.contactTime);
            LocaleHelper.applyFont(holder.contactTime, contactsDetails.activity);

        }


        contactsDetails.activity.language.equals("ar");


        BounceView.addAnimTo(holder.callButton);

        {
            LocaleHelper.applyFont(holder.callButton, contactsDetails.activity);
        }
        // The listener keeps this adapter and the bound contact, so each recycled holder dials the
        // contact from its latest bind.
        holder.callButton.setOnClickListener(new DialClickListener(this, contact));

        BounceView.addAnimTo((Dialog) null);
    }

    /**
     * Left empty; taps are handled by the call button's own listener.
     */
    @Override
    public void onItemClick(Object item, int position) {

    }



}
