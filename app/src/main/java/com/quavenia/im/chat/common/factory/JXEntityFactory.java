/*
 * A singleton holding one JXSession, so every getSession caller shares the same session object.
 */
package com.quavenia.im.chat.common.factory;

import com.quavenia.im.chat.JXSession;

public final class JXEntityFactory {

    private static final JXEntityFactory INSTANCE = new JXEntityFactory();

    public final JXSession session = new JXSession();

    public static JXEntityFactory getInstance() {
        return INSTANCE;
    }

    public JXSession getSession() {
        return session;
    }
}
