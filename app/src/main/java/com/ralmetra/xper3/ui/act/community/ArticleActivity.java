/*
 * Shows one community article. It reads an id and a type from the launching intent, fetches the
 * article over Retrofit, and fills a title bar, text, an image banner, the author avatar, counters
 * and a goods dialog from the reply. Types 1 and 3 go through loadArticle, which calls
 * getArticleShow when type is below 3 and getArticleInfo when it equals 3. Type 2 calls
 * getDesignerWorkInfo and hands the reply to ArticleDetailCallback. Clicks on the title bar send
 * like and follow requests, open a share dialog, or show the goods dialog once a reply has built
 * it. Public fields and two static helpers let the separate callback classes reach views and
 * trigger a reload.
 */
package com.ralmetra.xper3.ui.act.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.hjq.demo.ui.dialog.ShareDialog;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleShow;
import com.ralmetra.xper3.model.DesignerArticleResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.BannerImageAdapter;
import app.api.FindApi;
import app.community.ArticleDetailCallback;
import app.community.ArticleShareListener;
import app.community.FollowCallback;
import app.community.TopCallback;
import app.dialog2.VideoGoodsDialog;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import app.util.ImageSaver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the goods listener so that a pick in the goods dialog comes back to onGoodsSelected,
 * which opens the goods detail page.
 */
public class ArticleActivity extends MyActivity  implements VideoGoodsDialog.OnGoodsSelectedListener {
    public Banner banner;
    public TextView titleView;
    public TextView contentView;
    /**
     * Taken from the "id" extra, defaulting to 0 when the extra is absent; it is sent with every
     * load, like and follow request.
     */
    public int articleId;
    /**
     * Selects the fetch endpoint. With the default of 0 no switch case matches, so nothing is
     * requested.
     */
    public int type = 0;
    public ImageView backView,authorIcon;
    public TextView webMenuView,webTitleView;
    public TextView timeView,lookCountView,toppingCountView;

    /**
     * Stays null until a response to getArticleShow arrives, so a click on the goods line before
     * then does nothing.
     */
    public VideoGoodsDialog goodsDialog;
    public List<ArticleShow.DataBean.GoodsBean> goodsList;

    public LinearLayout web_title_root,lookGoodsLine;

    public ImageView fabIcon;


    public List<String> imageUrls;
    /**
     * Holds the data from the last successful reply; the share chooser skips its work while this
     * is still null.
     */
    public ArticleShow.DataBean article;

    public ArticleShow.DataBean.UserBean author;
    public DesignerArticleResp.DataBean designerArticle;
    public ImageView shareButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Both values come from intent extras, so the caller must put "id" and "type" as ints.
        articleId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // An id of 0 or below means the "id" extra was missing or invalid.
        if (articleId < 1) {
            finish();
        }
        switch (type){
            case 1:
            case 3:
                loadArticle();
                break;
            case 2:
                // Designer works use their own endpoint and an outside callback rather than
                // loadArticle's inline handlers.
                ApiClient.create(getActivity().getApplication(), FindApi.class).getDesignerWorkInfo(articleId)
                        .enqueue(new ArticleDetailCallback(this));
                break;


        }
        // The request above is enqueued before these views are bound, but its callback runs later
        // on the main thread, after initView returns, so the views are set by then.
        authorIcon=findViewById(R.id.author_icon);
        lookGoodsLine=findViewById(R.id.look_goods_line);
        webMenuView=findViewById(R.id.web_menu);
        backView=findViewById(R.id.back_iv);
        web_title_root=findViewById(R.id.web_title_root);
        shareButton=findViewById(R.id.share_btn);
        titleView=findViewById(R.id.title);
        timeView=findViewById(R.id.time);
        contentView=findViewById(R.id.content);
        lookCountView=findViewById(R.id.look_count_tv);
        toppingCountView=findViewById(R.id.topping_num);
        banner = findViewById(R.id.banner);
        webTitleView=findViewById(R.id.web_title);
        fabIcon=findViewById(R.id.is_fab_iv);
        setOnClickListener(shareButton,fabIcon,backView,webMenuView,lookGoodsLine);
        // Waits for the first layout pass, because the status bar height is only applied once the
        // bar is attached.
        web_title_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so it runs only once; setLayoutParams starts another layout
                // pass, which would call it again and loop.
                web_title_root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int topMargin = ApiClient.getStatusBarHeight(getActivity());
                ErrorReporter.getInstance().report("状态栏高度:"+topMargin);
                // push the title bar below the status bar
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin=topMargin;
                web_title_root.setLayoutParams(linearParams);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.look_goods_line:
                // The dialog exists only after a getArticleShow reply, and the isShowing check
                // stops a second tap from stacking another show.
                if (goodsDialog != null && !goodsDialog.isShowing()) {
                    goodsDialog.show();
                }
                break;
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.is_fab_iv:
                // TopCallback gets the activity so it can update the like icon or count from the
                // reply.
                ApiClient.enqueue(ApiClient.create(getActivity().getApplication(), FindApi.class).likeArticle(articleId),new TopCallback(this));
                break;
            case R.id.share_btn:
                new ShareDialog.Builder(this)
                        .setChooseListener(new ShareDialog.chooseListener() {
                            @Override
                            public void onChoose(int pos) {
                                if (article != null) {
                                    // The chooser index is shifted by one before it reaches the
                                    // share listener, so the first choice, 0, arrives as 1. The
                                    // thumbnail is saved first and the listener runs on that
                                    // result.
                                    ImageSaver.saveImage(ArticleActivity.this, article.getThumbnail(), new ArticleShareListener(ArticleActivity.this, pos + 1));
                                }
                            }
                        })
                        .show();
                break;
            case R.id.web_menu:
                // Sends followUser with articleId, the same id the like request uses.
                ApiClient.create(getActivity().getApplication(), FindApi.class).followUser(articleId).enqueue(new FollowCallback(this));
                break;
        }
    }

    /**
     * Gives code outside the class, such as the callbacks, access to the title bar.
     */
    public static LinearLayout getWebTitleRoot(ArticleActivity activity) {
        return activity.web_title_root;
    }

    /**
     * Lets an outside callback reload the page after a change. It goes through loadArticle, so a
     * type 2 page reloads through getArticleShow rather than getDesignerWorkInfo.
     */
    public static void refreshArticle(ArticleActivity activity) {
        activity.loadArticle();
    }

    /**
     * pos is not used; only the goods id is forwarded.
     */
    @Override
    public void onGoodsSelected(int pos, int id) {
        ErrorReporter.getInstance().report(""+id);
        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
        // The id is sent as a String extra, so 42 becomes "42"; the detail screen must read it as
        // a string.
        intent.putExtra("good_id", "" + id);
        getContext().startActivity(intent);
    }
    public final void loadArticle() {
        // Types 1 and 2 use getArticleShow and type 3 uses getArticleInfo. Any other value sends
        // no request.
        if (type < 3) {
            ApiClient.create(getActivity().getApplication(), FindApi.class)
                    .getArticleShow(articleId)
                    .enqueue(new Callback<ArticleShow>() {
                        @Override
                        public void onFailure(Call<ArticleShow> call, Throwable t) {
                            // The loading dialog is hidden on both failure and response, so it
                            // never stays up after the call ends.
                            ErrorReporter.getInstance().report(getContext(), "1");
                            hideDialog();
                        }

                        @Override
                        public void onResponse(Call<ArticleShow> call, Response<ArticleShow> response) {
                            hideDialog();
                            // A null body means a non-success HTTP status. The error body text is
                            // read once and reported raw, and read or parse failures are only
                            // printed.
                            if (response.body() == null) {
                                try {
                                    String content = response.errorBody().string();
                                    ReqErr errMsg = new Gson().fromJson(content, ReqErr.class);
                                    ErrorReporter.getInstance().report(content);
                                } catch (IOException | JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                article = response.body().getData();
                                // The UI below runs only when the reply carries data; a body with
                                // null data leaves the screen as it was.
                                if (article != null) {
                                    titleView.setText(article.getTitle());
                                    contentView.setText(article.getContent());
                                    author = article.getUser();
                                    imageUrls = article.getAltas();
                                    List<String> imageUrlList = new ArrayList<>();
                                    List<String> imagePreUrlList = new ArrayList<>();
                                    // Builds a separate copy of the URLs for the click handler
                                    // below, which hands that copy to the preview.
                                    for(String url:imageUrls){
                                        imageUrlList.add(url);
                                        imagePreUrlList.add("");
                                    }
                                    banner.setAdapter(new BannerImageAdapter(imageUrls));
                                    banner.setIndicator(new CircleIndicator(ArticleActivity.this));
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            ArrayList<String> imageList = new ArrayList<>();
                                            imageList.addAll(imageUrlList);
                                            ImagePreviewActivity.start(ArticleActivity.this, imageList, position);
                                        }
                                    });
                                    // Loads the avatar as a circle and shows the default avatar
                                    // both while loading and when the load fails.
                                    GlideApp.with(getActivity()).load(author.getAvatar())
                                            .circleCrop()
                                            .error(getDrawable(R.drawable.default_avatar))
                                            .placeholder(getDrawable(R.drawable.default_avatar))
                                            .into(authorIcon);
                                    webTitleView.setText(author.getNickname());
                                    timeView.setText(article.getCreatetime());
                                    // Concatenating with "" turns the int into a String; passing a
                                    // bare int to setText would be taken as a resource id.
                                    lookCountView.setText(""+article.getBrowse());
                                    toppingCountView.setText(""+article.getFabulous());
                                    // Only a value of 1 shows the liked icon; any other value
                                    // shows the unliked one.
                                    if(article.getIs_fabulous()==1) {
                                        fabIcon.setImageDrawable(getDrawable(R.drawable.toping1));
                                    }else{
                                        fabIcon.setImageDrawable(getDrawable(R.drawable.toping_article));
                                    }
                                    // Only 1 counts as followed; any other value shows the plain
                                    // follow label.
                                    if(article.getIs_follow()==1) {
                                        webMenuView.setText("已关注");
                                    }else{
                                        webMenuView.setText("关注");
                                    }
                                    goodsList = article.getGoods();
                                    // Each load builds a new dialog, so a refresh replaces the old
                                    // goods list. The listener is set to this activity so picks
                                    // reach onGoodsSelected.
                                    goodsDialog =new VideoGoodsDialog(ArticleActivity.this);
                                    goodsDialog.goods=goodsList;
                                    goodsDialog.adapter.setData(goodsList);
                                    goodsDialog.adapter.notifyDataSetChanged();
                                    goodsDialog.listener=ArticleActivity.this;
                                }
                            }
                        }
                    });
        }else if (type==3) {
            ApiClient.create(getActivity().getApplication(), FindApi.class)
                    .getArticleInfo(articleId)
                    .enqueue(new Callback<ArticleShow>() {
                        @Override
                        public void onFailure(Call<ArticleShow> call, Throwable t) {
                            ErrorReporter.getInstance().report(getContext(), "1");
                            hideDialog();
                        }

                        @Override
                        public void onResponse(Call<ArticleShow> call, Response<ArticleShow> response) {
                            hideDialog();
                            if (response.body() == null) {
                                try {
                                    String content = response.errorBody().string();
                                    ReqErr errMsg = new Gson().fromJson(content, ReqErr.class);
                                    ErrorReporter.getInstance().report(content);
                                } catch (IOException | JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                article = response.body().getData();
                                if (article != null) {
                                    titleView.setText(article.getTitle());
                                    contentView.setText(article.getContent());
                                    author = article.getUser();
                                    imageUrls = article.getAltas();
                                    List<String> imageUrlList = new ArrayList<>();
                                    List<String> imagePreUrlList = new ArrayList<>();
                                    for(String url:imageUrls){
                                        imageUrlList.add(url);
                                        imagePreUrlList.add("");
                                    }
                                    banner.setAdapter(new BannerImageAdapter(imageUrls));
                                    // The Glide request is tied to this activity, so it follows
                                    // the activity's lifecycle.
                                    GlideApp.with(ArticleActivity.this).load(author.getAvatar())
                                            .circleCrop()
                                            .error(getDrawable(R.drawable.default_avatar))
                                            .placeholder(getDrawable(R.drawable.default_avatar))
                                            .into(authorIcon);
                                    webTitleView.setText(author.getNickname());
                                    timeView.setText(article.getCreatetime());
                                    lookCountView.setText(""+article.getBrowse());
                                    toppingCountView.setText(""+article.getFabulous());
                                    if(article.getIs_fabulous()==1) {
                                        fabIcon.setImageDrawable(getDrawable(R.drawable.toping1));
                                    }else{
                                        fabIcon.setImageDrawable(getDrawable(R.drawable.toping_article));
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
