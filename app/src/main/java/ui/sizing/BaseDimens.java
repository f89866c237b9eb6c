/*
 * Base for size sets that turns dp values into whole pixels using the context's display metrics
 * and leaves the large and small sizes to subclasses.
 */
package ui.sizing;

import android.content.Context;
import android.util.TypedValue;

public abstract class BaseDimens {
    public Context context;

    public BaseDimens(Context context) {
        this.context = context;
    }

    public abstract int getLargeSize();

    // src dimension in dp
    public int dpToPx(float dp) {
        // The cast truncates: 10dp at density 2.625 gives 26.25, which is returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public abstract int getSmallSize();
}
