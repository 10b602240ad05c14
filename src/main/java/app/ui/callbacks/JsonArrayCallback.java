/*
 * Volley success listener for a JSON array request whose onResponse acts on nothing, so a
 * successful response through it changes no app state.
 */
package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * **************************************************************************************************************************************************************************************************************************************************************
 * ********************************************************
 * JsonArray Handling
 */

public class JsonArrayCallback implements Response.Listener<JSONArray> {
    public JsonArrayCallback(MainActivity mainActivity) {
    }

    @Override
    public void onResponse(JSONArray response) {
        // The response is not used.
    }
}
