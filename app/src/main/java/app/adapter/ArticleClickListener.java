/*
 * Opens the detail screen for a tapped work of the owning WorksFragment. The fragment is reached
 * through the adapter's listener field. Its type picks which list holds the record, and its userId
 * and mode pick the target activity and the extras passed to it.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ralmetra.xper3.ui.act.community.ArticleActivity;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;

import app.ui.fragment.WorksFragment;

public class ArticleClickListener implements View.OnClickListener {

    public final GoodsListAdapter owner;
    /**
     * Index into whichever list the fragment's type selects; it is read only on click, so that
     * list must still hold an entry there.
     */
    public final int position;

    public ArticleClickListener(GoodsListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        WorksFragment fragment = (WorksFragment) owner.listener;
        int id;
        // type 0 reads myArticles, and any other type reads articles.
        if (fragment.type == 0) {
            id = fragment.myArticles.get(position).getId();
        } else {
            id = fragment.articles.get(position).getId();
        }
        int workKind = fragment.userId;
        Intent intent;
        // workKind 1 opens ArticleActivity unless mode is 2. workKind 2 opens VideoWorkActivity.
        // Any other kind does nothing.
        if (workKind == 1) {
            if (fragment.mode == 2) {
                return;
            }
            intent = new Intent(fragment.getActivity(), ArticleActivity.class);
            // ArticleActivity receives the record id and the fragment mode under "type";
            // VideoWorkActivity receives only the id.
            intent.putExtra("id", id);
            intent.putExtra("type", fragment.mode);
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
