/*
 * Binds conversation summaries to list rows that show an avatar, subject, unread badge,
 * last-message preview and a relative time. getView reuses row views through the Viewholder stored
 * in each row's tag, so every field it touches is set again on each bind. Text previews pass
 * through delHTMLTag and then JXSmileUtils. Other known message types show a fixed label from
 * resources, and unknown or missing types leave the preview empty.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.im.chat.common.message.JXConversation;
import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.ui.R;
import com.quavenia.ui.utils.JXCommonUtils;
import com.quavenia.ui.utils.JXSmileUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JXConversationAdatpter extends JXBasicAdapter<JXConversation,ListView> {

    public Context context;
    
    public LayoutInflater layoutInflater;
    
    public JXConversationAdatpter(Context context, List<JXConversation> list) {
        super(context, list);
        layoutInflater=LayoutInflater.from(context);
        this.context = context;
    }
    
    /**
     * Cached child views of one row, created once per inflated row and kept as its tag so
     * findViewById runs only on inflation.
     */
    public static class Viewholder {
        public ImageView headImageView;
        public TextView titleView, lastMsgView, timeStampView, unReadCountTextView;
        public ImageView unReadImageView;
    }

    /**去除转义字符和html标签中的文字*/
    public static final String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
    public static final String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
    public static final String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
    public static final String regEx_w = "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>";// 定义w的表达式
    /**
     * Matches runs of whitespace and also the empty string, so replacing matches with "" removes
     * every whitespace character.
     */
    public static final String regEx_space="\\s*|\t|\r|\n";
    /**
     * Strips in a fixed order: w blocks, then script and style blocks together with their content,
     * then any remaining tag, then all whitespace. The block passes must run before the generic
     * tag pass, or only their tags would go and their inner text would stay. Example: "<p>Hi
     * <b>there</b></p>" becomes "Hithere". A null argument throws from Pattern.matcher.
     */
    public static String delHTMLTag(String htmlStr) {
        Pattern w_p = Pattern.compile(regEx_w, Pattern.CASE_INSENSITIVE);
        Matcher m_w = w_p.matcher(htmlStr);
        htmlStr = m_w.replaceAll(""); // 过滤w标签
        
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        
        Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);  
        Matcher m_space = p_space.matcher(htmlStr); 
        htmlStr = m_space.replaceAll("");  
        htmlStr=htmlStr.replaceAll(" ", "");
        return htmlStr.trim(); // 返回文本字符串
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        if(convertView == null){
            viewholder = new Viewholder();
            // Passing the parent with attach set to false applies the parent's layout params
            // without adding the row to it.
            convertView=layoutInflater.inflate(R.layout.jx_conversation_item,parent,false);
            // inflate item layout and cache references
            viewholder.headImageView = (ImageView) convertView.findViewById(R.id.iv_headimg);
            viewholder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewholder.lastMsgView = (TextView) convertView.findViewById(R.id.tv_lastmessage);
            viewholder.timeStampView = (TextView) convertView.findViewById(R.id.tv_timestamp);
            viewholder.unReadCountTextView = (TextView) convertView.findViewById(R.id.tv_unreadcount);
            viewholder.unReadImageView = (ImageView) convertView.findViewById(R.id.iv_unreadmsg);
            convertView.setTag(viewholder);
        }else {
        	viewholder = (Viewholder) convertView.getTag();
        }
        final JXConversation conversation = list.get(position);
        int unReadMsgCount = conversation.getUnreadCount();
        // Hidden first so a recycled row that showed unread messages does not keep its badge. A
        // count of 0 or below leaves both hidden, while a count of 3 shows "3". INVISIBLE keeps
        // the badge's space in the layout.
        viewholder.unReadImageView.setVisibility(View.INVISIBLE);
        viewholder.unReadCountTextView.setVisibility(View.INVISIBLE);
        if(unReadMsgCount > 0){
            viewholder.unReadImageView.setVisibility(View.VISIBLE);
            viewholder.unReadCountTextView.setVisibility(View.VISIBLE);
            viewholder.unReadCountTextView.setText(unReadMsgCount + "");
        }

        // An empty or null logo URL uses the default contact image, after the load of the row's
        // earlier logo is cancelled. Otherwise the same image is the placeholder while Glide loads.
        if(TextUtils.isEmpty(conversation.getLogoUrl())){
            Glide.with(context).clear(viewholder.headImageView);
            viewholder.headImageView.setImageResource(R.drawable.jx_ic_chat_default_contact);
        }else{
            Glide.with(context).load(conversation.getLogoUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.jx_ic_chat_default_contact))
                    .into(viewholder.headImageView);

        }
        viewholder.titleView.setText(conversation.getSubject());
        JXMessage.Type msgtype = conversation.getMessageType();
        // A null type clears the preview so a recycled row does not show the previous
        // conversation's text.
        if(msgtype != null){
            final Spannable spannable;
            switch (msgtype) {
                case TEXT:
                    // Tags and whitespace are removed before smiley spans are built. For example,
                    // the body "<b>ok</b> 好" becomes "ok好".
                    String lastMsg = delHTMLTag(conversation.getBody());
                    spannable =JXSmileUtils.getSmiledText(context, lastMsg);
                    viewholder.lastMsgView.setText(spannable, TextView.BufferType.SPANNABLE);
                    break;
                case IMAGE:
                    viewholder.lastMsgView.setText(context.getResources().getString(R.string.jx_image_message));
                    break;
                case VOICE:
                    viewholder.lastMsgView.setText(context.getResources().getString(R.string.jx_voice_message));
                    break;
                case VIDEO:
                    viewholder.lastMsgView.setText(context.getResources().getString(R.string.jx_video_message));
                    break;
                case LOCATION:
                    viewholder.lastMsgView.setText(context.getString(R.string.jx_location_message));
                    break;
                case FILE:
                    viewholder.lastMsgView.setText(context.getString(R.string.jx_file_message));
                    break;
                case RICHTEXT:
                    viewholder.lastMsgView.setText(context.getResources().getString(R.string.jx_rich_message));
                    break;
                case NOTIFICATION:
                    // Notification bodies are shown as they are, without tag stripping.
                    viewholder.lastMsgView.setText(conversation.getBody());
                    break;
                default:
                    viewholder.lastMsgView.setText("");
            }
        }else{
            viewholder.lastMsgView.setText("");
        }

        // The date is turned into a readable difference from now by JXCommonUtils.
        String time = JXCommonUtils.readableTimeDifferenceFull(context,conversation.getDate());
        viewholder.timeStampView.setText(time);

        return convertView;
    }

}
