/*
 * Glide listener for ad-detail image loads that hides the detail binding's loading indicator when
 * the request ends, on success or failure. Only the detail binding is kept; the adapter argument
 * is not stored.
 */
package app.ads.listing;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;

import app.binding.layout.AdDetailBindingBase;

public class ImageLoadFailListener implements RequestListener<Drawable> {
    public final AdDetailBindingBase binding;

    public ImageLoadFailListener(AdsAdapter2 adapter, AdDetailBindingBase detailBinding) {
        this.binding = detailBinding;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        binding.loadingIndicator.hide();

        // Returning false tells Glide the event was not consumed, so it still sets the loaded
        // image on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        binding.loadingIndicator.hide();


        // False here lets Glide go on with its normal failure handling, such as any error
        // drawable.
        return false;
    }

}
