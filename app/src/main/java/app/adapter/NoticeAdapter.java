/*
 * Lists notices, one item_notice row each, with the row's text set to the notice's trimmed title.
 * The row's arrow image is looked up but never changed by binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.NoticeResp;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public final class NoticeAdapter extends BaseRecyclerAdapter {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        // The cast holds because onCreateViewHolder only returns NoticeHolder, which extends
        // BaseViewHolder.
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder();
    }

    public final class NoticeHolder extends BaseViewHolder {
        public TextView contentTv;
        public NoticeHolder() {
            super(R.layout.item_notice);
            contentTv = (TextView)findViewById(R.id.content_tv);
            ImageView imageView = (ImageView) findViewById(R.id.arrow_right);
        }

        @Override
        public void onBindView(int position) {
            // Each item must be a NoticeResp…DataBean1 with a non-null title, because both the
            // cast and trim depend on it.
            contentTv.setText(((NoticeResp.DataBean.ListBean.DataBean1) NoticeAdapter.this.getItem(position)).getTitle().trim());
        }
    }
}
