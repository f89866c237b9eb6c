/*
 * Shows a list of messages, one row per item, each giving a trimmed title, body and creation time.
 * onCreateViewHolder makes a MessageViewHolder that inflates item_message and finds its three text
 * views once. The payload bind override casts the holder and passes it to the base adapter's bind.
 * onBindView then fills the row from the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MessageResp;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 消息列表适配器
 */
public final class MessageAdapter extends BaseRecyclerAdapter {

    public MessageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates its own layout, so parent and viewType are not used.
        return new MessageViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The cast always holds, because onCreateViewHolder only creates MessageViewHolder.
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    /**
     * Each holder looks up its views once, in the constructor, so each bind only sets text on
     * views it already holds.
     */
    public final class MessageViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTv;
        public TextView descTv;
        public TextView timeTv;

        public MessageViewHolder() {
            super(R.layout.item_message);

            titleTv = findViewById(R.id.title_tv);
            descTv = findViewById(R.id.desc_tv);
            timeTv = findViewById(R.id.time_tv);
        }

        /**
         * Each of the three fields looks up and casts the item again by position, instead of
         * keeping it in a local.
         */
        @Override
        public void onBindView(int position) {
            // Items must be MessageResp.DataBean.ListBean.Content instances. A null title, content
            // or time text throws in trim.
            titleTv.setText(((MessageResp.DataBean.ListBean.Content) MessageAdapter.this.getItem(position)).getTitle().trim());
            descTv.setText(((MessageResp.DataBean.ListBean.Content) MessageAdapter.this.getItem(position)).getContent().trim());
            timeTv.setText(((MessageResp.DataBean.ListBean.Content) MessageAdapter.this.getItem(position)).getCreatetime_text().trim());
        }
    }
}
