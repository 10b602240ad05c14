/*
 * Recomputes a disabled unit price or total cost of RealstateAdsACs once an edit is finished. The
 * first branch derives the unit price as total cost / total / 10.764, and the second derives the
 * cost as unit price × total × 10.764, so the two branches are inverses on the same inputs.
 */
package app.ads.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import java.text.DecimalFormat;

/**
 * After an edit, fills whichever of the unit price and total cost fields is disabled
 * from the other fields, using the factor 10.764.
 */
public class AreaSqmFeetSyncWatcher implements TextWatcher {

    public final RealstateAdsACs realstate;

    public AreaSqmFeetSyncWatcher(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Skipped unless the total cost is positive and the total is nonzero, which keeps the
        // division defined.
        if (!realstate.onePriceField.isEnabled() && realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString()) > 0
                && realstate.parseDoubleOrDefault(realstate.totalField.getText().toString()) != 0) {
            double month_total = realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString());
            double one_month = month_total / realstate.parseDoubleOrDefault(realstate.totalField.getText().toString());

            // Example: total cost 538.2 over total 5 gives 107.64, and 107.64 / 10.764 = 10.00.
            double val2 = one_month / 10.764;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.onePriceField.setText(df.format(val2));
        }
        // Only a positive unit price is required; a total that parses to zero gives a cost of
        // 0.00.
        if (!realstate.totalCostField.isEnabled() && realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString()) > 0) {
            double one_month = realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString());
            double val = realstate.parseDoubleOrDefault(realstate.totalField.getText().toString());

            double converted_price = one_month * val;
            // Example: unit price 10 and total 5 give 50 × 10.764 = 538.20, the inverse of the
            // first branch's example.
            double val2 = converted_price * 10.764;

            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.totalCostField.setText(df.format(val2));
        }

    }

}
