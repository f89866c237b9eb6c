/*
 * Reports a sent message's transfer progress, its success, or its failure with a status code and
 * text.
 */
package com.quavenia.im.callback;

import com.quavenia.im.chat.common.message.JXMessage;

/**
 * Told how a sent message fares.
 */
public interface JXMessageCallback {
    void onTransfered(JXMessage message, long rate, long total);

    void onSuccess(JXMessage message);

    void onError(JXMessage message, int statusCode, String errMsg);
}
