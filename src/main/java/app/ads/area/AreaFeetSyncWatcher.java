/*
 * Keeps derived price fields of RealstateAdsACs in step while the user types, running in
 * onTextChanged so values update on every keystroke. Each branch writes only into a field the
 * activity has disabled, so the user's editable input is left alone.
 */
package app.ads.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import java.text.DecimalFormat;

/**
 * While text changes, fills whichever of the total and total cost fields is disabled
 * from the other fields, using the factor 10.764.
 */
public class AreaFeetSyncWatcher implements TextWatcher {

    public final RealstateAdsACs realstate;

    public AreaFeetSyncWatcher(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Needs a positive total cost and a nonzero unit price, so the division below is always
        // defined.
        if (!realstate.totalField.isEnabled() && realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString()) > 0
                && realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString()) != 0) {
            double month_total = realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString());
            double one_month = realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString());

            // Example: total cost 1076.4 and unit price 10 give 1076.4 / 10 / 10.764 = 10.00.
            double val2 = month_total / one_month / 10.764;
            // Formatting uses the default locale, so the decimal separator follows the device
            // settings.
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.totalField.setText(df.format(val2));
        }
        // Reads the total after the first branch may have written it; a unit price of zero yields
        // a cost of 0.00.
        if (!realstate.totalCostField.isEnabled() && realstate.parseDoubleOrDefault(realstate.totalField.getText().toString()) > 0) {
            double one_month = realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString());
            double val = realstate.parseDoubleOrDefault(realstate.totalField.getText().toString());

            double converted_price = one_month * val;
            // Example: unit price 10 and total 10 give 10 × 10 × 10.764 = 1076.40.
            double val2 = converted_price * 10.764;

            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.totalCostField.setText(df.format(val2));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }

}
