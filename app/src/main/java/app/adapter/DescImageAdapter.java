/*
 * Binds each list entry to an image cell. onCreateViewHolder builds a holder that inflates
 * item_desc_img, and the base adapter's bind path then calls onBindView. onBindView turns the
 * entry into a URL and hands it to Glide, which loads with the application context rather than the
 * holder's.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import com.hjq.base.BaseAdapter.BaseViewHolder;

/**
 * Vertical list of detail images. Items must be non-null Strings.
 */
public final class DescImageAdapter extends BaseRecyclerAdapter {
    public DescImageAdapter(Context context) {
        super(context);
    }


    public final class DescImageHolder extends BaseViewHolder {
        public ImageView descImage;

        public DescImageHolder() {
            super(R.layout.item_desc_img);
            descImage=findViewById(R.id.image_desc);
        }

        @Override
        public void onBindView(int position) {
            // An entry that already begins with http, which also covers https, loads unchanged.
            // Any other entry is treated as a path and gets the fixed host prefixed below.
            String imgUrl=(String) getItem(position);
            // 相对路径补全为完整地址
            if(!imgUrl.startsWith("http"))
                imgUrl= "http://app.example"+imgUrl;
            // The default icon shows both while loading and on failure.
            Glide.with(MyApplication.getApplication()).load(imgUrl)
                    .error(getDrawable(R.drawable.default_icon))
                    .placeholder(getDrawable(R.drawable.default_icon))
                    .into(descImage);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DescImageHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payload) {
        // The cast holds because onCreateViewHolder only ever creates DescImageHolder.
        super.onBindViewHolder((BaseViewHolder) viewHolder, position, payload);
    }
}
