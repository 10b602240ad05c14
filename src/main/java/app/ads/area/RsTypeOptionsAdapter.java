/*
 * Recycler adapter that lists property types as option cards and, on a tap, records the chosen
 * type and leaves the page. The choice is written to the default shared preferences as RsTypeID
 * and RsTypeN. The "SlideType" preference then picks the host: "SRH" calls
 * Slide_Search.handleResult, and any other value calls NewAdsAC.goToPreviousPage.
 */
package app.ads.area;

import app.recycler.base.BaseAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.Slide_Search;
import app.binding.layout.OptionCardBaseBinding;

import java.util.ArrayList;

public class RsTypeOptionsAdapter extends BaseAdapter<RsType, OptionCardBaseBinding> {
    public final RsTypesResponseListener parent;

    public RsTypeOptionsAdapter(RsTypesResponseListener parent, Context context, ArrayList<RsType> items){
        super(context, items);
        this.parent = parent;
    }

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
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.parent.fragment.getActivity().getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("RsTypeID", item.id);
        editor.putString("RsTypeN", item.name);
        // commit writes synchronously, so the chosen type is stored before the host activity is
        // told to move on.
        editor.commit();


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        slideType = sharedPreferences.getString("SlideType",null);
        // SlideType must already be stored, because its value is dereferenced. The host activity
        // is cast to the class that matches the value, so the fragment must live in that activity.
        if (slideType.equals("SRH")){
            ((Slide_Search) this.parent.fragment.getActivity()).handleResult("SRH");
        }else{
            ((NewAdsAC)this.parent.fragment.getActivity()).goToPreviousPage();
        }

    }
}
