/*
 * Sets the view's layer type by passing the same arguments to View.setLayerType.
 */
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

/** Stand-in for the support library's ViewCompat (com.android.support, excluded from the build): rfab 2.0.0 calls setLayerType only. */
public class ViewCompat {

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
