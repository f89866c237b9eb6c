/*
 * Lists keys for a message's attribute map, each carrying its string key; TYPE's key is "type".
 */
package com.quavenia.im.chat.common.message;

/**
 * Keys of a message's attributes.
 */
public enum JXMessageAttribute {
    TYPE("type");

    public final String value;

    JXMessageAttribute(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
