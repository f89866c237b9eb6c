/*
 * Shows the goods attached to an article, each as a title and a GlideApp-loaded thumbnail with a
 * checkbox. Each checkbox carries its GoodsBean as its tag, so code that reads the boxes later can
 * get the item from the view. A false flag in the constructor hides every checkbox.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleShow;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;

public final class GoodsAdapter2 extends BaseRecyclerAdapter {

    /**
     * The constructor always overwrites this default. It is read again at every bind.
     */
    public boolean showCheckBox = true;

    public GoodsAdapter2(Context context, boolean _showCheckBox) {
        super(context);
        showCheckBox = _showCheckBox;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder();
    }

    public final class GoodsHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView titleTv;
        public ImageView thumbIv;

        public GoodsHolder() {
            super(R.layout.item_article_good);
            titleTv = findViewById(R.id.good_title);
            checkBox = findViewById(R.id.is_reduction_check);
            thumbIv = findViewById(R.id.good_thumb);
        }

        @Override
        public void onBindView(int position) {
            final ArticleShow.DataBean.GoodsBean item = (ArticleShow.DataBean.GoodsBean) GoodsAdapter2.this.getItem(position);
            // Storing the item on the checkbox ties each box to the goods item it represents.
            checkBox.setTag(item);
            titleTv.setText(item.getTitle());
            // The thumbnail URL is trimmed, so each item needs a non-null thumbnail.
            GlideApp.with(GoodsAdapter2.this.getContext())
                    .load(item.getThumbnail().trim())
                    .into(thumbIv);

            // Only the hiding case is handled. When the flag is true, the checkbox keeps whatever
            // visibility the layout gives it.
            if (!showCheckBox) {
                checkBox.setVisibility(View.GONE);
            }
        }
    }
}
