/*
 * Parses the "Providers" array of a JSON response for ProvidersViewsAC. It reallocates the
 * activity's parallel field arrays to the response size and fills index i from each row. For every
 * row it builds a ProvidersItem that is appended to activity.items. It then stops the loading view
 * and binds a new ProvidersAdapter over items to the recyclerview2 ListView. items grows across
 * calls because nothing here clears it; the arrays always reflect just the latest response.
 */
package app.providers;

import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvidersViewsResponseListener implements Response.Listener<JSONObject> {

    public final ProvidersViewsAC providersActivity;

    public ProvidersViewsResponseListener(ProvidersViewsAC providersActivity) {
        this.providersActivity = providersActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            // If "Providers" is missing or is not an array, this throws, and the catch stops the
            // spinner and shows a toast.
            JSONArray jsonArray = response.getJSONArray("Providers");

            String[] main = new String[jsonArray.length()];
            // These arrays are kept parallel: each is sized to the row count, and the same index
            // refers to the same provider in each one.
            providersActivity.nameArray = new String[jsonArray.length()];
            providersActivity.comNumberArray = new String[jsonArray.length()];
            providersActivity.imageNameArray = new String[jsonArray.length()];
            providersActivity.areaArray = new String[jsonArray.length()];
            providersActivity.areaArray = new String[jsonArray.length()];
            providersActivity.likeCountArray = new String[jsonArray.length()];
            providersActivity.bookmarkArray = new String[jsonArray.length()];
            providersActivity.likeStatusArray = new String[jsonArray.length()];
            providersActivity.deviceIdArray = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                // Any missing key throws JSONException, which aborts every remaining row; the rows
                // already added stay in items and no adapter is set.
                String rowComName = object.getString("ComName");
                String rowComNumber = object.getString("ComNumber");
                String rowImageName = object.getString("ImageName");
                String rowComArea = object.getString("ComArea");
                String rowLikes = object.getString("LikeS");
                String rowBookMark = object.getString("BookMarkS");
                String rowLikeStatus = object.getString("LikeStatus");
                String rowComDeviceID = object.getString("ComDeviceID");

                String rowViewImages = object.getString("ViewImages");

                // A comma-separated value such as "x.jpg,y.jpg" splits into two names, while an
                // empty value yields a single empty string.
                String[] viewImages = rowViewImages.split(",");


                providersActivity.nameArray[i] = rowComName;
                providersActivity.comNumberArray[i] = rowComNumber;
                providersActivity.imageNameArray[i] = rowImageName;
                providersActivity.areaArray[i] = rowComArea;
                providersActivity.likeCountArray[i] = rowLikes;
                providersActivity.bookmarkArray[i] = rowBookMark;
                providersActivity.likeStatusArray[i] = rowLikeStatus;
                providersActivity.deviceIdArray[i] = rowComDeviceID;

                // item is reassigned on every row, so after the loop it points at the last
                // provider. serviceId and serviceName are copied from the activity into every
                // item, and the first argument is always "".
                providersActivity.item = new ProvidersItem(
                        "",
                        rowComName,
                        rowComNumber,
                        rowImageName,
                        rowComArea,
                        rowLikes,
                        rowBookMark,
                        rowLikeStatus,
                        rowComDeviceID,
                        providersActivity.serviceId,
                        viewImages,
                        providersActivity.serviceName

                );
                providersActivity.items.add(providersActivity.item);
            }

            // The spinner is stopped before the list is bound, and the catch below stops it too,
            // so it ends whether or not parsing succeeds.
            providersActivity.binding.loadingView.stop();
            // recyclerview2 must be a ListView. A fresh adapter replaces any earlier one on each
            // response and reuses the activity's requestQueue.
            ListView listViewCompany = (ListView) providersActivity.findViewById(R.id.recyclerview2);

            //Instance of our custom Adapter class
            ProvidersAdapter mAdapter = new ProvidersAdapter(providersActivity, providersActivity.items, providersActivity.requestQueue);

            listViewCompany.setAdapter(mAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
            // The spinner is stopped here as well, since a parse failure skips the stop call
            // above.
            providersActivity.binding.loadingView.stop();
            Toast.makeText(providersActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
        }
    }
}
