/*
 * Collects a review of one good and sends it. initView reads the good's id, title and thumbnail
 * from the intent. The picture button opens the image picker for only the slots still free below
 * maxImageCount, and CommentImageSelectListener receives this activity to act on the picks.
 * Submitting needs non-blank text and sends goodId, the text and the images joined by commas. The
 * reply goes to CommentSubmitCallback. images is the list this activity counts against the limit
 * and previews.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.R;

import app.adapter.DescImageAdapter;
import app.api.OrderApi;
import app.buy.callback.CommentImageSelectListener;
import app.buy.callback.CommentSubmitCallback;
import app.misc.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Review of one bought good (extras "good_id" int, "ThumbUrl", "GoodTitle"): a text and up to
 * maxImageCount pictures, uploaded as they are picked (CommentImageSelectListener); submitting
 * sends the text and the uploaded URLs (CommentSubmitCallback).
 */
public class CommentActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    public int goodId;
    public EditText contentEdit;
    public RecyclerView imageRecycler;
    public DescImageAdapter imageAdapter;
    /** the URLs of the uploaded pictures */
    public List<String> images = new ArrayList<>();
    public int maxImageCount = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        // A missing extra gives 0 as the id.
        goodId = getIntent().getIntExtra("good_id", 0);
        ImageView thumbView = findViewById(R.id.comment_thumb_iv);
        TextView titleView = findViewById(R.id.comment_title_tv);
        contentEdit = findViewById(R.id.comment_content_et);
        imageRecycler = findViewById(R.id.rv_comment_pic);
        titleView.setText(getIntent().getStringExtra("GoodTitle"));
        // A missing or failing thumbnail shows the placeholder shape instead.
        Glide.with(this).load(getIntent().getStringExtra("ThumbUrl"))
                .error(R.drawable.shape_home_good)
                .into(thumbView);
        setOnClickListener(findViewById(R.id.comment_pic_btn), findViewById(R.id.comment_submit_btn));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_pic_btn:
                // With 9 pictures already, the picker is not opened and a toast names the limit.
                if (images.size() >= maxImageCount) {
                    ToastUtils.show(getString(R.string.buy_comment_max, maxImageCount));
                    return;
                }
                // Asks for at most the remaining slots: with 3 pictures already, up to 6 more.
                ImageSelectActivity.start(this, maxImageCount - images.size(), new CommentImageSelectListener(this));
                break;
            case R.id.comment_submit_btn:
                // Text that is blank after trimming is refused before any request is made.
                String content = contentEdit.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.show(getString(R.string.buy_comment_empty));
                    return;
                }
                ApiClient.create(getApplication(), OrderApi.class)
                        .submitComment(goodId, content, TextUtils.join(",", images))
                        .enqueue(new CommentSubmitCallback(this));
                break;
            default:
                break;
        }
    }

    /** A tapped picture opens in the preview. */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A new list copied from images is passed, so the preview does not share this activity's
        // list.
        ImagePreviewActivity.start(this, new ArrayList<>(images), position);
    }
}
