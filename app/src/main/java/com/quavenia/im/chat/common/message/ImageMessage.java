/*
 * A FileMessage tagged Type.IMAGE; its url, filename and size come from FileMessage.
 */
package com.quavenia.im.chat.common.message;

public class ImageMessage extends FileMessage {

    public ImageMessage() {
        super(Type.IMAGE);
    }
}
