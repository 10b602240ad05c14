/*
 * Pages through remote images, one per URL, inflating a page layout for each and loading the
 * encoded URL into its image view with Glide, disk caching and a cross-fade. instantiateItem adds
 * the page to the container and returns it as the key object; isViewFromObject compares by
 * identity and destroyItem removes the page again.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalin.app.benaa.R;

import androidx.viewpager.widget.PagerAdapter;
import app.net.UrlEncoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class UrlPagerAdapter extends PagerAdapter {
    public final String[] urls;
    public LayoutInflater inflater;
    public Context context;

    public UrlPagerAdapter(Context context, final String[] urls) {
        this.context = context;
        this.urls = urls;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        // Page count follows the array, so an empty array shows no pages.
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because the key object is the very view that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_item, container, false);

       ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(context)
                .load(UrlEncoder.encode(urls[position]))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the page layout's root to be a LinearLayout; any other root type throws
        // ClassCastException when a page is destroyed.
        container.removeView((LinearLayout) object);
    }
}
