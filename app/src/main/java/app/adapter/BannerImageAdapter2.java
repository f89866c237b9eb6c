/*
 * Shows a banner of images given as URL strings. Each page is a full-size ImageView built in code
 * and stretched with FIT_XY, and each bind loads its string through Glide with corners rounded by
 * a radius of 1 pixel.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.demo.common.MyApplication;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter2 extends BannerAdapter<String,BannerImageAdapter2.BannerImageHolder> {
    public BannerImageAdapter2(List<String> data) {
        super(data);
    }
    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }
    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Using the application context ties the Glide request to the application lifecycle, so it
        // is not paused or cleared when the hosting screen stops.
        Glide.with(MyApplication.getApplication())
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                        .into(holder.imageView);
    }

    /**
     * Keeps the ImageView it was built around, so binding reaches it without a view lookup.
     */
    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
