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
            JSONArray jsonArray = response.getJSONArray("Providers");

            String[] main = new String[jsonArray.length()];
            providersFavActivity.nameArray = new String[jsonArray.length()];
            providersFavActivity.idArray = new String[jsonArray.length()];
            providersFavActivity.timeArray = new String[jsonArray.length()];
            providersFavActivity.typeArray = new String[jsonArray.length()];
            providersFavActivity.typeArray = new String[jsonArray.length()];
            providersFavActivity.numberArray = new String[jsonArray.length()];
            providersFavActivity.serviceArray = new String[jsonArray.length()];
            providersFavActivity.extraArray = new String[jsonArray.length()];
            providersFavActivity.deviceIdArray = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String rowComName = object.getString("ComName");
                String rowComNumber = object.getString("ComNumber");
                String rowImageName = object.getString("ImageName");
                String rowComArea = object.getString("ComArea");
                String rowLikes = object.getString("LikeS");
                String rowBookMark = object.getString("BookMarkS");
                String rowLikeStatus = object.getString("LikeStatus");
                String rowComDeviceID = object.getString("ComDeviceID");

                String rowViewImages = object.getString("ViewImages");

                String[] viewImages = rowViewImages.split(",");

                providersFavActivity.nameArray[i] = rowComName;
                providersFavActivity.idArray[i] = rowComNumber;
                providersFavActivity.timeArray[i] = rowImageName;
                providersFavActivity.typeArray[i] = rowComArea;
                providersFavActivity.numberArray[i] = rowLikes;
                providersFavActivity.serviceArray[i] = rowBookMark;
                providersFavActivity.extraArray[i] = rowLikeStatus;
                providersFavActivity.deviceIdArray[i] = rowComDeviceID;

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

            ListView listViewCompany = (ListView) providersFavActivity.findViewById(R.id.recyclerview2);

            //Instance of our custom Adapter class
            ProvidersAdapter mAdapter = new ProvidersAdapter(providersFavActivity, providersFavActivity.items, providersFavActivity.requestQueue);

            listViewCompany.setAdapter(mAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(providersFavActivity, R.string.request_error, Toast.LENGTH_SHORT).show();
        }
    }
}
