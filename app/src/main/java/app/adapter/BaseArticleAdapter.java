/*
 * Binds article rows into a swipe-menu layout in one of two modes, chosen by the GoodsListAdapter
 * enabled flag. setItems replaces the shared items list and redraws every row. onCreateViewHolder
 * inflates the same swipe layout for every view type. onBindViewHolder finds the row's views by id
 * through SparseViewHolder and fills them from either MyArticleResp or ArticleListResp list
 * entries. The bind code casts the adapter itself to GoodsListAdapter, so only that subclass can
 * bind rows; any other subclass throws ClassCastException on the first bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleListResp;
import com.ralmetra.xper3.model.MyArticleResp;
import com.ralmetra.xper3.widget.SwipeMenuView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseArticleAdapter<T> extends RecyclerView.Adapter<SparseViewHolder> {
    public LayoutInflater inflater;
    /**
     * Rows in display order; the position handed to onBindViewHolder indexes straight into this
     * list.
     */
    public List<T> items = new ArrayList<>();

    public BaseArticleAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clearing before copying makes the adapter show exactly the given entries; a null list throws
     * from addAll after the old items are already gone.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SparseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_article_swipe, parent, false);
        return new SparseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        final View contentView = holder.findView(R.id.swipe_content);
        TextView titleTv = holder.findView(R.id.title_tv);
        TextView contentTv = holder.findView(R.id.content_tv);
        TextView dateTv = holder.findView(R.id.date_tv);
        TextView statusTv = holder.findView(R.id.status_tv);
        ImageView thumbIv = holder.findView(R.id.thumb_iv);
        Button btnDelete = holder.findView(R.id.btnDelete);
        Button btnRead = holder.findView(R.id.btnUnRead);
        Button btnTop = holder.findView(R.id.btnTop);

        // With enabled set, items must be MyArticleResp entries: both swipe menus open and a
        // coloured status line is shown.
        if(((GoodsListAdapter) this).enabled) {
            SwipeMenuView swipeMenuView = (SwipeMenuView)holder.itemView;
            swipeMenuView.leftMenuEnabled = true;
            swipeMenuView.rightMenuEnabled = true;

            // A raw cast with no per-element check, so an entry of the wrong type fails only at
            // the getter calls below.
            List<MyArticleResp.DataBean.ListBean> list = (List) items;
            contentTv.setText(list.get(position).getContent());
            titleTv.setText(list.get(position).getTitle());
            dateTv.setText(list.get(position).getCreatetime());
            statusTv.setText(list.get(position).getStatus_text());
            // Status 1 is red, 2 green and 3 hint coloured; any other value leaves the text colour
            // as it was before this bind.
            int status = list.get(position).getStatus();
            if(status == 1) {
                statusTv.setTextColor(((GoodsListAdapter) this).context.getResources().getColor(R.color.text_red3));
            } else if(status == 2) {
                statusTv.setTextColor(((GoodsListAdapter) this).context.getResources().getColor(R.color.text_green));
            } else if(status == 3) {
                statusTv.setTextColor(((GoodsListAdapter) this).context.getResources().getColor(R.color.textColorHint));
            }

            // 加载图片
            Glide.with(MyApplication.getApplication()).load(list.get(position).getThumbnail()).into(thumbIv);
        } else {
            // Otherwise items must be ArticleListResp entries: the left menu and all swiping are
            // turned off, the status text is not set, and thumbnails get a 30-pixel corner radius.
            SwipeMenuView swipeMenuView = (SwipeMenuView)holder.itemView;
            swipeMenuView.leftMenuEnabled = false;
            swipeMenuView.setSwipeEnable(false);
            List<ArticleListResp.DataBean.ListBean> list = (List) items;
            contentTv.setText(list.get(position).getContent());
            dateTv.setText(list.get(position).getCreatetime());
            titleTv.setText(list.get(position).getTitle());

            // 加载图片
            Glide.with(MyApplication.getApplication()).load(list.get(position).getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(thumbIv);
        }

        // In both modes the read button stays hidden, and the delete, top and content clicks get
        // listeners built with this bind's position.
        btnRead.setVisibility(View.GONE);
        btnDelete.setOnClickListener(new ArticleActionListener((GoodsListAdapter) this, position));

        contentView.setOnClickListener(new ArticleClickListener((GoodsListAdapter) this, position));
        btnTop.setOnClickListener(new EmptyClickListener((GoodsListAdapter) this, position));
    }

    /**
     * A non-empty payload list makes this call do nothing, so rows notified with a payload keep
     * their current content.
     */
    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder holder, int position, @NonNull List payloads) {
        // Full bind only when there are no payloads
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

}
