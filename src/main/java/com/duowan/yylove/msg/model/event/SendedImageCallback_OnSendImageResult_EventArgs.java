package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

/**
 * The end of an image upload: result true when the image message was sent.
 */
public class SendedImageCallback_OnSendImageResult_EventArgs {
    public final boolean result;
    public final ImMessage imMessage;

    public SendedImageCallback_OnSendImageResult_EventArgs(boolean result, ImMessage imMessage) {
        this.result = result;
        this.imMessage = imMessage;
    }
}
