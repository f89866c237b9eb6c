/*
 * Shows a half-screen list of albums and lets the user pick one. setAlbums fills the adapter and
 * scrolls to the selected entry. A click moves the selected flag to the tapped item and redraws
 * the list; after 300 ms it hands that item to the listener and dismisses. The selected flags live
 * in the AlbumItem objects themselves, so they are shared with whoever built the list.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.util.List;

/**
 *    desc   : 专辑选择对话框
 */
public final class AlbumDialog extends BaseDialog.Builder<AlbumDialog> implements BaseAdapter.OnItemClickListener {

    public final AlbumAdapter adapter;
    public final RecyclerView recyclerView;

    public AlbumSelectListener listener;

    public AlbumDialog(Context context) {
        super(context);
        setContentView(R.layout.album_dialog);

        // Height is half the screen, e.g. a 1920 px tall display gives 960 px.
        setHeight(getResources().getDisplayMetrics().heightPixels / 2);

        recyclerView = (RecyclerView) findViewById(R.id.rv_album_list);
        adapter = new AlbumAdapter(context, null);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public AlbumDialog setAlbums(List<AlbumItem> list) {
        adapter.setData(list);
        // If several items are selected the scroll ends on the last of them. An empty list scrolls
        // nowhere.
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position).selected) {
                recyclerView.scrollToPosition(position);
            }
        }
        return this;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        List<AlbumItem> data = adapter.getData();
        if (data == null) {
            return;
        }

        // Only the first selected item is cleared, which keeps a single choice as long as at most
        // one item was selected before.
        for (AlbumItem album : data) {
            if (album.selected) {
                album.selected = false;
                break;
            }
        }

        AlbumItem item = (AlbumItem) adapter.getItem(position);
        item.selected = true;
        adapter.notifyDataSetChanged();
        // The 300 ms delay lets the redrawn check show before the dialog closes. The item is read
        // from the adapter again when the delay ends.
        postDelayed(() -> {
            if (listener != null) {
                listener.onAlbumSelected(getDialog(), position, (AlbumItem) adapter.getItem(position));
            }
            dismiss();
        }, 300);
    }


}
