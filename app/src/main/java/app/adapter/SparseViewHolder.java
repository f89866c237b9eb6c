/*
 * View holder that caches child views by id in a SparseArray, so repeated lookups of one id run
 * findViewById only once.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SparseViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views = new SparseArray<View>();

    public SparseViewHolder(View itemView) {
        super(itemView);

    }

    // 通过一个Class的泛型T，一个viewId来获取对应的控件，首次查找后缓存
    public <T extends View> T findView(int viewId) {
        View v = views.get(viewId);
        if (null == v) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller.
        return (T) v;
    }
}
