/*
 * Stand-in for kyle's NestedRadioGroup (com.kyle.radiogrouplib), which no registry serves: a
 * LinearLayout whose RadioButtons, at any depth, form one group; only one is checked at a time.
 */
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class NestedRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        join(this);
    }

    private void join(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
                button.setOnCheckedChangeListener(this);
            } else if (child instanceof ViewGroup) {
                join((ViewGroup) child);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            int previous = checkedId;
            checkedId = button.getId();
            if (previous != View.NO_ID && previous != checkedId) {
                View old = findViewById(previous);
                if (old instanceof RadioButton) {
                    ((RadioButton) old).setChecked(false);
                }
            }
        } else if (button.getId() == checkedId) {
            checkedId = View.NO_ID;
        }
        if (listener != null) {
            listener.onCheckedChanged(this, button.getId(), isChecked);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId, boolean isChecked);
    }
}
