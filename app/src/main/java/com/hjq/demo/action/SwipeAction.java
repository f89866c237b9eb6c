/*
 * Lets an activity opt out of swipe-back; the default keeps it enabled.
 */
package com.hjq.demo.action;

/**
 *    desc   : 侧滑返回
 */
public interface SwipeAction {

    /**
     * 是否使用侧滑返回
     */
    default boolean isSwipeEnable() {
        return true;
    }
}
