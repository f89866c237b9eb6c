/*
 * Base64 for strings: UTF-8 bytes encoded with NO_WRAP, so no line breaks, and decoded back the
 * same way.
 */
package com.quavenia.jivesoftware.smack.util.stringencoder;

import java.nio.charset.StandardCharsets;

public final class Base64 {

    public static String encode(String s) {
        return android.util.Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    public static String decodeToString(String s) {
        return new String(android.util.Base64.decode(s, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
