package app.ads.area;

public class TextResponseListener implements k.a.b.q_2.b {
    public TextResponseListener(RsTypesFragment fragment) {
    }

    @Override
    public void a(Object response) {
        
        String string = (String)response;

        k.a.b.v.e(string, "utf-8");
    }
}
