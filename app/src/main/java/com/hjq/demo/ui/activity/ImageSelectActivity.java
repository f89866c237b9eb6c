/*
 * Picker that lists the device's images and returns the chosen paths to a listener supplied by the
 * caller. start parks the listener in a static field and initData takes it, since the intent
 * cannot carry it. Once read permission is granted, images are read from the media store into an
 * all-images list and per-folder albums. The grid shows one album at a time, while the shared
 * selected list, keyed by path, keeps choices across album switches.
 */
package com.hjq.demo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.dialog2.AlbumDialog;
import app.dialog2.AlbumItem;
import app.image.select.ImageSelectAdapter;

/**
 *    desc   : 选择图片：按相册列出手机里的图片，最多选 maxSelect 张，确定后交给监听器
 */
public final class ImageSelectActivity extends MyActivity {

    /** 等待下一个 ImageSelectActivity 取走的监听器 */
    public static OnPhotoSelectListener pendingListener;

    public static void start(Activity activity, int maxSelect, OnPhotoSelectListener listener) {
        // Only one handover can be pending at a time: a second start before the first screen
        // reaches initData replaces the earlier listener.
        pendingListener = listener;
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra("maxSelect", maxSelect);
        activity.startActivity(intent);
    }

    public int maxSelect;
    public OnPhotoSelectListener listener;
    /** 全部图片，新的在前 */
    public final List<String> allImages = new ArrayList<>();
    /** 相册名（图片所在文件夹）和它的图片 */
    public final Map<String, List<String>> albums = new LinkedHashMap<>();
    public final List<String> selected = new ArrayList<>();
    /** 当前显示的相册，null 为全部图片 */
    public String currentAlbum;
    public RecyclerView recyclerView;
    public ImageSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.media_select_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.image_select_title);
        recyclerView = findViewById(R.id.rv_media_select_list);
        adapter = new ImageSelectAdapter(this, selected);
        recyclerView.setLayoutManager(adapter.generateDefaultLayoutManager(this));
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> toggle(position));
        recyclerView.setAdapter(adapter);
        setOnClickListener(findViewById(R.id.btn_media_select_confirm));
    }

    @Override
    public void initData() {
        listener = pendingListener;
        // Clearing the static field leaves no listener behind for a later screen.
        pendingListener = null;
        maxSelect = getIntent().getIntExtra("maxSelect", 1);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Images load only when the first result is a grant; a refusal leaves the lists empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /**
     * 从媒体库读出所有图片，并按所在文件夹分成相册
     */
    public void loadImages() {
        allImages.clear();
        albums.clear();
        // The projection order fixes the column indexes: 0 is the file path and 1 is the folder
        // name. A null cursor ends the loop at once, and try-with-resources skips closing a null
        // resource.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                allImages.add(path);
                // LinkedHashMap keeps albums in the order they are first seen, and rows come
                // newest first, so albums are ordered by their newest image and every album list
                // holds at least one path.
                List<String> album = albums.get(cursor.getString(1));
                if (album == null) {
                    album = new ArrayList<>();
                    albums.put(cursor.getString(1), album);
                }
                album.add(path);
            }
        }
        showAlbum(null);
    }

    /**
     * 显示一个相册的图片（null 为全部图片），已选的图片保持选中
     */
    public void showAlbum(String name) {
        currentAlbum = name;
        getTitleBar().setRightTitle(name == null ? getString(R.string.image_select_all) : name);
        // Selections survive a change of album because selected holds paths, not positions.
        adapter.setData(name == null ? allImages : albums.get(name));
        recyclerView.scrollToPosition(0);
    }

    /**
     * 点一下选中，再点一下取消；已选满时提示
     */
    public void toggle(int position) {
        String path = (String) adapter.getItem(position);
        // Example with maxSelect 3: tapping a chosen image removes it; tapping a new one while 2
        // are chosen adds it; while 3 are chosen, it only shows the limit message and leaves the
        // item unchanged.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxSelect) {
            selected.add(path);
        } else {
            toast(getString(R.string.image_select_max, maxSelect));
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * 标题栏右边：选择相册
     */
    @Override
    public void onRightClick(View v) {
        List<AlbumItem> items = new ArrayList<>();
        // Entry 0 stands for the whole library and is built from the newest image (or null when
        // there are none), its label and its count. Each album follows, built from its newest
        // image. The last argument is true only for the album now shown.
        items.add(new AlbumItem(allImages.isEmpty() ? null : allImages.get(0), getString(R.string.image_select_all),
                getString(R.string.image_select_count, allImages.size()), currentAlbum == null));
        for (Map.Entry<String, List<String>> album : albums.entrySet()) {
            items.add(new AlbumItem(album.getValue().get(0), album.getKey(),
                    getString(R.string.image_select_count, album.getValue().size()), Objects.equals(album.getKey(), currentAlbum)));
        }
        AlbumDialog dialog = new AlbumDialog(this).setAlbums(items);
        // Position 0 maps back to null, the all-images view; any other row shows that album by
        // name.
        dialog.listener = (albumDialog, position, item) -> showAlbum(position == 0 ? null : item.name);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (selected.isEmpty()) {
            return;
        }
        if (listener != null) {
            // The caller gets a copy, so later changes to selected do not reach it, and clearing
            // listener stops it from being called a second time.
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

    /**
     * 图片选择监听
     */
    public interface OnPhotoSelectListener {

        void onSelected(List<String> data);

        void onCancel();
    }
}
