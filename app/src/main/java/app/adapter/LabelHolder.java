/*
 * Cart list view holder for a label row; it hands the item view and checkbox id straight to
 * CartViewHolder and adds no state of its own.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralmetra.xper3.R;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class LabelHolder extends CartViewHolder {
    public LabelHolder(View itemView, final int checkBoxId) {
        super(itemView, checkBoxId);
        //获得子布局里的控件
        TextView text_cloud = (TextView) itemView.findViewById(R.id.tv);
    }
}
