/*
 * Singleton that turns IM SDK events into UI side effects such as vibration, unread-count changes
 * and status-bar notifications. setApplicationContext must run first: it wraps the context with
 * the UI language, which every handler later uses for strings and notifications. It also registers
 * the event listener, queue listener and message callback, but only while listnerAdded is false.
 * Message events are routed by their type attribute and the JXUiHelper page flags, queue events
 * write the queue position into JXUiHelper, and send progress and results go out to
 * sendMessageListeners. removeLintner unregisters all three and clears the flag, so the next
 * setApplicationContext registers again.
 */
package com.quavenia.ui.service;

import android.content.Context;
import android.text.TextUtils;

import com.quavenia.im.callback.JXEventListner;
import com.quavenia.im.callback.JXMessageCallback;
import com.quavenia.im.callback.JXUserSelfQueueListener;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.JXMessageAttribute;
import com.quavenia.im.chat.common.message.TextMessage;
import com.quavenia.im.chat.manager.JXEventNotifier;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.im.util.log.JXLog;
import com.quavenia.ui.JXUiHelper;
import com.quavenia.ui.R;
import com.quavenia.ui.listeners.JXDemoMessageListener;
import com.quavenia.ui.utils.JXContextWrapper;
import com.quavenia.ui.utils.JXNotificationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** 
 * SDK主要的通知监听类。改变未读数，震动，通知栏提醒是此类触发。
 */
public class JXNotifyManager {

	public static JXNotifyManager jxNotifyManager = null;
	public  JXNotifyManager(){
	}
	/**
	 * The null check is repeated inside the lock, so two threads that both pass the first check
	 * still create only one instance.
	 */
	public static JXNotifyManager getInstance(){
		if (jxNotifyManager == null) {
			synchronized(JXUiHelper.class){
				if (jxNotifyManager == null) {
					jxNotifyManager = new JXNotifyManager();
				}
			}
		}
		return jxNotifyManager;
	}
	
	public Context applicationContext;
	public Context getApplicationContext() {
		return applicationContext;
	}
	/**
	 * The raw context stored here is replaced by the locale-wrapped one a few lines below; repeat
	 * calls rewrap the context but do not register the listeners a second time.
	 */
	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
		
		Locale language = JXUiHelper.getInstance().getLanguge();
		
		this.applicationContext = JXContextWrapper.wrap(applicationContext, language);
		
		if (!listnerAdded) {
			addListner();
		}
		
	}
	
	public boolean listnerAdded = false;
	private void addListner() {
		JXLog.d("[JXNotifyManager.addListner] add it.");
		 JXImManager.Message.getInstance().registerEventListener(messageEventListner);
		JXImManager.McsUser.getInstance().addUserSelfQueueListeners(jxUserSelfQueueListener);
		JXImManager.Message.getInstance().setMessageCallback(messageCallback);
		listnerAdded = true;
	}
	public void removeLintner(){
		JXImManager.Message.getInstance().removeEventListener(messageEventListner);
		JXImManager.McsUser.getInstance().removeUserSelfQueueListeners(jxUserSelfQueueListener);
		JXImManager.Message.getInstance().setMessageCallback(null);
		listnerAdded = false;
	}
	
	public List<JXDemoMessageListener> sendMessageListeners = new ArrayList<JXDemoMessageListener>();
	
	/**
	 * Null and already-present listeners are ignored, so each listener is called once per
	 * callback. A listener should not add or remove itself inside a callback, because the for-each
	 * loops in messageCallback use the ArrayList iterator, which throws
	 * ConcurrentModificationException on such a change.
	 */
	public void addMessagListener(JXDemoMessageListener listener) {
		if (listener!=null&&!sendMessageListeners.contains(listener)) {
			sendMessageListeners.add(listener);
		}
	};
	public void removeMessageListener(JXDemoMessageListener listener) {
		if (listener!=null) {
			sendMessageListeners.remove(listener);
		}
	};

	public JXEventListner messageEventListner = new JXEventListner() {

		@Override
		public void onEvent(JXEventNotifier eventNotifier) {
			JXLog.d("[JXNotifyManager.messageEventListner] , eventNotifier:" + eventNotifier.getEvent());
			JXMessage message = (JXMessage) eventNotifier.getData();

			switch (eventNotifier.getEvent()) {
				case MESSAGE_NEW:
				case MESSAGE_OFFLINE:
				case MESSAGE_REVOKE:
					JXLog.d("[JXNotifyManager.messageEventListner], has new message incoming.");

					// The type attribute may be absent. The first branch needs it non-empty and
					// isNotifyEndMsg() false, so a message of type EVALUATION without the
					// attribute falls to the last branch. Messages taken by the first branch never
					// get a status-bar notification.
					String xAckValue = (String) message.getAttributes().get(
							JXMessageAttribute.TYPE.value());
					//评价开关关闭,不接收评价邀请和评价提交成功两个消息
					if(!JXUiHelper.getInstance().isNotifyEndMsg() && !TextUtils.isEmpty(xAckValue)
							&& (xAckValue.equals("K") || xAckValue.equals("E")
							|| xAckValue.equals("ACFA")  || xAckValue.equals("ACFV")
							|| message.getType() == JXMessage.Type.EVALUATION)) {
						if (JXUiHelper.getInstance().isChatPage()) {
							if(eventNotifier.getEvent() != JXEventNotifier.Event.MESSAGE_REVOKE){ //撤回不震动
								JXNotificationUtils.vibrate(getApplicationContext());
							}

						}

						// One unread is taken back from this suborg's customer-service
						// conversation (for example 3 becomes 2), and the new value is then passed
						// to updateUnreadCount.
						JXConversation conversation = JXImManager.Conversation.getInstance().getConversation(message.getSuborgId(), JXMessage.ChatType.CUSTOMER_SERVICE);
						if(conversation != null){
							conversation.setUnreadCount(conversation.getUnreadCount() -1);
							conversation.updateUnreadCount(conversation.getUnreadCount());
						}

					} else if (xAckValue != null && xAckValue.equals("S")) {
						if (JXUiHelper.getInstance().isChatPage()) {
							JXNotificationUtils.vibrate(getApplicationContext());
						}

					}else{
						// A notification is shown unless the conversation list is showing. On the
						// chat page it is shown only if the message carries a suborg id that
						// differs from the open one; for example, with chat open for suborg A, a
						// message from B gives a notification.
						if ((!JXUiHelper.getInstance().isChatPage()||(!TextUtils.isEmpty(message.getSuborgId())&&!JXUiHelper.getInstance().getSuborgId().equals(message.getSuborgId())))
								&&!JXUiHelper.getInstance().isConversationPage()) {
							if (message instanceof TextMessage) {
								// ACFV and ACFA messages reach this point only when
								// isNotifyEndMsg() is true, because otherwise the first branch
								// takes them. Their text is replaced by a localized string before
								// the notification is built.
								if(JXImManager.Config.getInstance().isHKBN()){
									Object attr = message.getAttributes().get(JXMessageAttribute.TYPE.value());
									if(attr != null && "ACFV".equals(attr)){
										((TextMessage) message).setContent(getApplicationContext().getString(R.string.jx_auto_end_message));
									}
									if(attr != null && "ACFA".equals(attr)){
										((TextMessage) message).setContent(getApplicationContext().getString(R.string.jx_auto_end_message_by_agent));
									}
								}

							}
							JXNotificationUtils.showIncomingMessageNotify(getApplicationContext(), message);
						} 
						// Vibration is decided separately from the notification, so a message from
						// another suborg on the chat page both notifies and vibrates.
						if ((JXUiHelper.getInstance().isConversationPage()||JXUiHelper.getInstance().isChatPage())
								&&eventNotifier.getEvent() != JXEventNotifier.Event.MESSAGE_REVOKE) {
							JXNotificationUtils.vibrate(getApplicationContext());
						}
					}
					break;

				case MESSAGE_PUSH:
					// The message box count grows by one per push (for example 4 becomes 5) before
					// the push notification is shown; when the box is disabled the push is ignored
					// here.
					if (JXUiHelper.getInstance().msgBoxEnable()) {
						int old = JXUiHelper.getInstance().getMessageBoxUnreadCount();
						JXUiHelper.getInstance().setMessageBoxUnreadCount(old + 1);

						JXMessage pushMessage = (JXMessage) eventNotifier.getData();

						// 要提醒客户。
						JXNotificationUtils.showMessagePushNotify(
								getApplicationContext(), pushMessage);
					}
					break;

				default:
					break;
			}
		}
	};
	

	
	
	public JXUserSelfQueueListener jxUserSelfQueueListener = new JXUserSelfQueueListener() {

		@Override
		public void onUserSelfStatus(String service, int status, String agents) {
			// Any status other than 1 or 2 resets the position to -1, the same value onEnded
			// writes. Status 5 also raises a recall notification when the chat page is not
			// showing.
			if (status != 2
					&&  status != 1) {
				// 排队结束。
				JXUiHelper.getInstance().setCurrentPosition(-1);
			}
			
			if (status == 5 &&
					!JXUiHelper.getInstance().isChatPage()) {
				JXNotificationUtils.notifyRecallIncoming(getApplicationContext(), service);
			}
		}

		@Override
		public void onUserSelfQueueUpdate(String key, int queuePostion, String estimatedTime) {
			// 设置排队。
			JXUiHelper.getInstance().setCurrentPosition(queuePostion);
			JXUiHelper.getInstance().setQuqueMsg(estimatedTime);
		}

		@Override
		public void onEnded(String key, int code) {
			JXUiHelper.getInstance().setCurrentPosition(-1);

		}
	};
	
	
	/**
	 * Each send progress, success and error is forwarded to every registered listener in
	 * registration order.
	 */
	public JXMessageCallback messageCallback = new JXMessageCallback() {
		
		@Override
		public void onTransfered(JXMessage message, long rate, long total) {
			for (JXDemoMessageListener listener : sendMessageListeners) {
				listener.onTransfered(message, rate, total);
			}
		}
		
		@Override
		public void onSuccess(JXMessage message) {
			
			for (JXDemoMessageListener listener : sendMessageListeners) {
				listener.onSuccess(message);
			}
		}
		
		@Override
		public void onError(JXMessage message, int statusCode, String errMsg) {
			for (JXDemoMessageListener listener : sendMessageListeners) {
				listener.onError(message, statusCode, errMsg);
			}
		}
	};

	
}
