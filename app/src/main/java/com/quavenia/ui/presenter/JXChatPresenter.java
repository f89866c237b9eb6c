/*
 * Copies a message's text to the system clipboard as a plain-text clip with no label, through the
 * context it was built with.
 */
package com.quavenia.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class JXChatPresenter {

    public Context context;

    public JXChatPresenter(Context context) {
        this.context = context;
    }

    public void copyTextMessage(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
