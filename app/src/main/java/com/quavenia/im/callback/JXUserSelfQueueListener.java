/*
 * Receives the user's own service status, queue position updates with an estimated time, and the
 * end of a queue with a code.
 */
package com.quavenia.im.callback;

public interface JXUserSelfQueueListener {
    void onUserSelfStatus(String service, int status, String agents);

    void onUserSelfQueueUpdate(String key, int queuePostion, String estimatedTime);

    void onEnded(String key, int code);
}
