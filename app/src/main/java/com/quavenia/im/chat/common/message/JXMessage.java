/*
 * Holds the envelope every chat message shares. The enums store their ordinal as an int, which the
 * database rows and JXMessageUtil depend on. Subclasses set the Type through the protected
 * constructor and add body fields. The fields are public and are filled directly when a row is
 * loaded.
 */
package com.quavenia.im.chat.common.message;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat message: its envelope (ids, peer, time, direction, status, flags). The subclasses hold
 * its body, which MessageJsonUtil writes to and reads from JSON.
 */
public abstract class JXMessage {

    /**
     * value() is the ordinal written to msg_type, so reordering or inserting constants changes the
     * meaning of stored rows. valueOf(int) indexes values(): valueOf(1) is IMAGE, and an
     * out-of-range number throws ArrayIndexOutOfBoundsException.
     */
    public enum Type {
        TEXT, IMAGE, VOICE, VIDEO, LOCATION, FILE, RICHTEXT, NOTIFICATION, VOICE_CALL, VIDEO_CALL, EVALUATION, VCARD;

        public int value() {
            return ordinal();
        }

        public static Type valueOf(int value) {
            return values()[value];
        }
    }

    /**
     * Stored by ordinal in the status column; SENDING is 0.
     */
    public enum Status {
        SENDING, SUCCESS, FAILED, DOWNLOADING;

        public int value() {
            return ordinal();
        }
    }

    public enum ChatType {
        CUSTOMER_SERVICE;

        public int value() {
            return ordinal();
        }
    }

    /**
     * Stored by ordinal in the direction column; 0 is SEND and 1 is RECEIVE.
     */
    public enum Direct {
        SEND, RECEIVE;

        public int value() {
            return ordinal();
        }
    }

    /** The local row's _id. */
    public long id;
    public long conversationId;
    /**
     * JXSession passes this id to the server, and the delivery receipt is keyed by it.
     */
    public String messageId;
    public String sessionId;
    public String suborgId;
    /**
     * When a message is loaded from a row, only one of from and to is set, chosen by direct; the
     * other stays null.
     */
    public String from;
    public String to;
    public long date;
    public Type type;
    public ChatType chatType = ChatType.CUSTOMER_SERVICE;
    public Direct direct = Direct.SEND;
    public Status status = Status.SENDING;
    /**
     * Stored as an integer; on load only 1 reads as true.
     */
    public boolean record;
    public int deliveryRequired;
    public int displayRequired;
    public int displayed;
    public int burned;
    /** -1: the message is not burnt after reading. */
    public int barCycle = -1;
    /**
     * getAttributes returns this mutable map itself, so callers change the message's attributes
     * directly.
     */
    public Map<String, Object> attributes = new HashMap<>();

    protected JXMessage(Type type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public long getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSuborgId() {
        return suborgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getDate() {
        return date;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct getDirect() {
        return direct;
    }

    public boolean isSend() {
        return direct == Direct.SEND;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isRecord() {
        return record;
    }

    public int getDeliveryRequired() {
        return deliveryRequired;
    }

    public int getDisplayRequired() {
        return displayRequired;
    }

    public int getDisplayed() {
        return displayed;
    }

    public int getBurned() {
        return burned;
    }

    public int getBarCycle() {
        return barCycle;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
