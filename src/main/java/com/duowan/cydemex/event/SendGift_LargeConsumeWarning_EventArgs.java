/*
 * Event payload holding one message string, exposed through getMsg.
 */
package com.duowan.cydemex.event;

public class SendGift_LargeConsumeWarning_EventArgs {
    String msg;
    public SendGift_LargeConsumeWarning_EventArgs(String msg){
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
