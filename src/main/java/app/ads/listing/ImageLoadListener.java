/*
 * Glide request listener that AdsAdapter attaches to each ad-card image. Both callbacks return
 * false, so Glide always does its normal target update and failure handling, and this listener
 * changes nothing.
 */
package app.ads.listing;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;

public class ImageLoadListener implements RequestListener<Drawable> {
    public ImageLoadListener(AdsAdapter adsAdapter) {
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        return false;
    }
}
