package app.ads.area;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public class ErrorMessageListener implements Response.ErrorListener {
    public ErrorMessageListener(RsTypesFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {


        String string = error.getMessage();
        VolleyLog.d("%s", string);

    }
}
