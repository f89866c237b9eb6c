/*
 * Lists comments in a RecyclerView, each row showing a nickname, a date, the text, a round avatar
 * and an optional three-column grid of attached images. The row type is chosen once through
 * commentType: 1 casts items to product-detail comment beans from GoodResp, and 2 casts them to
 * the user's own comments from CommentResp. Any other value binds nothing. Both branches do the
 * same work on differently typed beans.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CommentResp;
import com.ralmetra.xper3.model.GoodResp;

import app.base.BaseRecyclerAdapter;
import app.util.UrlUtil;

import java.util.List;
import com.hjq.base.BaseAdapter;

public final class CommentAdapter extends BaseRecyclerAdapter {
    /**
     * Read on every bind and set by the constructor, so the items given to the adapter must match
     * the chosen type or the cast in onBindView fails.
     */
    public int commentType = 1;
    public CommentAdapter(Context context, int type) {
        super(context);
        commentType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CommentHolder();
    }

    public final class CommentHolder extends BaseAdapter.BaseViewHolder {
        public TextView   nickView;
        public ImageView  avatarView;
        public TextView   dateView;
        public TextView   contentView;
        public WrapRecyclerView   imagesView;
        /**
         * Views are looked up once per holder from item_comment and reused for every row that
         * holder binds.
         */
        public CommentHolder() {
            super(R.layout.item_comment);
            nickView = (TextView) findViewById(R.id.nick_tv);
            avatarView = (ImageView) findViewById(R.id.user_icon_iv);
            dateView = (TextView) findViewById(R.id.date_iv);
            contentView = (TextView) findViewById(R.id.content_tv);
            imagesView = (WrapRecyclerView) findViewById(R.id.rv_comment_img);
        }

        @Override
        public void onBindView(int position) {
            switch (commentType){
                case 1:
                    GoodResp.DataBean.CommentBean item = (GoodResp.DataBean.CommentBean) getItem(position);
                    // Text fields are trimmed before display, so leading and trailing spaces sent
                    // by the server do not show.
                    nickView.setText(item.getNickname().trim());
                    dateView.setText(item.getCreatetime().trim());
                    contentView.setText(item.getContent().trim());
                    // The avatar path goes through UrlUtil.getImageUrl and is cropped to a circle;
                    // the default avatar shows while loading and if loading fails. Glide is bound
                    // to the application, so the request is not tied to the host screen's
                    // lifecycle.
                    Glide.with(MyApplication.getApplication())
                            .load(UrlUtil.getImageUrl(item.getAvatar()))
                            .circleCrop()
                            .error(CommentAdapter.this.getDrawable(R.drawable.default_avatar))
                            .placeholder(CommentAdapter.this.getDrawable(R.drawable.default_avatar))
                            .into(avatarView);
                    List<String> imageList = item.getImages();
                    // The grid drops the images of the comment the row showed before.
                    imagesView.setAdapter(null);
                    // A null list returns right after the grid was cleared, and an empty list
                    // falls through, so in both cases the row shows no images.
                    if (imageList == null) return;
                    if (imageList.size() > 0){
                        // A fresh layout manager and a fresh DescImageAdapter are made on each
                        // bind, with three images per grid row; e.g. five images fill two rows,
                        // three and then two.
                        imagesView.setLayoutManager(new GridLayoutManager(CommentAdapter.this.getContext(), 3));
                        DescImageAdapter descImageAdapter = new DescImageAdapter(CommentAdapter.this.getContext());
                        imagesView.setAdapter(descImageAdapter);
                        descImageAdapter.setData(imageList);// 装载图片地址
                    }
                    break;
                case 2:
                    // Same steps as case 1, applied to the user's own comments.
                    CommentResp.DataBean.ListBean item_my = (CommentResp.DataBean.ListBean) getItem(position);

                    nickView.setText(item_my.getNickname().trim());
                    dateView.setText(item_my.getCreatetime().trim());
                    contentView.setText(item_my.getContent().trim());
                    Glide.with(MyApplication.getApplication())
                            .load(UrlUtil.getImageUrl(item_my.getAvatar()))
                            .circleCrop()
                            .error(CommentAdapter.this.getDrawable(R.drawable.default_avatar))
                            .placeholder(CommentAdapter.this.getDrawable(R.drawable.default_avatar))
                            .into(avatarView);
                    List<String> imageList1 = item_my.getImages();
                    imagesView.setAdapter(null);
                    if (imageList1 == null) return;
                    if (imageList1.size() > 0){
                        imagesView.setLayoutManager(new GridLayoutManager(CommentAdapter.this.getContext(), 3));
                        DescImageAdapter descImageAdapter = new DescImageAdapter(CommentAdapter.this.getContext());
                        imagesView.setAdapter(descImageAdapter);
                        descImageAdapter.setData(imageList1);// 装载图片地址
                    }

                    break;
            }

        }
    }
}
