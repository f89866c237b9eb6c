package com.quavenia.im.chat.manager;

/**
 * Whether the device is online, as the network watch last saw it. Sending fails while it is not.
 */
public final class ConnectionStateManager {

    private static final ConnectionStateManager INSTANCE = new ConnectionStateManager();

    public boolean connected = true;

    public static ConnectionStateManager getInstance() {
        return INSTANCE;
    }

    public void onConnected() {
        connected = true;
    }

    public void onDisconnected() {
        connected = false;
    }
}
