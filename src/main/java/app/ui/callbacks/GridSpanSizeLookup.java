/*
 * Grid span lookup in which positions 0 and 9 take two spans and every other position takes one.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalsalin.app.benaa.MainActivity;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public GridSpanSizeLookup(MainActivity mainActivity) {

    }

    @Override
    public int getSpanSize(int i) {
        return (i == 9 || i == 0) ? 2 : 1;
    }
}
