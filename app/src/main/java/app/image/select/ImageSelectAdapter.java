/*
 * Shows image paths as a three-column grid of thumbnails, each with a check box. The list given to
 * the constructor is kept as the selection set, and a row is checked when its path is in that
 * list. Rows are read through getItem, separately from this list, so the checks change only when
 * the list's owner changes it and the rows are bound again.
 */
package app.image.select;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 *    desc   : 图片选择 Adapter
 */
public final class ImageSelectAdapter extends BaseRecyclerAdapter {

    public ImageSelectAdapter(Context context, List<String> data) {
        super(context);
        items = data;
    }

    public final List<String> items;

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Three columns, e.g. 7 images make rows of 3, 3 and 1.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    public final class ImageSelectHolder extends BaseAdapter.BaseViewHolder {

        public ImageView imageView;
        public CheckBox checkBox;

        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void onBindView(int position) {
            String path = (String) ImageSelectAdapter.this.getItem(position);

            GlideApp.with(ImageSelectAdapter.this.getContext())
                    .load(path)
                    .into(imageView);

            // contains compares with equals, so a row is checked only when an equal path string is
            // in items.
            checkBox.setChecked(items.contains(path));
        }
    }
}
