/*
 * Shows one notice. initView reads the "id" extra and binds a WebView and a title view, and each
 * onResume asks getArticleDetail for that id, handing the reply to NoticeDetailCallback.
 */
package com.ralmetra.xper3.ui.act.community;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArtDetailResp;

import app.api.ArticleApi;
import app.community.NoticeDetailCallback;
import app.misc.ApiClient;

public class NoticeShowActivity extends MyActivity  {


    public int noticeId;

    public ArtDetailResp.DataBean notice;
    public WebView webView;
    public TextView titleView;

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, after initView has set noticeId, so coming back to the screen
        // fetches the notice again; the second argument is an empty string.
        ApiClient.create(getActivity().getApplication(), ArticleApi.class).getArticleDetail(noticeId,"").enqueue(new NoticeDetailCallback(NoticeShowActivity.this));

    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_show;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getIntExtra("id", 0);
        webView=findViewById(R.id.mBrowserView);
        titleView=findViewById(R.id.notice_title_tv);
    }
}
