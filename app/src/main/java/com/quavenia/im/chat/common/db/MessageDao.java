/*
 * Stores chat messages in the SQLite "message" table and keeps each conversation's summary row in
 * the "conversation" table in step with it. Most static methods get the database through the
 * inherited getHelper(). When no helper is available they return 0, null or an empty list, and
 * they catch and log exceptions instead of throwing. A message is saved as indexed columns plus a
 * JSON body from MessageJsonUtil, and createMessageFromCursor rebuilds it; the single-row and list
 * reads share that method. Deletes that may remove a conversation's newest message re-read the
 * newest remaining row and either copy it into the summary or blank the summary.
 */
package com.quavenia.im.chat.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quavenia.im.chat.common.message.FileMessage;
import com.quavenia.im.chat.common.message.ImageMessage;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.JXMessageUtil;
import com.quavenia.im.chat.common.message.LocationMessage;
import com.quavenia.im.chat.common.message.MessageJsonUtil;
import com.quavenia.im.chat.common.message.RichTextMessage;
import com.quavenia.im.chat.common.message.TextMessage;
import com.quavenia.im.chat.common.message.VcardMessage;
import com.quavenia.im.chat.common.message.VideoMessage;
import com.quavenia.im.chat.common.message.VoiceMessage;
import com.quavenia.im.chat.manager.JXConfigManager;
import com.quavenia.im.util.log.JXLog;
import common.helper.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Every data method is static and works on the helper from DbHelper; the single instance from
 * getInstance is created lazily through SingletonHolder.
 */
public final class MessageDao extends DbHelper {

    /**
     * Holds the table name; the queries below spell out the same "message" literal instead of
     * reading this field.
     */
    public final String tableName = "message";

    /**
     * Counts the rows of one conversation across all channels, since no channel_no filter is
     * applied; returns 0 when the helper is missing or the query fails.
     */
    public static int countByConversation(long cid) {
        SQLiteOpenHelper sqLiteOpenHelper = getHelper();
        if (sqLiteOpenHelper == null) {
            return 0;
        }
        int count = 0;
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            StringBuffer sb = new StringBuffer();
            String sql = sb.append("select count(*) from ").append("message")
                    .append(" where ")
                    .append("conversation_id").append("=?")
                    .toString();
            // The id is passed as a bound argument, so the statement text stays the same for every
            // conversation.
            cursor = db.rawQuery(sql,
                    new String[]{String.valueOf(cid)});
            // count(*) always yields exactly one row, so moveToFirst only fails if the cursor
            // itself is unusable, leaving count at 0.
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "getcount", "cid="+cid);
            JXLog.e(JXLog.Module.message, "message", "getcount",  e.getMessage(), e);
        } finally {
            // Closing in finally releases the cursor on both the success and the exception path.
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    public static MessageDao getInstance() {
        return MessageDao.SingletonHolder.getInstance();
    }

    /**
     * Writes the message's current in-memory status to its row, matched by local row id and not by
     * message_id, so the message must already be saved and have its id set.
     */
    public static int updateMessageStatus(JXMessage message){
        return updateStatus(message.getId(), message.getStatus());
    }

    /**
     * Returns the number of rows changed, normally 1 for an existing _id, and 0 when nothing
     * matched, no helper exists or the update threw.
     */
    public static int updateStatus(long id, JXMessage.Status status) {
        int statusNum = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status.value());
            statusNum = db.update("message", values,
                    "_id=?", new String[] { String.valueOf(id)});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "updatestatus", "id="+id+",status="+status);
            JXLog.e(JXLog.Module.message, "message", "updatestatus",  e.getMessage(), e);
        }
        return statusNum;
    }

    /**
     * Deletes the messages and also resets the conversation summary, because clear=false triggers
     * resetConversation.
     */
    public static int clearConversation(JXConversation conversation) {
        return deleteConversationMessages(conversation, false);
    }

    /**
     * Deletes only the message rows and leaves the summary columns of the conversation row as they
     * were.
     */
    public static int deleteAllMessages(JXConversation conversation) {
        return deleteConversationMessages(conversation, true);
    }


    /**
     * Deletes all messages of the conversation.
     * @param conversation
     * @param clear if false, the conversation summary is reset as well
     * @return
     */
    public static int deleteConversationMessages(JXConversation conversation, boolean clear) {
        int deleteNum = 0;
        try {
            long conversationId = conversation.getId();
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            // The return value is the number of message rows removed; the summary reset that may
            // follow does not change it.
            deleteNum = db.delete("message", "conversation_id=?",
                    new String[] { String.valueOf(conversationId)});
            // The reset runs on the same writable database right after the delete, so a failure in
            // it is logged separately and the delete count is still returned.
            if (!clear) {
                resetConversation(conversation, db);
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "deletebycv", e.getMessage(), e);
        }
        return deleteNum;
    }

    /**
     * Blanks both the in-memory conversation and its row: type TEXT, burn -1 and date 0, with
     * empty content in the database. The in-memory body is not touched here, unlike in
     * clearConversationSummary.
     */
    public static int resetConversation(JXConversation conversation, SQLiteDatabase db) {
        ContentValues contentValues;
        int update = 0;
        try {
            conversation.setMessageType(JXMessage.Type.TEXT);
            conversation.setBarCycle(-1);
            conversation.setDate(0);

            contentValues = new ContentValues();
            contentValues.put("msg_type", JXMessage.Type.TEXT.value());
            contentValues.put("burn", -1);
            contentValues.put("date", 0);
            contentValues.put("content", "");

            // Matches the row by the conversation's own id; the result is 1 when that row exists.
            update = db.update("conversation", contentValues, "_id=?", new String[]{String.valueOf(conversation.getId())});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "clearcv",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * Unlike resetConversation, this keeps the conversation date and clears the in-memory body, so
     * the conversation keeps its place in date order while showing no preview.
     */
    public static int clearConversationSummary(JXConversation conversation, SQLiteDatabase db) {
        ContentValues contentValues;
        int update = 0;
        try {
            conversation.setMessageType(JXMessage.Type.TEXT);
            conversation.setBarCycle(-1);
            conversation.setBody("");

            contentValues = new ContentValues();
            contentValues.put("msg_type", JXMessage.Type.TEXT.value());
            contentValues.put("burn", -1);
            contentValues.put("content", "");

            update = db.update("conversation", contentValues, "_id=?", new String[]{String.valueOf(conversation.getId())});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "updatecv", "conversation=" + conversation);
            JXLog.e(JXLog.Module.message, "message", "updatecv",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * Removes every message of one chat type from all conversations and leaves the conversation
     * rows untouched.
     */
    public static int deleteByChatType(JXMessage.ChatType message) {
        int deleteNum = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            deleteNum = db.delete("message", "chat_type=?",
                    new String[] { String.valueOf(message.value())});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "deletebychat",  e.getMessage(), e);
        }
        return deleteNum;
    }

    /**
     * Inserts a new row and returns the id from SQLiteDatabase.insert, which is -1 when the insert
     * fails; 0 means no helper or an exception. The caller has to store this id on the message for
     * the later _id-based updates.
     */
    public static long saveMessage(JXMessage msg) {
        long id = 0;
        try {
            // The username column always holds the other party: the recipient for outgoing
            // messages and the sender for incoming ones.
            String rjid = msg.isSend() ? msg.getTo() : msg.getFrom();
            String content;
            // The JSON body is built before the helper check, so a serialisation exception is
            // logged and 0 is returned without touching the database.
            content = MessageJsonUtil.getJson(msg,false);
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("conversation_id", msg.getConversationId());
            values.put("username", rjid);
            values.put("content", content);
            values.put("record", msg.isRecord() ? 1 : 0);
            values.put("date", msg.getDate());
            values.put("direction", msg.getDirect().value());
            values.put("chat_type", msg.getChatType().value());
            values.put("msg_type", msg.getType().value());
            values.put("delivery_required", msg.getDeliveryRequired());
            values.put("display_required", msg.getDisplayRequired());
            values.put("status", msg.getStatus().value());
            values.put("displayed", msg.getDisplayed());
            values.put("burned", msg.getBurned());
            values.put("burn", msg.getBarCycle());

            values.put("message_id", msg.getMessageId());
            // session_id is only written when non-empty, so empty or null values leave the column
            // at its table default.
            if(!TextUtils.isEmpty(msg.getSessionId())) {
                values.put("session_id", msg.getSessionId());
            }

            // The channel number is written only while channels are enabled; getMessageList
            // filters on the same column under the same setting.
            if (JXConfigManager.getInstance().isChannelEnabled()) {
                values.put("channel_no", JXConfigManager.getInstance().getChannelNo());
            }

            id = db.insert("message", null, values);
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "save", e.getMessage(), e);
        }
        return id;
    }

    /**
     * Expects the cursor to be positioned on a row that includes the content and msg_type columns.
     * JXMessageUtil.createMessage builds the concrete subclass from the row, and the matching
     * MessageJsonUtil decoder fills in the JSON body. A type with no case below returns null, and
     * callers skip null.
     */
    public static JXMessage createMessageFromCursor(Cursor cursor) {
        JXMessage msg = null;
        String content = cursor.getString(cursor.getColumnIndex("content"));
        JXMessage.Type msgType = JXMessage.Type.valueOf(cursor.getInt(cursor.getColumnIndex("msg_type")));
        switch (msgType) {
            // TEXT has no statements of its own and falls through to the VOICE_CALL branch, so
            // both are decoded as plain text; the declaration only makes textMsg visible to the
            // later cases.
            case TEXT:
                TextMessage textMsg;
            case VOICE_CALL:
                msg = textMsg = (TextMessage) JXMessageUtil.createMessage(cursor);
                MessageJsonUtil.decodeText(textMsg, content);
                break;
            // VIDEO_CALL and EVALUATION are also rebuilt as TextMessage with the same text
            // decoding.
            case VIDEO_CALL:
            case EVALUATION:
                msg = textMsg = (TextMessage) JXMessageUtil.createMessage(cursor);
                MessageJsonUtil.decodeText(textMsg, content);
                break;
            case IMAGE:
                ImageMessage img = (ImageMessage) JXMessageUtil.createMessage(cursor);
                msg = img;
                MessageJsonUtil.decodeImage(img, content);
                break;
            case FILE:
                FileMessage file = (FileMessage) JXMessageUtil.createMessage(cursor);
                msg = file;
                MessageJsonUtil.decodeFile(file, content);
                break;
            case LOCATION:
                LocationMessage loc = (LocationMessage) JXMessageUtil.createMessage(cursor);
                msg = loc;
                MessageJsonUtil.decodeLocation(loc, content);
                break;
            // Notifications share the TextMessage class but use the group-chat notification
            // decoder for their body.
            case NOTIFICATION:
                TextMessage notificationMsg = (TextMessage) JXMessageUtil.createMessage(cursor);
                msg = notificationMsg;
                MessageJsonUtil.decodeGroupChatNotification(notificationMsg, content);
                break;
            case VCARD:
                VcardMessage vcard = (VcardMessage) JXMessageUtil.createMessage(cursor);
                msg = vcard;
                MessageJsonUtil.decodeVCard(vcard, content);
                break;
            case VOICE:
                VoiceMessage voice = (VoiceMessage) JXMessageUtil.createMessage(cursor);
                msg = voice;
                MessageJsonUtil.decodeVoice(voice, content);
                break;
            case VIDEO:
                VideoMessage video = (VideoMessage) JXMessageUtil.createMessage(cursor);
                msg = video;
                MessageJsonUtil.decodeVideo(video, content);
                break;
            case RICHTEXT:
                RichTextMessage richText = (RichTextMessage) JXMessageUtil.createMessage(cursor);
                MessageJsonUtil.decodeRichText(richText, content);
                // A non-zero file size after decoding marks the rich-text payload as a local file;
                // for example filesize 2048 gives true and 0 gives false.
                richText.setLocalFile(richText.getFilesize() != 0);
                msg = richText;
                break;
        }
        return msg;
    }

    /**
     * get messageList of conversation
     * @param cid
     * @param messageIdCursor 指定对话的起点message记录, 只返回该记录之前的消息;
     *        若messageId == null, 则返回最近read size条信息
     * @param read 最多返回的消息条数, if size = -1, all;
     * @return
     */
    public static List<JXMessage> getMessageList(long cid, String messageIdCursor, int read) {
        // The result is ordered oldest first and is never null; it is empty on a missing helper,
        // an unknown start message or an error.
        List<JXMessage> lst = new ArrayList<>();
        long start = 0;
        SQLiteOpenHelper sqLiteOpenHelper = getHelper();
        if (sqLiteOpenHelper == null) {
            return lst;
        }
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        // The limit goes to SQLite as text; "-1" means no limit, which matches the documented read
        // = -1 case.
        String readStr = String.valueOf(read);
        Cursor cursor = null;
        String[] selectionArgs;
        String selection;
        try {

            // Paging uses the local _id of the anchor message, not its date: only rows inserted
            // before it are returned.
            if( messageIdCursor != null) {//负责分页，获取id小于起点记录的对话记录
                JXMessage startMessage = getMessage(messageIdCursor);
                // An anchor message_id that has no row ends the call with an empty list instead of
                // falling back to the newest page.
                if (startMessage == null) {
                    JXLog.e(JXLog.Module.message, "message", "msglist", "message not found "+"id="+cid+", messageid="+messageIdCursor);
                    return lst;
                } else {
                    start = startMessage.getId();
                    if (JXConfigManager.getInstance().isChannelEnabled()) {
                        selection = "conversation_id=? and _id<? and channel_no= ?";
                        selectionArgs = new String[]{String.valueOf(cid), String.valueOf(start), JXConfigManager.getInstance().getChannelNo()};
                    } else {
                        selection = "conversation_id=? and _id<?";
                        selectionArgs = new String[]{String.valueOf(cid), String.valueOf(start)};
                    }
                }
            } else {
                if (JXConfigManager.getInstance().isChannelEnabled()) {
                    selection = "conversation_id=? and channel_no= ?";
                    selectionArgs = new String[]{String.valueOf(cid), JXConfigManager.getInstance().getChannelNo()};
                } else {
                    selection = "conversation_id=?";
                    selectionArgs = new String[]{String.valueOf(cid)};
                }
            }
            // Sorting by _id descending lets the limit keep the newest rows. For example, with ids
            // 1..10, an anchor at _id 8 and read 3, the query returns 7, 6, 5.
            cursor = db.query("message", null,
                    selection, selectionArgs, null,null,
                    "_id desc", readStr);
            // Walking from the last cursor row back to the first reverses that order, so the
            // example above ends up as 5, 6, 7, oldest first.
            if (cursor != null && cursor.moveToLast()) {
                do {
                    JXMessage temp;
                    temp = createMessageFromCursor(cursor);
                    // Rows whose type createMessageFromCursor does not handle come back null and
                    // are left out, so the list can be shorter than read.
                    if (temp != null) {
                        lst.add(temp);
                    }
                } while (cursor.moveToPrevious());
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "msglist", "get message list exception "+"id="+cid+", messageid="+messageIdCursor);
            JXLog.e(JXLog.Module.message, "message", "msglist",  e.getMessage(), e);

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return lst;
    }

    /**
     * Returns the conversation's row with the highest _id, or null when it has none. The caller
     * supplies the database, which lets the delete methods reuse the handle they already hold. No
     * channel filter is applied.
     */
    public static JXMessage getLastMessage(SQLiteDatabase db, long cid) {
        JXMessage msg = null;
        Cursor cursor = null;
        try {
            cursor = db.query("message", null,
                    "conversation_id=?", new String[]{String.valueOf(cid)},
                    null,null,
                    "_id desc", "0,1");
            if (cursor != null && cursor.moveToFirst()) {
                msg = createMessageFromCursor(cursor);
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "getlast", "id="+cid);
            JXLog.e(JXLog.Module.message, "message", "getlast",  e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return msg;
    }

    /**
     * Looks a message up by its message_id; if several rows share that id, only the first row the
     * query returns is used. Returns null when no row matches or the query fails.
     */
    public static JXMessage getMessage(String msgId) {
        JXMessage msg = null;
        SQLiteOpenHelper sqLiteOpenHelper = getHelper();
        if (sqLiteOpenHelper == null) {
            return null;
        }
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("message", null,
                    "message_id=?", new String[]{msgId},
                    null,null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                msg = createMessageFromCursor(cursor);
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "getmsg", "id="+msgId);
            JXLog.e(JXLog.Module.message, "message", "getmsg",  e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return msg;
    }

    /**
     * Reports whether msgId belongs to the conversation's highest _id row; false when the
     * conversation is empty or the lookup throws, for example on a null msgId.
     */
    public static boolean isLastMessage(SQLiteDatabase db, long cid, String msgId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // Only the message_id column is fetched because the row is compared, not rebuilt.
            cursor = db.query("message", new String[]{"message_id"},
                    "conversation_id=?", new String[]{String.valueOf(cid)},
                    null, null,
                    "_id desc", "0,1");
            if (cursor != null && cursor.moveToFirst()) {
                result = msgId.equals(cursor.getString(cursor.getColumnIndex("message_id")));
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "islast", "id="+cid+",msgId="+msgId);
            JXLog.e(JXLog.Module.message, "message", "islast",  e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Deletes several messages by message_id in one transaction and then always refreshes the
     * conversation summary from whatever remains. The count returned is the number of non-empty
     * ids processed, not the number of rows the deletes reported.
     */
    public static int deleteMessageList(JXConversation conversation, List<String> msgIds) {
        int deleteNum = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            long id = conversation.getId();
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            SQLiteDatabase db2 = sqLiteOpenHelper.getWritableDatabase();
            try {
                // The transaction wraps only the deletes; if one throws, setTransactionSuccessful
                // is skipped and endTransaction rolls all of them back.
                db2.beginTransaction();
                for (String msgId : msgIds) {
                    // Null and empty ids are skipped and not counted; duplicate ids are each
                    // counted, although only the first delete can match a row.
                    if (!TextUtils.isEmpty(msgId)) {
                        db2.delete("message", "message_id=?", new String[]{msgId});
                        deleteNum++;
                    }
                }
                db2.setTransactionSuccessful();
            } catch (Exception e) {
                JXLog.e(JXLog.Module.message, "message", "deletemmsg", "delete multi message failed");
                JXLog.e(JXLog.Module.message, "message", "deletemmsg",  e.getMessage(), e);
            } finally {
                db2.endTransaction();
            }

            // This runs after endTransaction so that it sees the committed state; it also runs
            // after a rollback, and then it rewrites the summary from the unchanged rows.
            JXMessage lastMessage = getLastMessage(db, id);
            if (lastMessage != null) {
                //update conversation with the remaining last message
                updateConversationInDb(conversation, db2, lastMessage);
            } else {
                // With no message left, the summary is blanked but keeps its date.
                clearConversationSummary(conversation, db2);
            }
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "deletemmsg", "messageIdList=" + msgIds);
            JXLog.e(JXLog.Module.message, "message", "deletemmsg",  e.getMessage(), e);
        }
        return deleteNum;
    }

    /**
     * delete single
     * @param msgId
     * @return
     */
    public static int deleteMessage(JXConversation conversation, String msgId) {
        // Returns the delete count from SQLite, so 0 means no row had that message_id.
        int deleteNum = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            long id = conversation.getId();
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            SQLiteDatabase db2 = sqLiteOpenHelper.getWritableDatabase();
            // Checked before the delete because afterwards the newest row has changed; only
            // removing the newest message requires a summary refresh.
            boolean flag = isLastMessage(db, id, msgId);
            deleteNum = db2.delete("message", "message_id=?",
                    new String[] { msgId});
            // When the deleted message was not the newest, the conversation row is left as it was.
            if (flag) {
                JXMessage lastMessage = getLastMessage(db, id);
                if(lastMessage != null){
                    //find new message, update conversation
                    updateConversationInDb(conversation, db2, lastMessage);
                } else {
                    clearConversationSummary(conversation, db2);
                }
            }
        } catch (Exception e) {
            // Records the failing msgId through ErrorLogger, then logs the exception itself.
            ErrorLogger.log(msgId, "msgId=", JXLog.Module.message,"message", "delete");
            JXLog.e(JXLog.Module.message, "message", "delete",  e.getMessage(), e);
        }
        return deleteNum;
    }




    /**
     * 用指定message更新会话的摘要信息
     * @param msg
     */
    public static int updateConversationInDb(JXConversation conversation, SQLiteDatabase db, JXMessage msg) {
        // Copies the type, burn cycle, date and JSON body of msg into both the in-memory
        // conversation and the database row. The row updated is chosen by msg.getConversationId(),
        // not by conversation.getId(), so the two are expected to match.
        int update = 0;
        try {
            // getJson may throw, and it runs before any field is set, so on failure the
            // conversation object is left unchanged.
            String content = MessageJsonUtil.getJson(msg,false);

            conversation.setMessageType(msg.getType());
            conversation.setBarCycle(msg.getBarCycle());
            conversation.setDate(msg.getDate());
            // A preview body is kept only for text messages with burn cycle -1 and non-empty JSON;
            // other types, or a burn cycle such as 10, leave the preview empty.
            conversation.setBody(
                    -1 == msg.getBarCycle()
                            && JXMessage.Type.TEXT == conversation.getMessageType()
                            && !TextUtils.isEmpty(content) ?
                            MessageJsonUtil.getText(content):"");

            //set conversation date
            ContentValues contentValues = new ContentValues();
            contentValues.put("msg_type", msg.getType().value());
            contentValues.put("burn", msg.getBarCycle());
            contentValues.put("date", msg.getDate());
            contentValues.put("content", content);

            // update conversation
            update = db.update("conversation", contentValues, "_id=?", new String[]{String.valueOf(msg.getConversationId())});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "updatecv", "conversation="+conversation+", msg="+msg);
            JXLog.e(JXLog.Module.message, "message", "updatecv",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * Same as updateConversationInDb but opens its own writable database through the helper. It
     * also keeps a preview for NOTIFICATION messages, so a group notice with burn cycle -1 shows
     * its text.
     */
    public static int updateConversationWithMessage(JXConversation conversation, JXMessage msg) {
        int update = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            String content = MessageJsonUtil.getJson(msg,false);

            conversation.setMessageType(msg.getType());
            conversation.setBarCycle(msg.getBarCycle());
            conversation.setDate(msg.getDate());
            // The type test reads conversation.getMessageType(), which was set from msg on the
            // line above, so it checks the message's own type.
            conversation.setBody(
                    -1 == msg.getBarCycle()
                            && (JXMessage.Type.TEXT == conversation.getMessageType()
                                || JXMessage.Type.NOTIFICATION == msg.getType())
                            && !TextUtils.isEmpty(content) ?
                            MessageJsonUtil.getText(content):"");

            //set conversation date
            ContentValues contentValues = new ContentValues();
            contentValues.put("msg_type", msg.getType().value());
            contentValues.put("burn", msg.getBarCycle());
            contentValues.put("date", msg.getDate());
            contentValues.put("content", content);

            // update conversation
            update = db.update("conversation", contentValues, "_id=?", new String[]{String.valueOf(msg.getConversationId())});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "updatecv", "conversation="+conversation+", msg="+msg);
            JXLog.e(JXLog.Module.message, "message", "updatecv",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * Sets displayed to 1 for the row with this local _id; calling it again keeps the value at 1
     * and still reports one updated row.
     */
    public static int markDisplayed(long id) {
        int read = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("displayed", 1);
            read = db.update("message", contentValues, "_id=?", new String[] { String.valueOf(id)});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "setread", "id="+id);
            JXLog.e(JXLog.Module.message, "message", "setread",  e.getMessage(), e);
        }
        return read;
    }


    // 更变正在发送或者下载中的message为FAILED状态（通知及通话消息除外）
    public static int setAllFailed() {
        int update = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", JXMessage.Status.FAILED.value());
            StringBuffer sql = new StringBuffer().append("(status=? or status=?) and msg_type not in (?,?,?)");
            // The five arguments bind to the placeholders in order: the two statuses first, then
            // the three excluded message types.
            String[] columns = new String[5];
            columns[0] = String.valueOf(JXMessage.Status.SENDING.value());
            columns[1] = String.valueOf(JXMessage.Status.DOWNLOADING.value());
            columns[2] = String.valueOf(JXMessage.Type.NOTIFICATION.value());
            columns[3] = String.valueOf(JXMessage.Type.VOICE_CALL.value());
            columns[4] = String.valueOf(JXMessage.Type.VIDEO_CALL.value());

            update = db.update("message", contentValues, sql.toString(), columns);
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "setfailed",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * Sets the burned flag and rewrites content from the in-memory message, so any body changes
     * made before this call are saved together with the flag.
     */
    public static int markBurned(JXMessage textMsg) {
        int update = 0;
        try {
            long id = textMsg.getId();
            // The JSON is built before the helper check, so a serialisation failure leaves the row
            // untouched and returns 0.
            String content = MessageJsonUtil.getJson(textMsg,false);
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("burned", 1);
            contentValues.put("content", content);
            update = db.update("message", contentValues, "_id=?", new String[] { String.valueOf(id)});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "setburn",  e.getMessage(), e);
        }
        return update;
    }

    /**
     * 删除所有未回答过的满意度评价消息
     * Delete all evaluation messages that have not been answered yet.
     * @return deleteNum
     */
    public static int deleteUnevaluated() {
        int deleteNum = 0;
        try {
            SQLiteOpenHelper sqLiteOpenHelper = getHelper();
            if (sqLiteOpenHelper == null) {
                return 0;
            }
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            deleteNum = db.delete("message", "msg_type=? and burned=?",
                    new String[]{String.valueOf(JXMessage.Type.EVALUATION.value()), "0"});
        } catch (Exception e) {
            JXLog.e(JXLog.Module.message, "message", "delete unevaluate message", e.getMessage(), e);
        }
        return deleteNum;
    }

    /**
     * The JVM initialises this nested class only when it is first used, so INSTANCE is built once,
     * on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final MessageDao INSTANCE = new MessageDao();
        public static MessageDao getInstance() {
            return INSTANCE;
        }
    }
}
