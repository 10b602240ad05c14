/*
 * Opens the phone dialler for a contact when a view is tapped, but first checks for a mobile
 * number saved in the default shared preferences. Without one it opens the login screen instead.
 * It reaches the activity through the adapter's contactsDetails field.
 */
package app.providers;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.user.reg.LoginActivity;

public class DialClickListener implements View.OnClickListener {
        public DialClickListener(ProvidersContactsAdapter host, ContactItem contact) {
            this.host = host;
            this.contact = contact;
        }

        @Override
        public void onClick(View view) {
            String mPhone = PreferenceManager.getDefaultSharedPreferences(host.contactsDetails.activity.getApplicationContext()).getString("Mob", null);
            // A missing "Mob" preference means no user is signed in. ACTION_DIAL only fills in the
            // number, and the user must still place the call.
            if (mPhone == null) {
                Intent move = new Intent(host.contactsDetails.activity, LoginActivity.class);
                host.contactsDetails.activity.startActivity(move);
            }

            else
                host.contactsDetails.activity.startActivity(new Intent(android.content.Intent.ACTION_DIAL, Uri.fromParts("tel", contact.userNum, null)));
        }

        public final ProvidersContactsAdapter host;
        public final ContactItem contact;
    }
