/*
 * Plays one video full screen through PlayerView. start passes the URL and title as extras, and
 * initData hands them to the player and starts it. The player's back icon runs the normal back
 * action. onPause pauses playback. onDestroy stops the video and removes the player's three
 * runnables so none of them runs after the screen is gone.
 */
package com.ralmetra.xper3.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.widget.PlayerView;

/**
 *    desc   : 全屏播放一个视频
 */
public final class VideoPlayActivity extends MyActivity implements PlayerView.OnGoBackListener {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("video_title", title);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so it is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public PlayerView playerView;

    @Override
    public int getLayoutId() {
        return R.layout.video_play_activity;
    }

    /**
     * False asks for light status-bar icons over the video.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.pv_video_play_player);
        playerView.setOnGoBackListener(this);
        // Taps on the picture toggle the control bars.
        playerView.setGestureEnabled(true);
    }

    @Override
    public void initData() {
        playerView.setVideoTitle(getIntent().getStringExtra("video_title"));
        playerView.setVideoSource(getIntent().getStringExtra("video_url"));
        playerView.start();
    }

    @Override
    public void onClickBack(PlayerView view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        playerView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        playerView.videoView.stopPlayback();
        playerView.removeCallbacks(playerView.refreshRunnable);
        playerView.removeCallbacks(playerView.showControllerRunnable);
        playerView.removeCallbacks(playerView.hideControllerRunnable);
        super.onDestroy();
    }
}
