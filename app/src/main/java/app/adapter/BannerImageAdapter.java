/*
 * Each banner page is an ImageView built in onCreateHolder to fill the whole page, and onBindView
 * loads that page's URL into it with Glide.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import com.bumptech.glide.Glide;

/**
 * Banner pages built from image URLs, with one full-size ImageView per page.
 */
public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerImageHolder> {

    public BannerImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the view as large as the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to fill the page, keeping its aspect ratio, and crops the
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Glide is bound to the application context, so the load follows the application's
        // lifetime rather than the screen's.
        Glide.with(MyApplication.getApplication())
                .load(data)
                .into(holder.imageView);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            // The holder keeps the ImageView that is also its itemView, so binding needs no view
            // lookup.
            this.imageView = view;
        }
    }
}
