/*
 * Lists tip entries with GoodSelectAdapter and reports to a TipListener. A row tap reports an id,
 * and the confirm button hands over the tips list and closes the dialog. Both the close button and
 * confirm close the dialog through the Builder's dismiss, and a touch outside does not cancel it.
 * The listener must be set before any tap or confirm, as both call it without a null check.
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
import com.ralmetra.xper3.model.ArticleTipResp;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import app.adapter.GoodSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 备注选择对话框
 */
public final class TipsDialog extends BaseDialog.Builder<BaseDialog.Builder> implements BaseAdapter.OnItemClickListener, GoodSelectAdapter.GoodSelectionListener {

    public WrapRecyclerView tipList;
    public Button           confirmButton;
    public ImageView        closeButton;
    public GoodSelectAdapter       adapter;
    /**
     * Starts empty and is passed as it is to onTipsConfirmed. Nothing in this class adds to it.
     */
    public List<ArticleTipResp.DataBean.ListBean> tips;
    /**
     * Not assigned in this class, so it keeps its default of 0 unless set from outside. This value
     * is what onTipSelected receives as its position.
     */
    public int            selectedPosition;
    // 备注类型选择监听
    public TipListener    listener;

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        // 点击外部不能取消
        setCancelable(false);

        tipList = (WrapRecyclerView) findViewById(R.id.rv_tip);
        confirmButton = (Button) findViewById(R.id.login_btn);
        closeButton = (ImageView) findViewById(R.id.close_iv);

        // The close button gets its own listener instead of going through onClick.
        closeButton.setOnClickListener(view -> {
            if (isShowing()) {
                TipsDialog.super.dismiss();
            }
        });

        tipList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodSelectAdapter(context);
        adapter.listener = this;
        adapter.setOnItemClickListener(this);
        tipList.setAdapter(adapter);

        // Only the confirm button is routed to onClick.
        setOnClickListener(new View[]{confirmButton});

        tips = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (tips != null) {
                    tips.size();
                    listener.onTipsConfirmed(tips);
                    if (isShowing()) {
                        TipsDialog.super.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The tapped row's bean is read from the adapter's data. Its id is sent together with
        // selectedPosition, not with the tapped position.
        ArticleTipResp.DataBean.ListBean bean = (ArticleTipResp.DataBean.ListBean) adapter.getData().get(position);
        listener.onTipSelected(selectedPosition, bean.getId());
    }

    @Override
    public BaseDialog show() {
        return super.show();
    }

    public interface TipListener {
        void onTipSelected(int position, int id);

        void onTipsConfirmed(List<ArticleTipResp.DataBean.ListBean> tips);
    }
}
