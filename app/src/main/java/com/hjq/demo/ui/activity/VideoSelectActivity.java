/*
 * Picker that lists the device's videos in a three-column grid and returns the chosen ones as
 * VideoBean objects to a listener supplied by the caller. The listener reaches the screen through
 * a static field set by start and taken in initData. Once read permission is granted, videos are
 * read from the media store, and the inner adapter reads videos and selected straight from the
 * activity. Confirm sends the selection to onSelected, back sends onCancel, and either one clears
 * the listener so only one of them fires.
 */
package com.hjq.demo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择视频：列出手机里的视频，最多选 maxSelect 个，确定后交给监听器
 */
public final class VideoSelectActivity extends MyActivity {

    /** 等待下一个 VideoSelectActivity 取走的监听器 */
    public static OnVideoSelectListener pendingListener;

    public static void start(Activity activity, int maxSelect, OnVideoSelectListener listener) {
        // A second start before the first screen takes the listener in initData replaces it.
        pendingListener = listener;
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra("maxSelect", maxSelect);
        activity.startActivity(intent);
    }

    public int maxSelect;
    public OnVideoSelectListener listener;
    public final List<VideoBean> videos = new ArrayList<>();
    public final List<VideoBean> selected = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.media_select_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.video_select_title);
        recyclerView = findViewById(R.id.rv_media_select_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new VideoAdapter());
        setOnClickListener(findViewById(R.id.btn_media_select_confirm));
    }

    @Override
    public void initData() {
        listener = pendingListener;
        // Cleared so that only this screen holds the handed-over listener.
        pendingListener = null;
        // Defaults to one video when the caller passes no limit.
        maxSelect = getIntent().getIntExtra("maxSelect", 1);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Videos load only when the first result is a grant; otherwise the grid stays empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        }
    }

    /**
     * 从媒体库读出所有视频，新的在前
     */
    public void loadVideos() {
        videos.clear();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            // Rows arrive newest first by modification date; a null cursor ends the loop, and
            // try-with-resources skips closing it.
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new VideoBean(cursor.getString(0)));
            }
        }
        // Tells the grid to rebind every cell, since the whole list was replaced.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (selected.isEmpty()) {
            return;
        }
        if (listener != null) {
            // The listener gets a copy, so later changes to selected do not reach it.
            listener.onSelected(new ArrayList<>(selected));
            listener = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
        super.onBackPressed();
    }

    public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_select_item, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            VideoBean video = videos.get(position);
            // The video's file path is given to Glide as the cell's image source.
            GlideApp.with(VideoSelectActivity.this).load(video.getVideoPath()).into(holder.imageView);
            // VideoBean does not override equals, so contains matches by reference; this works
            // because selected stores the same objects as videos.
            holder.checkBox.setChecked(selected.contains(video));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        public final class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView imageView;
            public final CheckBox checkBox;

            public VideoHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_video_select_image);
                checkBox = itemView.findViewById(R.id.cb_video_select_check);
                itemView.setOnClickListener(this);
            }

            /**
             * 点一下选中，再点一下取消；已选满时提示
             */
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder's place is not known, for example while it is being
                // removed, so the click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                VideoBean video = videos.get(position);
                // With maxSelect 2 and two videos chosen, tapping a third shows the limit message
                // and changes nothing, while tapping a chosen one removes it.
                if (selected.contains(video)) {
                    selected.remove(video);
                } else if (selected.size() < maxSelect) {
                    selected.add(video);
                } else {
                    toast(getString(R.string.video_select_max, maxSelect));
                    return;
                }
                // Rebinds only this cell so that its checkbox shows the new state.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 视频选择监听
     */
    public interface OnVideoSelectListener {

        void onSelected(List<VideoBean> data);

        void onCancel();
    }

    /**
     * 视频信息
     */
    public static final class VideoBean {

        public final String videoPath;

        public VideoBean(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        @Override
        public String toString() {
            // Printing a VideoBean, or a list of them, shows the file paths.
            return videoPath;
        }
    }
}
