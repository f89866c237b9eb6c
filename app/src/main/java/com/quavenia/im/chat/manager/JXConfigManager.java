package com.quavenia.im.chat.manager;

import android.text.TextUtils;

/**
 * The chat's settings: the app key JXImManager was started with, and the channel messages are
 * kept under (none unless one is set).
 */
public final class JXConfigManager {

    private static final JXConfigManager INSTANCE = new JXConfigManager();

    public String channelNo;

    public static JXConfigManager getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return JXImManager.getInstance().getAppKey();
    }

    /**
     * The app key as the file server's base path: "org#app" gives "org/app".
     */
    public String getUrlOfAppKey() {
        return getAppKey().replace('#', '/');
    }

    public boolean isChannelEnabled() {
        return !TextUtils.isEmpty(channelNo);
    }

    public String getChannelNo() {
        return channelNo;
    }
}
