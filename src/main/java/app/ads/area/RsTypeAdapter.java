/*
 * Backs an autocomplete search box with property types, filtered by a case-insensitive substring
 * match. Filtering always searches the copy made at construction. It replaces the adapter's
 * contents with the matches, then calls RsTypesFragment.reloadList: 1 for a null query and 0
 * otherwise. Because the adapter's list is the fragment's filteredRsTypes, the recycler shows the
 * new matches after reloadList(0).
 */
package app.ads.area;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalsalin.app.benaa.R;

import java.util.ArrayList;
import java.util.List;

public class RsTypeAdapter extends ArrayAdapter {

    // List context
    public final Context context;
    // List values
    final public List<RsType> allItems;
    /**
     * This is the same list object given to the ArrayAdapter superclass. ArrayAdapter keeps that
     * reference, so clear and add in publishResults change this list, and getCount and getItem
     * follow it.
     */
    public final List<RsType> items;
    // Each filtering pass (on the filter's worker thread) makes a new list, so a pass never changes the one being published
    public List<RsType> filteredItems;
    public final RsTypesFragment fragment;

    public RsTypeAdapter(Context context, int textViewResourceId, ArrayList<RsType> items, RsTypesFragment fragment) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        // Snapshot of the starting items. Searching it rather than items means a query with no
        // matches never loses entries for later queries.
        allItems = new ArrayList<>(items);
        filteredItems = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is printed, and the view is returned even if it was not
        // fully bound.
        try {
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.options_cell, parent, false);
            }
            // Get the data item for this position
            RsType currentRsType = items.get(position);

            TextView textView = convertView.findViewById(R.id.textView);
            textView.setText(currentRsType.name);

            CardView optionCard = convertView.findViewById(R.id.optionCard);
            textView.setText(currentRsType.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public final Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text put into the search box when a suggestion is chosen.
            return ((RsType) resultValue).name;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // A null query returns empty FilterResults (count 0, values null), which
            // publishResults handles as the show-everything case.
            if (charSequence != null) {


                filteredItems = new ArrayList<>();
                for (RsType item : allItems) {
                    // Case-insensitive substring test: the query "ap" matches "Apartment".
                    if (item.name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            List<RsType> filteredList = (ArrayList<RsType>) filterResults.values;
            // Matches replace the adapter's contents before reloadList(0). For example, "vi" over
            // [Villa, Land] leaves [Villa] in the list the recycler then shows.
            if (filterResults.count > 0) {
                RsTypeAdapter.this.clear();
                for (RsType c : filteredList) {
                    RsTypeAdapter.this.add(c);
                }
                RsTypeAdapter.this.notifyDataSetChanged();

                fragment.reloadList(0);
            } else {
                // With no matches the list is emptied. A null query then rebuilds the recycler
                // over the full list through reloadList(1), while a typed query with no match
                // shows the empty filtered list through reloadList(0).
                RsTypeAdapter.this.clear();
                RsTypeAdapter.this.notifyDataSetChanged();
                if (charSequence == null) {
                    Log.d("ACTV", "charSequence IS NULL");
                    fragment.reloadList(1);
                } else {
                    Log.d("ACTV", "charSequence HAVE " + charSequence.length() + "  CHAR");
                    fragment.reloadList(0);
                }
            }
        }

    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
