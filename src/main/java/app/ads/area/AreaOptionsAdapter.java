/*
 * Binds RsType areas to options_cell rows for the list that AreasResponseHandler builds. A click
 * hides the keyboard, writes "AreaID" and "AreaN", then reads "SlideType": "SRH" sends "SRH_DONE"
 * to the Slide_Search host, and any other value returns the NewAdsAC host to its previous page.
 * The handler gives access to the fragment, its search field and its activity.
 */
package app.ads.area;

import app.recycler.base.BaseAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import app.binding.layout.OptionCardBaseBinding;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.Slide_Search;

import java.util.ArrayList;

/**
 * Adapter over RsType items drawn with options_cell rows. onItemClick stores the chosen area
 * in preferences and then leaves the page.
 */
public class AreaOptionsAdapter extends BaseAdapter<RsType, OptionCardBaseBinding> {

    public final AreasResponseHandler handler;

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
        // Uses the search field's window token, so the keyboard shown for that window is closed
        // before navigating.
        InputMethodManager imm = (InputMethodManager) handler.fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(handler.fragment.searchInput.getWindowToken(), 0);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(handler.fragment.getActivity().getApplicationContext()).edit();
        editor.putString("AreaID", item.id);
        editor.putString("AreaN", item.name);
        // The write is synchronous, so a host that reads AreaID right after handleResult or
        // goToPreviousPage sees the new value.
        editor.commit();

        String SlideType = PreferenceManager.getDefaultSharedPreferences(context).getString("SlideType", null);
        if (SlideType.equals("SRH")) {

            ((Slide_Search) handler.fragment.getActivity()).handleResult("SRH_DONE");
        } else {
            ((NewAdsAC) handler.fragment.getActivity()).goToPreviousPage();
        }

    }

    /**
     * areas is a raw list; AreasResponseHandler passes the fragment's filteredAreas here.
     */
    public AreaOptionsAdapter(AreasResponseHandler AreaHandler, Context context, ArrayList areas) {
        super(context, areas);
        handler = AreaHandler;
    }
}
