package app.ads.area;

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

    public RsType selectedRsType;

    public RecyclerView recyclerView;

    public ArrayList<RsType> rsTypes;
    public ArrayList<RsType> filteredRsTypes;

    public k.a.b.p_2 requestQueue;
    public String lang;

    public AutoCompleteTextView searchInput;

    @Override
    public void onResumeFragment() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(l());
        this.lang = sharedPreferences.getString("Lang", null);
        if (lang.equals("ar")) {

        }
        if (l() instanceof Activity) {
            SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(l());
            String lang = sharedPreferences1.getString("SlideType", null);
            String adTypeID = sharedPreferences1.getString("AdTypeID", null);
            String areaID = sharedPreferences1.getString("AreaID", null);
            String rsTypeID = sharedPreferences1.getString("RsTypeID", null);

            String url = "";
            if (lang.equals("SRH")) {
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=" + "RsTypesSearchRsAds" + "&lang=" + this.lang + "&AdTypeID=" + adTypeID;
                Log.d("RsTypeID", "DataParse AdTypeID: " + adTypeID);
                Log.d("RsTypeID", "DataParse SlideType: " + lang);

            } else {
                url = "http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=" + "RsTypes" + "&lang=" + this.lang;
                Log.d("RsTypeID", "DataParse IN NEW ADS: ");

            }
            if (this.rsTypes.size() == 0 && this.filteredRsTypes.size() == 0) {
                k.a.b.w.h_2 DataObjectRequest = new k.a.b.w.h_2(0, h.i.b.f.a(url), null, new RsTypesResponseListener(this), new RsTypesErrorListener(this));

                requestQueue = k.a.b.w.l_2.b(l());

                requestQueue.a(DataObjectRequest);

                k.a.b.w.k_2 request;

                request = new k.a.b.w.k_2(0, url, new TextResponseListener(this), new ErrorMessageListener(this));


                k.a.b.w.l_2.b(l()).a(request);
            }
        } else {
            // The parent activity is not an instance of the expected activity
        }
    }

    public void reloadList(int charSequence) {

        if (charSequence == 1) {
            Log.d("TAG", "reloadList: NEW >>> ALL DATA");

            recyclerView.getAdapter().a_4.b();
            recyclerView.setAdapter(new k.i.a.a<RsType, OptionCardBaseBinding>(this.g(), rsTypes) {

                @Override
                public int e() {
                    return R.layout.options_cell;
                }

                @Override
                public void f(RsType item, int position, OptionCardBaseBinding holder) {
                    holder.textView.setText(item.name);
                }

                @Override
                public void g(RsType item, int position) {
                    String lang;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RsTypesFragment.this.g().getApplicationContext());
                    SharedPreferences.Editor editor = sp.edit();

                    editor.putString("RsTypeID", item.id);
                    editor.putString("RsTypeN", item.name);
                    editor.commit();


                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c_3);
                    lang = sharedPreferences.getString("SlideType", null);
                    if (lang.equals("SRH")) {
                        ((Slide_Search) RsTypesFragment.this.g()).handleResult("SRH");
                    } else {
                        ((NewAdsAC) RsTypesFragment.this.g()).goToPreviousPage();
                    }
                }


            });
        } else {
            Log.d("TAG", "reloadList: FILTERD >>> FILTERD DATA");

            recyclerView.getAdapter().a_4.b();

            recyclerView.setAdapter(new k.i.a.a<RsType, OptionCardBaseBinding>(this.g(), filteredRsTypes) {

                @Override
                public int e() {
                    return R.layout.options_cell;
                }

                @Override
                public void f(RsType item, int position, OptionCardBaseBinding holder) {
                    holder.textView.setText(item.name);
                }

                @Override
                public void g(RsType item, int position) {
                    //hide soft key board
                    View view = RsTypesFragment.this.searchInput;
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                    String lang;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RsTypesFragment.this.g().getApplicationContext());
                    SharedPreferences.Editor editor = sp.edit();

                    editor.putString("RsTypeID", item.id);
                    editor.putString("RsTypeN", item.name);
                    editor.commit();


                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c_3);
                    lang = sharedPreferences.getString("SlideType", null);
                    if (lang.equals("SRH")) {
                        ((Slide_Search) RsTypesFragment.this.g()).handleResult("SRH");
                    } else {
                        ((NewAdsAC) RsTypesFragment.this.g()).goToPreviousPage();
                    }
                }


            });
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rsTypes = new ArrayList<>();
        filteredRsTypes = new ArrayList<>();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rs_types, container, false);

        recyclerView = view.findViewById(R.id.recyclerviewRS);
        searchInput = view.findViewById(R.id.ac_Country);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(l());
        this.lang = sharedPreferences.getString("Lang", null);
        if (lang.equals("ar")) {
            // NO CHANGE
        }

        searchInput.setDropDownWidth(0);

        return view;
    }
}
