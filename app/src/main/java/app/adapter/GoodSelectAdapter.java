/*
 * Lists goods with a title, a thumbnail and, when selectable, a checkbox tied to the owner
 * dialog's tips list. That list is the single record of selection: binding reads it to set each
 * box, and toggling a box adds the item to it or removes it. The listener field must hold a
 * TipsDialog, because both paths cast it. With no listener, every box shows unchecked and toggles
 * change nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleTipResp;

import app.base.BaseRecyclerAdapter;
import app.dialog2.TipsDialog;
import app.util.ErrorReporter;
import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 商品适配器
 */
public final class GoodSelectAdapter extends BaseRecyclerAdapter {
    /**
     * When false, rows hide the checkbox and selection is neither read nor written; the
     * single-argument constructor leaves it true.
     */
    public boolean selectable = true;
    public GoodSelectionListener listener;

    public GoodSelectAdapter(@NonNull Context context) {
        super(context);
    }

    public GoodSelectAdapter(@NonNull Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodViewHolder();
    }

    public final class GoodViewHolder extends BaseAdapter.BaseViewHolder {
        public TextView titleTv;
        public ImageView thumb;
        public CheckBox checkBox;

        public GoodViewHolder() {
            super(R.layout.item_article_good);
            titleTv = findViewById(R.id.good_title);
            checkBox = findViewById(R.id.is_reduction_check);
            thumb = findViewById(R.id.good_thumb);
        }

        @Override
        public void onBindView(int position) {
            ArticleTipResp.DataBean.ListBean item = (ArticleTipResp.DataBean.ListBean) GoodSelectAdapter.this.getItem(position);
            // The item is kept on the checkbox as its tag.
            checkBox.setTag(item);
            titleTv.setText(item.getTitle());
            // 加载图片
            GlideApp.with(GoodSelectAdapter.this.getContext()).load(item.getThumbnail().trim()).into(thumb);

            if(selectable) {
                // The box shows whether this item is selected. The previous item's listener is
                // taken off first, so setting the box does not change that item's selection.
                checkBox.setOnCheckedChangeListener(null);
                // Membership uses the list's contains, so it follows the bean's equals.
                checkBox.setChecked(listener != null && ((TipsDialog) listener).tips.contains(item));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        GoodSelectionListener listener = GoodSelectAdapter.this.listener;
                        if(listener != null) {
                            TipsDialog dialog = (TipsDialog) listener;
                            if (isChecked) {
                                // The check keeps tips free of duplicates.
                                if (!dialog.tips.contains(item)) {
                                    dialog.tips.add(item);
                                }
                            } else if (dialog.tips.contains(item)) {
                                List<ArticleTipResp.DataBean.ListBean> tips = dialog.tips;
                                // indexOf finds the first equal entry; because adds skip items
                                // already present, that is the only one.
                                tips.remove(tips.indexOf(item));
                            }
                            // Reports the new count after every toggle that has a listener, even
                            // when the list did not change.
                            ErrorReporter.getInstance().report(dialog.tips.size() + "个");
                        }
                    }
                });
            } else {
                // Non-selectable rows hide the box and attach no listener.
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    public interface GoodSelectionListener {
    }
}
