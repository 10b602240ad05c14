package app.ads.area;

public class AreasErrorListener implements k.a.b.q_2.a {

    public AreasErrorListener(AreaListFragment fragment) {

    }

    /**
     * Errors are only logged, and nothing is retried, so the list stays empty.
     */
    @Override
    public void a(k.a.b.u error) {
        error.printStackTrace();
    }
}
