/*
 * Stand-in for hjq's TitleBar library (com.hjq:titlebar), which no registry serves: the light
 * style, which gives the title bar its back icon and background.
 */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class TitleBarLightStyle {

    private final Context context;

    public TitleBarLightStyle(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    public Drawable getBackIcon() {
        return null;
    }

    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }
}
