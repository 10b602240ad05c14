/*
 * Binds provider rows in a list; each row shows a name, an image pager, a like badge, and like,
 * bookmark, WhatsApp and call buttons. Every button first needs a saved "Mob" preference, and
 * without one the host ProvidersViewsAC opens login. A tap records its row in selectedPosition,
 * updates the item optimistically and queues a GET on the shared Volley queue, whose
 * FavoriteErrorListener restores the item if the request fails. A call tap only arms pendingCall
 * and opens the dialler; the CallStateListener registered in the constructor sends the push
 * notification and the call log when the phone goes off-hook. A WhatsApp tap notifies and logs at
 * once.
 */
package app.providers;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import app.gallery.adapter.UrlPagerAdapter;
import app.net.UrlEncoder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalsalin.app.benaa.LocaleHelper;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;
import com.onesignal.OneSignal;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import hari.bounceview.BounceView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvidersAdapter extends ArrayAdapter<ProvidersItem> {
    public final Context context;
    public final ArrayList<ProvidersItem> items;
    public final RequestQueue requestQueue;
    /**
     * Row index of the last tapped button, read from that button's tag. The push notification and
     * call-log code read items by this index, so a tap must set it before either runs.
     */
    public Integer selectedPosition;
    public TelephonyManager telephonyManager;
    /**
     * Registered only when a ready SIM is found, and null otherwise; in that case no call is ever
     * logged.
     */
    public CallStateListener phoneListener;
    /**
     * A call-button tap sets this flag, and the first RINGING or OFFHOOK state clears it, so one
     * tap logs at most one call.
     */
    public boolean pendingCall;
    /**
     * Reloaded from the "Mob" preference on every getView. Null means signed out, and then every
     * button opens login instead of acting.
     */
    public String userMobile;

    public ProvidersAdapter(@NonNull Context context, ArrayList<ProvidersItem> items, RequestQueue requestQueue) {
        super(context, R.layout.providers_cell, items);
        this.context = context;
        this.items = items;
        this.requestQueue = requestQueue;

        //CALL Listening
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The call-state listener is registered only when the SIM reports SIM_STATE_READY. Without
        // it, the call button still dials, but nothing is sent afterwards.
        boolean simAvailable = telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        if (simAvailable) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneListener = new CallStateListener();
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Holds a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public static class ViewHolder {
        public TextView nameText;
        public ViewPager pager;
        public BubblePageIndicator indicator;
        public AVLoadingIndicatorView loadingView;
        public TextView badgeText;
        public ImageButton likeButton;
        public ImageButton bookButton;
        public AppCompatButton whatsAppButton;
        public AppCompatButton callButton;
    }

    /**
     * Static, and takes the adapter as an argument. Sends the like or unlike as a GET whose query
     * carries currentStatus, the provider phone as FavID and the adapter's userMobile as UserID.
     */
    public static void sendLikeRequest(ProvidersAdapter adapter, String mobPhone, String currentStatus, Runnable undo) {
        Date d = new Date();

        String codeURL = "http://app-server.example/HOMEAPP/InsertDataFile.php?InsertFor=ComLike&FavStatus="+ currentStatus +"&FavID="+ mobPhone + "&UserID=" + adapter.userMobile;
        // The URL goes through UrlEncoder before use. On success FavoriteResponseListener does
        // nothing; on failure FavoriteErrorListener runs undo and redraws the list.
        Request<?> sr = new JsonObjectRequest(Request.Method.GET, UrlEncoder.encode(codeURL), null, new FavoriteResponseListener(adapter), new FavoriteErrorListener(adapter, undo));
        // Sets a 5000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        adapter.requestQueue.add(sr);

    }

    /**
     * Builds one English and one Arabic message with the contacting user's mobile, the current
     * time and the tapped item's serviceName, and posts it through OneSignal. A type of "CALL"
     * picks the call wording, and any other value picks the WhatsApp wording.
     */
    public final void sendPushNotification(String playerId, String mobile, String type){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String c_mobile = pref.getString("Mob", null);

        Date myDate = new Date();
        // Locale.ENGLISH keeps the timestamp in ASCII digits whatever the device language is.
        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String servDate =  SDF.format(myDate);
        // The recipient comes from items at selectedPosition, so selectedPosition must already
        // hold the tapped row.
        String recipientId = items.get(selectedPosition).playerId;
        Log.d(TAG, "pushNotification: ");

        String pushNE;
        String pushNA;

        if (type.equals("CALL")) {
            pushNE = "The user " + mobile + " called you or tried to contact you at " +
                    servDate + " on your ad " + items.get(selectedPosition).serviceName;

            pushNA = "قام المستخدم " + mobile + " بالاتصال بك او محاولة الاتصال بك في " +
                                                                        servDate + " علي اعلانك في قسم   " + items.get(selectedPosition).serviceName;
        } else {
            pushNE = "The user " + mobile + " contact you on whats app " +
                                                                        servDate + " on your ad " + items.get(selectedPosition).serviceName;

            pushNA = "قام المستخدم " + mobile + " بالتواصل معك علي الواتساب " +
                                                                        servDate + " علي اعلانك في قسم   " + items.get(selectedPosition).serviceName;
        }

        try {
            // The payload keys its headings and contents by en and ar and targets one player ID.
            // Its data always carries KIND CALL and the user's mobile, even for WhatsApp contacts.
            OneSignal.postNotification(new JSONObject()
                            .put("headings", new JSONObject().put("en", "New communication notice").put("ar", "اشعار تواصل جديد"))
                            .put("contents", new JSONObject().put("en", pushNE).put("ar", pushNA))
                            .put("include_player_ids", new JSONArray().put(recipientId))
                            .put("data", new JSONObject().put("KIND", "CALL").put("mob", mobile))
                            .put("title", "تواصل جديد").put("body", pushNA),
                                        new OneSignal.PostNotificationResponseHandler() {
                public void onSuccess(JSONObject response) {
                }

                // A failed post is only logged, and the user sees nothing.
                public void onFailure(JSONObject response) {
                    Log.e("OneSignalExample", "postNotification Failure: " + response);
                }
            });
        }
        catch (JSONException e) {
            // If building the payload throws, the error is printed and no notification is sent.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        // initialize holder for caching views
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.providers_cell, parent, false);

            // initialize holder widgets/views
            holder.nameText = convertView.findViewById(R.id.ComNameTXT);
            holder.pager = convertView.findViewById(R.id.pager);
            holder.indicator = convertView.findViewById(R.id.inXIndicator);
            holder.loadingView = convertView.findViewById(R.id.avi2);
            holder.badgeText = convertView.findViewById(R.id.badge_notification);
            holder.likeButton = convertView.findViewById(R.id.LikeIM);
            holder.bookButton = convertView.findViewById(R.id.BookBTN);
            holder.whatsAppButton = convertView.findViewById(R.id.WhatsApp);
            holder.callButton = convertView.findViewById(R.id.phoneBTN);

            // Storing the holder in the tag lets the else branch reuse it when the row is
            // recycled.
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fonts, tags, text and listeners are set again on every bind, because a recycled row may
        // have shown another position.
        LocaleHelper.applyFont(holder.nameText, this.context);
        LocaleHelper.applyFont(holder.callButton, this.context);
        LocaleHelper.applyFont(holder.whatsAppButton, this.context);
        //att TAGs
        holder.likeButton.setTag(position);
        // Each button's tag holds this row's position; the click handlers copy it into
        // selectedPosition.
        holder.bookButton.setTag(position);
        holder.whatsAppButton.setTag(position);
        holder.callButton.setTag(position);

        BounceView.addAnimTo(holder.whatsAppButton);
        BounceView.addAnimTo(holder.callButton);

        holder.nameText.setText(items.get(position).name);

        // get images and assign them to our pager
        String[] getProviderImages = items.get(position).images;
        Log.d(TAG, "getView: " + "getProviderImages" + getProviderImages);

        holder.pager.setVisibility(View.VISIBLE);
        // The images array must not be null. A non-empty array gets a new UrlPagerAdapter and
        // indicator binding on every bind.
        if (getProviderImages.length != 0) {
            holder.loadingView.hide();
            holder.pager.setAdapter(new UrlPagerAdapter(context, getProviderImages));
            holder.indicator.setViewPager(holder.pager);
            holder.indicator.setVisibility(View.VISIBLE);
            holder.pager.setVisibility(View.VISIBLE);
        } else {
            // a recycled row drops the previous provider's pictures and shows as a new one
            holder.loadingView.show();
            holder.pager.setAdapter(null);
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        final ProvidersItem item = items.get(position); // this object to be used in getView setOnClickListener i.e. once the button is clicked its related object/item will be accessed
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Reloading on every bind means a sign-in elsewhere takes effect once the rows redraw.
        userMobile = pref.getString("Mob",null);
        String ID = item.playerId;
        // Joining with an empty string turns a null phone into the text null instead of throwing.
        String phone = ""+item.phone;
        // Formatting with "%s" turns a null into the text null. Only the exact text 0 counts as
        // zero and hides the badge.
        if(String.format("%s",  item.likeCount).equals("0"))
            holder.badgeText.setVisibility(View.GONE);
        else {
            holder.badgeText.setVisibility(View.VISIBLE);
            holder.badgeText.setText(String.format("%s",  item.likeCount));
        }
        Drawable buttonDrawable = null;
        // A new array is made on every bind. The like handler reloads it from item.likeCount
        // before each change, so no count is carried between taps.
        final int[] likeCount = {0};

        // liked holds "0" when not liked; any other value, such as the phone the like handler
        // stores, shows the red icon.
        if (String.format("%s",  item.liked).equals("0")) {
            buttonDrawable = AppCompatResources.getDrawable(context, R.drawable.like_img);
        }else {
            buttonDrawable = AppCompatResources.getDrawable(context, R.drawable.red_like);
        }
        holder.likeButton.setImageDrawable(buttonDrawable);
        Drawable bookButtonDrawable = null;

        // favorite follows the same rule: "0" shows the empty bookmark, and any other value shows
        // the filled one.
        if (String.format("%s",  item.favorite).equals("0")) {
            bookButtonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_bookmark_border_24);
        }else {
            bookButtonDrawable = AppCompatResources.getDrawable(context, R.drawable.bookmark_filled);
        }

        holder.bookButton.setImageDrawable(bookButtonDrawable);
        BounceView.addAnimTo(holder.bookButton);
        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userMobile == null) {
                    ((ProvidersViewsAC) context).openLogin();
                }else {

                    selectedPosition = (Integer) view.getTag();
                    final String wasFavorite = item.favorite;
                    // A favorite shorter than 8 characters, such as "0", counts as not saved, so
                    // the tap saves it. A value of 8 or more characters counts as saved, so the
                    // tap removes it.
                    if (item.favorite.length() < 8) {

                        Drawable drawableBook = AppCompatResources.getDrawable(context, R.drawable.bookmark_filled);
                        holder.bookButton.setImageDrawable(drawableBook);
                        // The icon changes before the request goes out. The lambda puts back the
                        // earlier favorite if FavoriteErrorListener reports a failure. This URL is
                        // sent as built, without UrlEncoder.
                        sendRequest("http://app-server.example/HOMEAPP/InsertDataFile.php?InsertFor=ComFav&FavStatus=Fav&FavID="+ phone + "&UserID=" + userMobile, () -> item.favorite = wasFavorite);
                        // This is set after the request is queued. Volley delivers callbacks later
                        // on the main thread, so a failing undo still finds the new value to
                        // replace.
                        item.favorite = phone;
                    }else {
                        Drawable drawableBook = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_bookmark_border_24);
                        holder.bookButton.setImageDrawable(drawableBook);
                        sendRequest("http://app-server.example/HOMEAPP/InsertDataFile.php?InsertFor=ComFav&FavStatus=NotFav&FavID="+ phone + "&UserID=" + userMobile, () -> item.favorite = wasFavorite);
                        item.favorite = "0";
                    }

                }
            }
        });

        holder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userMobile == null) {
                    ((ProvidersViewsAC) context).openLogin();
                }else {

                    selectedPosition = (Integer) view.getTag();
                    Date myDate = new Date();
                    SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String servDate =  SDF.format(myDate);

                    String currentPhone = item.phone;
                    String currentService = item.id;

                    // The notification goes out before WhatsApp opens, so it is sent even when the
                    // launch below fails.
                    sendPushNotification(items.get(selectedPosition).playerId, userMobile, "WHATSAPP");
                    int countryCode = 974;
                    // The number is the country code joined to the phone with no plus sign; for
                    // example, 974 and 5551234 give 9745551234.
                    String smsNumber = countryCode + currentPhone; // without '+'
                    Date d = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String currentDateTimeString = formatter.format(d);
                    try
                    {
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        sendIntent.setAction (Intent.ACTION_SEND);
                        sendIntent.setType ("text/plain");
                        sendIntent.putExtra (Intent.EXTRA_TEXT, "");
                        // jid is the number plus the s.whatsapp.net suffix, and setPackage limits
                        // the intent to the com.whatsapp app.
                        sendIntent.putExtra("jid", smsNumber + "@s.whatsapp.net");
                        sendIntent.setPackage("com.whatsapp");
                        // If no matching activity exists, startActivity throws. The catch then
                        // shows a toast, and the contact-log request is never sent.
                        context.startActivity(sendIntent);
                        String DataURL = "http://app-server.example/HOMEAPP/ControlGetComData.php?CallType=WHATS&SC=CallDirect&ComNum=" + items.get(selectedPosition).phone +"&UserNumber=" + userMobile + "&DateTimeS=" + currentDateTimeString + "&SerID=" + items.get(selectedPosition).serviceId;
                        // The undo is null because the log changes no item, so a failure only
                        // shows the toast.
                        sendRequest(DataURL, null);
                    }
                    catch(Exception e)
                    {
                        Toast.makeText(context, "عفوا لا يوجد واتساب بالجهاز" + "\nError/n" + e, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userMobile == null) {
                    ((ProvidersViewsAC) context).openLogin();
                    Log.d("USR","NO USER");
                }else {
                    selectedPosition = (Integer) view.getTag();
                    Log.d("USR","USER HERE");
                    // This only arms pendingCall. The notification and log wait until
                    // CallStateListener sees OFFHOOK, so closing the dialler without calling sends
                    // nothing.
                    pendingCall = true;
                    // ACTION_DIAL opens the dialler with the number filled in and needs no call
                    // permission.
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.fromParts("tel", item.phone, null));
                    context.startActivity(intent);
                }
            }
        });

        BounceView.addAnimTo(holder.likeButton);
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                if (userMobile == null) {
                    ((ProvidersViewsAC) context).openLogin();
                }else {
                    selectedPosition = (Integer) view.getTag();
                    // The count is parsed again on each tap, so a likeCount that is not a number
                    // makes parseInt throw here.
                    likeCount[0] = Integer.parseInt(String.format("%s",  item.likeCount));
                    // Both old values are kept before anything changes, so undo restores them
                    // exactly. For example, liked "0" with count "4" becomes the phone with "5",
                    // and a failed request puts back "0" and "4".
                    final String wasLiked = item.liked, wasCount = item.likeCount;
                    Runnable undo = () -> {
                        item.liked = wasLiked;
                        item.likeCount = wasCount;
                    };
                    if (String.format("%s",  item.liked).equals("0")){
                        item.liked = phone;
                        Drawable likeDrawable = AppCompatResources.getDrawable(context, R.drawable.red_like);
                        holder.likeButton.setImageDrawable(likeDrawable);
                        // The request is queued before the count changes. Its callbacks run only
                        // after this handler returns, so undo still restores the values kept
                        // above.
                        sendLikeRequest(ProvidersAdapter.this, phone , "Like", undo);
                        likeCount[0]++;
                        item.likeCount = String.valueOf(likeCount[0]);
                    }else {
                        item.liked = "0";
                        Drawable likeDrawable = AppCompatResources.getDrawable(context, R.drawable.like_img);
                        holder.likeButton.setImageDrawable(likeDrawable);
                        sendLikeRequest(ProvidersAdapter.this, phone, "Not_Like", undo);
                        likeCount[0]--;
                        item.likeCount = String.valueOf(likeCount[0]);
                    }

                }
            }
        });

        return convertView;
    }

    /**
     * Queues a GET to DataURL with Volley's default retry policy and no URL encoding. A success is
     * ignored, and a failure goes to FavoriteErrorListener, which runs undo when it is not null.
     */
    public final void sendRequest(String DataURL, Runnable undo) {
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.GET, DataURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new FavoriteErrorListener(this, undo));
        requestQueue.add(sr);
    }
    /**
     * An inner class, so it can read and clear the adapter's pendingCall and read selectedPosition
     * and userMobile.
     */
    public class CallStateListener extends PhoneStateListener {
        public boolean offHook;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // an incoming call is not the one dialled from here, so a dial left unmade is not logged when one is answered
                    pendingCall = false;
                    Log.i(TAG, "RINGING" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Clearing pendingCall before sending stops a later OFFHOOK in the same
                    // session from sending a second notification and log.
                    if (pendingCall) {
                        pendingCall = false;
                        // selectedPosition still holds the row whose call button was pressed last,
                        // so the notification goes to that provider.
                        sendPushNotification(items.get(selectedPosition).playerId, userMobile, "CALL");
                        String DataURL = "http://app-server.example/HOMEAPP/ControlGetComData.php?CallType=CALL&SC=CallDirect";
                        Date myDate = new Date();
                        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String servDate =  SDF.format(myDate);
                        // The timestamp is taken when the phone goes off-hook, not when the call
                        // button was tapped.
                        DataURL += "&ComNum=" + items.get(selectedPosition).phone +"&UserNumber=" + userMobile + "&DateTimeS=" + servDate + "&SerID=" + items.get(selectedPosition).serviceId;
                        sendRequest(DataURL, null);
                    }
                    Log.i(TAG, "OFFFFF HOOOOK" + incomingNumber);
                    offHook = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TAG, "IIIIDLLLLLEEEE");
                    break;
                default:
                    Log.i(TAG, "Phone off");
                    break;
            }
        }
    }


}
