package app.ads.listing;

public class ImageLoadListener implements k.b.a.p.d {
    public ImageLoadListener(AdsAdapter adsAdapter) {
    }

    @Override
    public boolean a(Object resource, Object model, k.b.a.p.h.h_2 target, k.b.a.l.a dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean b(k.b.a.l.u.r e, Object model, k.b.a.p.h.h_2 target, boolean isFirstResource) {

        return false;
    }
}
