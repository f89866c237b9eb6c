/*
 * Shows an HTML string in a WebView, with a close view whose click dismisses the dialog.
 */
package com.hjq.demo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

/**
 *    desc   : 网页内容对话框：显示一段 HTML，点击按钮关闭
 */
public final class WebDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public final WebView webView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.web_dialog);
            webView = findViewById(R.id.wv_web_content);
            setOnClickListener(findViewById(R.id.tv_web_close));
        }

        public Builder setContent(String html) {
            // With a null base URL, relative links and resources resolve against about:blank; the
            // string is read as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return this;
        }

        @Override
        public void onClick(View v) {
            // The close view is the only registered click view, so every click here just
            // dismisses.
            dismiss();
        }
    }
}
