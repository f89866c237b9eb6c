/*
 * Supplies a large size of 24dp and a small size of 16dp, each converted to pixels by dpToPx.
 */
package ui.sizing;

import android.content.Context;

public class DefaultDimens extends BaseDimens {
    public DefaultDimens(Context context) {
        super(context);
    }

    @Override
    public int getLargeSize() {
        return dpToPx(24.0f);
    }

    @Override
    public int getSmallSize() {
        return dpToPx(16.0f);
    }
}
