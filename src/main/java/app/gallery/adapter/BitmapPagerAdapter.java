/*
 * Shows a list of in-memory bitmaps as ViewPager pages, one inflated page per bitmap with its
 * loading indicator hidden. instantiateItem inflates a page and hands the bitmap at that position
 * to Glide with center crop. A custom target then turns Glide's result into a rounded-corner
 * drawable before showing it. The inflated page view doubles as the key object: destroyItem
 * removes it and isViewFromObject matches it by equality.
 */
package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalin.app.benaa.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BitmapPagerAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Stored as given; getCount and instantiateItem read it directly, so a page position indexes
     * straight into this list.
     */
    public final ArrayList<Bitmap> bitmaps;


    public BitmapPagerAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;


        // Built once from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key object, so equality with the view identifies the page.
        return view.equals(object);
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached on inflate because the page is added explicitly with addView once the image
        // request is set up.
        View imageLayout = inflater.inflate(R.layout.image_upload_pager, container, false);;
        ImageView imageView = imageLayout
                .findViewById(R.id.image);


            AVLoadingIndicatorView avi  = imageLayout.findViewById(R.id.avi);
            // The bitmap is already in memory, so there is no loading phase to show and the
            // indicator is hidden at once.
            avi.setVisibility(View.GONE);

        // bitmap request for the in-memory bitmap, without disk cache
        Glide.with(imageView.getContext()).asBitmap().load(bitmaps.get(position)).centerCrop()
                .into(new BitmapImageViewTarget(imageView)
                    {
                        @Override
                        public void setResource(Bitmap resource) {
                                // Glide calls this with the center-cropped bitmap; wrapping it in
                                // a RoundedBitmapDrawable with a 40 pixel corner radius is what
                                // gives pages their rounded corners.
                                Resources res = context.getResources();
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, resource);
                                // not circular, rounded corners instead
                                drawable.setCircular(false);
                                drawable.setCornerRadius(40f);
                                imageView.setImageDrawable(drawable);
                        }
                    });

        // The returned view is the key object that destroyItem and isViewFromObject later receive.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    /**
     * Nothing is saved or restored, so pages are always rebuilt from the bitmap list alone.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
