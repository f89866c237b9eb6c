/*
 * Builds a dialog from the ui_dialog layout. The constructor finds the container, title and two
 * button views. Each setter changes one view and returns the builder cast to B, so calls from a
 * subclass chain without casts.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.ralmetra.xper3.R;

/**
 *    desc   : 带标题、取消和确定按钮的对话框构建器：子类放入自己的布局（setCustomView），
 *             两个按钮的点击交给 onClick(View)
 */
@SuppressWarnings("unchecked")
public class UiDialogBuilder<B extends UiDialogBuilder<?>> extends BaseDialog.Builder<B> {

    public final ViewGroup containerLayout;
    public final TextView titleView;
    public final TextView cancelView;
    public final TextView confirmView;

    public UiDialogBuilder(Context context) {
        super(context);
        // Must come before the lookups below, which search this content view.
        setContentView(R.layout.ui_dialog);
        containerLayout = findViewById(R.id.fl_ui_container);
        titleView = findViewById(R.id.tv_ui_title);
        cancelView = findViewById(R.id.tv_ui_cancel);
        confirmView = findViewById(R.id.tv_ui_confirm);
        setOnClickListener(cancelView, confirmView);
    }

    public B setCustomView(int id) {
        // Passing the container as parent with attachToRoot false gives the inflated root layout
        // params that fit the container; each call adds another view, so two calls stack both
        // layouts.
        View view = LayoutInflater.from(getContext()).inflate(id, containerLayout, false);
        containerLayout.addView(view);
        return (B) this;
    }

    public B setTitle(int id) {
        // The resource id is turned into text through the builder's context, then set like any
        // text.
        return setTitle(getString(id));
    }

    public B setTitle(CharSequence text) {
        titleView.setText(text);
        return (B) this;
    }

    public B setConfirm(CharSequence text) {
        confirmView.setText(text);
        return (B) this;
    }

    public B setCancel(CharSequence text) {
        cancelView.setText(text);
        return (B) this;
    }

    /**
     * 点击按钮后关闭对话框
     */
    public void autoDismiss() {
        dismiss();
    }
}
