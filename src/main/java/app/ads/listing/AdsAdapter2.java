/*
 * Binds each AdItem of the profile's ad list into a my_ads_cell row, filling its texts, loading
 * its image through Glide and attaching one click listener per button. Every listener gets this
 * adapter and reaches the ProfileAC through responseHandler.activity, which also supplies the
 * language, labels and recyclerView. getLayoutResId and bindData override BaseAdapter hooks.
 */
package app.ads.listing;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;

import app.net.UrlEncoder;
import app.recycler.base.BaseAdapter;
import hari.bounceview.BounceView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.area.AdItem;
import app.binding.layout.AdDetailBindingBase;
import com.dalsalin.app.benaa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdsAdapter2 extends BaseAdapter {

    /**
     * Gives this adapter and every listener it creates access to the ProfileAC as
     * responseHandler.activity.
     */
    public final AdsResponseHandler responseHandler;

    public AdsAdapter2(AdsResponseHandler handler, Context context, ArrayList data) {
        super(context, data);
        this.responseHandler = handler;
    }

    @Override public int getLayoutResId() {
        return R.layout.my_ads_cell;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("CLK", "onItemClick: position :ViewGroup");

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override public void onItemClick(Object item, int position) {
        AdItem ad = ((AdItem) item);
    }

    @Override @SuppressLint("SetTextI18n") public void bindData(Object item, int position, Object bind) {

        AdItem ad = ((AdItem) item);

        AdDetailBindingBase b = ((AdDetailBindingBase) bind);

        // Only the exact code "ar" selects the Arabic label; any other value gets the English one,
        // and language must not be null because equals is called on it.
        if (responseHandler.activity.language.equals("ar")) {
            b.areaLabel.setText("المنطقة : ");
        } else {
            b.areaLabel.setText("Region :");

        }



        b.titleText.setText(ad.title);
        b.areaText.setText(ad.area);
        b.priceText.setText(ad.price);
        b.timeAgoText.setText(ad.postedDate);
        // favorite is compared as text, so only the exact string "0" shows the empty heart. A
        // null count formats as "null" and shows the filled one.
        Boolean isEmpty = String.format("%s", ad.favorite).equals("0");
        b.favButton.setImageDrawable(
                AppCompatResources.getDrawable(responseHandler.activity,
                        isEmpty ? R.drawable.heart_enpty : R.drawable.heart_filled));
        // The heart drawable is still chosen from favorite, but the button is hidden on every row.
        b.favButton.setVisibility(View.GONE);

        b.loadingIndicator.show();

        // The URL is the fixed uploads path plus imageName, passed through UrlEncoder. Glide is
        // bound to the recyclerView, caches both source and resized data on disk and center-crops
        // the image.
        RequestBuilder<Drawable> request = Glide.with(responseHandler.activity.binding.recyclerView)
                .load(UrlEncoder.encode("http://listings.example/HOMEAPP/Uploads/" + ad.imageName))
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        request.transition(DrawableTransitionOptions.withCrossFade());
        // ImageLoadFailListener is given this row's binding b, whose loadingIndicator was just
        // shown.
        request.listener(new ImageLoadFailListener(this, b));
        request.into(b.icon);

        b.icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        b.cardView.setOnClickListener(
                new AdDetailsClickListener(this, position, ad));

        b.deleteButton.setOnClickListener(
                new AdDeleteClickListener(this, position, ad));

        // Both strings are formatted from the same bind-time moment with Locale.ENGLISH, so their
        // digits stay ASCII whatever the device locale. The repost listener parses postedDate with
        // the same yyyy-MM-dd HH:mm:ss pattern.
        Date now = new Date();
        Locale locale = Locale.ENGLISH;
        String NowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(now);
        String postedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(now);

        b.repostButton.setOnClickListener(
                new AdRepostClickListener(this, ad, postedDate, NowDate));

        b.deleteButton.setVisibility(View.VISIBLE);

        // adTypeText shows the activity's date label followed by ad.postedDate, the same text that
        // timeAgoText received.
        b.adTypeText.setText(responseHandler.activity.adDateLabel + " :" + ad.postedDate);

        BounceView.addAnimTo(b.callButton);
        b.callButton.setOnClickListener(
                new AdCallClickListener(this, ad));
        BounceView.addAnimTo(b.whatsButton);
        b.whatsButton.setOnClickListener(
                new AdMessageClickListener(this, ad));

        // This adds the bounce animation to the activity's shared adDialog once for each bound
        // row, not once per adapter.
        BounceView.addAnimTo(responseHandler.activity.adDialog);

    }
}
