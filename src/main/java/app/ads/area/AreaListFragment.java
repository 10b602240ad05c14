/*
 * Lists the areas a user can pick for an ad or a search. onCreateView sets up the views and two
 * empty lists. onResumeFragment, called through ResumeAware, builds a URL from the "SlideType",
 * "AdTypeID", "RsTypeID" and "Lang" values and fetches the areas with Volley, and
 * AreasResponseHandler fills the lists and installs the adapters. A pick stores "AreaID" and
 * "AreaN", then either reports "SRH_DONE" to Slide_Search or returns NewAdsAC to its previous
 * page. onCreateView must run before onResumeFragment, because the lists it creates are read
 * there.
 */
package app.ads.area;

import app.net.UrlEncoder;
import app.recycler.base.BaseAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.layout.OptionCardBaseBinding;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.Slide_Search;

import java.util.ArrayList;
import java.util.HashMap;


public class AreaListFragment extends Fragment implements ResumeAware {


    /**
     * One map per area with keys "Name" and "ID"; AreasResponseHandler replaces it on each
     * response.
     */
    public ArrayList<HashMap<String, String>> areaMaps;
    public RecyclerView recyclerView;
    /**
     * Full area list that reloadList(1) shows; it holds the same RsType objects as filteredAreas.
     */
    public ArrayList<RsType> areaItems;
    /**
     * Raw list that backs both the default recycler adapter and the search adapter. reloadList
     * with any status other than 1 shows it, and its adapters cast each item to RsType.
     */
    public ArrayList filteredAreas;
    public RsType lastArea;
    /**
     * Search field; AreasResponseHandler attaches the autocomplete adapter, and AreaOptionsAdapter
     * uses it to hide the keyboard.
     */
    public AutoCompleteTextView searchInput;
    public String language;
    /**
     * Holds only the queue for the JSON request; the string request below gets a queue that is not
     * stored.
     */
    public RequestQueue requestQueue;


    @Override
    public void onResumeFragment() {

        // getContext() is null while detached, and instanceof is false for null, so a detached
        // fragment skips loading.
        if (getContext() instanceof Activity) {


            String url = "";
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String SlideType = preferences.getString("SlideType", null);
            String adTypeID = preferences.getString("AdTypeID", null);
            String AreaID = preferences.getString("AreaID", null);
            String RsTypeID = preferences.getString("RsTypeID", null);
            // "SRH" selects the search endpoint, filtered by AdTypeID and RsTypeID; any other
            // SlideType asks for the plain area list.
            if (SlideType.equals("SRH")) {
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=AreasSearchRsADS&lang=" + language + "&AdTypeID=" + adTypeID + "&RsTypeID=" + RsTypeID;
                Log.d("RsTypeID", "DataParse AdTypeID: " + adTypeID);
                Log.d("RsTypeID", "DataParse RsTypeID: " + RsTypeID);
                Log.d("RsTypeID", "DataParse SlideType: " + SlideType);

            } else {
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=Areas&lang=" + language;
                Log.d("RsTypeID", "DataParse IN NEW ADS: ");

            }


            // Load the areas only once, while both lists are still empty
            if (areaItems.size() == 0 && filteredAreas.size() == 0) {
                // The JSON request passes through UrlEncoder.encode, while the string request
                // below sends the raw URL.
                JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET,
                        UrlEncoder.encode(url), null,
                        new AreasResponseHandler(this),
                        new AreasErrorListener(this));
                requestQueue = Volley.newRequestQueue(getContext());
                requestQueue.add(mRequest);

                // Fetches the same URL as text. EncodedResponseListener only logs the body, and a
                // failure of this request is what shows the toast in MessageErrorListener.
                Volley.newRequestQueue(getContext()).add(new StringRequest(Request.Method.GET, url, new EncodedResponseListener(this), new MessageErrorListener(this)));


            }
        }
    }

    /**
     * Status 1 shows areaItems and any other value shows filteredAreas; each call installs a new
     * adapter.
     */
    public void reloadList(int status) {
        if (status == 1) {
            Log.d("TAG", "reloadList: NEW >>> ALL DATA");
            // Notifies the adapter that is currently attached, so an adapter must already be set;
            // AreasResponseHandler sets one on the first response.
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.setAdapter(new BaseAdapter<RsType, OptionCardBaseBinding>(getActivity(), areaItems) {
                @Override
                public int getLayoutResId() {
                    return R.layout.options_cell;
                }

                @Override
                public void bindData(RsType item, int position, OptionCardBaseBinding binding) {
                    binding.textView.setText(item.name);

                }


                @Override
                public void onItemClick(RsType item, int position) {

                    // commit() writes synchronously, so AreaID and AreaN are stored before
                    // navigation. These are the same steps as AreaOptionsAdapter.onItemClick, except
                    // the keyboard stays open.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AreaListFragment.this.getActivity().getApplicationContext()).edit();
                    editor.putString("AreaID", item.id);
                    editor.putString("AreaN", item.name);
                    editor.commit();

                    String SlideType = PreferenceManager.getDefaultSharedPreferences(context).getString("SlideType", null);
                    if (SlideType.equals("SRH")) {

                        ((Slide_Search) AreaListFragment.this.getActivity()).handleResult("SRH_DONE");
                    } else {
                        ((NewAdsAC) getActivity()).goToPreviousPage();
                    }

                }
            });
        } else {
            Log.d("TAG", "reloadList: FILTERD >>> FILTERD DATA");
            recyclerView.getAdapter().notifyDataSetChanged();
            // Raw BaseAdapter, so bindData and onItemClick receive Object and cast it to RsType
            // and to the binding type.
            recyclerView.setAdapter(new BaseAdapter(getActivity(), filteredAreas) {
                @Override
                public int getLayoutResId() {
                    return R.layout.options_cell;
                }

                @Override
                public void bindData(Object item, int position, Object holder) {
                    RsType o = (RsType) item;
                    OptionCardBaseBinding binding = (OptionCardBaseBinding) holder;
                    binding.textView.setText(o.name);

                }




                @Override
                public void onItemClick(Object item, int position) {
                    // Same preference writes and navigation as in the typed adapter above.
                    RsType o = (RsType) item;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AreaListFragment.this.getActivity().getApplicationContext()).edit();
                    editor.putString("AreaID", o.id);
                    editor.putString("AreaN", o.name);
                    editor.commit();

                    String SlideType = PreferenceManager.getDefaultSharedPreferences(context).getString("SlideType", null);
                    if (SlideType.equals("SRH")) {

                        ((Slide_Search) AreaListFragment.this.getActivity()).handleResult("SRH_DONE");
                    } else {
                        ((NewAdsAC) getActivity()).goToPreviousPage();
                    }

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_area, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewAreas);
        searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.ac_Country);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Also kept in the field, because both request URLs in onResumeFragment append it as the
        // lang parameter.
        language = preferences.getString("Lang", null);
        if (language.equals("ar")) {

        }
        // Start empty. onResumeFragment loads only while both lists are empty, so a recreated view
        // loads the areas again.
        areaItems = new ArrayList<>();
        filteredAreas = new ArrayList<>();
        // A width of 0 makes the suggestion popup zero pixels wide.
        searchInput.setDropDownWidth(0);


        return rootView;
    }

}
