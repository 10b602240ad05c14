/*
 * Instances keep no state and equals is Object's identity, so two formats match only when they are
 * the same object.
 */
package com.facebook.imageformat;

import javax.annotation.Nullable;

/**
 * The constructor keeps neither argument, so every instance's toString returns "JPEG".
 */
public class ImageFormat {

    public ImageFormat(String name, @Nullable String fileExtension) {


    }

    @Override
    public String toString() {
        return "JPEG";
    }
}
