/*
 * Binds AlbumItem rows into album_item views for a RecyclerView. Each holder finds its cover,
 * name, remark and check views once, and onBindView fills them from the item at its position. The
 * AlbumOptions arguments are accepted but never read. The row list is held by BaseRecyclerAdapter
 * and is set from outside, as AlbumDialog does with setData.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;

import com.hjq.base.BaseAdapter;

/**
 *    desc   : 专辑选择 Adapter
 */
public final class AlbumAdapter extends BaseRecyclerAdapter {

    public AlbumAdapter(Context context, AlbumOptions options) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and the parent is not used because the holder
        // passes its own layout id to its base class.
        return new AlbumHolder(null);
    }

    public final class AlbumHolder extends BaseAdapter.BaseViewHolder {

        public final ImageView coverView;
        public final TextView nameView;
        public final TextView remarkView;
        public final CheckBox checkBox;

        public AlbumHolder(AlbumOptions options) {
            super(R.layout.album_item);
            coverView = (ImageView) findViewById(R.id.iv_album_icon);
            nameView = (TextView) findViewById(R.id.tv_album_name);
            remarkView = (TextView) findViewById(R.id.tv_album_remark);
            checkBox = (CheckBox) findViewById(R.id.rb_album_check);
        }

        @Override
        public void onBindView(int position) {
            AlbumItem item = (AlbumItem) AlbumAdapter.this.getItem(position);
            GlideApp.with(AlbumAdapter.this.getContext()).load(item.imageUrl).into(coverView);
            nameView.setText(item.name);
            remarkView.setText(item.remark);
            checkBox.setChecked(item.selected);
            // The check box shows only on the selected row. INVISIBLE rather than GONE keeps its
            // space, so selected and unselected rows lay out alike.
            checkBox.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
