/*
 * Full-screen image pager. start packs the URL list and the starting index into the intent, and
 * initData builds one ImageView page per URL, loaded through Glide. A page listener keeps a
 * one-based "current/total" indicator up to date. Tapping an image closes the screen, and an empty
 * or missing list closes it at once.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;

import java.util.ArrayList;

/**
 *    desc   : 查看大图：左右滑动切换，点击图片返回
 */
public final class ImagePreviewActivity extends MyActivity {

    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", urls);
        intent.putExtra("imageIndex", index);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public ViewPager viewPager;
    public TextView indicatorView;
    public ArrayList<String> images;

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_image_preview_pager);
        indicatorView = findViewById(R.id.tv_image_preview_indicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // images is assigned in initData before the adapter is set, so it is present
                // whenever a page is selected; position 2 of 5 shows "3/5".
                indicatorView.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void initData() {
        images = getIntent().getStringArrayListExtra("imageList");
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> finish());
                GlideApp.with(container.getContext()).load(images.get(position)).into(imageView);
                // The page has to be added to the container here, and destroyItem removes it
                // again.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int index = getIntent().getIntExtra("imageIndex", 0);
        viewPager.setCurrentItem(index);
        // Set directly because an index of 0 leaves the pager where it already is, which raises no
        // onPageSelected; it reads the pager's actual current item rather than the requested
        // index.
        indicatorView.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }
}
