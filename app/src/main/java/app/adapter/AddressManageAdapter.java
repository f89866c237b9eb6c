/*
 * Lists saved delivery addresses, one item_myaddress row per AddressBean. Each row shows the
 * consignee, a phone number with its middle digits masked, and the area followed by the street
 * address. The row also has an edit icon. Tapping it starts AddressAddActivity and passes the
 * address id under the "AddressId" extra.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MyAddressListResp;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public final class AddressManageAdapter extends BaseRecyclerAdapter {

    public AddressManageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        // The cast is valid because onCreateViewHolder only returns AddressManageHolder, a
        // BaseViewHolder subclass.
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressManageHolder();
    }

    public final class AddressManageHolder extends BaseViewHolder {
        public TextView titleTv;
        public TextView title2Tv;
        public TextView endTimeTv;
        public ImageView editIv;
        public AddressManageHolder() {
            super(R.layout.item_myaddress);
            titleTv = (TextView)findViewById(R.id.title_tv);
            title2Tv = (TextView) findViewById(R.id.title2_tv);
            endTimeTv = (TextView) findViewById(R.id.end_time_tv);
            editIv = (ImageView) findViewById(R.id.edit_iv);
        }

        @Override
        public void onBindView(int position) {
            // getItem returns the element at this position. The list given to the adapter must
            // hold AddressBean objects, or this cast throws.
            final MyAddressListResp.DataBean.ListBean.AddressBean address =
                    (MyAddressListResp.DataBean.ListBean.AddressBean) AddressManageAdapter.this.getItem(position);
            titleTv.setText(address.getConsignee().trim());
            String phoneNum = address.getMobile();
            if (phoneNum != null) {
                // Only numbers longer than 10 characters are masked, for example "13812345678"
                // becomes "138****5678"; shorter ones show as they are.
                if (phoneNum.length() > 10) {
                    // mask the middle four digits of the phone number
                    phoneNum = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                }
            }
            // With no mobile number the phone line is empty.
            title2Tv.setText(phoneNum);
            // String concatenation turns a null area or address into the text "null" and does not
            // throw.
            String area = address.getArea();
            endTimeTv.setText(area + " " + address.getAddress());
            // A new listener replaces the old one on every bind, and it captures that bind's
            // address. On a recycled row, a tap therefore opens the address the row currently
            // shows.
            editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddressManageAdapter.this.getContext(), AddressAddActivity.class);
                    // The receiving activity has to read the same "AddressId" key to find which
                    // address to edit.
                    intent.putExtra("AddressId", address.getId());
                    AddressManageAdapter.this.getContext().startActivity(intent);
                }
            });
        }
    }
}
