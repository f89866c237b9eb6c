package com.quavenia.ui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public final class JXSmileUtils {

    /** The text as a Spannable; the chat has no smiley images, so no text is replaced by one. */
    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text);
    }
}
