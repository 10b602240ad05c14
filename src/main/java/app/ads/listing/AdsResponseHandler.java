/*
 * Turns the server's ad list into profile-screen rows. onResponse reads each AdsData entry's
 * fields as strings, stores them by index in the ProfileAC's parallel arrays, builds AdItem
 * objects for the list and then installs the adapter. The activity is the only shared state: this
 * handler reaches it through its final field, and AdsAdapter2 reaches it back through this
 * handler.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import app.ads.area.AdItem;
import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the AdsData reply into the activity's parallel arrays and ads list, then installs a fresh
 * AdsAdapter2 on the profile's recyclerView.
 */
public class AdsResponseHandler implements Response.Listener<JSONObject> {
    public final ProfileAC activity;

    @Override public void onResponse(JSONObject response) {

        try {

            // getJSONArray throws JSONException if AdsData is missing or not an array, which goes
            // straight to the catch with no arrays replaced.
            JSONArray my_arr = response.getJSONArray("AdsData");

            // All ten arrays are reallocated to the reply's length on every response, so values
            // from an earlier reply are dropped; an empty AdsData leaves them zero-length and adds
            // no rows.
            activity.userIds = new String[my_arr.length()];
            activity.adTypeIds = new String[my_arr.length()];
            activity.rsTypeIds = new String[my_arr.length()];
            activity.areaIds = new String[my_arr.length()];

            activity.prices = new String[my_arr.length()];
            activity.notes = new String[my_arr.length()];
            activity.adDates = new String[my_arr.length()];
            activity.mainImageNames = new String[my_arr.length()];
            activity.adIds = new String[my_arr.length()];
            activity.favorites = new String[my_arr.length()];


            for (int i = 0; i < my_arr.length(); i++) {
                JSONObject json_obj = my_arr.getJSONObject(i);
                // getString throws JSONException on a missing key, which aborts the whole loop:
                // rows read before it stay in the arrays and in ads, and no adapter is installed.
                String userID = json_obj.getString("UserID");
                String adTypeID = json_obj.getString("AdTypeID");

                String rsTypeId = json_obj.getString("RsTypeID");
                String areaId = json_obj.getString("AreaID");
                String price = json_obj.getString("Price");
                String notes = json_obj.getString("Notes");
                String adsDate = json_obj.getString("AdsDate");

                String mainImageName = json_obj.getString("MainImageName");
                String adID = json_obj.getString("ID");
                String adFavID = json_obj.getString("Fav");



                // The arrays are written for every row, including the ones skipped below, so index
                // i follows the JSON order while ads may hold fewer entries.
                activity.userIds[i] = userID;
                activity.adTypeIds[i] = adTypeID;
                activity.rsTypeIds[i] = rsTypeId;
                activity.areaIds[i] = areaId;
                activity.prices[i] = price;
                activity.notes[i] = notes;
                activity.adDates[i] = adsDate;
                activity.mainImageNames[i] = mainImageName;
                activity.adIds[i] = adID;
                activity.favorites[i] = adFavID;

                // When AdTypeID is the text "null", the row is skipped.
                if ( !adTypeID.equals("null")){

                    // activity.ad is overwritten for each kept row and ends holding the last one.
                    activity.ad = new AdItem(userID, adTypeID, rsTypeId,
                            areaId, mainImageName, price, notes, adsDate, adID, adFavID);
                    // Rows are appended; this method never clears ads, so a second reply adds to
                    // what the first one left.
                    activity.ads.add(activity.ad);
                }

                Log.d("ADSDATA", "onResponse: "+userID+ "  " + " ::::::: "
                        + " MainImageName : " + mainImageName);
            }

            // Create the recycler view.
            activity.listType = "MyAds";

            // The third entry of layoutAnimations is loaded and set on the recyclerView before the
            // adapter is installed.
            LayoutAnimationController controller = AnimationUtils
                    .loadLayoutAnimation(activity, activity.layoutAnimations[2]);

            activity.binding.recyclerView.setLayoutAnimation(controller);
            // Passing this handler gives the adapter and its listeners access to the activity.
            activity.binding.recyclerView.setAdapter(new AdsAdapter2(this, activity, activity.ads));

            // Reached only on success. After a JSONException the catch hides it and shows the error.
            activity.adLoadingIndicator.hide();

        } catch (JSONException e1) {
            // The loader is hidden here as well, so it ends hidden after a JSONException just as
            // after success.
            e1.printStackTrace();
            activity.adLoadingIndicator.hide();
            Toast.makeText(activity, R.string.request_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity is fixed at construction; onResponse writes all of its results into it.
     */
    public AdsResponseHandler(ProfileAC activity) {this.activity = activity;}
}
