package app.providers;

import android.util.Log;

import com.dalsalin.app.benaa.providersdata.CompanyData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicesListener implements k.a.b.q_2.b {
    public ServicesListener(CompanyData companyData, ArrayList ids) {
        this.companyData = companyData;
        this.ids = ids;
    }

    @Override
    public void a(Object response) {
        JSONArray responseArr = (JSONArray)response;
        boolean isArabic = companyData.language.equals("ar");
        for(int i=0; i<responseArr.length(); i++)
            try {
            JSONObject responseOpject = responseArr.getJSONObject(i);
            String serviceNameAr = responseOpject.getString("SerNameAr");
            String serviceNameEn = responseOpject.getString("SerNameEn");
            String serviceID = responseOpject.getString("ID");
            ids.add(serviceID);
            companyData.serviceNames.add(serviceID);
            Log.i("responseOpject ", "        SerNameAr: "  + serviceNameAr +
                    "        SerNameEn: "+ serviceNameEn);
            if(companyData.language.equals("ar"))
                companyData.serviceLabels.add(i,serviceNameAr);
            else
                companyData.serviceLabels.add(i,serviceNameEn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        companyData.servicesSpinner.setSelectedIndex(0);
        companyData.servicesSpinner.setSelected(true);
    }

    public final CompanyData companyData;
    public final ArrayList ids;
}
