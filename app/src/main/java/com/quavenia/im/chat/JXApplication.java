/*
 * A singleton that holds no state; each getContext call reads the context field of JXImManager's
 * instance anew.
 */
package com.quavenia.im.chat;

import android.content.Context;

import com.quavenia.im.chat.manager.JXImManager;

/**
 * The context the chat was started with (JXImManager.init).
 */
public final class JXApplication {

    private static final JXApplication INSTANCE = new JXApplication();

    public static JXApplication getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return JXImManager.getInstance().context;
    }
}
