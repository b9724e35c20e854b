/*
 * Renders web-link messages with a logo, text and a "more" link, inside the common row type from
 * VLChatMsgCommonBaseType. updateCommonContentView caches a WebHolder on holder.contentView's tag
 * and fills the views only when the message is an AssistMessage.UrlMessage. Every message also
 * gets a long-press delete handler.
 */
package com.duowan.cydemex.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.msg.AssistMessage;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.cydemex.util.Image;

public class VLChatMsgWebListViewType extends VLChatMsgCommonBaseType {
    @Override
    View getCommonContentView(LayoutInflater inflater) {
        View webView = inflater.inflate(R.layout.item_msg_chat_web, null);
        return webView;
    }

    @Override
    void updateCommonContentView(final ImMessage message, final View convertView, CommonHolder holder) {
        WebHolder vHolder = null;
        // The lookups run once per recycled row; later updates reuse the holder from the tag.
        if (holder.contentView.getTag() instanceof WebHolder) {
            vHolder = (WebHolder) holder.contentView.getTag();
        } else {
            vHolder = new WebHolder();
            vHolder.text = (TextView) convertView.findViewById(R.id.tv_msg_web_text);
            vHolder.logo = (ImageView) convertView.findViewById(R.id.iv_msg_web_icon);
            vHolder.more = (TextView) convertView.findViewById(R.id.tv_msg_web_more);
            vHolder.contentView = convertView.findViewById(R.id.view_msg_web_content);
            vHolder.timeStamp = (TextView) convertView.findViewById(R.id.tv_msg_chat_time);
            vHolder.timeView = convertView.findViewById(R.id.rl_msg_chat_time);
            holder.contentView.setTag(vHolder);
        }
        // Other message types go straight to the long-press handler below.
        if(message instanceof AssistMessage.UrlMessage){
            final AssistMessage.UrlMessage data = (AssistMessage.UrlMessage) message;
            Image.load(data.logo, vHolder.logo);
            vHolder.text.setText(data.getContent());
            // The time label is set through CommonHolder's views, not through WebHolder's own
            // timeStamp and timeView.
            if (message.isShowTime()) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeStamp.setText(TimeUtil.getTimeTips(message.getSendTime()));
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
            vHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the message's url through WebFactory with auth info, using the row's
                    // context.
                    WebFactory.navigateWithAuthInfoFrom(convertView.getContext(), data.url);
                }
            });
        }
        // A long press anywhere on the web content deletes the message through MsgUtil.delMsg and
        // consumes the event.
        vHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MsgUtil.delMsg(vlListView, message);
                return true;
            }
        });
    }

    private static class WebHolder{
        TextView text;
        ImageView logo;
        TextView more;

        TextView timeStamp;
        View contentView;
        View timeView;
    }
}
