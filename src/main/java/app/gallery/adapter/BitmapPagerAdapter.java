package app.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalin.app.benaa.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import h.d0.a.PagerAdapter;
import h.i.d.l.DefaultRoundedBitmapDrawable;
import h.i.d.l.RoundedBitmapDrawable;
import h.i.d.l.RoundedBitmapDrawable21;
import k.b.a.Glide;
import k.b.a.RequestBuilder;
import k.b.a.RequestManager;
import k.b.a.l.u.DiskCacheStrategy;
import k.b.a.l.w.c.i_2;
import k.b.a.l.w.c.l_2;
import k.b.a.p.RequestOptions;
import k.b.a.p.h.BitmapImageViewTarget;
import app.cache.Executors;

/**
 * Pager over in-memory bitmaps shown with rounded corners. Valid positions run from 0 to
 * bitmaps.size() - 1.
 */
public class BitmapPagerAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<Bitmap> bitmaps;


    public BitmapPagerAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;


        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.image_upload_pager, container, false);;
        ImageView imageView = imageLayout
                .findViewById(R.id.image);


            AVLoadingIndicatorView avi  = imageLayout.findViewById(R.id.avi);
            // Hidden at once, so no loading state is ever shown for these pages.
            avi.setVisibility(View.GONE);

        // bitmap request for the in-memory bitmap, without disk cache
        RequestManager requestManager = Glide.with(imageView.getContext());
        // Built by hand as a Bitmap request, with the bitmap given directly as its model.
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                .apply(RequestManager.DECODE_TYPE_BITMAP);
        requestBuilder.model = bitmaps.get(position);
        // Set together with model, in place of a load call.
        requestBuilder.isModelSet = true;
        RequestBuilder roundedBuilder = (RequestBuilder) requestBuilder
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .p(l_2.c, new i_2());
        // The custom target swaps the decoded bitmap for a rounded drawable before it reaches the
        // view.
        roundedBuilder.into(new BitmapImageViewTarget(imageView)
                    {
                        @Override
                        public void setResource(Bitmap resource) {
                                Resources res = context.getResources();
                                RoundedBitmapDrawable drawable;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    drawable = new RoundedBitmapDrawable21(res, resource);
                                } else {
                                    drawable = new DefaultRoundedBitmapDrawable(res, resource);
                                };
                                // not circular, rounded corners instead
                                drawable.mIsCircular = false;
                                drawable.mApplyGravity = true;
                                drawable.setCornerRadius(0f);
                                // The radius is a raw 40 px on the drawable, not scaled by screen
                                // density.
                                drawable.setCornerRadius(40f);
                                imageView.setImageDrawable(drawable);
                        }
                    }, null, roundedBuilder, Executors.MAIN_THREAD_EXECUTOR);

        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
