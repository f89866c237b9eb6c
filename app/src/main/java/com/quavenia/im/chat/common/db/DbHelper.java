/*
 * Holds one static SQLiteOpenHelper for the current user. openUserDb closes any previous helper
 * and creates one at version 1. The tables are created on the first getReadableDatabase or
 * getWritableDatabase call, because SQLiteOpenHelper opens lazily. Until openUserDb runs,
 * getHelper returns null, and callers such as JXConversation check for that.
 */
package com.quavenia.im.chat.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user's own database, "jx_&lt;username&gt;.db", with the tables MessageDao and
 * JXImManager.Conversation use. Null until a user's database is opened.
 */
public class DbHelper {

    public static SQLiteOpenHelper helper;

    public static SQLiteOpenHelper getHelper() {
        return helper;
    }

    /** Opens the user's database in place of the one open before. */
    public static synchronized void openUserDb(Context context, String username) {
        // Closing the old helper releases its database before the reference is replaced;
        // synchronized keeps two concurrent opens from both creating helpers.
        if (helper != null) {
            helper.close();
        }
        // For example, username "u1" gives the file jx_u1.db, and a null username gives jx_null.db
        // through string concatenation.
        helper = new SQLiteOpenHelper(context, "jx_" + username + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // direction, status, msg_type and chat_type hold enum ordinals that JXMessageUtil
                // reads back, and the burn column holds barCycle.
                db.execSQL("create table message (_id integer primary key autoincrement, conversation_id integer,"
                        + " username text, content text, record integer, date integer, direction integer,"
                        + " chat_type integer, msg_type integer, delivery_required integer, display_required integer,"
                        + " status integer, displayed integer, burned integer, burn integer, message_id text,"
                        + " session_id text, channel_no text)");
                db.execSQL("create table conversation (_id integer primary key autoincrement, chat_type integer,"
                        + " suborg_id text, subject text, pid text, logo_url text, unread_count integer,"
                        + " msg_type integer, burn integer, date integer, content text)");
            }

            // With version fixed at 1 this never runs, so a schema change needs a new version
            // number and code here.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
