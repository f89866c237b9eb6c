/*
 * Formats a timestamp as how long ago it was.
 */
package com.quavenia.ui.utils;

import android.content.Context;

import com.quavenia.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class JXCommonUtils {

    /** How long ago the time was: 刚刚, N分钟前, N小时前, else the date and time; "" for no time (0). */
    public static String readableTimeDifferenceFull(Context context, long time) {
        if (time == 0) {
            return "";
        }
        // Whole minutes, truncated: 59,999 ms gives 0, so "just now", and 90 minutes gives 1 hour
        // through 90 / 60.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        // A future time gives negative minutes and lands here too.
        if (minutes < 1) {
            return context.getString(R.string.jx_time_just_now);
        } else if (minutes < 60) {
            return context.getString(R.string.jx_time_minutes_ago, minutes);
        } else if (minutes < 24 * 60) {
            return context.getString(R.string.jx_time_hours_ago, minutes / 60);
        }
        // A day or older is formatted in the default locale and time zone, with a new formatter on
        // each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
