/*
 * Holds the chat's process-wide state as eager singletons. The outer manager keeps the application
 * context, app key and debug flag. McsUser signs the customer in and opens their database,
 * Conversation caches the "conversation" table, Message stores and sends messages and relays the
 * outcome, and Config holds the customer and trader configs. init must run first, because login,
 * the preference keys and JIDUtil's names all read the context or app key it sets. login reads
 * Config's customer config, opens the database, then loads conversations, which createConversation
 * and sendMessage rely on.
 */
package com.quavenia.im.chat.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quavenia.im.callback.JXEventListner;
import com.quavenia.im.callback.JXMessageCallback;
import com.quavenia.im.callback.JXUserSelfQueueListener;
import com.quavenia.im.chat.JXCoreService;
import com.quavenia.im.chat.common.db.DbHelper;
import com.quavenia.im.chat.common.db.MessageDao;
import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.common.entity.JXTraderConfig;
import com.quavenia.im.chat.common.factory.JXEntityFactory;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.MessageJsonUtil;
import com.quavenia.im.util.JIDUtil;
import com.quavenia.jivesoftware.smack.util.MD5;
import com.quavenia.jivesoftware.smack.util.stringencoder.Base64;
import com.quavenia.ui.service.JXNotifyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Entry of the customer-service chat: keeps the app key and the context it is started with, and
 * starts the notification manager and the network watch. Its nested managers hold the user, the
 * conversations, the sending of messages and the settings.
 */
public final class JXImManager {

    private static final JXImManager INSTANCE = new JXImManager();

    /**
     * Null until init; login uses it for SharedPreferences and the user database.
     */
    public Context context;
    public String appKey;
    /**
     * False by default; JXLog.d reads it on every call.
     */
    public boolean debugMode;

    public static JXImManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        // Keeping the application context means this long-lived singleton never holds an activity.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        JXNotifyManager.getInstance().setApplicationContext(this.context);
        JXCoreService.start(this.context);
    }

    public String getAppKey() {
        return appKey;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * The signed-in customer and their database.
     */
    public static final class McsUser {

        private static final McsUser INSTANCE = new McsUser();

        /**
         * Null before login; sendMessage stamps it as each message's sender.
         */
        public String username;
        /**
         * Listeners may be added twice here, unlike registerEventListener, which skips duplicates.
         */
        public final List<JXUserSelfQueueListener> queueListeners = new ArrayList<>();

        public static McsUser getInstance() {
            return INSTANCE;
        }

        /**
         * Signs the customer in under the name JXConversationActivity finds again in "mcs_config":
         * the MD5 of the customer config's cid (the cid kept under "mcs_cid"), or else an account
         * made on the first visit and kept under "hasAccount" and "_mcs_username". Then opens their
         * database and loads their conversations.
         */
        public void login() {
            // Every preference key starts with the app key, so each app key keeps its own cid and
            // anonymous account.
            String key = JXImManager.getInstance().getAppKey();
            SharedPreferences sp = JXImManager.getInstance().context.getSharedPreferences("mcs_config", Context.MODE_PRIVATE);
            JXCustomerConfig customer = Config.getInstance().getCustomerConfig();
            String name;
            // With a cid the name is its MD5 as 32 hex digits, so the same cid always maps to the
            // same name. The stored anonymous account is left untouched, so dropping the cid later
            // brings that account back.
            if (customer != null && customer.getCid() != null) {
                name = MD5.hex(customer.getCid());
                sp.edit().putString(key + "mcs_cid", customer.getCid()).apply();
            } else if (sp.getBoolean(key + "hasAccount", false)) {
                // The stored value is Base64 of the app-key-prefixed name written below; decoding
                // it and stripping the prefix recovers the name.
                name = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(sp.getString(key + "_mcs_username", "")));
            } else {
                // First visit only, since hasAccount is true afterwards: a random UUID without
                // dashes gives a 32-character name.
                name = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putBoolean(key + "hasAccount", true)
                        .putString(key + "_mcs_username", Base64.encode(JIDUtil.getPrefixName(name))).apply();
            }
            // The database must be open before loading, or loadAllConversations finds no helper
            // and leaves the list empty.
            initDbWithUsername(name);
            Conversation.getInstance().loadAllConversations();
        }

        public void initDbWithUsername(String username) {
            // The name is set before the database opens, so it is in place even if opening fails.
            this.username = username;
            DbHelper.openUserDb(JXImManager.getInstance().context, username);
        }

        public void addUserSelfQueueListeners(JXUserSelfQueueListener listener) {
            queueListeners.add(listener);
        }

        public void removeUserSelfQueueListeners(JXUserSelfQueueListener listener) {
            queueListeners.remove(listener);
        }
    }

    /**
     * The user's conversations, as the "conversation" table holds them.
     */
    public static final class Conversation {

        private static final Conversation INSTANCE = new Conversation();

        /**
         * getAllConversations returns this list itself, so callers see later loads and additions.
         */
        public final List<JXConversation> conversations = new ArrayList<>();

        public static Conversation getInstance() {
            return INSTANCE;
        }

        /** Reads the user's conversations, the latest first; the body is the last message's text. */
        public void loadAllConversations() {
            // Cleared first, so a reload replaces the list instead of appending, and the list
            // stays empty when no database is open.
            conversations.clear();
            SQLiteOpenHelper helper = DbHelper.getHelper();
            if (helper == null) {
                return;
            }
            // "date desc" puts the most recent conversation at index 0.
            Cursor cursor = helper.getReadableDatabase().query("conversation", null, null, null, null, null, "date desc");
            while (cursor.moveToNext()) {
                JXConversation conversation = new JXConversation();
                conversation.id = cursor.getLong(cursor.getColumnIndex("_id"));
                // The stored int indexes ChatType.values(); a value outside that range throws
                // ArrayIndexOutOfBoundsException.
                conversation.chatType = JXMessage.ChatType.values()[cursor.getInt(cursor.getColumnIndex("chat_type"))];
                conversation.suborgId = cursor.getString(cursor.getColumnIndex("suborg_id"));
                conversation.subject = cursor.getString(cursor.getColumnIndex("subject"));
                conversation.pid = cursor.getString(cursor.getColumnIndex("pid"));
                conversation.logoUrl = cursor.getString(cursor.getColumnIndex("logo_url"));
                conversation.unreadCount = cursor.getInt(cursor.getColumnIndex("unread_count"));
                conversation.messageType = JXMessage.Type.valueOf(cursor.getInt(cursor.getColumnIndex("msg_type")));
                conversation.barCycle = cursor.getInt(cursor.getColumnIndex("burn"));
                conversation.date = cursor.getLong(cursor.getColumnIndex("date"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                // Only TEXT or NOTIFICATION rows whose burn is -1 (the value createConversation
                // writes) and whose content is non-empty get a body; other rows leave body unset.
                if (conversation.barCycle == -1 && !TextUtils.isEmpty(content) && (conversation.messageType == JXMessage.Type.TEXT
                        || conversation.messageType == JXMessage.Type.NOTIFICATION)) {
                    // getText returns "" when the JSON has no "text" key and throws
                    // IllegalArgumentException when the content is not JSON.
                    conversation.body = MessageJsonUtil.getText(content);
                }
                conversations.add(conversation);
            }
            cursor.close();
        }

        public Collection<JXConversation> getAllConversations() {
            return conversations;
        }

        /**
         * Linear scan returning the first match; TextUtils.equals lets a null suborgId match a
         * null one.
         */
        public JXConversation getConversation(String suborgId, JXMessage.ChatType chatType) {
            for (JXConversation conversation : conversations) {
                if (conversation.chatType == chatType && TextUtils.equals(conversation.suborgId, suborgId)) {
                    return conversation;
                }
            }
            return null;
        }

        /** A new conversation, its row added to the user's database. */
        public JXConversation createConversation(String suborgId, JXMessage.ChatType chatType, String subject) {
            JXConversation conversation = new JXConversation();
            conversation.suborgId = suborgId;
            conversation.chatType = chatType;
            conversation.subject = subject;
            // Needs a user database already opened by login, since the helper is used directly
            // below.
            ContentValues values = new ContentValues();
            values.put("chat_type", chatType.value());
            values.put("suborg_id", suborgId);
            values.put("subject", subject);
            values.put("unread_count", 0);
            values.put("msg_type", JXMessage.Type.TEXT.value());
            values.put("burn", -1);
            // A date of 0 is shown as "" by JXCommonUtils.readableTimeDifferenceFull.
            values.put("date", 0);
            // Empty content means loadAllConversations gives this row no body.
            values.put("content", "");
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            conversation.id = DbHelper.getHelper().getWritableDatabase().insert("conversation", null, values);
            // Inserted at the front, where the latest-first list keeps new conversations.
            conversations.add(0, conversation);
            return conversation;
        }
    }

    /**
     * Sends messages and tells the listeners and the message callback what becomes of them.
     */
    public static final class Message implements JXMessageCallback {

        private static final Message INSTANCE = new Message();

        /**
         * registerEventListener checks contains first, so each listener is held at most once.
         */
        public final List<JXEventListner> eventListeners = new ArrayList<>();
        /**
         * One outward callback, possibly null; each relay below checks for null before calling it.
         */
        public JXMessageCallback messageCallback;

        public static Message getInstance() {
            return INSTANCE;
        }

        public void registerEventListener(JXEventListner listener) {
            if (!eventListeners.contains(listener)) {
                eventListeners.add(listener);
            }
        }

        public void removeEventListener(JXEventListner listener) {
            eventListeners.remove(listener);
        }

        public void setMessageCallback(JXMessageCallback messageCallback) {
            this.messageCallback = messageCallback;
        }

        /**
         * Stores the message as SENDING, makes it the conversation's last message and hands it to
         * the server; its receipt marks it SUCCESS, a failure FAILED.
         */
        public void sendMessage(JXConversation conversation, JXMessage message) {
            message.chatType = conversation.getChatType();
            message.direct = JXMessage.Direct.SEND;
            // Null if login has not run.
            message.from = McsUser.getInstance().username;
            // to and suborgId are both the conversation's suborg id.
            message.to = conversation.getSuborgId();
            message.suborgId = conversation.getSuborgId();
            message.conversationId = conversation.getId();
            message.date = System.currentTimeMillis();
            // A dashed 36-character UUID, unlike the dashless user name.
            message.messageId = UUID.randomUUID().toString();
            // Set before saving, so the stored row starts as SENDING.
            message.status = JXMessage.Status.SENDING;
            // Saved, with its id filled in, before the session gets the message, so the row
            // already exists when onSuccess or onError runs.
            message.id = MessageDao.saveMessage(message);
            MessageDao.updateConversationWithMessage(conversation, message);
            // Passing this makes the session report progress and the result to the overrides
            // below.
            JXEntityFactory.getInstance().getSession().send(message, this);
        }

        @Override
        public void onTransfered(JXMessage message, long rate, long total) {
            // Progress is only passed on; nothing is stored.
            if (messageCallback != null) {
                messageCallback.onTransfered(message, rate, total);
            }
        }

        @Override
        public void onSuccess(JXMessage message) {
            // Status is set and persisted before the outer callback runs, so that callback sees
            // SUCCESS.
            message.status = JXMessage.Status.SUCCESS;
            MessageDao.updateMessageStatus(message);
            if (messageCallback != null) {
                messageCallback.onSuccess(message);
            }
        }

        @Override
        public void onError(JXMessage message, int statusCode, String errMsg) {
            // Same order as onSuccess; statusCode and errMsg are forwarded unchanged.
            message.status = JXMessage.Status.FAILED;
            MessageDao.updateMessageStatus(message);
            if (messageCallback != null) {
                messageCallback.onError(message, statusCode, errMsg);
            }
        }
    }

    /**
     * The chat's settings: who the customer is, which service desk was picked.
     */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        /**
         * Must be set before login to sign in by cid; when it is null, login uses the anonymous
         * account.
         */
        public JXCustomerConfig customerConfig;
        public JXTraderConfig traderConfig;
        /**
         * False unless the public field is set directly.
         */
        public boolean hkbn;

        public static Config getInstance() {
            return INSTANCE;
        }

        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }

        public void setCustomerConfig(JXCustomerConfig customerConfig) {
            this.customerConfig = customerConfig;
        }

        public void setTraderConfig(JXTraderConfig traderConfig) {
            this.traderConfig = traderConfig;
        }

        public boolean isHKBN() {
            return hkbn;
        }
    }
}
