/*
 * Turns the property-type JSON reply into the fragment's lists and views. Each entry of the
 * "RsTypes" array becomes an RsType that is added to both rsTypes and filteredRsTypes. The
 * recycler then gets a vertical RsTypeOptionsAdapter over rsTypes, and the search box gets an
 * RsTypeAdapter over filteredRsTypes. The two lists start equal, but only the filtered one is
 * rewritten later.
 */
package app.ads.area;

import com.android.volley.Response;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RsTypesResponseListener implements Response.Listener<JSONObject> {

    public final RsTypesFragment fragment;
    public RsTypesResponseListener(RsTypesFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
            String rsType;
            String rsTypeID;
            JSONArray jsonArray = response.getJSONArray("RsTypes");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject json_obj = jsonArray.getJSONObject(i);

                // A missing Name or Id throws JSONException, which ends the loop. Entries already
                // added stay in the lists, but no layout manager or adapters are set.
                rsType = "" + json_obj.getString("Name");
                rsTypeID = "" + json_obj.getString("Id");

                fragment.lastRsType = new RsType(rsType, rsTypeID);

                fragment.rsTypes.add(fragment.lastRsType);

                fragment.filteredRsTypes.add(fragment.lastRsType);
            }


            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));

            fragment.recyclerView.setAdapter(new RsTypeOptionsAdapter(this, fragment.getActivity(), fragment.rsTypes));

            RsTypeAdapter spinnerCustomAdapter = new RsTypeAdapter(fragment.getActivity(), R.layout.options_cell, fragment.filteredRsTypes, fragment);
            // With threshold 1, filtering starts from the first typed character.
            fragment.searchInput.setThreshold(1);
            fragment.searchInput.setAdapter(spinnerCustomAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
