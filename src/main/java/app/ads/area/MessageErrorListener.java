package app.ads.area;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.dalsalin.app.benaa.R;

public class MessageErrorListener implements Response.ErrorListener {

    public final AreaListFragment fragment;

    public MessageErrorListener(AreaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The areas did not come (this request goes to the list's URL): the list stays empty, so the user is told,
        // and the page asks again when it is shown next.
        VolleyLog.d("%s", error.getMessage());
        Toast.makeText(fragment.recyclerView.getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
    }

}
