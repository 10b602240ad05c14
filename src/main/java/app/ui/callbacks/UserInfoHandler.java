/*
 * Volley listener for the user info request. It reads the array's first object for UserType,
 * AdsStatus and MaxRepostDays, and stores the last two on the MainActivity. It shows the floating
 * action button only when UserType is "COM". An empty array or a missing UserType leaves UTyp
 * null, which hides the button.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.dalsalin.app.benaa.MainActivity;
import com.dalsalin.app.benaa.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoHandler implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    public UserInfoHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        JSONObject UserDataJAC2;
        String[] roleId = new String[response.length()];
        int i = MainActivity.defaultValue;

        String UserDataOP = null;
        String UTyp = null;

        try {
            UserDataJAC2 = response.getJSONObject(0);
            UserDataOP = UserDataJAC2.toString();
            UTyp = UserDataJAC2.getString("UserType");
            // Assigned in order, so a missing AdsStatus leaves both activity fields unchanged
            // while UTyp is already set.
            activity.adsStatus = UserDataJAC2.getString("AdsStatus");
            activity.maxRepostDays = UserDataJAC2.getString("MaxRepostDays");
            Log.d("Constraints", "onCreate: MaxRepostDays "+activity.maxRepostDays);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RapidFloatingActionButton rfabIndividual = activity.findViewById(R.id.activity_main_rfab);
        // Putting the literal first avoids a NullPointerException when UTyp is null; INVISIBLE
        // hides the button but keeps its layout space.
        rfabIndividual.setVisibility("COM".equals(UTyp) ? View.VISIBLE : View.INVISIBLE);

        Log.d("TAG", "onResponse onResponse onResponse onResponse: UserDataOP"+UserDataOP);
    }
}
