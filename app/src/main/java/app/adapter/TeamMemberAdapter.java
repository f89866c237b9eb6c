/*
 * Lists team members, one item_teammember row per TeamUsersResp ListBean. Each bind shows the
 * trimmed real name or "-", the mobile number masked or in full depending on the stored IsVip
 * level, the join time, a logo picked by grade id, and a circle-cropped avatar with a default
 * image on error.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.TeamUsersResp;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.util.UrlUtil;
import com.hjq.base.BaseAdapter.BaseViewHolder;

public final class TeamMemberAdapter extends BaseRecyclerAdapter {
    public TeamMemberAdapter(Context context) {
        super(context);

    }
    public final class TeamMemberHolder extends BaseViewHolder {

        public TextView nameView,phoneView, dateView;
        public ImageView avatarView,vipLogoView;
        public TeamMemberHolder() {
            super(R.layout.item_teammember);
            nameView=findViewById(R.id.nick_tv);
            phoneView=findViewById(R.id.tel_tv);
            dateView=findViewById(R.id.date_tv);
            avatarView=findViewById(R.id.user_icon_iv);
            vipLogoView=findViewById(R.id.vip_logo_iv);
        }

        @Override
        public void onBindView(int position) {
            TeamUsersResp.DataBean.ListBean item=(TeamUsersResp.DataBean.ListBean) getItem(position);
            // A null item binds nothing, so a recycled row keeps the previous member's values.
            if(item!=null){
                String realname=item.getRealname();

                if(realname==null){
                    realname="-";
                }
                nameView.setText(realname.trim());
                // Read on every bind from the "tyn" preferences file; a missing IsVip key counts
                // as 0, which shows the full number.
                SharedPreferences pref = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
                pref.edit();
                int isVip = pref.getInt("IsVip",0);
                if(isVip>=2){
                    // 隐藏手机号第 4 到 7 位
                    String mobile=item.getMobile();
                    mobile=mobile.trim();
                    // E.g. "12345678901" becomes "123****8901". The trimmed number must have at
                    // least 7 characters, or substring throws.
                    mobile=mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());
                    phoneView.setText(mobile);
                }else{
                    phoneView.setText(item.getMobile().trim());
                }
                dateView.setText(item.getCreatetime());
                // Grade 1 gets me_icon_vip; every other grade, including 0, gets me_icon_39vip.
                if(item.getGrade_id()==1){
                    vipLogoView.setImageDrawable(getDrawable(R.drawable.me_icon_vip));
                }else{
                    vipLogoView.setImageDrawable(getDrawable(R.drawable.me_icon_39vip));
                }
                // The avatar value goes through UrlUtil.toFullUrl before loading; a failed load
                // shows default_avatar, and circleCrop masks the image to a circle.
                GlideApp.with(getContext()).load(UrlUtil.toFullUrl(item.getAvatar().trim()))
                        .error(getDrawable(R.drawable.default_avatar))
                        .circleCrop()
                        .into(avatarView);

            }

        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TeamMemberHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payload) {
        super.onBindViewHolder((BaseViewHolder) viewHolder, position, payload);
    }


}
