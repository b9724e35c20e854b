package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

/**
 * An image message whose upload has started.
 */
public class SendingImageCallback_OnSendingImage_EventArgs {
    public final ImMessage imMessage;

    public SendingImageCallback_OnSendingImage_EventArgs(ImMessage imMessage) {
        this.imMessage = imMessage;
    }
}
