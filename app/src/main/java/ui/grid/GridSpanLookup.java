package ui.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * One span per item, as GridLayoutManager's default lookup.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
