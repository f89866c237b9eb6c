package ui.grid;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Declares no members, so it behaves exactly as its superclass.
 */
public class GridSpanLookup extends GridLayoutManager.c_2 {
}
