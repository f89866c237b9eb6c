/*
 * Wraps a VideoView in an inflated layout with a top bar and a bottom control bar, driven by three
 * runnables posted on this view. start and pause switch the control icon and start or stop the
 * once-a-second progress refresh. onPrepared sets the seek bar's range in milliseconds from the
 * video's duration. A manual seek moves the video only when the touch is released. Showing the
 * bars schedules their hiding CONTROLLER_TIME later, and touching the seek bar cancels that until
 * the touch ends. The runnables are public so the owner can remove them, as VideoPlayActivity does
 * on destroy.
 */
package com.ralmetra.xper3.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralmetra.xper3.R;

import java.util.Locale;

/**
 *    desc   : 视频播放控件：VideoView 加上标题栏（返回、标题）和底部控制栏（播放/暂停、进度、时间）
 */
public final class PlayerView extends FrameLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /** 控制栏自动隐藏的延迟 */
    private static final int CONTROLLER_TIME = 3000;

    public final VideoView videoView;
    public final View topLayout;
    public final View bottomLayout;
    public final View backView;
    public final TextView titleView;
    public final ImageView controlView;
    public final TextView playTimeView;
    public final TextView totalTimeView;
    public final SeekBar progressView;

    /**
     * Both listeners are optional; each call site checks for null.
     */
    public OnGoBackListener goBackListener;
    public PlayerListener playerListener;

    /** 每秒刷新一次播放进度 */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Position is in ms, the same scale onPrepared gives the seek bar; at 65000 ms the
            // time reads 01:05.
            int position = videoView.getCurrentPosition();
            progressView.setProgress(position);
            playTimeView.setText(formatTime(position));
            // The loop stops re-posting once playback stops; start posts it again.
            if (videoView.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public final Runnable showControllerRunnable = new Runnable() {
        @Override
        public void run() {
            topLayout.setVisibility(VISIBLE);
            bottomLayout.setVisibility(VISIBLE);
            // Dropping any earlier pending hide restarts the delay, so each show keeps the bars up
            // a full 3000 ms.
            removeCallbacks(hideControllerRunnable);
            postDelayed(hideControllerRunnable, CONTROLLER_TIME);
        }
    };

    public final Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            topLayout.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
        }
    };

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout inside this view, so the lookups below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.player_view, this, true);
        videoView = findViewById(R.id.vv_player_view_video);
        topLayout = findViewById(R.id.ll_player_view_top);
        bottomLayout = findViewById(R.id.ll_player_view_bottom);
        backView = findViewById(R.id.iv_player_view_left);
        titleView = findViewById(R.id.tv_player_view_title);
        controlView = findViewById(R.id.iv_player_view_control);
        playTimeView = findViewById(R.id.tv_player_view_play_time);
        totalTimeView = findViewById(R.id.tv_player_view_total_time);
        progressView = findViewById(R.id.sb_player_view_progress);

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        progressView.setOnSeekBarChangeListener(this);
        backView.setOnClickListener(this);
        controlView.setOnClickListener(this);
    }

    public void setVideoTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setVideoSource(String url) {
        videoView.setVideoURI(Uri.parse(url));
    }

    /**
     * 开始播放（视频还没准备好时，准备好后自动播放）
     */
    public void start() {
        videoView.start();
        controlView.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps a single refresh loop even if start is called while
        // already playing.
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
        post(showControllerRunnable);
        if (playerListener != null) {
            playerListener.onPlayStart();
        }
    }

    public void pause() {
        videoView.pause();
        controlView.setImageResource(android.R.drawable.ic_media_play);
        removeCallbacks(refreshRunnable);
    }

    public void setOnGoBackListener(OnGoBackListener listener) {
        goBackListener = listener;
    }

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    /**
     * 开启后，点击画面显示或隐藏控制栏
     */
    public void setGestureEnabled(boolean enabled) {
        // Disabling also makes the view unclickable so it stops consuming taps.
        setOnClickListener(enabled ? this : null);
        setClickable(enabled);
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            if (goBackListener != null) {
                goBackListener.onClickBack(this);
            }
        } else if (view == controlView) {
            if (videoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        } else if (view == this) {
            // Bottom bar visibility decides the toggle: visible posts the hide, otherwise the show
            // with its new timeout.
            post(bottomLayout.getVisibility() == VISIBLE ? hideControllerRunnable : showControllerRunnable);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The seek bar's max is the duration in ms, so its progress is a position in ms.
        progressView.setMax(player.getDuration());
        totalTimeView.setText(formatTime(player.getDuration()));
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        controlView.setImageResource(android.R.drawable.ic_media_play);
        removeCallbacks(refreshRunnable);
        // At the end the play icon returns and the bars show again until the timer hides them.
        post(showControllerRunnable);
        if (playerListener != null) {
            playerListener.onPlayEnd();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time here; during playback the refresh loop sets it.
        if (fromUser) {
            playTimeView.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the bars visible while the user drags.
        removeCallbacks(hideControllerRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The video seeks once, on release, to the dragged position in ms, and the hide timer
        // starts again.
        videoView.seekTo(seekBar.getProgress());
        postDelayed(hideControllerRunnable, CONTROLLER_TIME);
    }

    /**
     * 毫秒转为“分:秒”，例如 65000 为 01:05
     */
    public static String formatTime(int millis) {
        // Integer division drops leftover milliseconds: 65999 ms is still 01:05; 100 minutes or
        // more prints three minute digits.
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Raised when the back icon is tapped; the view itself does nothing else about it.
     */
    public interface OnGoBackListener {

        /**
         * 点击了返回
         */
        void onClickBack(PlayerView view);
    }

    /**
     * onPlayStart fires whenever start is called, onPlayEnd when the video completes.
     */
    public interface PlayerListener {

        /**
         * 开始播放
         */
        void onPlayStart();

        /**
         * 播放结束
         */
        void onPlayEnd();
    }
}
