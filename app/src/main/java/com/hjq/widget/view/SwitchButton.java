/*
 * A SwitchCompat whose check listener receives the SwitchButton itself rather than a plain
 * CompoundButton.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 *    desc   : 开关按钮
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中状态改变监听
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // This overloads rather than overrides, since the parameter is the nested interface.
        // Passing null clears the listener; otherwise a lambda forwards each change with this
        // view.
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, checked) -> listener.onCheckedChanged(this, checked));
    }

    /**
     * 选中监听器
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean checked);
    }
}
