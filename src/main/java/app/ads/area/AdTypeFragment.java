/*
 * Shows a wizard page that lists two ad types, sale with id "2" and rent with id "1", labelled in
 * Arabic or English from the "Lang" preference. onCreateView fills the list, and onStart, which
 * runs after it, attaches the adapter. A tap saves the type's id and name under AdTypeID and
 * AdTypeN in default preferences, which AdPostFragment reads on resume. The page then hands off to
 * the host activity.
 */
package app.ads.area;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.Slide_Search;

import java.util.ArrayList;

import app.binding.layout.OptionCardBaseBinding;
import app.recycler.base.BaseAdapter;

public class AdTypeFragment extends Fragment implements ResumeAware{

    public String lang;
    public ArrayList<RsType> adTypes;
    public RecyclerView typeList;
    public RsType lastType;

    @Override
    public void onStart() {
        super.onStart();



        // Read once per start: "SRH" means the host is the search screen, and any other value
        // means the ad wizard.
        final String slideType=PreferenceManager.getDefaultSharedPreferences(getContext()).getString("SlideType", null);



        typeList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        typeList.setAdapter(new BaseAdapter<RsType, OptionCardBaseBinding>(getActivity(), adTypes) {
            @Override
            public int getLayoutResId() {
                return R.layout.options_cell;
            }

            @Override
            public void bindData(RsType data, int pos, OptionCardBaseBinding viewHolder) {
                viewHolder.textView.setText(data.name);
            }

            @Override
            public void onItemClick(RsType data, int pos) {

                SharedPreferences.Editor editor= PreferenceManager.getDefaultSharedPreferences(AdTypeFragment.this.getActivity().getApplicationContext()).edit();

                editor.putString("AdTypeID",data.id);
                editor.putString("AdTypeN", data.name);
                // commit writes synchronously, so the page shown next already sees the choice.
                editor.commit();

                // The cast must match the host activity: Slide_Search for search, NewAdsAC for the
                // wizard.
                if (slideType.equals("SRH"))
                    ((Slide_Search) AdTypeFragment.this.getActivity()).handleResult("SRH");
                else
                    ((NewAdsAC) AdTypeFragment.this.getActivity()).goToPreviousPage();

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View adType = inflater.inflate(R.layout.fragment_fragment_ad_type, container, false);
        typeList=adType.findViewById(R.id.recyclerviewType);
        adTypes =new ArrayList<>();

        SharedPreferences sh= PreferenceManager.getDefaultSharedPreferences(getContext());
        lang=sh.getString("Lang", null);


        if (lang.equals("ar")){
            lastType =new RsType("للبيع","2");
            adTypes.add(lastType);
            lastType =new RsType("للايجار","1");


        }
        else {
            lastType =new RsType("for sell","2");
            adTypes.add(lastType);
            lastType =new RsType("for rent","1");


        }

        // Adds the rent item for either language, so the list order is sale, then rent.
        adTypes.add(lastType);



        // Return the layout file which represented the current fragment
        return adType;
    }

    @Override
    public void onResumeFragment() {

    }
}
