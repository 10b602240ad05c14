/*
 * Parses the "Providers" array of a JSON response for the favorite-providers screen. It
 * reallocates the activity's parallel per-field arrays to the response size and fills index i from
 * each row. For every row it builds a ProvidersItem that is appended to activity.items, then binds
 * a new ProvidersAdapter over those items to the recyclerview2 ListView. items is appended to and
 * never cleared here, so a second response on the same activity adds its rows after the first; the
 * arrays only ever hold the latest response.
 */
package app.providers;

import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsFavAC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvidersViewsFavResponseListener implements Response.Listener<JSONObject> {

    public final ProvidersViewsFavAC providersFavActivity;

    public ProvidersViewsFavResponseListener(ProvidersViewsFavAC providersFavActivity) {
        this.providersFavActivity = providersFavActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            // A missing "Providers" key or a value that is not an array throws here, which goes to
            // the catch and shows the error toast.
            JSONArray jsonArray = response.getJSONArray("Providers");

            String[] main = new String[jsonArray.length()];
            // The arrays are parallel and all have the same length: index i in each one describes
            // the same provider row.
            providersFavActivity.nameArray = new String[jsonArray.length()];
            providersFavActivity.comNumberArray = new String[jsonArray.length()];
            providersFavActivity.imageNameArray = new String[jsonArray.length()];
            providersFavActivity.areaArray = new String[jsonArray.length()];
            providersFavActivity.areaArray = new String[jsonArray.length()];
            providersFavActivity.likeCountArray = new String[jsonArray.length()];
            providersFavActivity.bookmarkArray = new String[jsonArray.length()];
            providersFavActivity.likeStatusArray = new String[jsonArray.length()];
            providersFavActivity.deviceIdArray = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                // Each getString throws if its key is missing. One bad row stops the parse,
                // leaving the earlier rows already in items and no adapter set.
                String rowComName = object.getString("ComName");
                String rowComNumber = object.getString("ComNumber");
                String rowImageName = object.getString("ImageName");
                String rowComArea = object.getString("ComArea");
                String rowLikes = object.getString("LikeS");
                String rowBookMark = object.getString("BookMarkS");
                String rowLikeStatus = object.getString("LikeStatus");
                String rowComDeviceID = object.getString("ComDeviceID");

                String rowViewImages = object.getString("ViewImages");

                // ViewImages is a comma-separated list, so "a.jpg,b.jpg" becomes ["a.jpg",
                // "b.jpg"]. An empty string gives the one-element array [""].
                String[] viewImages = rowViewImages.split(",");

                providersFavActivity.nameArray[i] = rowComName;
                providersFavActivity.comNumberArray[i] = rowComNumber;
                providersFavActivity.imageNameArray[i] = rowImageName;
                providersFavActivity.areaArray[i] = rowComArea;
                providersFavActivity.likeCountArray[i] = rowLikes;
                providersFavActivity.bookmarkArray[i] = rowBookMark;
                providersFavActivity.likeStatusArray[i] = rowLikeStatus;
                providersFavActivity.deviceIdArray[i] = rowComDeviceID;

                // activity.item is overwritten on each pass and ends up holding the last row. The
                // first argument is always empty, and serviceId and serviceName come from the
                // activity, so they are the same for every row.
                providersFavActivity.item = new ProvidersItem(
                        "",
                        rowComName,
                        rowComNumber,
                        rowImageName,
                        rowComArea,
                        rowLikes,
                        rowBookMark,
                        rowLikeStatus,
                        rowComDeviceID,
                        providersFavActivity.serviceId,
                        viewImages,
                        providersFavActivity.serviceName

                );
                providersFavActivity.items.add(providersFavActivity.item);
            }

            // The view found under recyclerview2 must be a ListView or the cast throws. A new
            // adapter is built on every response and shares the activity's requestQueue.
            ListView listViewCompany = (ListView) providersFavActivity.findViewById(R.id.recyclerview2);

            //Instance of our custom Adapter class
            ProvidersAdapter mAdapter = new ProvidersAdapter(providersFavActivity, providersFavActivity.items, providersFavActivity.requestQueue);

            listViewCompany.setAdapter(mAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSON failures reach this branch. Network failures go to
            // ProvidersViewsFavErrorListener instead.
            Toast.makeText(providersFavActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
        }
    }
}
