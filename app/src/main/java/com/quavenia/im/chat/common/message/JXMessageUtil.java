/*
 * Rebuilds a message from one row of the message table, choosing its class by the stored type.
 */
package com.quavenia.im.chat.common.message;

import android.database.Cursor;

public final class JXMessageUtil {

    /**
     * The message of the cursor's row in the class its msg_type names, with the envelope columns
     * copied; its body is decoded by the caller.
     */
    public static JXMessage createMessage(Cursor cursor) {
        // msg_type holds the Type ordinal; a number beyond the constants throws here.
        JXMessage.Type type = JXMessage.Type.valueOf(cursor.getInt(cursor.getColumnIndex("msg_type")));
        JXMessage msg;
        switch (type) {
            case IMAGE: msg = new ImageMessage(); break;
            case VOICE: msg = new VoiceMessage(); break;
            case VIDEO: msg = new VideoMessage(); break;
            case FILE: msg = new FileMessage(); break;
            case RICHTEXT: msg = new RichTextMessage(); break;
            case LOCATION: msg = new LocationMessage(); break;
            case VCARD: msg = new VcardMessage(); break;
            // TEXT, NOTIFICATION, VOICE_CALL, VIDEO_CALL and EVALUATION all become a TextMessage.
            default: msg = new TextMessage(); break;
        }
        // The type is set again so that the class default does not override the stored type: a
        // NOTIFICATION row yields a TextMessage whose type is NOTIFICATION.
        msg.type = type;
        msg.id = cursor.getLong(cursor.getColumnIndex("_id"));
        msg.conversationId = cursor.getLong(cursor.getColumnIndex("conversation_id"));
        // direction holds the Direct ordinal; for 0 (SEND) the username column fills to, otherwise
        // it fills from.
        msg.direct = JXMessage.Direct.values()[cursor.getInt(cursor.getColumnIndex("direction"))];
        if (msg.isSend()) {
            msg.to = cursor.getString(cursor.getColumnIndex("username"));
        } else {
            msg.from = cursor.getString(cursor.getColumnIndex("username"));
        }
        // Only the value 1 reads as true; 0 and any other number read as false.
        msg.record = cursor.getInt(cursor.getColumnIndex("record")) == 1;
        msg.date = cursor.getLong(cursor.getColumnIndex("date"));
        msg.chatType = JXMessage.ChatType.values()[cursor.getInt(cursor.getColumnIndex("chat_type"))];
        msg.deliveryRequired = cursor.getInt(cursor.getColumnIndex("delivery_required"));
        msg.displayRequired = cursor.getInt(cursor.getColumnIndex("display_required"));
        msg.status = JXMessage.Status.values()[cursor.getInt(cursor.getColumnIndex("status"))];
        msg.displayed = cursor.getInt(cursor.getColumnIndex("displayed"));
        msg.burned = cursor.getInt(cursor.getColumnIndex("burned"));
        // The burn column maps to barCycle, where -1 means no burn.
        msg.barCycle = cursor.getInt(cursor.getColumnIndex("burn"));
        msg.messageId = cursor.getString(cursor.getColumnIndex("message_id"));
        msg.sessionId = cursor.getString(cursor.getColumnIndex("session_id"));
        return msg;
    }
}
