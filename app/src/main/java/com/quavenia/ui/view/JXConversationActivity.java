/*
 * Lists the customer-service conversations stored by the IM SDK and opens the chat for the one
 * tapped. onCreate must keep its order. initView creates the ListView and registers the activity
 * for SDK events. initConversation opens the local database for the saved or derived username and
 * loads the conversations. loadingConversations then builds the list and the adapter that every
 * later refresh reuses. New messages, the return from the chat screen and JXUiHelper's
 * conversation-changed callback all rebuild that list in place. Between onResume and onStop the
 * activity raises the conversation-page flag, which JXNotifyManager reads to suppress status-bar
 * notifications.
 */
package com.quavenia.ui.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavenia.im.callback.JXEventListner;
import com.quavenia.im.chat.common.entity.JXTraderConfig;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.JXMessageAttribute;
import com.quavenia.im.chat.manager.JXConfigManager;
import com.quavenia.im.chat.manager.JXEventNotifier;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.im.util.JIDUtil;
import com.quavenia.im.util.log.JXLog;
import com.quavenia.jivesoftware.smack.util.MD5;
import com.quavenia.jivesoftware.smack.util.stringencoder.Base64;
import com.quavenia.ui.JXAccountHelper;
import com.quavenia.ui.JXUiHelper;
import com.quavenia.ui.R;
import com.quavenia.ui.view.adapter.JXConversationAdatpter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <h3>会话列表界面</h3>
 *
 */
public class JXConversationActivity extends JXBaseActivity implements View.OnClickListener, JXEventListner, JXUiHelper.OnConversationListener {
	public String Tag = "JXConversationActivity";
	public ImageView mbackImg;
	public ProgressBar mloadingPB;
	public ListView mConversationLV;
	public SharedPreferences sharedPreferences;
	/**
	 * The adapter holds this same list object, so refreshes clear and refill it instead of
	 * assigning a new list.
	 */
	public List<JXConversation> conversations;
	public JXConversationAdatpter mConversationAdatpter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initConversation();
		loadingConversations();

		JXUiHelper.getInstance().setConversationListListener(this);

		// tittle背景色
		if (JXUiHelper.getInstance().getmTitleBgColorId() != -1) {
			// A getter result of -1 means no custom value was set, so the layout's own colour or
			// icon stays.
			this.findViewById(R.id.rl_root).setBackgroundColor(getResources().getColor(JXUiHelper.getInstance().getmTitleBgColorId()));
		}

		// title的文字
		if (JXUiHelper.getInstance().getmTitleTextColorResId() != -1) {
			((TextView) this.findViewById(R.id.tv_actionTitle)).setTextColor(getResources().getColor(JXUiHelper.getInstance().getmTitleTextColorResId()));
		}

		// title的返回按钮
		if (JXUiHelper.getInstance().getmTitleLeftImgResId() != -1) {
			((ImageView) this.findViewById(R.id.iv_left)).setImageResource(JXUiHelper.getInstance().getmTitleLeftImgResId());
		}
	}

	public void initConversation() {
		// Keys in this preferences file are prefixed with the app key, so stored values for
		// different app keys do not mix.
		sharedPreferences = getSharedPreferences("mcs_config",
				MODE_PRIVATE);
		sharedPreferences.edit();
		String username = null;
		String password = null;
		//这里首先判断cid是否为空，如果不为null 则寻找是否有短token保存，如果短token是之前保存的，并且cid没有改变，则可用该短token。如果没有加载到即cid和之前的不同或是没有短token再把cid进行MD5加密作为username加载
		if (JXAccountHelper.getCustomerConfigCid() != null) {
			JXLog.d(JXLog.Module.mcs,this.Tag, "initConversation", "cid not null , init by cid");
			boolean hasShortToken = sharedPreferences.getBoolean(JXImManager.getInstance().getAppKey() + "hasShortToken", false);
			String oldCID = JXImManager.getInstance().getAppKey() + "mcs_cid";
			// When no cid was saved, the default string is compared instead, so cidEqual is false
			// unless the current cid equals that default.
			boolean cidEqual = sharedPreferences.getString(oldCID, "jxtest123").equals(JXAccountHelper.getCustomerConfigCid());
			if (hasShortToken && cidEqual) {
				String auth = sharedPreferences.getString(JXImManager.getInstance().getAppKey() + "_mcs_short_token","");
				// The short token is stored Base64-encoded; it is decoded and reduced to its
				// username part by getUsernameFromPrefixName. The password stays null on both cid
				// paths.
				username = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(auth));
				password = null;
			} else {
				// Without a reusable short token, the hex MD5 of the cid serves as the username,
				// so the same cid always gives the same username.
				username = MD5.hex(JXAccountHelper.getCustomerConfigCid());
				password = null;
			}
		} else {
			//cid 为空，使用保存的用户名和密码进行加载
			JXLog.d(JXLog.Module.mcs,this.Tag, "initConversation", "cid is null , init normal");
			boolean hasAccount = sharedPreferences.getBoolean(JXConfigManager.getInstance().getAppKey() + "hasAccount",false);
			if (hasAccount) {
				username = sharedPreferences.getString(JXConfigManager.getInstance().getAppKey() + "_mcs_username","");
				username = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(username));
				String auth = sharedPreferences.getString(JXImManager.getInstance().getAppKey() + "_mcs_password", "");
				// The saved password goes through the same decode and getUsernameFromPrefixName
				// step as the username.
				password = JIDUtil.getUsernameFromPrefixName(Base64.decodeToString(auth));
			}
		}
		// With neither a cid nor a saved account the username stays null, so no database is opened
		// and nothing is loaded; the list then shows whatever getAllConversations already holds.
		if (!TextUtils.isEmpty(username)) {
			JXImManager.McsUser.getInstance().initDbWithUsername(username);
			JXImManager.Conversation.getInstance().loadAllConversations();
		}
	}

	public void initView() {
		setContentView(R.layout.jx_activity_conversation);
		mbackImg = (ImageView) findViewById(R.id.iv_left);
		mConversationLV = (ListView) findViewById(R.id.lv_conversations);
		mloadingPB = (ProgressBar) findViewById(R.id.pb_loading);
		mbackImg.setOnClickListener(this);
		JXImManager.Message.getInstance().registerEventListener(this);
	}

	public void loadingConversations() {
		// Only CUSTOMER_SERVICE conversations are kept. Passing them through a LinkedHashSet drops
		// duplicates by equals and hashCode while keeping first-seen order, so A, B, A becomes A,
		// B.
		Collection<JXConversation> conversationCollection = JXImManager.Conversation.getInstance().getAllConversations();
		JXLog.d(JXLog.Module.mcs,Tag, "loadingConversations", "conversation = " + conversationCollection);
		conversations = new ArrayList<JXConversation>();
		Object[] array = conversationCollection.toArray();
		List<JXConversation> temp = new ArrayList<JXConversation>();
		for (Object object : array) {
			JXConversation jxConversation = (JXConversation) object;
			if (jxConversation.getChatType() == JXMessage.ChatType.CUSTOMER_SERVICE) {
				temp.add(jxConversation);
			}
		}
		Set<JXConversation> set = new LinkedHashSet<JXConversation>(temp.size());
		set.addAll(temp);
		temp.clear();
		temp.addAll(set);
		conversations.addAll(temp);
		mConversationAdatpter = new JXConversationAdatpter(this, conversations);
		mConversationLV.setAdapter(mConversationAdatpter);
		mConversationLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// position indexes the same list the adapter shows. The tapped conversation's
				// name, pid, logo and suborg id become the current trader config before
				// JXInitActivity starts, and its result triggers a refresh in onActivityResult.
				JXConversation jxConversation = conversations.get(position);
				JXTraderConfig traderConfig = new JXTraderConfig();
				traderConfig.setName(jxConversation.getSubject());
				traderConfig.setPid(jxConversation.getPid());
				traderConfig.setLogoUrl(jxConversation.getLogoUrl());
				traderConfig.setSuborgId(jxConversation.getSuborgId());
				JXImManager.Config.getInstance().setTraderConfig(traderConfig);
				Intent i = new Intent(JXConversationActivity.this, JXInitActivity.class)
						.putExtra("EXTRA_SUBORG_ID_KEY", jxConversation.getSuborgId());
				startActivityForResult(i, 101);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	public void onEvent(JXEventNotifier eventNotifier) {
		// Only MESSAGE_NEW is handled. Messages that match the type test JXNotifyManager uses to
		// take back an unread count are refreshed after 100 ms; all others refresh at once.
		switch (eventNotifier.getEvent()) {
			case MESSAGE_NEW:
				final JXMessage message = (JXMessage) eventNotifier.getData();

				String xAckValue = (String) message.getAttributes().get(JXMessageAttribute.TYPE.value());
				if(!JXUiHelper.getInstance().isNotifyEndMsg() && !TextUtils.isEmpty(xAckValue)
						&& (xAckValue.equals("K") || xAckValue.equals("E")
						|| xAckValue.equals("ACFA")  || xAckValue.equals("ACFV")
						|| message.getType() == JXMessage.Type.EVALUATION)){
					//延迟刷新会话
					mConversationLV.postDelayed(new Runnable() {
						@Override
						public void run() {
							refreshConversationList();
						}
					},100);
				}else{
					refreshConversationList();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// JXNotifyManager reads this flag to vibrate instead of showing a notification. It is
		// cleared in onStop, not onPause.
		JXUiHelper.getInstance().setConversationPage(true);
	}

	@Override
	public void onStop() {
		super.onStop();
		JXUiHelper.getInstance().setConversationPage(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every return reloads the list, whatever the requestCode or resultCode.
		refreshConversationList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes both the SDK event listener added in initView and the JXUiHelper callback set in
		// onCreate.
		JXImManager.Message.getInstance().removeEventListener(this);
		JXUiHelper.getInstance().setConversationListListener(null);
	}

	public void refreshConversationList() {
		// The work is posted to the UI thread, so callers on any thread can use this method while
		// the adapter is touched only there. It repeats loadingConversations' filter and
		// de-duplication but refills the existing list, so loadingConversations must have created
		// the adapter first.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Collection<JXConversation> conversationCollection = JXImManager.Conversation.getInstance().getAllConversations();
				Object[] array = conversationCollection.toArray();
				List<JXConversation> temp = new ArrayList<JXConversation>();
				for (Object object : array) {
					JXConversation jxConversation = (JXConversation) object;
					if (jxConversation.getChatType() == JXMessage.ChatType.CUSTOMER_SERVICE) {
						temp.add(jxConversation);
					}
				}
				Set<JXConversation> set = new LinkedHashSet<JXConversation>(temp.size());
				set.addAll(temp);
				temp.clear();
				temp.addAll(set);
				conversations.clear();
				conversations.addAll(temp);
				mConversationAdatpter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onConversationChanged() {
		refreshConversationList();
	}
}
