/*
 * A cart-row view holder that binds the row's widgets once and handles clicks on its plus and
 * minus buttons. Each click updates the shown count and the row's GoodsBean together, asks the
 * adapter's check-change listener to recalculate, then sends the change to the server through
 * updateCart. Subclasses must also be AdapterAwareHolder instances, and presenter must hold a
 * GoodsAdapter before any click, because both are cast without checks.
 */
package app.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodsBean;

import app.api.CartApi;
import app.callback.CallbackMarker;
import app.misc.ApiClient;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import retrofit2.Call;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;

public abstract class CartItemHolder extends CartViewHolder implements View.OnClickListener{

    public TextView nameView;
    public TextView priceView;
    public ImageView reduceButton;
    public TextView numView;
    public ImageView addButton;
    public TextView typeView;
    public ImageView thumbView;
    /**
     * Must hold a GoodsAdapter when updateCart runs; that adapter's context supplies the
     * Application for the API client.
     */
    public CallbackMarker presenter;
    public CartItemHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        nameView = (TextView) itemView.findViewById(R.id.tv);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        reduceButton = (ImageView) itemView.findViewById(R.id.tv_reduce);
        numView = (TextView) itemView.findViewById(R.id.tv_num);
        addButton = (ImageView) itemView.findViewById(R.id.tv_add);
        typeView = (TextView) itemView.findViewById(R.id.tv_type);

        thumbView = (ImageView) itemView.findViewById(R.id.draw_goods);

        // The holder itself handles row, add and reduce clicks; onClick tells them apart by view
        // id, and row clicks fall to the default branch and do nothing.
        itemView.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }


    /**
     * Sends the quantity change of a cart item to the server (1 = increase, 2 = decrease).
     */
    public final void updateCart(int action, long itemId) {
        GoodsAdapter goodsAdapter = (GoodsAdapter) presenter;
        CartApi cartApi = ApiClient.create((Application) goodsAdapter.context.getApplicationContext(),
                CartApi.class);
        // Both arguments are sent as strings, e.g. updateCart(2, 57) sends item "57" with action
        // "2". The request is queued asynchronously after the shown count and the model have
        // already changed, so the screen does not wait for the server.
        Call req = cartApi.editCartQuantity(itemId + "", action + "");

        req.enqueue(new ReqErrCallback(goodsAdapter));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
            case R.id.tv_add:
                // The count is read back from the text view, so that view must hold a plain
                // integer or parsing throws NumberFormatException.
                int addNum = Integer.valueOf(numView.getText().toString());
                numView.setText(String.valueOf(addNum + 1));
                ((GoodsBean)mICartItem).setGoods_amount(addNum + 1);
                // This cast assumes every concrete subclass is an AdapterAwareHolder. A null listener
                // is skipped.
                CartOnCheckChangeListener addChangeListener = ((AdapterAwareHolder) this).adapter.onCheckChangeListener;
                if (addChangeListener != null) {
                    addChangeListener.onCalculateChanged(null);
                }
                updateCart(1, ((GoodsBean)mICartItem).getItemId());
                break;
            case R.id.tv_reduce:
                int reduceNum = Integer.valueOf(numView.getText().toString());
                // Decreasing stops at 1: a count of 1 leaves the text, the model and the server
                // untouched, while a count of 3 becomes 2 and sends action 2.
                if (reduceNum > 1){
                    numView.setText(String.valueOf(reduceNum - 1));
                    ((GoodsBean)mICartItem).setGoods_amount(reduceNum - 1);
                    CartOnCheckChangeListener reduceChangeListener = ((AdapterAwareHolder) this).adapter.onCheckChangeListener;
                    if (reduceChangeListener != null) {
                        reduceChangeListener.onCalculateChanged(null);
                    }
                    updateCart(2, ((GoodsBean)mICartItem).getItemId());
                }
                break;
        }
    }
}
