package com.quavenia.im.util;

import com.quavenia.im.chat.manager.JXImManager;

/**
 * A user's name as the chat server knows it: the app key, "#", the user name.
 */
public final class JIDUtil {

    public static String getPrefixName(String username) {
        return JXImManager.getInstance().getAppKey() + "#" + username;
    }

    public static String getUsernameFromPrefixName(String prefixName) {
        return prefixName.substring(prefixName.indexOf('#') + 1);
    }
}
