/*
 * Binds order summaries to list rows showing the store logo, order number, creation date and pay
 * price, with a fixed label on each text. Rows are reused through convertView, but their child
 * views are looked up again on every bind. refresh replaces the whole data set and redraws.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.ui.R;
import com.quavenia.ui.entities.JXOrderInfo;

import java.util.List;

public class JXOrderListAdapter extends JXBasicAdapter<JXOrderInfo,ListView> {

    public LayoutInflater mInflater;

    public JXOrderListAdapter(Context context, List<JXOrderInfo> list) {
        super(context, list);
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root layout params in the item XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.jx_order_item, null);
        }
        final JXOrderInfo productInfo = list.get(position);
        ImageView imgOrder = (ImageView) convertView.findViewById(R.id.iv_order);
        TextView txtOrderId = (TextView) convertView.findViewById(R.id.tv_order_id);
        TextView txtOrderDate = (TextView) convertView.findViewById(R.id.tv_order_date);
        TextView txtOrderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);

        txtOrderId.setText("订单号：" + productInfo.getOrderId());

        // The placeholder shows until the logo loads, and fitCenter scales the image to fit the
        // view without cropping.
        Glide.with(context).load(productInfo.getStoreLogoUrl()).apply(new RequestOptions()
                .placeholder(R.drawable.jx_ic_photo_default)
                .fitCenter()).into(imgOrder);
        txtOrderDate.setText("订单日期：" + productInfo.getOrderCreatTime());
        txtOrderStatus.setText("价格：" + productInfo.getOrderPayPrice());

        return convertView;
    }
    
    /**
     * Clears and then copies, so passing the adapter's own list object would leave it empty.
     */
    public void refresh(List<JXOrderInfo> list){
    	this.list.clear();
    	this.list.addAll(list);
    	notifyDataSetChanged();
    }

}
