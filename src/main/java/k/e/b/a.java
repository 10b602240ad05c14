package k.e.b;

public final class a {

    /**
     * One shared instance, built with the name "JPEG" and extension "jpeg".
     */
    public static final b a = new b("JPEG", "jpeg");

}
