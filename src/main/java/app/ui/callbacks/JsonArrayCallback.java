package app.ui.callbacks;

import com.dalsalin.app.benaa.MainActivity;

import k.a.b.q_2;

import org.json.JSONArray;

/**
 * **************************************************************************************************************************************************************************************************************************************************************
 * ********************************************************
 * JsonArray Handling
 */

public class JsonArrayCallback implements q_2.b {
    /**
     * The activity argument is not kept.
     */
    public JsonArrayCallback(MainActivity mainActivity) {
    }

    @Override
    public void a(Object response) {
        JSONArray data;
        // The response must be a JSONArray or this cast throws. The array is not used afterwards.
        data = (JSONArray) response;
    }
}
