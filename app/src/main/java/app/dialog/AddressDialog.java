/*
 * Dialog builder for picking a region one level at a time from a list fed by AddressAdapter.
 * Tapping an entry reports its id for the current level, writes its short name into the province,
 * city or area slot, and then reports all three slots joined by commas. The level field and the
 * listener are set from outside, and the listener must be set before the first tap.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AddressResp;

import app.adapter.AddressAdapter;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

public final class AddressDialog extends BaseDialog.Builder<BaseDialog.Builder> implements BaseAdapter.OnItemClickListener {

    public TextView provinceTv;
    public TextView cityTv;
    public WrapRecyclerView addressList;
    public TextView areaTv;
    public ImageView closeIcon;
    public AddressAdapter adapter;
    public int level;
    public OnAddressPickListener listener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public AddressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_address);
        // Back and outside taps do not close the dialog; only the close icon does, and only while
        // it is showing.
        setCancelable(false);
        provinceTv = findViewById(R.id.province_tv);
        cityTv = findViewById(R.id.city_tv);
        addressList = findViewById(R.id.rv_address);
        areaTv = findViewById(R.id.area_tv);
        closeIcon = findViewById(R.id.close_iv);
        closeIcon.setOnClickListener(v -> {
            if (isShowing()) this.dismiss();
        });
        addressList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressAdapter(context);
        adapter.setOnItemClickListener(this);
        addressList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        AddressResp.DataBean dataBean = (AddressResp.DataBean) adapter.getData().get(position);
        // The id is reported before any slot changes; a level outside 1 to 3 still fires both
        // callbacks and updates no slot.
        listener.onRegionPicked(level, dataBean.getId());
        if(level == 1) {
            provinceTv.setText(dataBean.getShortname().trim());
        } else if(level == 2) {
            cityTv.setText(dataBean.getShortname().trim());
        } else if(level == 3) {
            areaTv.setText(dataBean.getShortname().trim());
        }

        // For example, province A, city B and an empty area slot give "A,B,".
        listener.onAddressChanged(provinceTv.getText() + "," + cityTv.getText() + "," + areaTv.getText());
    }

    public interface OnAddressPickListener {
        /**
         * Receives the current level and the picked entry's id.
         */
        void onRegionPicked(int level, int id);

        /**
         * Receives the three slots joined by commas, empty slots included.
         */
        void onAddressChanged(String address);
    }
}
