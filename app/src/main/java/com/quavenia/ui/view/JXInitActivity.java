/*
 * Runs a customer-service chat screen. onCreate signs the user in through JXImManager, finds or
 * creates the conversation for the intent's suborg id, and wires an adapter to the shared messages
 * list. Every change reloads that list from MessageDao and scrolls to its end, whether it is a
 * sent text or a send result reported to this screen as a JXDemoMessageListener. The screen
 * registers as a listener in onCreate and unregisters in onDestroy, and it flags the chat page as
 * shown on JXUiHelper from onResume until onStop.
 */
package com.quavenia.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavenia.im.chat.common.db.MessageDao;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.TextMessage;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.JXUiHelper;
import com.quavenia.ui.R;
import com.quavenia.ui.listeners.JXDemoMessageListener;
import com.quavenia.ui.service.JXNotifyManager;
import com.quavenia.ui.view.adapter.JXBasicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <h3>客服会话界面</h3>
 * Signs the customer in, opens the conversation with the service desk of the extra
 * "EXTRA_SUBORG_ID_KEY" (none: the default desk), lists its messages, oldest first, and sends
 * texts.
 */
public class JXInitActivity extends JXBaseActivity implements View.OnClickListener, JXDemoMessageListener {
	public JXConversation conversation;
	/**
	 * The adapter gets this list object by reference, so refreshMessages refills this same
	 * instance instead of replacing it.
	 */
	public List<JXMessage> messages = new ArrayList<JXMessage>();
	public ListView mMessageLV;
	public EditText mInputET;
	public MessageAdapter mMessageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_activity_chat);
		mMessageLV = (ListView) findViewById(R.id.lv_chat_messages);
		mInputET = (EditText) findViewById(R.id.et_chat_input);
		findViewById(R.id.iv_chat_back).setOnClickListener(this);
		findViewById(R.id.btn_chat_send).setOnClickListener(this);

		// Login runs before the conversation lookup; a missing extra gives a null suborg id, which
		// is passed on as is.
		JXImManager.McsUser.getInstance().login();
		String suborgId = getIntent().getStringExtra("EXTRA_SUBORG_ID_KEY");
		conversation = JXImManager.Conversation.getInstance().getConversation(suborgId, JXMessage.ChatType.CUSTOMER_SERVICE);
		// A stored conversation is reused when found; otherwise one is created with the
		// jx_customer_service string as its subject, which then becomes the title.
		if (conversation == null) {
			conversation = JXImManager.Conversation.getInstance().createConversation(suborgId,
					JXMessage.ChatType.CUSTOMER_SERVICE, getString(R.string.jx_customer_service));
		}
		((TextView) findViewById(R.id.tv_chat_title)).setText(conversation.getSubject());
		mMessageAdapter = new MessageAdapter(this, messages);
		mMessageLV.setAdapter(mMessageAdapter);
		// Registered here and removed in onDestroy, so send results reach onSuccess and onError
		// for as long as the screen exists.
		JXNotifyManager.getInstance().addMessagListener(this);
		refreshMessages();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_chat_back:
				finish();
				break;
			case R.id.btn_chat_send:
				sendText();
				break;
			default:
				break;
		}
	}

	public void sendText() {
		String text = mInputET.getText().toString();
		// Whitespace-only input is dropped, but accepted text is sent untrimmed, so "  hi " goes
		// out with its spaces.
		if (TextUtils.isEmpty(text.trim())) {
			return;
		}
		TextMessage message = new TextMessage();
		message.setContent(text);
		JXImManager.Message.getInstance().sendMessage(conversation, message);
		// The input is cleared and the list reloaded right after sendMessage returns, so the new
		// message shows with the status it has at that moment; a later onSuccess or onError reload
		// updates it.
		mInputET.setText("");
		refreshMessages();
		// The conversation listener on JXUiHelper is optional; when it is null, no one is told
		// about the change.
		if (JXUiHelper.getInstance().conversationListener != null) {
			JXUiHelper.getInstance().conversationListener.onConversationChanged();
		}
	}

	public void refreshMessages() {
		// Clears and refills rather than assigning a new list, because the adapter holds this
		// exact object.
		messages.clear();
		messages.addAll(MessageDao.getMessageList(conversation.getId(), null, -1));
		mMessageAdapter.notifyDataSetChanged();
		// Moves the list to its last row so that the end of the conversation is in view.
		mMessageLV.setSelection(messages.size() - 1);
	}

	/**
	 * Transfer progress is ignored; only final outcomes trigger a reload.
	 */
	@Override
	public void onTransfered(JXMessage message, long rate, long total) {
	}

	@Override
	public void onSuccess(JXMessage message) {
		refreshMessages();
	}

	@Override
	public void onError(JXMessage message, int statusCode, String errMsg) {
		refreshMessages();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tells JXUiHelper which suborg's chat is on screen; onStop clears the chat-page flag
		// again.
		JXUiHelper.getInstance().setChatPage(true);
		JXUiHelper.getInstance().setSuborgId(conversation.getSuborgId());
	}

	@Override
	public void onStop() {
		super.onStop();
		JXUiHelper.getInstance().setChatPage(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		JXNotifyManager.getInstance().removeMessageListener(this);
	}

	/**
	 * One message a row: its text, and its status (发送中, 已送达, 发送失败).
	 */
	public static class MessageAdapter extends JXBasicAdapter<JXMessage, ListView> {
		/**
		 * Indexed by each message's status value, so the array needs an entry for every value a
		 * status can have.
		 */
		public String[] statusTexts;

		public MessageAdapter(Context context, List<JXMessage> list) {
			super(context, list);
			statusTexts = context.getResources().getStringArray(R.array.jx_chat_message_status);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates a row only when no recycled one is offered; a recycled row has both of
				// its lines overwritten below.
				convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			// A non-text message gets an empty first line; the second line is the status text
			// looked up by status value.
			JXMessage message = list.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(
					message instanceof TextMessage ? ((TextMessage) message).getContent() : "");
			((TextView) convertView.findViewById(android.R.id.text2)).setText(statusTexts[message.getStatus().value()]);
			return convertView;
		}
	}
}
