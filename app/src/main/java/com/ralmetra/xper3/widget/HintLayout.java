/*
 * A FrameLayout with only the XML constructor, passing context and attributes on; it adds no
 * behaviour.
 */
package com.ralmetra.xper3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 *    desc   : 状态布局（网络错误，异常错误，空数据）
 */
public final class HintLayout extends FrameLayout {

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
