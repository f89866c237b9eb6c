/*
 * Callback that receives events as JXEventNotifier objects.
 */
package com.quavenia.im.callback;

import com.quavenia.im.chat.manager.JXEventNotifier;

public interface JXEventListner {
    void onEvent(JXEventNotifier eventNotifier);
}
