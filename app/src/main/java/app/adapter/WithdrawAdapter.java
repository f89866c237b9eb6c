/*
 * Shows account money records, each with a nickname, creation time, status text and amount. The
 * amount is greyed with textColorHint when it contains a minus sign and is red otherwise. The
 * status colour is chosen from the status code. Every colour is set on each bind so that reused
 * holders pick up the current record's colours.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.WithdrawListResp;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public final class WithdrawAdapter extends BaseRecyclerAdapter {

    public WithdrawAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawHolder();
    }

    public final class WithdrawHolder extends BaseViewHolder {
        public TextView descTv;
        public TextView numTv;
        public TextView timeTv;
        public TextView statusTv;
        public WithdrawHolder() {
            super(R.layout.item_withdraw);
            descTv = (TextView)findViewById(R.id.desc_tv);
            numTv = (TextView)findViewById(R.id.num_tv);
            timeTv = (TextView)findViewById(R.id.time_tv);
            statusTv = (TextView)findViewById(R.id.status_tv);
        }

        @Override
        public void onBindView(int position) {
            WithdrawListResp.DataBean.ListBean data = (WithdrawListResp.DataBean.ListBean) WithdrawAdapter.this.getItem(position);
            // Each of these lines fetches and casts the same item again; it is the same object as
            // data. Every field is trimmed, so none of them may be null.
            descTv.setText(((WithdrawListResp.DataBean.ListBean) WithdrawAdapter.this.getItem(position)).getNickname().trim());
            timeTv.setText(((WithdrawListResp.DataBean.ListBean) WithdrawAdapter.this.getItem(position)).getCreatetime().trim());
            statusTv.setText(((WithdrawListResp.DataBean.ListBean) WithdrawAdapter.this.getItem(position)).getStatus_str().trim());
            String num = ((WithdrawListResp.DataBean.ListBean) WithdrawAdapter.this.getItem(position)).getMoney().trim();
            numTv.setText(num);
            // This is a plain substring test. "-50.00" shows grey and "50.00" shows red.
            if (num.contains("-")) {
                numTv.setTextColor(WithdrawAdapter.this.getColor(R.color.textColorHint));
            } else {
                numTv.setTextColor(WithdrawAdapter.this.getColor(R.color.text_red));
            }

            // Status "2" turns the status text red and "3" greys it; any other status shows the
            // layout's grey, which the time line keeps.
            if (data.getStatus().equals("2")) {
                statusTv.setTextColor(WithdrawAdapter.this.getColor(R.color.text_red));
            } else if (data.getStatus().equals("3")) {
                statusTv.setTextColor(WithdrawAdapter.this.getColor(R.color.textColorHint));
            } else {
                // This resets the status to timeTv's full colour list. Because holders are reused,
                // a row bound earlier with status "2" or "3" would otherwise keep that colour.
                statusTv.setTextColor(timeTv.getTextColors());
            }
        }
    }
}
