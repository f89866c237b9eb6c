/*
 * Holds a conversation in memory. The fields start with defaults: customer-service chat, TEXT
 * type, no burn and an empty body. Only updateUnreadCount writes to the database; setUnreadCount
 * changes just the field, so a caller that wants both calls both.
 */
package com.quavenia.im.chat.common.message;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavenia.im.chat.common.db.DbHelper;

/**
 * A conversation (a row of the "conversation" table): whom it is with, and the summary of its last
 * message (type, burn, date, body) that MessageDao keeps.
 */
public class JXConversation {

    public long id;
    public JXMessage.ChatType chatType = JXMessage.ChatType.CUSTOMER_SERVICE;
    public String suborgId;
    public String subject;
    public String pid;
    public String logoUrl;
    public int unreadCount;
    public JXMessage.Type messageType = JXMessage.Type.TEXT;
    /**
     * -1 follows JXMessage.barCycle's rule: no burn after reading.
     */
    public int barCycle = -1;
    public long date;
    public String body = "";

    public long getId() {
        return id;
    }

    public JXMessage.ChatType getChatType() {
        return chatType;
    }

    public String getSuborgId() {
        return suborgId;
    }

    public String getSubject() {
        return subject;
    }

    public String getPid() {
        return pid;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** Stores the count in the conversation's row. */
    public void updateUnreadCount(int unreadCount) {
        // The helper is null until DbHelper.openUserDb runs; then the count is not stored at all.
        SQLiteOpenHelper helper = DbHelper.getHelper();
        if (helper != null) {
            ContentValues values = new ContentValues();
            values.put("unread_count", unreadCount);
            // The row is matched by id; while id is still 0 no autoincrement row matches, so
            // nothing is updated.
            helper.getWritableDatabase().update("conversation", values, "_id=?", new String[]{String.valueOf(id)});
        }
    }

    public JXMessage.Type getMessageType() {
        return messageType;
    }

    public void setMessageType(JXMessage.Type messageType) {
        this.messageType = messageType;
    }

    public void setBarCycle(int barCycle) {
        this.barCycle = barCycle;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
