package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralmetra.xper3.ui.act.community.ArticleActivity;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;

import app.ui.fragment.WorksFragment;

/**
 * Opens the detail screen for one row of a WorksFragment list.
 */
public class ArticleClickListener implements View.OnClickListener {

    public final GoodsListAdapter owner;
    public final int position;

    public ArticleClickListener(GoodsListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // owner.listener must be the WorksFragment itself.
        WorksFragment fragment = (WorksFragment) owner.listener;
        int id;
        // listMode 0 reads primaryItems, and any other mode reads secondaryItems.
        if (fragment.listMode == 0) {
            id = fragment.primaryItems.get(position).getId();
        } else {
            id = fragment.secondaryItems.get(position).getId();
        }
        int workKind = fragment.workKind;
        Intent intent;
        // workKind 1 opens ArticleActivity unless type is 2. workKind 2 opens VideoWorkActivity.
        // Any other kind does nothing.
        if (workKind == 1) {
            if (fragment.type == 2) {
                return;
            }
            intent = new Intent(fragment.getActivity(), ArticleActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", fragment.type);
        } else {
            if (workKind != 2) {
                return;
            }
            intent = new Intent(fragment.getActivity(), VideoWorkActivity.class);
            intent.putExtra("id", id);
        }
        fragment.getActivity().startActivity(intent);
    }
}
