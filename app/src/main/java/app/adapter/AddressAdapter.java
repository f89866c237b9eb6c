/*
 * Shows address records as rows of text. The adapter creates one AddressHolder per row from the
 * item_address layout, and the base class calls onBindView to fill that row with the trimmed short
 * name of the item at its position.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AddressResp;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public final class AddressAdapter extends BaseRecyclerAdapter {

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        // The cast sends binding through the base class's path; every holder this adapter creates
        // is an AddressHolder, which extends BaseViewHolder.
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder();
    }

    public final class AddressHolder extends BaseViewHolder {
        public TextView addressTv;
        public AddressHolder() {
            super(R.layout.item_address);
            addressTv = (TextView)findViewById(R.id.address_tv);
        }

        @Override
        public void onBindView(int position) {
            // The item must be an AddressResp.DataBean with a non-null short name, because both
            // the cast and trim depend on it.
            addressTv.setText(((AddressResp.DataBean) AddressAdapter.this.getItem(position)).getShortname().trim());
        }
    }
}
