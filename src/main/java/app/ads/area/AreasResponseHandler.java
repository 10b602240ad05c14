/*
 * Parses the JSON area response into AreaListFragment's lists and installs its recycler and search
 * adapters. Each entry of the "Areas" array becomes a name/ID map in areaMaps and one RsType
 * appended to both areaItems and filteredAreas. After that, the recycler gets a vertical list over
 * filteredAreas, and the search field gets an autocomplete over the same list.
 */
package app.ads.area;

import com.android.volley.Response;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreasResponseHandler implements Response.Listener<JSONObject> {

    public final AreaListFragment fragment;

    @Override
    public void onResponse(JSONObject response) {
        try {
            // getJSONArray throws if "Areas" is missing or is not an array, and the catch below
            // then leaves the lists and adapters unchanged.
            JSONArray jsonArray = response.getJSONArray("Areas");
            fragment.areaMaps = new ArrayList<HashMap<String, String>>();
            String[] AreaNames = new String[jsonArray.length()];
            String[] AreaIDs = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = null;
                object = jsonArray.getJSONObject(i);
                // getString throws JSONException when a key is absent.
                String AreaName = object.getString("AreaName") + "";
                String AreaID = object.getString("Id") + "";
                AreaNames[i] = object.getString("AreaName") + "";
                AreaIDs[i] = object.getString("Id") + "";
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("Name", AreaName);
                map.put("ID", AreaID);
                fragment.areaMaps.add(map);
                // After the loop, lastArea holds the last parsed area.
                fragment.lastArea = new RsType(AreaName, AreaID);
                // Both lists receive the same object, so a change to one area is seen through
                // either list.
                fragment.areaItems.add(fragment.lastArea);
                fragment.filteredAreas.add(fragment.lastArea);
            }
            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
            fragment.recyclerView.setAdapter(new AreaOptionsAdapter(this, fragment.getActivity(), fragment.filteredAreas));
            RsTypeSearchAdapter mAutocompleteAdapter = new RsTypeSearchAdapter(fragment.getActivity(), R.layout.options_cell, fragment.filteredAreas, fragment);
            // Suggestions start after the first typed character.
            fragment.searchInput.setThreshold(1);
            fragment.searchInput.setAdapter(mAutocompleteAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AreasResponseHandler(AreaListFragment fragment) {
        this.fragment = fragment;
    }
}
