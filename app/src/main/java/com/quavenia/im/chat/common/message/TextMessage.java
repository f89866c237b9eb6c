package com.quavenia.im.chat.common.message;

/**
 * A text; also the form of notifications, calls and evaluations.
 */
public class TextMessage extends JXMessage {

    public String content;

    public TextMessage() {
        super(Type.TEXT);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
