/*
 * Shared, stateless dialog click listener, reached through INSTANCE, that closes whichever dialog
 * reported the click.
 */
package app.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissOnClick implements BaseDialog.OnClickListener {
    public static final DismissOnClick INSTANCE = new DismissOnClick();

    private DismissOnClick() {
    }

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
