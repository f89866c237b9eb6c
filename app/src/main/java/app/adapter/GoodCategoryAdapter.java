/*
 * Shows goods categories as rows with a name and an image. Each CategoryViewHolder inflates
 * item_cate_third and finds its two views once. onBindView reads the LevelBean at the position,
 * sets its text and loads its image through Glide.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

/**
 * 商品分类适配器
 */
public final class GoodCategoryAdapter extends BaseRecyclerAdapter {

    public GoodCategoryAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder();
    }

    public final class CategoryViewHolder extends BaseAdapter.BaseViewHolder {
        public ImageView icon;
        public TextView nameView;

        public CategoryViewHolder() {
            super(R.layout.item_cate_third);
            icon = findViewById(R.id.iv_cate);
            nameView = findViewById(R.id.tv_status_text);
        }

        @Override
        public void onBindView(int position) {
            // Items must be LevelBean entries, or this cast throws.
            GoodCateBean.DataBean.LevelBean item = (GoodCateBean.DataBean.LevelBean) GoodCategoryAdapter.this.getItem(position);
            nameView.setText(item.getText());
            String url = item.getImage();
            // A null or empty image URL skips loading, leaving the icon view as the layout or an
            // earlier bind left it.
            if(url != null && !url.equals("")) {
                GlideApp.with(GoodCategoryAdapter.this.getContext()).load(url).into(icon);
            }
        }
    }

}
