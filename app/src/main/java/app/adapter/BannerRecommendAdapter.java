/*
 * Shows the home page's rotating ads as a banner. Each page is a full-size ImageView stretched
 * with FIT_XY, and each bind takes the image address from its AdRotationBean and loads it through
 * Glide with 30-pixel rounded corners.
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
import com.ralmetra.xper3.model.HomeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerRecommendAdapter extends BannerAdapter<HomeBean.DataBean.AdRotationBean, BannerRecommendAdapter.BannerRecommendHolder> {
    public BannerRecommendAdapter(List<HomeBean.DataBean.AdRotationBean> data) {
        super(data);
    }
    @Override
    public BannerRecommendHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerRecommendHolder(imageView);
    }
    @Override
    public void onBindView(BannerRecommendHolder holder, HomeBean.DataBean.AdRotationBean data, int position, int size) {
        // Only the image of the ad bean is bound here. The application context keeps the request
        // tied to the application lifecycle rather than to the hosting screen.
        Glide.with(MyApplication.getApplication())
                .load(data.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
    }

    /**
     * Holds the single ImageView created in onCreateHolder, so binding needs no view lookup.
     */
    public class BannerRecommendHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public BannerRecommendHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
