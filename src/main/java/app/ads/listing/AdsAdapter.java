/*
 * RecyclerView adapter that draws AdItem cards with the realstate_ads_cell layout, and relies on
 * BaseAdapter to create holders and store items. bindData fills the text fields, picks the heart
 * icon from the favorite value, loads the ad image with Glide and attaches per-item listeners for
 * the card, favorite, call and WhatsApp buttons. Each listener keeps this adapter so it can reach
 * owner.activity. The activity's currency and requiredText are rewritten on every bind, so they
 * always follow its current language.
 */
package app.ads.listing;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.net.UrlEncoder;
import app.recycler.base.BaseAdapter;
import hari.bounceview.BounceView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import app.ads.area.AdItem;
import app.binding.layout.AdCardBaseBinding;

import java.util.ArrayList;

public class AdsAdapter extends BaseAdapter {

    /**
     * Listeners reach the activity through this host, as adapter.owner.activity.
     */
    public final ProfileAC.Host owner;

    public AdsAdapter(ProfileAC.Host adsDetails, Context context, ArrayList<AdItem> items) {
        super(context, items);
        this.owner = adsDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("CLK", "onItemClick: position :" + "ViewGroup");
        return super.onCreateViewHolder(parent, viewType);


    }

    @Override
    public int getLayoutResId() {
        // This is the layout resource the adapter reports to BaseAdapter for every cell.
        return R.layout.realstate_ads_cell;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(Object item, int i, Object viewHolder) {
        AdItem ad = (AdItem) item;
        final AdCardBaseBinding holder = (AdCardBaseBinding) viewHolder;

        // The check runs on every bind. "ar" sets the Arabic required label and the riyal
        // currency; any other language falls back to "Required" and "QAR".
        if (owner.activity.language.equals("ar")) {

            owner.activity.requiredText = "مطلوب";
            owner.activity.currency = "ريال";
        } else {
            owner.activity.requiredText = "Required";
            owner.activity.currency = "QAR";
        }

        {
            holder.adsType.setText(ad.adType);
        }
        {
            holder.area.setText(ad.area);
        }
        {
            // This depends on currency having been set just above. For example, a price of "500"
            // shows as "500 QAR" in English.
            holder.sellValue.setText(ad.price + " " + owner.activity.currency);
        }
        {
            holder.label.setText(ad.title);
        }
        Drawable drawable ;

        // The favorite value is formatted to text, and only an exact "0" shows the empty heart.
        // Any other value, such as the mobile number that FavoriteClickListener stores or a null
        // that formats as "null", shows the filled heart.
        if (String.format("%s", ad.favorite).equals("0")) {

            drawable = AppCompatResources.getDrawable(owner.activity, R.drawable.heart_enpty);
            holder.favButton.setImageDrawable(drawable);

        } else {

            drawable = AppCompatResources.getDrawable(owner.activity, R.drawable.heart_filled);
            holder.favButton.setImageDrawable(drawable);
        }

        BounceView.addAnimTo(holder.favButton);
        // A new listener is made on every bind because holders are recycled. It must capture this
        // bind's ad and holder, not those of an earlier item.
        holder.favButton.setOnClickListener(new FavoriteClickListener(this, ad, holder));
        {
            // The Glide request is tied to the recycler view. Its URL is the upload prefix plus
            // imageName passed through UrlEncoder, with full disk caching, a center crop and a
            // cross-fade. ImageLoadListener returns false, so Glide still puts the image into the
            // icon.
            RequestBuilder<Drawable> requestBuilder = Glide.with(owner.activity.binding.recyclerView)
                    .load(UrlEncoder.encode("http://app-server.example/HOMEAPP/Uploads/" + ad.imageName))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.listener(new ImageLoadListener(this));
            requestBuilder.into(holder.icon);
        }

        // The position i is captured at bind time, and the details shown come from the captured
        // ad, not from a lookup by position.
        holder.card.setOnClickListener(new AdItemClickListener(this, i, ad));
        BounceView.addAnimTo(holder.callButton);
        holder.callButton.setOnClickListener(new CallClickListener(this, ad));
        BounceView.addAnimTo(holder.whatsButton);
        holder.whatsButton.setOnClickListener(new WhatsAppClickListener(this, ad));
        // This adds the bounce animation to the activity's shared adDialog again on every bind.
        BounceView.addAnimTo(owner.activity.adDialog);
    }

    /**
     * Left empty; clicks are handled by the listeners attached to each view in bindData.
     */
    @Override
    public void onItemClick(Object ad, int viewType) {

    }



}
