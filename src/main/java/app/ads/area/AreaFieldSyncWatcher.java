/*
 * Fills a disabled unit price or total of RealstateAdsACs once an edit is finished, working back
 * from the total cost. Both branches divide the total cost by the other field and then by 10.764,
 * reading every field through parseDoubleOrDefault.
 */
package app.ads.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

import java.text.DecimalFormat;

/**
 * After an edit, fills whichever of the unit price and total fields is disabled
 * from the total cost, using the factor 10.764.
 */
public class AreaFieldSyncWatcher implements TextWatcher {

    public final RealstateAdsACs realstate;

    public AreaFieldSyncWatcher(RealstateAdsACs realstate) {
        this.realstate = realstate;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * afterTextChanged runs once the new text is in place, so each branch reads the finished
     * value.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Needs a positive total cost and a nonzero total; otherwise the unit price is left
        // unchanged.
        if (!realstate.onePriceField.isEnabled() && realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString()) > 0
                && realstate.parseDoubleOrDefault(realstate.totalField.getText().toString()) != 0) {
            double month_total = realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString());
            double one_month = month_total / realstate.parseDoubleOrDefault(realstate.totalField.getText().toString());

            // Example: total cost 2152.8 over total 20 gives 107.64, and 107.64 / 10.764 = 10.00.
            double val2 = one_month / 10.764;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.onePriceField.setText(df.format(val2));
        }
        // If the first branch has just filled the unit price, this branch divides by that new
        // value.
        if (!realstate.totalField.isEnabled() && realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString()) > 0
                && realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString()) != 0) {
            double month_total = realstate.parseDoubleOrDefault(realstate.totalCostField.getText().toString());
            double one_month = month_total / realstate.parseDoubleOrDefault(realstate.onePriceField.getText().toString());

            // Example: total cost 2152.8 over unit price 10 gives 215.28, and 215.28 / 10.764 =
            // 20.00.
            double val2 = one_month / 10.764;
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);

            realstate.totalField.setText(df.format(val2));
        }
    }

}
