/*
 * Shows articles with a title, content, like count, a rounded thumbnail and a star icon that
 * reflects the like state. Tapping the star sends a likeArticle request through ApiClient with a
 * LikeCallback built from this holder. The callback uses the holder's adapter field to reach the
 * drawables and the listener field. The listener must be set before any like response with data
 * arrives, because the callback casts it to VlogListFragment and calls refreshArticles on it.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleListResp;

import com.hjq.base.BaseAdapter.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.image.RoundedCornersTransform;
import app.misc.ApiClient;
import app.api.FindApi;

import java.util.List;

public final class ArticleListAdapter extends BaseRecyclerAdapter {

    public ArticleListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                 final List payloads) {
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleListHolder();
    }

    public final class ArticleListHolder extends BaseViewHolder {
        public TextView titleTv;
        public TextView descTv;
        public TextView likeCountTv;
        public final ImageView thumbIv;
        public final ImageView starIv;
        // enclosing adapter, used by LikeCallback
        final ArticleListAdapter adapter = ArticleListAdapter.this;
        public ArticleListHolder() {
            super(R.layout.item_article_list);
            titleTv = (TextView)findViewById(R.id.title_tv);
            descTv = (TextView)findViewById(R.id.desc_tv);
            likeCountTv = (TextView)findViewById(R.id.line_num_tv);
            thumbIv = (ImageView)findViewById(R.id.thumb_iv);
            starIv = (ImageView)findViewById(R.id.star_iv);
        }

        @Override
        public void onBindView(int position) {
            final ArticleListResp.DataBean.ListBean item =
                    (ArticleListResp.DataBean.ListBean) ArticleListAdapter.this.getItem(position);
            titleTv.setText(item.getTitle());
            descTv.setText(item.getContent());
            // Concatenating an empty string turns the count into text for setText.
            likeCountTv.setText(item.getFabulous() + "");
            // A value of 1 selects faxian_dianzan1, the same drawable LikeCallback sets when the
            // server answers "1". Any other value selects faxian_dianzan2. Both branches set an
            // icon, so a recycled row never keeps the previous article's star.
            if (item.getIs_fabulous() == 1) {
                starIv.setImageDrawable(ArticleListAdapter.this.getDrawable(R.drawable.faxian_dianzan1));
            }
            else {
                starIv.setImageDrawable(ArticleListAdapter.this.getDrawable(R.drawable.faxian_dianzan2));
            }

            // The load runs on the application context. The transform receives 10, 10, 0, 0, so
            // only two of its four corner arguments round the image.
            Glide.with(MyApplication.getApplication()).load(item.getThumbnail())
                    .transform(new RoundedCornersTransform(10.0F, 10.0F, 0.0F, 0.0F))
                    .into(thumbIv);

            // The icon does not change on tap. Each tap enqueues a new request, and the star only
            // changes when LikeCallback gets a reply with data.
            starIv.setOnClickListener(view -> {
                ApiClient.enqueue(ApiClient.create(MyApplication.getApplication(), FindApi.class)
                        .likeArticle(item.getId()), new LikeCallback(ArticleListHolder.this));
            });
        }
    }

    /**
     * LikeCallback casts this field to VlogListFragment, so it has to hold that fragment before a
     * like reply comes back.
     */
    public ArticleListListener listener;

    /**
     * Listener held by the adapter.
     */
    public interface ArticleListListener {
    }
}
