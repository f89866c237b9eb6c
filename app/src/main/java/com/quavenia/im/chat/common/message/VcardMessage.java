package com.quavenia.im.chat.common.message;

/**
 * A contact card, its text as the content.
 */
public class VcardMessage extends TextMessage {

    public VcardMessage() {
        type = Type.VCARD;
    }
}
