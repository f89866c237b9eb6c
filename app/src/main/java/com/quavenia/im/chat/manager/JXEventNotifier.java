package com.quavenia.im.chat.manager;

/**
 * An event handed to every JXEventListner, with the message it is about as its data.
 */
public final class JXEventNotifier {

    public enum Event {
        MESSAGE_NEW, MESSAGE_OFFLINE, MESSAGE_REVOKE, MESSAGE_PUSH
    }

    public Event event;
    public Object data;

    public JXEventNotifier(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
