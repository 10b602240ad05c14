package app.ads.listing;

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

public class AdsAdapter extends k.i.a.a {

    public final ProfileAC.Host owner;

    public AdsAdapter(ProfileAC.Host adsDetails, Context context, ArrayList<AdItem> items) {
        super(context, items);
        this.owner = adsDetails;
    }

    @Override
    public RecyclerView.a0 d(ViewGroup parent, int viewType) {
        Log.d("CLK", "onItemClick: position :" + "ViewGroup");
        return super.d(parent, viewType);


    }

    @Override
    public int e() {
        return R.layout.realstate_ads_cell;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void f(Object item, int i, Object viewHolder) {
        AdItem ad = (AdItem) item;
        final AdCardBaseBinding holder = (AdCardBaseBinding) viewHolder;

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
            holder.sellValue.setText(ad.price + " " + owner.activity.currency);
        }
        {
            holder.label.setText(ad.title);
        }
        Drawable drawable ;

        if (String.format("%s", ad.favorite).equals("0")) {

            drawable = h.b.d.a.a.b(owner.activity, R.drawable.heart_enpty);
            holder.favButton.setImageDrawable(drawable);

        } else {

            drawable = h.b.d.a.a.b(owner.activity, R.drawable.heart_filled);
            holder.favButton.setImageDrawable(drawable);
        }

        l.a.a.b(holder.favButton);
        holder.favButton.setOnClickListener(new FavoriteClickListener(this, ad, holder));
        {
            k.b.a.g_2 requestBuilder = (k.b.a.g_2) ((k.b.a.g_2) k.b.a.b.f(owner.activity.binding.context)
                    .m(h.i.b.f.a("http://app-server.example/HOMEAPP/Uploads/" + ad.imageName))
                    .d(k.b.a.l.u.k_2.a_4)).f();
            requestBuilder.y(k.b.a.l.w.e.c.b());
            requestBuilder.w(new ImageLoadListener(this));
            requestBuilder.v(holder.icon);
        }

        holder.card.setOnClickListener(new AdItemClickListener(this, i, ad));
        l.a.a.b(holder.callButton);
        holder.callButton.setOnClickListener(new CallClickListener(this, ad));
        l.a.a.b(holder.whatsButton);
        holder.whatsButton.setOnClickListener(new WhatsAppClickListener(this, ad));
        l.a.a.c(owner.activity.adDialog);
    }

    @Override
    public void g(Object ad, int viewType) {

    }



}
