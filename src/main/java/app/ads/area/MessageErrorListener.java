package app.ads.area;

public class MessageErrorListener implements k.a.b.q_2.a {

    public MessageErrorListener(AreaListFragment fragment) {

    }

    @Override
    public void a(k.a.b.u error) {
        // The result is discarded, so the error is not reported any further.
        k.a.b.v.e(error.getMessage(), "utf-8");
    }

}
