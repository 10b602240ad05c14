package app.ads.area;

public class EncodedResponseListener implements k.a.b.q_2.b {


    @Override
    public void a(Object o) {
        // The result of the call is discarded, and nothing else uses the response.
        k.a.b.v.e((String) o, "utf-8");
    }

    public EncodedResponseListener(AreaListFragment fragment) {

    }
}
