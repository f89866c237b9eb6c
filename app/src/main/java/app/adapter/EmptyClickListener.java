/*
 * Handles a click by casting the owning adapter's callback to WorksFragment.ListCallback when one
 * is set, and takes no other action.
 */
package app.adapter;

import android.view.View;

import app.ui.fragment.WorksFragment;

public class EmptyClickListener implements View.OnClickListener {

    public final GoodsListAdapter owner;
    public final int position;

    public EmptyClickListener(GoodsListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            // Throws ClassCastException if the callback is some other Callback implementation.
            WorksFragment.ListCallback listCallback = (WorksFragment.ListCallback) owner.callback;
            if (listCallback == null) {
                throw new NullPointerException();
            }

        }
    }
}
