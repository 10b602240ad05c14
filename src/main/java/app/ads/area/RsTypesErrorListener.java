package app.ads.area;

public class RsTypesErrorListener implements k.a.b.q_2.a {
    public RsTypesErrorListener(RsTypesFragment fragment) {
    }

    @Override
    public void a(k.a.b.u error) {
        error.printStackTrace();
    }
}
