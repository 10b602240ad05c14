/*
 * ViewPager adapter that shows one remote image per page from an array of URL strings, choosing
 * how the Glide request is set up by the type string given at construction. Each branch of
 * instantiateItem inflates the same page layout, encodes the page's URL with UrlEncoder and builds
 * a request. A shared tail then loads that request into the image view and adds the page to the
 * container. "ProV" and "ProVV" keep the image invisible until Glide reports it ready, and
 * "MainPanner" center-crops. Any other unnamed type gets a bare request. destroyItem removes the
 * page view that instantiateItem returned.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalin.app.benaa.R;

import androidx.viewpager.widget.PagerAdapter;
import app.net.UrlEncoder;
import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class SlidingImagesAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * One URL per page; getCount is its length, so an empty array gives a pager with no pages.
     */
    public final String[] images;
    /**
     * Compared with equals in instantiateItem, so it must not be null, and matching is case
     * sensitive.
     */
    public final String type;


    public SlidingImagesAdapter(Context context, String[] images, String type) {
        this.context = context;
        this.images = images;
        this.type = type;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the inflated page view.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // All three start null, and each branch below assigns imageLayout, imageView and
        // requestBuilder before the shared load at the end.
        View imageLayout = null;
        ImageView imageView = null;
        RequestBuilder requestBuilder = null;
        // "AdsV" caches on disk and cross-fades; it is loaded through the context rather than
        // through the page view.
        if (type.equals("AdsV")){
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            requestBuilder = Glide.with(context)
                    .load(UrlEncoder.encode(images[position]))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());

            // Both callbacks return false, so Glide keeps its default handling: it sets the
            // drawable on success and its error handling on failure.
            RequestListener listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bmp = (Drawable) resource;

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            };
            requestBuilder.listener(listener);

        }
        else if (type.equals("RealStateAds")){
            boolean LOG = VolleyLog.DEBUG;
            Log.d("Volley", "instantiateItem instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: ");
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            // Asks Glide to trim its memory caches before each page load; the level passed differs
            // between branches.
            Glide.get(context).trimMemory(1);
           // Glide.with on the page view ties this request to that view's lifecycle instead of the
           // context's.
           requestBuilder= Glide
                   .with(imageLayout)
                  .load(UrlEncoder.encode(images[position]))
                  .transition(DrawableTransitionOptions.withCrossFade())
                  .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestListener listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bmp = (Drawable) resource;

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            };
            requestBuilder.listener(listener);

        }

       else if (type.equals("ProV")){
            boolean LOG = VolleyLog.DEBUG;
            Log.d("Volley", "instantiateItem instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: ");
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);
            // hidden until the image is ready
        imageView.setVisibility(View.INVISIBLE);
            // A final copy lets the anonymous listener reach the view; if the load fails,
            // onLoadFailed leaves it invisible.
            final ImageView Finaview = imageView;

            Glide.get(context).trimMemory(2);
            requestBuilder= Glide
                    .with(imageLayout)
                    .load(UrlEncoder.encode(images[position]))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestListener listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bmp = (Drawable) resource;
                    // Made visible before returning false, so Glide then sets the drawable and
                    // runs the cross-fade on a view that is already shown.
                    Finaview.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            };
            requestBuilder.listener(listener);

        }
        else if (type.equals("ProVV")){
            // "ProVV" matches "ProV" step for step except for the trim level passed to Glide.
            boolean LOG = VolleyLog.DEBUG;
            Log.d("Volley", "instantiateItem instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: instantiateItem: ");
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);
            // hidden until the image is ready
            imageView.setVisibility(View.INVISIBLE);

            final ImageView Finaview = imageView;

            Glide.get(context).trimMemory(1);
            requestBuilder= Glide
                    .with(imageLayout)
                    .load(UrlEncoder.encode(images[position]))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            RequestListener listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bmp = (Drawable) resource;
                    Finaview.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            };
            requestBuilder.listener(listener);

        }

        else if (!type.equals("MainPanner")){
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            requestBuilder = Glide.with(context)
                    .load(UrlEncoder.encode(images[position]));
        } else {

            // "MainPanner" center-crops the image and cross-fades, using Glide's default disk
            // caching.
            imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
            imageView = (ImageView) imageLayout
                    .findViewById(R.id.image);

            requestBuilder = Glide.with(context)
                    .load(UrlEncoder.encode(images[position]))
                    .apply(new RequestOptions().centerCrop());

            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());


            RequestListener listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable bmp = (Drawable) resource;

                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            };
            requestBuilder.listener(listener);

        }

         // Every branch has set imageView and requestBuilder, so the load for this page starts
         // here with whatever options the branch chose.
         requestBuilder.into(imageView);

        // The returned view is the key object that destroyItem and isViewFromObject later receive.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    /**
     * Nothing is saved or restored, so pages are always rebuilt from the URL array and type.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
