/*
 * A file-shaped message typed RICHTEXT, decoded with the file layout.
 */
package com.quavenia.im.chat.common.message;

public class RichTextMessage extends FileMessage {

    public RichTextMessage() {
        super(Type.RICHTEXT);
    }
}
