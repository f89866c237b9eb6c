package com.quavenia.im.chat;

import com.quavenia.im.callback.JXMessageCallback;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.MessageJsonUtil;
import com.quavenia.im.chat.manager.ConnectionStateManager;
import com.quavenia.im.util.log.JXLog;

import chatserver.ChatServer;

/**
 * The connection to the chat server, which is the stand-in chatserver.ChatServer in this process.
 */
public final class JXSession {

    public static final int ERROR_DISCONNECTED = 1;

    /** Hands the message to the server; the callback hears of its receipt, or that the device is offline. */
    public void send(final JXMessage message, final JXMessageCallback callback) {
        if (!ConnectionStateManager.getInstance().connected) {
            callback.onError(message, ERROR_DISCONNECTED, "network disconnected");
            return;
        }
        ChatServer.send(message.getMessageId(), MessageJsonUtil.getJson(message, true), new ChatServer.Receipt() {
            @Override
            public void onDelivered(String messageId) {
                callback.onSuccess(message);
            }
        });
    }

    /** The server is in this process: there is no connection to make again. */
    public void onNetworkChanged() {
        JXLog.d(JXLog.Module.network, "session", "changed", "connected: " + ConnectionStateManager.getInstance().connected);
    }
}
