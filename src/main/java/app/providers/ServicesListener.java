/*
 * Fills the CompanyData service picker from a JSON array of services. Each entry's ID goes into
 * both the given ids list and companyData.serviceIds, and its Arabic or English name goes into
 * companyData.items, chosen by whether companyData.language is "ar". After the loop, the spinner
 * selects index 0 and serId takes the first stored service ID.
 */
package app.providers;

import android.util.Log;

import com.android.volley.Response;
import com.dalsalin.app.benaa.providersdata.CompanyData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicesListener implements Response.Listener<JSONArray> {
    public ServicesListener(CompanyData companyData, ArrayList ids) {
        this.companyData = companyData;
        this.ids = ids;
    }

    @Override
    public void onResponse(JSONArray response) {
        boolean isArabic = companyData.language.equals("ar");
        for(int i=0; i<response.length(); i++)
            try {
            JSONObject responseOpject = response.getJSONObject(i);
            String serviceNameAr = responseOpject.getString("SerNameAr");
            String serviceNameEn = responseOpject.getString("SerNameEn");
            String serviceID = responseOpject.getString("ID");
            ids.add(serviceID);
            companyData.serviceIds.add(serviceID);
            Log.i("responseOpject ", "        SerNameAr: "  + serviceNameAr +
                    "        SerNameEn: "+ serviceNameEn);
            if(companyData.language.equals("ar"))
                companyData.items.add(serviceNameAr);
            else
                companyData.items.add(serviceNameEn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Selection happens only after every entry is read, so index 0 is the first service stored
        // in serviceIds; this keeps serId and the shown first name describing the same service.
        companyData.spinner.setSelectedIndex(0);
        companyData.serId = companyData.serviceIds.get(0);
        companyData.spinner.setSelected(true);
    }

    public final CompanyData companyData;
    public final ArrayList ids;
}
