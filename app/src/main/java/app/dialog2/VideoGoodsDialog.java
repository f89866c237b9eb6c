/*
 * Shows a non-cancelable dialog with a vertical goods list, reports the tapped item through
 * OnGoodsSelectedListener, then closes itself. Item positions are looked up in the public goods
 * list. This class never fills goods, listener or the adapter's data, so a caller must set goods
 * in the same order as the adapter's items and set listener before any item is tapped. Each
 * selection reports type 0 with the tapped goods' id. The confirm button stays hidden, and each
 * show() starts checkedGoods over as an empty list.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleShow;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import app.adapter.GoodsAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoGoodsDialog 是一个显示视频商品的弹窗组件。
 * 它实现了 BaseAdapter.OnItemClickListener 接口用于处理商品点击事件。
 */
public final class VideoGoodsDialog extends BaseDialog.Builder<BaseDialog.Builder> implements BaseAdapter.OnItemClickListener {

    // 定义一个监听器接口，用于商品选择操作的回调
    public interface OnGoodsSelectedListener {
        // 当商品被选中时调用此方法，传递商品类型和ID
        void onGoodsSelected(int type, int goodsId);
    }

    // 定义一个监听器接口的实例变量
    public OnGoodsSelectedListener listener;

    // WrapRecyclerView 实例，用于展示商品列表
    public WrapRecyclerView recyclerView;
    // Button 实例，确定按钮
    public Button confirmButton;
    // GoodsAdapter2 实例，用于将商品数据绑定到RecyclerView
    public GoodsAdapter2 adapter;
    // ImageView 实例，用于关闭弹窗
    public ImageView closeButton;
    // 商品列表，包括所有可用的商品
    public List<ArticleShow.DataBean.GoodsBean> goods;
    // 已选商品列表，包括用户已选择的商品
    public List<ArticleShow.DataBean.GoodsBean> checkedGoods;

    public VideoGoodsDialog(Context context) {
        super(context);
        // 设置弹窗布局
        setContentView(R.layout.dialog_videogood);
        // 设置弹窗不可取消
        setCancelable(false);

        recyclerView = (WrapRecyclerView)findViewById(R.id.rv_tip);
        confirmButton = (Button)findViewById(R.id.login_btn);
        closeButton = (ImageView)findViewById(R.id.close_iv);
        // The close icon goes through the parent's dismiss, and only while the dialog is showing,
        // so a tap on an already closed dialog does nothing.
        closeButton.setOnClickListener(view -> {
            if(isShowing()) {
                super.dismiss();
            }
        });
        // 初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 初始化商品适配器并设置点击监听器
        adapter = new GoodsAdapter2(context,false);
        // The dialog itself receives item taps, so onItemClick can call the listener first and
        // then close the dialog.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // 设置确定按钮不可见
        confirmButton.setVisibility(View.GONE);

    }


    /**
     * 处理用视图点击事件。
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_btn) {
            // 如果 checkedGoods 非空，读取已选商品数量
            if(checkedGoods != null) {
                checkedGoods.size();
            }
        }
    }

    /**
     * 当recyclerView中的某项视图被点击时调用。
     * @param recyclerView 被点击的 RecyclerView 实例
     * @param itemView 被点击的视图
     * @param position 被点击视图在适配器中的位置
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // 从商品列表中获取对应位置的商品 ID
        ArticleShow.DataBean.GoodsBean bean = goods.get(position);
        // 通过回调传递商品类型和ID
        listener.onGoodsSelected(0,bean.getId());
        // 关闭弹窗
        if(isShowing())
            super.dismiss();
    }


    /**
     * Replacing checkedGoods on every show means no selection carries over from an earlier showing
     * of the same builder.
     */
    @Override
    public BaseDialog show() {
        // 初始化已选商品列表
        this.checkedGoods = new ArrayList<>();
        // 调用父类的 show() 方法展示弹窗
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
