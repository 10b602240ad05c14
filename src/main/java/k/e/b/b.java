package k.e.b;

import javax.annotation.Nullable;

/**
 * The constructor keeps neither argument, so every instance's toString returns "JPEG".
 */
public class b {

    public b(String name, @Nullable String fileExtension) {


    }

    @Override
    public String toString() {
        return "JPEG";
    }
}
