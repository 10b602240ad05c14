/*
 * Constants-only final class that exposes one shared ImageFormat.
 */
package com.facebook.imageformat;

public final class DefaultImageFormats {

    /**
     * One shared instance, built with the name "JPEG" and extension "jpeg".
     */
    public static final ImageFormat JPEG = new ImageFormat("JPEG", "jpeg");

}
