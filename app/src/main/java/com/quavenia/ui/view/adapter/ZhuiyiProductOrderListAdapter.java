/*
 * Binds shop orders to list rows, each showing the shop name, an item count, the total paid, a
 * status label and one nested view per product. The status label comes from the string array
 * loaded once in the constructor, indexed by the order's status code. Because rows are recycled,
 * getView empties the product container and inflates fresh product views on every bind. refresh
 * replaces the data set and redraws.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.ui.R;
import com.quavenia.ui.entities.ZhuiyiProductEntity;
import com.quavenia.ui.entities.ZhuiyiProductOrderEntity;

import java.util.List;

public class ZhuiyiProductOrderListAdapter extends JXBasicAdapter<ZhuiyiProductOrderEntity,ListView> {

    public LayoutInflater mInflater;

    /**
     * getView reads indexes 0 to 4, so the resource array needs at least five entries or binding
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] productOrderStatus;

    public ZhuiyiProductOrderListAdapter(Context context, List<ZhuiyiProductOrderEntity> list) {
        super(context, list);
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        productOrderStatus = context.getResources().getStringArray(R.array.jx_zhuiyi_product_order_status);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jx_zhuiyi_product_order_item, null);
        }
        final ZhuiyiProductOrderEntity productInfo = list.get(position);
        TextView txtShopName = (TextView) convertView.findViewById(R.id.tv_shopName);
        TextView txtOrderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);
        TextView txtProductNumSum = (TextView) convertView.findViewById(R.id.tv_product_num_sum);
        TextView txtProductPriceSum = (TextView) convertView.findViewById(R.id.tv_product_price_sum);

        String shopName = productInfo.getShopName();
        txtShopName.setText(shopName);
        // Counts product entries, not quantities. Two entries with quantity 3 each show "共2件商品";
        // a null list shows "共0件商品".
        txtProductNumSum.setText("共"+(productInfo.getProductList() == null ? 0 : productInfo.getProductList().size())+"件商品");
        txtProductPriceSum.setText("实付：￥"+productInfo.getOrderTotalPay());

        // A null or empty status hides the label with INVISIBLE, which keeps its space in the row.
        if(!TextUtils.isEmpty(productInfo.getOrderStatus())){
            txtOrderStatus.setVisibility(View.VISIBLE);
            String displayTxet ;
                // Any code not listed, such as "UNKNOWN", falls to default and uses index 3, the
                // same as TRADE_CLOSED. Where default sits among the cases does not change which
                // case matches.
                switch(productInfo.getOrderStatus()){
                    case "WAIT_SELLER_SEND_GOODS":
                        displayTxet = productOrderStatus[0];
                        break;
                    case "WAIT_BUYER_PAY":
                        displayTxet = productOrderStatus[1];
                        break;
                    case "WAIT_BUYER_CONFIRM_GOODS":
                        displayTxet = productOrderStatus[2];
                        break;
                    case "TRADE_CLOSED":
                    default:
                        displayTxet = productOrderStatus[3];
                        break;
                    case "TRADE_BUYER_SIGNED":
                        displayTxet = productOrderStatus[4];
                        break;
                }

            txtOrderStatus.setText(displayTxet);
        }else{
            txtOrderStatus.setVisibility(View.INVISIBLE);
        }


        LinearLayout llProductView = (LinearLayout) convertView.findViewById(R.id.ll_product_content);
        // Required because a recycled row still holds the product views of the order it showed
        // before. Without it, products from earlier orders would pile up.
        llProductView.removeAllViews();
        // A null or empty product list leaves the container empty.
        if(productInfo.getProductList()!=null && productInfo.getProductList().size()>0){
            for (ZhuiyiProductEntity productData : productInfo.getProductList()){
                // A new view is inflated for each product on every bind; product views are not
                // recycled.
                View productItem = mInflater.inflate(R.layout.jx_zhuiyi_product_item, null);
                TextView txtProductName = (TextView) productItem.findViewById(R.id.tv_product_name);
                TextView txtProductdescription = (TextView) productItem.findViewById(R.id.tv_product_des);
                TextView txtProductPrice = (TextView) productItem.findViewById(R.id.tv_product_price);
                TextView txtProductNum = (TextView) productItem.findViewById(R.id.tv_product_num);
                ImageView imgProduct = (ImageView) productItem.findViewById(R.id.iv_product_img);

                txtProductName.setText(productData.getProductName());
                txtProductdescription.setText(productData.getProductdescription());
                // Price and quantity get the "￥" and "x" prefixes, so a price of 12.5 and a
                // quantity of 2 show "￥12.5" and "x2".
                txtProductPrice.setText("￥"+productData.getProductPrice());
                txtProductNum.setText("x"+productData.getProductNum());
                Glide.with(context).load(productData.getProductImgUrl()).apply(new RequestOptions()
                        .placeholder(R.drawable.jx_ic_photo_default)
                        .fitCenter())
                        .into(imgProduct);
                llProductView.addView(productItem);
            }
        }

        return convertView;
    }

    /**
     * Clears and then copies, so passing the adapter's own list object would leave it empty.
     */
    public void refresh(List<ZhuiyiProductOrderEntity> list){
    	this.list.clear();
    	this.list.addAll(list);
    	notifyDataSetChanged();
    }

}
