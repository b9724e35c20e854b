/*
 * Renders incoming messages on the left as rich text inside the row built by
 * VLChatMsgListViewType. viewUpdateSpecial caches the RichTextWrapper as the content frame's tag,
 * so it is built once per recycled row, then sets the text and a long-press action.
 */
package com.duowan.cydemex.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.msg.richtext.RichTextView;
import com.duowan.cydemex.msg.richtext.RichTextWrapper;

/**
 * Describe: 消息列表--对方
 */
public class VLChatMsgReceiveListViewType extends VLChatMsgListViewType {
    @Override
    protected boolean isLeft() {
        return true;
    }

    @Override
    protected View getSpecialView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_msg_chat_received, null);
    }

    @Override
    protected void viewUpdateSpecial(final ImMessage data, View convertView, ChatMsgHolder holder) {
        RichTextWrapper richTextWrapper = null;
        if (holder.content.getTag() instanceof RichTextWrapper) {
            richTextWrapper = (RichTextWrapper) holder.content.getTag();
        } else {
            RichTextView tvContent = (RichTextView) convertView.findViewById(R.id.tv_msg_chat_content);
            richTextWrapper = initContentView(tvContent);
            holder.content.setTag(richTextWrapper);
        }
        setContent(richTextWrapper, data);
        // Messages containing an image tag get delete-only; plain text gets the copy/delete
        // dialog.
        if (ImageResolver.PATTERN.matcher(data.getContent()).find()) {
            initAction(richTextWrapper.getTextView(), ACTION_ONLY_DELETE, data);
        } else {
            initAction(richTextWrapper.getTextView(), ACTION_COPY_DELETE, data);
        }
        // Layout is requested again because setting the text can change the view's size.
        richTextWrapper.getTextView().requestLayout();
    }
}
