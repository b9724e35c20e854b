/*
 * Base for the user's own outgoing messages, drawn on the right. getSpecialView wraps the subclass
 * view from getContentView inside a layout that also holds a failure icon and a sending spinner.
 * viewUpdateSpecial caches those views in a SendMessageHolder, sets the indicators from the
 * message status and MsgModel's sending state, and then calls updateContentView so the subclass
 * can fill the body.
 */
package com.duowan.cydemex.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.yylove.msg.model.MsgModel;

public abstract class VLChatMsgSendBaseListViewType extends VLChatMsgListViewType {
    @Override
    protected boolean isLeft() {
        return false;
    }

    @Override
    protected View getSpecialView(LayoutInflater inflater) {
        View sendBaseLay = inflater.inflate(R.layout.item_msg_chat_send_base, null);
        // The subclass view goes into this inner frame, which viewUpdateSpecial later stores as
        // SendMessageHolder.content.
        FrameLayout flcontent = (FrameLayout) sendBaseLay.findViewById(R.id.fl_chat_msg_send_content);
        View contentView = getContentView(inflater);
        flcontent.addView(contentView);
        return sendBaseLay;
    }

    @Override
    protected void viewUpdateSpecial(final ImMessage data, final View convertView, ChatMsgHolder holder) {
        SendMessageHolder vHolder = null;
        // This tag sits on the outer ChatMsgHolder.content frame, while subclasses cache on the
        // inner SendMessageHolder.content frame, so the two caches do not overwrite each other.
        if (holder.content.getTag() instanceof SendMessageHolder) {
            vHolder = (SendMessageHolder) holder.content.getTag();
        } else {
            vHolder = new SendMessageHolder();
            vHolder.ivFail = (ImageView) convertView.findViewById(R.id.iv_chat_msg_fail);
            vHolder.pbSending = (ProgressBar) convertView.findViewById(R.id.pb_chat_msg_sending);
            vHolder.content = convertView.findViewById(R.id.fl_chat_msg_send_content);
            holder.content.setTag(vHolder);
        }

        // uid 10 rows skip the status checks and always have both indicators hidden.
        if (data.getUid() != 10L) {
            // Any status other than SENDING, SEND_FAIL or -1 hides both indicators. For those
            // three, MsgModel.isSending decides: a message still in flight shows the spinner;
            // otherwise the failure icon shows and can be tapped to resend.
            if (data.getStatus() != Message.MsgStatus.SENDING && data.getStatus() != Message.MsgStatus.SEND_FAIL && data.getStatus() != -1L) {
                vHolder.ivFail.setVisibility(View.GONE);
                vHolder.pbSending.setVisibility(View.GONE);
            } else {
                if (GlobalAppManager.getModel(MsgModel.class).isSending(data.getMsgId())) {
                    vHolder.ivFail.setVisibility(View.GONE);
                    vHolder.pbSending.setVisibility(View.VISIBLE);
                } else {
                    vHolder.ivFail.setVisibility(View.VISIBLE);
                    vHolder.pbSending.setVisibility(View.GONE);
                    // Tapping the failure icon opens a confirm box: confirm calls resendMessage
                    // and hides the box, cancel only hides it.
                    vHolder.ivFail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final MessageBox sendFailMsgBox = new MessageBox(convertView.getContext());
                            sendFailMsgBox.setText(R.string.im_resend_msg_tip);
                            sendFailMsgBox.setButtonText(R.string.conform, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GlobalAppManager.getModel(MsgModel.class).resendMessage(data);
                                    sendFailMsgBox.hideMsgBox();
                                }
                            }, R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendFailMsgBox.hideMsgBox();
                                }
                            });
                            sendFailMsgBox.showMsgBox();
                        }
                    });
                }
            }
        } else {
            vHolder.ivFail.setVisibility(View.GONE);
            vHolder.pbSending.setVisibility(View.GONE);
        }

        updateContentView(data, convertView, vHolder);
    }

    /**
     * Called once per new row from getSpecialView; updateContentView runs on every update, after
     * the indicators are set.
     */
    abstract View getContentView(LayoutInflater inflater);

    abstract void updateContentView(ImMessage data, View convertView, SendMessageHolder holder);

    /**
     * Inner views of the send layout, cached on the outer content frame's tag.
     */
    static class SendMessageHolder {
        ImageView ivFail;
        ProgressBar pbSending;
        View content;
    }
}
