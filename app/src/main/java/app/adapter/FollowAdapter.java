/*
 * Lists followed users, each row showing a trimmed nickname and a round avatar loaded by Glide
 * into item_follow's views.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.FollowResp;

import app.base.BaseRecyclerAdapter;
import app.util.UrlUtil;
import com.hjq.base.BaseAdapter;

public final class FollowAdapter extends BaseRecyclerAdapter {

    public FollowAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FollowHolder();
    }

    public final class FollowHolder extends BaseAdapter.BaseViewHolder {
        public TextView nickView;
        public ImageView avatarView;

        public FollowHolder() {
            super(R.layout.item_follow);
            nickView = (TextView) findViewById(R.id.nick_tv);
            avatarView = (ImageView) findViewById(R.id.avatar_iv);
        }

        @Override
        public void onBindView(int position) {
            // getItem is called and cast separately for the nickname and for the avatar; both
            // calls return the same FollowResp.DataBean.ListsBean at this position.
            nickView.setText(((FollowResp.DataBean.ListsBean) getItem(position)).getNickname().trim());
            String avatar = ((FollowResp.DataBean.ListsBean) getItem(position)).getAvatar().trim();
            // The trimmed avatar path is resolved by UrlUtil.getImageUrl. A white fill shows while
            // loading, the default avatar shows if loading fails, and the loaded image is cropped
            // to a circle.
            Glide.with(MyApplication.getApplication())
                    .load(UrlUtil.getImageUrl(avatar))
                    .error(R.drawable.default_avatar)
                    .circleCrop()
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into(avatarView);

        }
    }
}
