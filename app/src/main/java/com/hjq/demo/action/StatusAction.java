/*
 * Contract for screens that swap their content for hint states: an error with a retry listener,
 * empty, loading, complete, or a custom drawable-and-hint layout, all backed by a HintLayout.
 */
package com.hjq.demo.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralmetra.xper3.widget.HintLayout;

/**
 *    desc   : 界面状态管理类
 */
public interface StatusAction {
    void showError(View.OnClickListener listener);

    void showComplete();

    void showEmpty();

    void showLoading();

    void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener);

    void showLoading(int hintResId);

    void showLayout(int drawableResId, int hintResId, View.OnClickListener listener);

    HintLayout getHintLayout();
}
