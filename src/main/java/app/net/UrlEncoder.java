/*
 * Wraps Uri.encode with an allow-list of URL punctuation; for example "a b/c?d=1" keeps / ? = and
 * encodes the space as %20.
 */
package app.net;

import android.net.Uri;

public class UrlEncoder {

    /**
     * Percent-encodes spaces and non-ASCII text in a whole URL while its structure (: / ? & = %) stays, so an
     * already encoded URL comes back unchanged.
     */
    public static String encode(String fullUrl) {
        return Uri.encode(fullUrl, "@#&=*+-_.,:!?()/~'%");
    }
}
