package app.ads.listing;

import app.binding.layout.AdDetailBindingBase;

public class ImageLoadFailListener implements k.b.a.p.d {
    public final AdDetailBindingBase binding;

    public ImageLoadFailListener(AdDetailAdapter adapter, AdDetailBindingBase detailBinding) {
        this.binding = detailBinding;
    }

    @Override
    public boolean a(Object resource, Object model, k.b.a.p.h.h_2 target, k.b.a.l.a dataSource, boolean isFirstResource) {
        binding.loadingIndicator.a();

        return false;
    }

    @Override
    public boolean b(k.b.a.l.u.r e, Object model, k.b.a.p.h.h_2 target, boolean isFirstResource) {

        binding.loadingIndicator.a();


        return false;
    }

}
