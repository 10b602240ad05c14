/*
 * Page that lists property types for a slide flow and lets the user narrow them through an
 * autocomplete box. onCreateView creates the empty lists and finds the views. onResumeFragment,
 * which must run after it, reads the language and flow keys from the default shared preferences
 * and requests the types only while both lists are empty. RsTypesResponseListener fills the lists
 * and installs the adapters, and the search adapter later calls reloadList to switch the recycler
 * between the full and filtered lists. Choosing a type stores RsTypeID and RsTypeN and hands
 * control to the host activity named by SlideType.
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
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.Slide_Search;
import app.binding.layout.OptionCardBaseBinding;

import java.util.ArrayList;

public class RsTypesFragment extends Fragment implements ResumeAware {
    public RsTypesFragment() {
    }

    /**
     * Set by RsTypesResponseListener to the last entry it parsed.
     */
    public RsType lastRsType;

    public RecyclerView recyclerView;

    /**
     * Full list from the server; reloadList(1) shows it.
     */
    public ArrayList<RsType> rsTypes;
    /**
     * Also the backing list of the search box's RsTypeAdapter, so each filter pass rewrites it in
     * place before reloadList(0) shows it.
     */
    public ArrayList<RsType> filteredRsTypes;

    /**
     * Created only when a fetch happens, so it stays null if the lists were already filled.
     */
    public RequestQueue requestQueue;
    public String lang;

    public AutoCompleteTextView searchInput;

    @Override
    public void onResumeFragment() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Lang must already be stored, because the value read here is dereferenced on the next
        // line.
        this.lang = sharedPreferences.getString("Lang", null);
        if (lang.equals("ar")) {

        }
        // The fetch runs only while the fragment has an activity context; getContext() returns
        // null when the fragment is detached, and instanceof is false for null.
        if (getContext() instanceof Activity) {
            String slideType = sharedPreferences.getString("SlideType", null);
            String adTypeID = sharedPreferences.getString("AdTypeID", null);
            String areaID = sharedPreferences.getString("AreaID", null);
            String rsTypeID = sharedPreferences.getString("RsTypeID", null);

            String url = "";
            // SlideType must be set. "SRH" selects the search flow, whose query also carries the
            // stored AdTypeID.
            if (slideType.equals("SRH")) {
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=" + "RsTypesSearchRsAds" + "&lang=" + this.lang + "&AdTypeID=" + adTypeID;
                Log.d("RsTypeID", "DataParse AdTypeID: " + adTypeID);
                Log.d("RsTypeID", "DataParse SlideType: " + slideType);

            } else {
                // Any other SlideType asks for the plain RsTypes list, with no ad type in the
                // query.
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=" + "RsTypes" + "&lang=" + this.lang;
                Log.d("RsTypeID", "DataParse IN NEW ADS: ");

            }
            // Prevents a second fetch: once the response has filled the lists, resuming again
            // neither requests nor appends duplicates. A failed request leaves both lists empty,
            // so the next resume tries again.
            if (this.rsTypes.size() == 0 && this.filteredRsTypes.size() == 0) {
                // The JSON request goes through UrlEncoder.encode, and its response builds the
                // lists and adapters.
                JsonObjectRequest DataObjectRequest = new JsonObjectRequest(Request.Method.GET, UrlEncoder.encode(url), null, new RsTypesResponseListener(this), new RsTypesErrorListener(this));

                requestQueue = Volley.newRequestQueue(getContext());

                requestQueue.add(DataObjectRequest);

                StringRequest request;

                // A second request for the same url, read as plain text. Its body is only logged
                // by TextResponseListener, and its failure shows a toast through
                // ErrorMessageListener.
                request = new StringRequest(Request.Method.GET, url, new TextResponseListener(this), new ErrorMessageListener(this));


                // Each fetch builds a new Volley queue for this text request.
                Volley.newRequestQueue(getContext()).add(request);
            }
        } else {
            // The parent activity is not an instance of the expected activity
        }
    }

    /**
     * Status 1 rebuilds the recycler over the full rsTypes list, and any other value uses
     * filteredRsTypes. Both branches install a new anonymous adapter in place of the current one.
     */
    public void reloadList(int status) {

        if (status == 1) {
            Log.d("TAG", "reloadList: NEW >>> ALL DATA");

            // The recycler must already hold an adapter, set by RsTypesResponseListener; before
            // the response arrives, getAdapter() returns null here.
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.setAdapter(new BaseAdapter<RsType, OptionCardBaseBinding>(this.getActivity(), rsTypes) {

                @Override
                public int getLayoutResId() {
                    return R.layout.options_cell;
                }

                @Override
                public void bindData(RsType item, int position, OptionCardBaseBinding holder) {
                    holder.textView.setText(item.name);
                }

                @Override
                public void onItemClick(RsType item, int position) {
                    String slideType;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RsTypesFragment.this.getActivity().getApplicationContext());
                    SharedPreferences.Editor editor = sp.edit();

                    // Same selection rule as RsTypeOptionsAdapter: the id and name are committed
                    // synchronously before the host activity is switched on SlideType.
                    editor.putString("RsTypeID", item.id);
                    editor.putString("RsTypeN", item.name);
                    editor.commit();


                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    slideType = sharedPreferences.getString("SlideType", null);
                    // "SRH" means the host is cast to Slide_Search; any other value requires
                    // NewAdsAC.
                    if (slideType.equals("SRH")) {
                        ((Slide_Search) RsTypesFragment.this.getActivity()).handleResult("SRH");
                    } else {
                        ((NewAdsAC) RsTypesFragment.this.getActivity()).goToPreviousPage();
                    }
                }


            });
        } else {
            Log.d("TAG", "reloadList: FILTERD >>> FILTERD DATA");

            recyclerView.getAdapter().notifyDataSetChanged();

            // filteredRsTypes here is the same list the search adapter has just rewritten with the
            // matches.
            recyclerView.setAdapter(new BaseAdapter<RsType, OptionCardBaseBinding>(this.getActivity(), filteredRsTypes) {

                @Override
                public int getLayoutResId() {
                    return R.layout.options_cell;
                }

                @Override
                public void bindData(RsType item, int position, OptionCardBaseBinding holder) {
                    holder.textView.setText(item.name);
                }

                @Override
                public void onItemClick(RsType item, int position) {
                    //hide soft key board
                    View view = RsTypesFragment.this.searchInput;
                    // A tap in the filtered list also hides the keyboard opened for the search
                    // box, using searchInput's window token.
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                    String slideType;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RsTypesFragment.this.getActivity().getApplicationContext());
                    SharedPreferences.Editor editor = sp.edit();

                    editor.putString("RsTypeID", item.id);
                    editor.putString("RsTypeN", item.name);
                    editor.commit();


                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    slideType = sharedPreferences.getString("SlideType", null);
                    if (slideType.equals("SRH")) {
                        ((Slide_Search) RsTypesFragment.this.getActivity()).handleResult("SRH");
                    } else {
                        ((NewAdsAC) RsTypesFragment.this.getActivity()).goToPreviousPage();
                    }
                }


            });
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The lists are recreated with each view, so after the view is rebuilt, onResumeFragment
        // finds them empty and fetches again.
        rsTypes = new ArrayList<>();
        filteredRsTypes = new ArrayList<>();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rs_types, container, false);

        // recyclerView and searchInput must be set before the response listener or the search
        // adapter touches them.
        recyclerView = view.findViewById(R.id.recyclerviewRS);
        searchInput = view.findViewById(R.id.ac_Country);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        this.lang = sharedPreferences.getString("Lang", null);
        if (lang.equals("ar")) {
            // NO CHANGE
        }

        // Makes the autocomplete's own suggestion popup zero pixels wide; the matches appear in
        // the recycler instead, through reloadList.
        searchInput.setDropDownWidth(0);

        return view;
    }
}
