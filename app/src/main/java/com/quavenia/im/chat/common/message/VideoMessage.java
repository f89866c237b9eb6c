/*
 * A file message typed VIDEO, its body using the file layout.
 */
package com.quavenia.im.chat.common.message;

public class VideoMessage extends FileMessage {

    public VideoMessage() {
        super(Type.VIDEO);
    }
}
