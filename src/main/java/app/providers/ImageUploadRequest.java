/*
 * A Volley string request that uploads one bitmap as a form parameter. When Volley asks for the
 * body parameters, the image is compressed and encoded at that moment.
 */
package app.providers;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ImageUploadRequest extends StringRequest {
    public ImageUploadRequest(CompanyData company, int method, String url, Response.Listener<String> listener, Response.ErrorListener errListener, Bitmap image) {
        super(method, url, listener, errListener);
        this.company = company;
        this.image = image;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 of 100 keeps the upload small. Compression runs again on every call
        // to getParams.
        image.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

        // Base64.DEFAULT wraps the output into lines; the encoded text is sent under the key
        // "image".
        params.put("image", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        return params;
    }

    public final CompanyData company;
    public final Bitmap image;
}
