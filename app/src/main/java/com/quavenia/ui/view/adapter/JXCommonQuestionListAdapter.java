/*
 * Shows a list of question-and-answer items as an accordion in which at most one answer is
 * expanded at a time. getView draws each row from the shared openQuestionCache. A tap on the
 * question header calls switchQuestion and then notifyDataSetChanged, so every visible row is
 * rebound against the new cache. A long press on an answer offers a copy action through the chat
 * presenter. refresh replaces the rows, while removeAllCache collapses everything but only takes
 * effect on the next notify.
 */
package com.quavenia.ui.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavenia.im.chat.common.entity.JXCommonQuestion;
import com.quavenia.ui.R;
import com.quavenia.ui.presenter.JXChatPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JXCommonQuestionListAdapter extends JXBasicAdapter<JXCommonQuestion,ListView> {

	/**
	 * Ids of the questions whose answers are shown; switchQuestion keeps this at zero or one
	 * entry.
	 */
	public Set<String> openQuestionCache = new HashSet<>();
	public JXChatPresenter chatPresenter;
    public LayoutInflater mInflater;

    public JXCommonQuestionListAdapter(Context context, List<JXCommonQuestion> list,JXChatPresenter chatPresenter) {
        super(context, list);
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.chatPresenter = chatPresenter;
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jx_common_question_item, null);
        }
        final JXCommonQuestion commonQuestion = list.get(position);
        RelativeLayout questionLayout = (RelativeLayout) convertView.findViewById(R.id.rl_question);
        TextView questionTextView = (TextView) convertView.findViewById(R.id.tv_question);
        ImageView arrowImageView = (ImageView) convertView.findViewById(R.id.img_arrow);
        final TextView txtAnswer = (TextView) convertView.findViewById(R.id.tv_answer);
        // Numbering is one-based: position 0 with question "Q" shows "1、Q".
        questionTextView.setText(position + 1 + "、" + commonQuestion.getQuestion());
        txtAnswer.setText(commonQuestion.getAnswer());
        // Both branches set the visibility and the arrow, because a recycled row may still carry
        // the other state.
        if(openQuestionCache.contains(commonQuestion.getId())){
        	txtAnswer.setVisibility(View.VISIBLE);
        	arrowImageView.setImageResource(R.drawable.jx_ic_arr_up);
        }else{
        	txtAnswer.setVisibility(View.GONE);
        	arrowImageView.setImageResource(R.drawable.jx_ic_arr_down);
        }
        questionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchQuestion(commonQuestion.getId());
				// Rebinding every row is what collapses the previously opened question, not just
				// the tapped one.
				notifyDataSetChanged();
			}
		});
        txtAnswer.setOnLongClickListener(new View.OnLongClickListener(){
			
			@Override
			public boolean onLongClick(View v) {
				if(chatPresenter != null){
					// Any item in the dialog copies the answer, since the chosen index is not
					// checked.
					AlertDialog textMessageDialog = new AlertDialog.Builder(context).setItems(R.array.jx_text_message_operation_item2,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
										chatPresenter.copyTextMessage(commonQuestion.getAnswer());
								}
							}).create();
					textMessageDialog.setCanceledOnTouchOutside(true);
					textMessageDialog.show();
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
        
        return convertView;
    }
    
    public void refresh(List<JXCommonQuestion> list){
    	this.list.clear();
    	this.list.addAll(list);
    	notifyDataSetChanged();
    }

	public void removeAllCache() {
		openQuestionCache.clear();
	}

	public void switchQuestion(String questionId) {
		// Tapping the open question closes it. Tapping another clears the set first, so opening B
		// while A is open leaves only B.
		if(openQuestionCache.contains(questionId)){
			openQuestionCache.remove(questionId);
		}else{
			openQuestionCache.clear();
			openQuestionCache.add(questionId);
		}
	}
}
