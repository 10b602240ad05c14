package app.providers;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import k.a.b.w.k_2;

public class ImageUploadRequest extends k_2 {
    public ImageUploadRequest(CompanyData company, int method, String url, k.a.b.q_2.b listener, k.a.b.q_2.a errListener, Bitmap image) {
        super(method, url, listener, errListener);
        this.company = company;
        this.image = image;

    }

    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        Bitmap bitmap = image;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);

        byte[] imageBytes1 = byteArrayOutputStream.toByteArray();
        params.put("image", Base64.encodeToString(imageBytes1, 0));
        return params;
    }

    public final CompanyData company;
    public final Bitmap image;
}
