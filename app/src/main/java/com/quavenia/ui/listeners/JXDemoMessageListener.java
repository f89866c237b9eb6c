package com.quavenia.ui.listeners;

import com.quavenia.im.chat.common.message.JXMessage;

/**
 * A screen's ear for sent messages, which JXNotifyManager relays from JXMessageCallback.
 */
public interface JXDemoMessageListener {
    void onTransfered(JXMessage message, long rate, long total);

    void onSuccess(JXMessage message);

    void onError(JXMessage message, int statusCode, String errMsg);
}
