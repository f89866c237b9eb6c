package com.hjq.base.action;

import com.ralmetra.xper3.R;

/**
 *    desc   : 动画样式
 */
public interface AnimAction {

    /** 缩放动画 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;
}
