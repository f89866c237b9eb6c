/*
 * A WebView with only the XML constructor, passing context and attributes on; it adds no
 * behaviour.
 */
package com.ralmetra.xper3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 *    desc   : 显示服务器下发的 HTML 内容的 WebView
 */
public class BrowserView extends WebView {

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
