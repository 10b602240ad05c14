package app.ads.area;

public class ErrorMessageListener implements k.a.b.q_2.a {
    public ErrorMessageListener(RsTypesFragment fragment) {
    }

    @Override
    public void a(k.a.b.u error) {


        String string = error.getMessage();
        k.a.b.v.e(string, "utf-8");

    }
}
