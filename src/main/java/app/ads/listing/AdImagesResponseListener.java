/*
 * Volley success callback that turns the "AdImage" array of a JSON response into full image URLs
 * on the profile activity, then has ProfileAC build its image pager from them. The imageUrls array
 * is replaced on every response and sized to match it, so an empty array gives a zero-length
 * source. If a malformed entry throws, the loop stops, later slots stay null and setupImagePager
 * is not called.
 */
package app.ads.listing;

import com.android.volley.Response;

import android.util.Log;

import com.dalsalin.app.benaa.user.reg.ProfileAC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdImagesResponseListener implements Response.Listener<JSONObject> {
    public final ProfileAC profileActivity;
    public final String adId;

    public AdImagesResponseListener(ProfileAC profileActivity, String adId) {
        this.profileActivity = profileActivity;
        this.adId = adId;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            JSONArray jsonArray = response.getJSONArray("AdImage");
            Log.d("IMG","jsonArray: " +jsonArray.length());

            // Allocated before the loop so that index i in imageUrls always matches entry i of the
            // JSON array.
            profileActivity.imageUrls = new String[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String imageName = object.getString("ImageName");

                // Each URL is the upload-folder prefix plus the raw ImageName, so "a.jpg" becomes
                // the prefix followed by "a.jpg".
                profileActivity.imageUrls[i] = "http://app-server.example/HOMEAPP/Uploads/" + imageName;
                Log.d("Constraints","onResponse: "+imageName);
            }

            // Set up image viewpager
              ProfileAC.setupImagePager(profileActivity);

        } catch (JSONException e) {
            Log.d("IMG","printStackTrace: "+  e.getMessage());
            e.printStackTrace();
        }
        // Logged after the try block, so it runs whether or not parsing succeeded.
        Log.d("IMG","MonResponse: "+ adId);
    }
}
