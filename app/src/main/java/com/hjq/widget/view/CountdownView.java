/*
 * Shows a countdown on a text view that posts itself as a Runnable. start saves the original text
 * once, disables the view and runs the first tick at once. Each tick shows currentSecond,
 * decrements it and reposts itself after 1000 ms. At zero, run calls stop, which restores the
 * saved text and enables the view again. Detaching from the window cancels any pending tick.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralmetra.xper3.R;

/**
 *    desc   : 验证码倒计时：start 后每秒减一并显示剩余秒数，期间不可点击，结束或 stop 后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECOND = 60;

    /** 剩余秒数 */
    public int currentSecond;
    /** 倒计时前的文字 */
    public CharSequence recordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Saving only when null means a restart mid-countdown keeps the original text, not the "N
        // seconds" text on screen.
        if (recordText == null) {
            recordText = getText();
        }
        // Drops any pending tick so a restart does not run two chains at once.
        removeCallbacks(this);
        setEnabled(false);
        currentSecond = TOTAL_SECOND;
        // Trace: it shows 60 at once, then 59 a second later, and so on down to 1; the next tick
        // finds 0 and calls stop, about 60 s after start.
        run();
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        removeCallbacks(this);
        currentSecond = 0;
        if (recordText != null) {
            setText(recordText);
            recordText = null;
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        // This also covers a negative value, so a stray tick after stop ends without reposting.
        if (currentSecond <= 0) {
            stop();
            return;
        }
        setText(getResources().getString(R.string.countdown_seconds, currentSecond));
        currentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
