/*
 * Binds ServiceItem entries to a grid of cards. Each bind builds the image URL from a fixed base
 * plus the item's image name and loads it with Glide behind a placeholder. It sets the name, and
 * attaches ItemClickListener to the image and ButtonClickListener to the card. Both listeners read
 * context and items back from this adapter. Each cell is then sized from a third of the screen
 * width, with positions 0 and 9 made two cells wide.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import app.main.home.ui.adapter.ServiceItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ServiceAdapter extends RecyclerView.Adapter{

    public final Context context;
    public final ArrayList<ServiceItem> items;
    public Typeface typeface;


    /**
     * The context is cast to Activity here and in onBindViewHolder, so a non-Activity context
     * fails with ClassCastException.
     */
    public ServiceAdapter(Context context, ArrayList<ServiceItem> items, AppCompatActivity mainActivity,String screenName) {
        this.context = context;
        this.items = items;
        Activity activity = (Activity) context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.recyclerview_item_row, parent, false);
       return new ServiceViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;

        String mainURL = "http://images-host.example/HOMEAPP/MainScreenImagesAnd/";
        String fullPATH = mainURL+items.get(position).image;
        Log.d("MAMA","position MainActivity >>>>>>> "+items.get(position).image+" "+ position+"");
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk; the
        // placeholder stays until the load finishes.
        RequestBuilder requestBuilder = Glide.with(serviceViewHolder.image.getContext())
                .load(fullPATH)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(serviceViewHolder.image);
        // New listeners are made on every bind and capture the position at bind time, so a click
        // always uses the index the row was last bound with.
        serviceViewHolder.image.setOnClickListener(new ItemClickListener(this,position));
        serviceViewHolder.card.setOnClickListener(new ButtonClickListener(this,position));
        serviceViewHolder.name.setText(items.get(position).name);
        // The custom font is applied only on API 26 and up; older devices keep the layout's
        // typeface. The typeface field is reloaded on each bind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = ResourcesCompat.getFont(context, R.font.arabic_font);
            serviceViewHolder.name.setTypeface(typeface);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);


        // Integer division: a 1080 pixel wide screen gives 360, so normal cells are 360 by 360 and
        // the wide cells 720 by 360.
        int width = displaymetrics.widthPixels/3;
        // the first and the tenth cell are two columns wide
        ViewGroup.LayoutParams params;
        if (position == 0 ){
            params = new ViewGroup.LayoutParams(width*2, width);
        } else if (position == 9 ){
            params = new ViewGroup.LayoutParams(width*2, width);
        } else {
            params = new ViewGroup.LayoutParams(width, width);
        }
        serviceViewHolder.parentLayout.setLayoutParams(params);
        // Recycled rows were already laid out at their old size, so a new layout pass is requested
        // for the replaced params.
        serviceViewHolder.parentLayout.requestLayout();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
