/*
 * Builds the VIP center screen. initView binds the card, banner and profile views, and initData
 * requests getVipCenter(1), passing this activity to VipCenterCallback for the result. The pay
 * button and the buy-more link both open GoodDetailActivity for the good in goodId, and the
 * saved-money text opens MoneySavedActivity. The title bar's right view opens an introduction
 * article.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;

import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.VipCenterCallback;

public class Group39Activity extends MyActivity {

    public Button payButton;
    public ConstraintLayout vipCard1,vipCard;
    public TextView buyVipMoreView,savemoneyView,savedView;
    public TextView timeView;
    public TextView banner1Title,banner1Subtitle,
            banner2Title,banner2Subtitle,
            banner3Title,banner3Subtitle;
    public ImageView banner1Icon,banner2Icon,banner3Icon;
    public AppCompatImageView avatarView;
    public TextView nickView;
    /**
     * Sent as good_id when paying. It is read at click time, so whatever value it holds at that
     * moment is what GoodDetailActivity gets.
     */
    public String goodId="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_group39;
    }

    @Override
    public void initView() {
        payButton = findViewById(R.id.to_pay);
        vipCard1 = findViewById(R.id.vip_card1);
        buyVipMoreView = findViewById(R.id.buy_vip_more_tv);
        vipCard = findViewById(R.id.vip_card);
        savedView=findViewById(R.id.saved_tv);
        savemoneyView=findViewById(R.id.savemoney_tv);

        timeView=findViewById(R.id.tv_time);

        banner1Title=findViewById(R.id.banner1_title);
        banner1Subtitle=findViewById(R.id.banner1_title1);
        banner2Title=findViewById(R.id.banner2_title);
        banner2Subtitle=findViewById(R.id.banner2_title1);
        banner3Title=findViewById(R.id.banner3_title);
        banner3Subtitle=findViewById(R.id.banner3_title1);
        banner1Icon=findViewById(R.id.banner1_icon);
        banner2Icon=findViewById(R.id.banner2_icon);
        banner3Icon=findViewById(R.id.banner3_icon);
        avatarView=findViewById(R.id.iv_user_avatar);
        nickView=findViewById(R.id.tv_nick);

        TextView  rightView =findViewById(R.id.title1);
        // Opens Group2Activity with key 39introduce. There it only loads the article, because it
        // is not one of the two keys that show an apply button.
        getTitleBar()
                .getRightView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),Group2Activity.class);
                        intent.putExtra("return_type","39introduce");
                        startActivity(intent);
                    }
                });
        setOnClickListener(savedView,payButton,buyVipMoreView);

    }

    @Override
    public void initData() {
        // Requested from initData; VipCenterCallback, which receives this activity, handles the
        // response.
        ApiClient.create(getActivity().getApplication(), UserApi.class).getVipCenter(
                1
        ).enqueue(new VipCenterCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.saved_tv:
                startActivity(MoneySavedActivity.class);
                break;
            case R.id.buy_vip_more_tv:
                // 与去支付相同，进入会员商品详情
            case R.id.to_pay:
                // The detail page receives the current goodId and an IsVipGood flag of 1.
                Intent intent=new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("good_id",goodId);
                intent.putExtra("IsVipGood",1);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
