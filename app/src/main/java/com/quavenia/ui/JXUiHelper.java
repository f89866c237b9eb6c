/*
 * One shared holder for state the chat screens read and write: which page is showing, the current
 * suborg, title resources, language, message-box unread count and queue position. The fields are
 * public and plain, so any screen can set them directly. Nothing here synchronises them, and the
 * single conversation listener is only stored.
 */
package com.quavenia.ui;

import java.util.Locale;

/**
 * The chat screens' shared state and settings: which page is showing, title colours (-1 = the
 * layout's own), language, message box, queue position.
 */
public final class JXUiHelper {

    public interface OnConversationListener {
        void onConversationChanged();
    }

    private static final JXUiHelper INSTANCE = new JXUiHelper();

    /**
     * Only one listener at a time; setConversationListListener replaces the previous one, and it
     * may be null.
     */
    public OnConversationListener conversationListener;
    /**
     * The three title fields use -1 for the layout's own look; any other value is taken as the
     * resource to apply.
     */
    public int mTitleBgColorId = -1;
    public int mTitleTextColorResId = -1;
    public int mTitleLeftImgResId = -1;
    public boolean notifyEndMsg;
    public boolean chatPage;
    public boolean conversationPage;
    public String suborgId;
    /**
     * Null by default, which makes JXContextWrapper.wrap return the context unchanged.
     */
    public Locale language;
    public boolean msgBoxEnable;
    /**
     * Kept only by the setter; nothing here counts messages.
     */
    public int messageBoxUnreadCount;
    /**
     * -1 until a queue position is set.
     */
    public int currentPosition = -1;
    public String queueMsg;

    public static JXUiHelper getInstance() {
        return INSTANCE;
    }

    public void setConversationListListener(OnConversationListener listener) {
        this.conversationListener = listener;
    }

    public int getmTitleBgColorId() {
        return mTitleBgColorId;
    }

    public int getmTitleTextColorResId() {
        return mTitleTextColorResId;
    }

    public int getmTitleLeftImgResId() {
        return mTitleLeftImgResId;
    }

    public boolean isNotifyEndMsg() {
        return notifyEndMsg;
    }

    public boolean isChatPage() {
        return chatPage;
    }

    public void setChatPage(boolean chatPage) {
        this.chatPage = chatPage;
    }

    public boolean isConversationPage() {
        return conversationPage;
    }

    public void setConversationPage(boolean conversationPage) {
        this.conversationPage = conversationPage;
    }

    public String getSuborgId() {
        return suborgId;
    }

    public void setSuborgId(String suborgId) {
        this.suborgId = suborgId;
    }

    public Locale getLanguge() {
        return language;
    }

    public boolean msgBoxEnable() {
        return msgBoxEnable;
    }

    public int getMessageBoxUnreadCount() {
        return messageBoxUnreadCount;
    }

    public void setMessageBoxUnreadCount(int messageBoxUnreadCount) {
        this.messageBoxUnreadCount = messageBoxUnreadCount;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setQuqueMsg(String queueMsg) {
        this.queueMsg = queueMsg;
    }
}
