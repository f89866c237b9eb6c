/*
 * A file message typed VOICE, its body using the file layout.
 */
package com.quavenia.im.chat.common.message;

public class VoiceMessage extends FileMessage {

    public VoiceMessage() {
        super(Type.VOICE);
    }
}
