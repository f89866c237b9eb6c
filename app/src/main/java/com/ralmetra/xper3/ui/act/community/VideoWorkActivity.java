/*
 * Plays one video work and shows its author, likes, views and linked goods. initView reads the
 * article id, starts loadArticle and wires the player and the buttons. The asynchronous response
 * then fills the views and starts playback unless a video is already playing. The like, follow and
 * share actions go through callback objects that receive this activity, and reload lets them run
 * loadArticle again. The lifecycle methods resume, suspend and finally stop the player's video
 * view.
 */
package com.ralmetra.xper3.ui.act.community;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.demo.action.SwipeAction;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleShow;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.ralmetra.xper3.widget.PlayerView;

import app.api.FindApi;
import app.misc.ApiClient;
import app.community.FollowCallback2;
import app.community.VideoWorkCallback;
import app.community.ShareImageCallback;
import app.dialog2.VideoGoodsDialog;
import app.util.ErrorReporter;
import app.util.ImageSaver;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;

/**
 *    desc   : 作品详情
 */
public final class VideoWorkActivity extends MyActivity implements SwipeAction
        , PlayerView.OnGoBackListener, PlayerView.PlayerListener, VideoGoodsDialog.OnGoodsSelectedListener {

    public PlayerView playerView;
    public LinearLayout lookGoodsLayout;
    /**
     * Set by onPlayStart and cleared by onPlayEnd. loadArticle reads it so that a reload does not
     * restart a video that is playing.
     */
    public boolean playing = false;

    /**
     * Used both for loading and liking the work and as the argument of followUser.
     */
    public int articleId;
    public TextView toppingNumTv, followTv, contentTv, lookCountTv, authorTv;
    public AppCompatImageView backIv;
    public ImageView shareBtn, thumbIv, toppingIv, authorIv;
    public ArticleShow.DataBean articleData;
    public ArticleShow.DataBean.UserBean user;
    public List<ArticleShow.DataBean.GoodsBean> goods;
    /**
     * Stays null until the first successful load. Every load replaces it with a new dialog.
     */
    public VideoGoodsDialog goodsDialog;

    @Override
    public int getLayoutId() {
        return R.layout.video_play1_activity;
    }

    @Override
    public boolean isSwipeEnable() {
        // Swipe-to-go-back is turned off for this screen.
        return false;
    }

    @Override
    public void initView() {
        articleId = getIntent().getIntExtra("", 0);

        if (articleId < 1) finish();
        // This runs before the views are looked up. That works because the response arrives
        // through enqueue after initView has returned, and by then the fields are set.
        loadArticle();
        shareBtn = findViewById(R.id.share_btn);
        backIv = findViewById(R.id.iv_player_view_left);

        thumbIv = findViewById(R.id.thumb_iv);
        playerView = findViewById(R.id.pv_video_play_view);
        followTv = findViewById(R.id.follow_tv);
        authorIv = findViewById(R.id.author_icon);
        authorTv = findViewById(R.id.author_tv);
        contentTv = findViewById(R.id.content);
        toppingIv = findViewById(R.id.toping_iv);
        lookGoodsLayout = findViewById(R.id.look_goods_line);
        lookCountTv = findViewById(R.id.look_count_tv);
        toppingNumTv = findViewById(R.id.topping_num);

        /*
         * 播放视频
         */
        playerView.setOnGoBackListener(this);
        playerView.setGestureEnabled(true);
        playerView.setPlayerListener(this);
        setOnClickListener(new View[]{toppingIv, toppingNumTv, shareBtn, followTv, backIv, lookGoodsLayout});

    }

    @Override
    public void onResume() {
//  调用恢复暂停的上一次的位置
        playerView.videoView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        playerView.videoView.suspend();   // 防止activity后台仍在播放
        playerView.pause();
        super.onPause();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickBack(PlayerView view) {
        onBackPressed();
    }

    @Override
    public void onPlayStart() {
        // The thumbnail covers the player until playback really starts.
        playing = true;
        thumbIv.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayEnd() {
        playing = false;
    }

    @Override
    public void onDestroy() {
        // 在activity 销毁的时候 关闭视频
        playerView.videoView.stopPlayback();
        playerView.removeCallbacks(playerView.refreshRunnable);
        playerView.removeCallbacks(playerView.showControllerRunnable);
        playerView.removeCallbacks(playerView.hideControllerRunnable);
        playerView.removeAllViews();
        super.onDestroy();
    }


    @Override
    public void onGoodsSelected(int type, int goodsId) {
        //购买跳转
        ErrorReporter.getInstance().report("" + goodsId);
        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
        // GoodDetailActivity receives the goods id as a string extra.
        intent.putExtra("good_id", "" + goodsId);
        getContext().startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.look_goods_line:
                // Does nothing before the article has loaded, or while the dialog is already open.
                if (goodsDialog != null && !goodsDialog.isShowing()) goodsDialog.show();
                break;
            case R.id.share_btn: // 分享
                // Sharing starts only after a load. The thumbnail is saved through ImageSaver, and
                // ShareImageCallback gets the result.
                if (articleData != null) ImageSaver.saveImage(this, articleData.getThumbnail(), new ShareImageCallback(this));
                break;
            case R.id.follow_tv:
                ApiClient.create(getActivity().getApplication(), FindApi.class).followUser(articleId)
                        .enqueue(new FollowCallback2(this));
                break;
            case R.id.topping_num:
            case R.id.toping_iv:
                // The like request goes through ApiClient.enqueue with VideoWorkCallback, which is
                // given this activity.
                ApiClient.enqueue(ApiClient.create(getActivity().getApplication(), FindApi.class)
                        .likeArticle(articleId), new VideoWorkCallback(this));
                break;
            case R.id.iv_player_view_left:
                onBackPressed();
                break;
            default:

                break;

        }
    }

    /**
     * A static entry point so that code holding only the activity can refresh the work.
     */
    public static void reload(VideoWorkActivity activity) {
        activity.loadArticle();
    }

    public final void loadArticle() {
        ApiClient.create(getActivity().getApplication(), FindApi.class)
                .getArticleShow(articleId)
                .enqueue(new Callback<ArticleShow>() {
                    @Override
                    public void onResponse(Call<ArticleShow> call, Response<ArticleShow> response) {
                        // Hides the loading dialog on success, on an empty body and on failure
                        // alike.
                        hideDialog();
                        ArticleShow body = response.body();
                        if (body == null) {
                            // With no body, the raw error body is reported. A failure to read or
                            // parse it is only printed.
                            try {
                                String content = response.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(content, ReqErr.class);
                                ErrorReporter.getInstance().report(content);
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            articleData = body.getData();

                            if (articleData != null) {
                                contentTv.setText(articleData.getContent());
                                Glide.with(MyApplication.getApplication())
                                        .load(articleData.getThumbnail().trim())
                                        .error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE))
                                        .into(thumbIv);
                                // A reload while a video is playing updates the texts and counts
                                // but leaves playback alone.
                                if (!playing) {
                                    playerView.setVideoTitle(articleData.getTitle());
                                    playerView.setVideoSource(articleData.getVideo().trim());
                                    playerView.start();
                                }
                                lookCountTv.setText("" + articleData.getBrowse());
                                toppingNumTv.setText("" + articleData.getFabulous());
                                user = articleData.getUser();
                                GlideApp.with(getApplicationContext()).load(user.getAvatar())
                                        .placeholder(getDrawable(R.drawable.default_avatar))
                                        .error(getDrawable(R.drawable.default_avatar))
                                        .circleCrop()
                                        .into(authorIv);
                                authorTv.setText(user.getNickname());
                                // An is_fabulous value of 1 shows the liked icon. Any other value
                                // shows the plain one.
                                toppingIv.setImageDrawable(articleData.getIs_fabulous() == 1 ? getDrawable(R.drawable.toping1) : getDrawable(R.drawable.toping_video));
                                // An is_follow value of 1 gives the gray button background, and
                                // any other value gives the normal one.
                                if (articleData.getIs_follow() == 1) {
                                    followTv.setText("");
                                    followTv.setBackground(getDrawable(R.drawable.shape_xufei_btn_gray));
                                } else {
                                    followTv.setText("");
                                    followTv.setBackground(getDrawable(R.drawable.shape_xufei_btn));
                                }
                                goods = articleData.getGoods();
                                // 推荐的商品
                                goodsDialog = new VideoGoodsDialog(VideoWorkActivity.this);
                                goodsDialog.goods = goods;
                                goodsDialog.adapter.setData(goods);
                                goodsDialog.adapter.notifyDataSetChanged();
                                goodsDialog.listener = VideoWorkActivity.this;
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ArticleShow> call, Throwable t) {
                        // A network failure is reported through ErrorReporter before the dialog is
                        // hidden.
                        ErrorReporter.getInstance().reportError(getContext(), "1");
                        hideDialog();
                    }
                });

    }


}
