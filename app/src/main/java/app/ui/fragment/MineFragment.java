/*
 * Builds the user-center screen: a profile header, a five-column grid of order shortcuts and a
 * four-column grid of tool shortcuts, each opening another screen. initView finds the views,
 * creates both adapters and registers this fragment for header clicks and for item taps in both
 * grids. initData then fills the tool grid, so it needs initView to have run first. onResume reads
 * the login state from the "tyn" preferences, sets a placeholder nickname and requests the
 * user-center data through UserCenterCallback. Taps that read userInfo do nothing, or refuse with
 * a toast, while it is null.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;
import com.ralmetra.xper3.model.UserCenterResp;
import com.ralmetra.xper3.ui.act.buy.AfterSaleActivity;
import com.ralmetra.xper3.ui.act.buy.MyTicketActivity;
import com.ralmetra.xper3.ui.act.buy.OrderCenterActivity;
import com.ralmetra.xper3.ui.act.community.WorksActivity;
import com.ralmetra.xper3.ui.act.user.BeanActivity;
import com.ralmetra.xper3.ui.act.user.CollectListActivity;
import com.ralmetra.xper3.ui.act.user.FollowActivity;
import com.ralmetra.xper3.ui.act.user.Group2Activity;
import com.ralmetra.xper3.ui.act.user.Group39Activity;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;
import com.ralmetra.xper3.ui.act.user.MsgActivity;
import com.ralmetra.xper3.ui.act.user.NoticeActivity;
import com.ralmetra.xper3.ui.act.user.PopularizesActivity;
import com.ralmetra.xper3.ui.act.user.RegActivity;
import com.ralmetra.xper3.ui.act.user.SetListActivity;
import com.ralmetra.xper3.ui.act.user.TeamActivity;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;
import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.view.JXInitActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;
import app.adapter.OrderUnreadAdapter;
import app.adapter.EnterAdapter;
import app.api.UserApi;
import app.misc.ApiClient;
import app.base.BaseFragment;

import java.util.ArrayList;

public class MineFragment extends BaseFragment<HomeActivity> implements  BaseAdapter.OnItemClickListener{
    public WrapRecyclerView orderRecycler;
    public WrapRecyclerView toolRecycler;
    public EnterAdapter orderAdapter;
    public OrderUnreadAdapter toolAdapter;
    public ArrayList<OrderEnter> toolItems;
    public AppCompatImageView avatarView;
    public ConstraintLayout vipEnterLayout;
    public ConstraintLayout designEnterLayout;
    public ConstraintLayout partnerEnterLayout;
    public ImageView settingsIcon; // 设置图标
    public ImageView signIcon;
    public LinearLayout beanLayout;
    public LinearLayout ticketLayout;
    public TextView moreText;
    public TextView ticketCountText;
    public TextView beanCountText;
    public TextView nickText;
    public TextView unreadText;
    public TextView inviteText;
    public TextView vipLabel;
    public TextView partnerLabel;
    public TextView designerLabel;
    public TextView inviteCopyView;
    /**
     * Read from the "tyn" preferences on each resume, with 1 as the default. With no token, a
     * value of 2 sends a tap on the name or avatar to RegActivity; any other value sends it to
     * LoginFastActivity.
     */
    public int weloginStatus;
    /**
     * Passed to BeanActivity under "Money"; nothing in this class changes it from "0".
     */
    public String money = "0";
    /**
     * Null until filled; the invite-copy, bean and designer-zone taps each check it before reading
     * the user from it.
     */
    public UserCenterResp.DataBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * The second OrderEnter argument is the index that onItemClick switches on. A tool's action
     * follows that index, not its place in the list, so moving an entry keeps its action.
     */
    @Override
    public void initData() {
        toolItems = new ArrayList<>();
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy1,0,"我的作品"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy2,1,"我的团队"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy3,2,"设计师专区"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy4,3,"客服中心"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy5,4,"我的收藏"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy6,5,"我的关注"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy7,6,"我的公告"));
        toolItems.add(new OrderEnter(R.drawable.me_icon_cy8,7,"我的推广"));
        // toolAdapter is created in initView, so this call needs initView to have run already.
        toolAdapter.setData(toolItems);

    }

    @Override
    public void initView() {
        showLoading();
        settingsIcon = (ImageView) findViewById(R.id.iv_set); // 设置图标
        // This id comes from the com.quavenia.ui R class, and onClick compares against that same id.
        // Both must change together.
        beanLayout = (LinearLayout) findViewById(com.quavenia.ui.R.id.line);
        ticketLayout = (LinearLayout) findViewById(R.id.line2);
        moreText = (TextView) findViewById(R.id.more_name);
        unreadText = (TextView) findViewById(R.id.unread);
        inviteCopyView = (TextView) findViewById(R.id.tv_invite_copy);
        inviteText = (TextView) findViewById(R.id.yaoqing_tv);
        ticketCountText = (TextView) findViewById(R.id.ticket_num);
        beanCountText = (TextView) findViewById(R.id.bean_num);
        vipLabel = (TextView) findViewById(R.id.g_vip_tv);
        partnerLabel = (TextView) findViewById(R.id.g_hehuo_tv);
        designerLabel = (TextView) findViewById(R.id.g_designer_tv);
        nickText = (TextView) findViewById(R.id.tv_nick);
        vipEnterLayout = (ConstraintLayout) findViewById(R.id.vip_enter);
        designEnterLayout = (ConstraintLayout) findViewById(R.id.design_enter);
        partnerEnterLayout = (ConstraintLayout) findViewById(R.id.partner_enter);

        signIcon = (ImageView) findViewById(R.id.iv_sign);
        avatarView = (AppCompatImageView) findViewById(R.id.iv_user_avatar);
        // Every view listed here routes to onClick, which tells them apart by view id.
        setOnClickListener(new View[]{inviteCopyView,ticketLayout,moreText,beanLayout,partnerEnterLayout,avatarView,nickText,settingsIcon,signIcon,vipEnterLayout,designEnterLayout});
        orderRecycler = (WrapRecyclerView) findViewById(R.id.rv_order_enter);
        toolRecycler = (WrapRecyclerView) findViewById(R.id.tool_list);
        // Eight tools in four columns give two full rows; the order grid below uses five columns
        // for its five entries.
        toolRecycler.setLayoutManager(new GridLayoutManager(attachActivity, 4));
        orderAdapter = new EnterAdapter(getActivity());
        toolAdapter = new OrderUnreadAdapter(getActivity());
        // Both adapters report to the same onItemClick, which separates them by the RecyclerView's
        // id.
        toolAdapter.setOnItemClickListener(this);
        toolRecycler.setAdapter(toolAdapter);
        orderAdapter.setOnItemClickListener(this);
        orderRecycler.setLayoutManager(new GridLayoutManager(attachActivity, 5));
        orderRecycler.setAdapter(orderAdapter);

    }

    @Override
    public void onClick(View view) {
        // Each branch either starts a screen at once or builds an intent that is started at the
        // end. intent stays null for unhandled ids, so such a tap does nothing.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.vip_enter) {
            startActivity(Group39Activity.class);
        } else if (id == R.id.partner_enter) {
            // Both introduce entries open Group2Activity and differ only in the "return_type"
            // extra.
            intent = new Intent(getActivity(), Group2Activity.class);
            intent.putExtra("return_type", "partnerintroduce");
        } else if (id == R.id.design_enter) {
            intent = new Intent(getActivity(), Group2Activity.class);
            intent.putExtra("return_type", "designerintroduce");
        } else if (id == R.id.tv_invite_copy && userInfo != null) {
            // This reads the invite code from userInfo, which is filled from the user-center
            // response; until then the tap does nothing.
            ApiClient.copyToClipboard(getContext(), userInfo.getUser().getTuiguangma());
            ToastUtils.show("已复制");
        } else if (id == R.id.iv_set) {
            startActivity(SetListActivity.class);
        } else if (id == R.id.iv_sign) {

            startActivity(MsgActivity.class);
        } else if (id == R.id.tv_nick) {
            // When getToken() equals "" and weloginStatus is 2, RegActivity opens; with "" and any
            // other status, LoginFastActivity opens; any other token opens UserInfoActivity. For
            // example, token "" with status 1 opens LoginFastActivity. The avatar branch below
            // does the same.
            startActivity(MyApplication.getToken().equals("") ? weloginStatus == 2 ? RegActivity.class: LoginFastActivity.class : UserInfoActivity.class);
            return;
        } else if (id == R.id.iv_user_avatar) {
            startActivity(MyApplication.getToken().equals("") ? weloginStatus == 2 ? RegActivity.class:LoginFastActivity.class :UserInfoActivity.class);
            return;
        } else if (id == com.quavenia.ui.R.id.line && userInfo != null) {
            // The user's balance is sent under the "return_type" key and the money field under
            // "Money".
            intent = new Intent(getActivity(), BeanActivity.class);
            intent.putExtra("return_type", userInfo.getUser().getBalance());
            intent.putExtra("Money", money);
        } else if (id == R.id.line2) {
            startActivity(MyTicketActivity.class);

            return;
        } else if (id == R.id.more_name) {
            startActivity(OrderCenterActivity.class);
            return;
        }
        // Only branches that built an intent reach this start; the others have already started
        // their screen or returned.
        if(intent != null) startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading indicator left by initView or onResume when the screen is left.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same "tyn" preferences also hold user_id and mobile, which are read when customer
        // service is opened.
        SharedPreferences preferences = getActivity().getApplication().getSharedPreferences("tyn", getActivity().MODE_PRIVATE);
        preferences.edit();

        weloginStatus = preferences.getInt("welogin_status", 1);

        // Status 2 is checked before the token, so the bind-phone prompt shows even when a token
        // exists.
        if (weloginStatus == 2) {
            nickText.setText("请绑定手机号");
            hideLoading();
        } else if (weloginStatus == 1 && MyApplication.getToken().equals("")) {
            nickText.setText("请登录");
        }
        showLoading();

        // The answer is handled by UserCenterCallback, which is given this fragment.
        UserApi userApi = ApiClient.create(getActivity().getApplication(), UserApi.class);
        ApiClient.enqueue(userApi.getUserCenter(), new UserCenterCallback(this));

        hideLoading();

    }

    /**
     * Static and given the fragment, so it works on any instance whose initView has already
     * created orderAdapter. The order of the five entries fixes their meaning in onItemClick:
     * positions 0 to 3 are order stages and position 4 is after-sale.
     */
    public static void setOrderEntries(MineFragment fragment) {
        ArrayList<OrderEnter> orderEntries = new ArrayList<>();
        orderEntries.add(new OrderEnter(R.drawable.me_icon_dfk, fragment.getString(R.string.toPay)));
        orderEntries.add(new OrderEnter(R.drawable.me_icon_dfh, fragment.getString(R.string.tobedelivered)));
        orderEntries.add(new OrderEnter(R.drawable.me_icon_dsh, fragment.getString(R.string.tobereceived)));
        orderEntries.add(new OrderEnter(R.drawable.me_icon_pj, fragment.getString(R.string.evaluated)));
        orderEntries.add(new OrderEnter(R.drawable.me_icon_sh, fragment.getString(R.string.Aftersale)));
        fragment.orderAdapter.setData(orderEntries);

    }

    @Override
    public void onItemClick(RecyclerView rv, View view, int position) {
        Intent intent = null;
        // Both grids share this listener, so the RecyclerView's id selects which inner switch
        // applies.
        switch (rv.getId()) {
            case R.id.rv_order_enter:
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                intent = new Intent(getActivity(), OrderCenterActivity.class);
                // Positions 0 to 3 map to order_status 1 to 4. Tapping the third entry (position
                // 2, to be received) sends 3.
                intent.putExtra("order_status", position+1);
                break;
            // Position 4 opens the after-sale list with no extra. Any other position returns
            // before the start below, which would otherwise get a null intent.
            case 4:
                intent = new Intent(getActivity(), AfterSaleActivity.class);
                break;
            default:
                return;
        }
                startActivity(intent);

        break;
            case R.id.tool_list:
        // The switch uses the entry's stored index rather than its position; an index outside 0 to
        // 7 matches no case and does nothing.
        switch (toolItems.get(position).getIndexClick()) {
            case 0:
                intent = new Intent(getActivity(), WorksActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);


                break;
            case 1:
                startActivity(TeamActivity.class);
                break;
            case 2:
                // Only a designer grade above 0 opens designer works, with type 2. The plain works
                // entry uses type 3. Without the user-center response there is no grade.
                if(userInfo != null && userInfo.getUser().getDesigner_grade_id()>0) {
                    intent = new Intent(getActivity(), WorksActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }else {
                    ToastUtils.show("您需要先成为设计师~");
                }
                break;
            case 3:
                // Customer service fills the chat config with the shown nickname, trimmed, and the
                // stored user_id and mobile, each defaulting to "0". The config is set before the
                // chat screen is started.
                JXCustomerConfig customerConfig = new JXCustomerConfig();
                customerConfig.setName(nickText.getText().toString().trim());
                SharedPreferences sp = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
                sp.edit();
                customerConfig.setCid(sp.getString("user_id", "0"));
                SharedPreferences sharePrefrence = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
                sharePrefrence.edit();
                customerConfig.setPhone(sharePrefrence.getString("mobile", "0"));
                // The intent below carries no extras; these values are set only on the shared
                // JXImManager config.
                JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
                JXImManager.Config.getInstance().getCustomerConfig();
                intent = new Intent(getActivity(), JXInitActivity.class);

                startActivity(intent);
                break;
            case 4:
                startActivity(CollectListActivity.class);
                break;
            case 5:
                startActivity(FollowActivity.class);
                break;
            case 6:
                startActivity(NoticeActivity.class);
                break;
            case 7:
                startActivity(PopularizesActivity.class);
                break;
        }
                break;
        }
    }




}
