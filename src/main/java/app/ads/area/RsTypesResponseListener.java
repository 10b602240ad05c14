package app.ads.area;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RsTypesResponseListener implements k.a.b.q_2.b {

    public final RsTypesFragment fragment;
    public RsTypesResponseListener(RsTypesFragment fragment)
    {
        this.fragment=fragment;
    }
    @Override
    public void a(Object response) {
        JSONObject jObj = (JSONObject) response;

        try {
            String rsType;
            String rsTypeID;
            JSONArray jsonArray = jObj.getJSONArray("RsTypes");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject json_obj = jsonArray.getJSONObject(i);

                rsType = "" + json_obj.getString("Name");
                rsTypeID = "" + json_obj.getString("Id");

                fragment.selectedRsType = new RsType(rsType, rsTypeID);

                fragment.rsTypes.add(fragment.selectedRsType);

                fragment.filteredRsTypes.add(fragment.selectedRsType);
            }


            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.g(), LinearLayoutManager.VERTICAL, false));

            fragment.recyclerView.setAdapter(new RsTypeOptionsAdapter(this, fragment.g(), fragment.rsTypes));

            RsTypeAdapter spinnerCustomAdapter = new RsTypeAdapter(fragment.g(), R.layout.options_cell, fragment.filteredRsTypes, fragment);
            fragment.searchInput.setThreshold(1);
            fragment.searchInput.setAdapter(spinnerCustomAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
