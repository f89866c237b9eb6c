package com.quavenia.im.chat.manager;

import android.content.Context;

/**
 * Entry of the customer-service chat: keeps the app key and the context it is started with.
 */
public final class JXImManager {

    private static final JXImManager INSTANCE = new JXImManager();

    public Context context;
    public String appKey;
    public boolean debugMode;

    public static JXImManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
