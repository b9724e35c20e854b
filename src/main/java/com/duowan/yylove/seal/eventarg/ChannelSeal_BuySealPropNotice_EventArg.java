/*
 * Event posted on RxBus carrying the mobile tip text from a seal prop purchase notice.
 */
package com.duowan.yylove.seal.eventarg;

/**
 * 购买印章道具通知消息
 */
public class ChannelSeal_BuySealPropNotice_EventArg {

    public final String mobileTipMsg;

    public ChannelSeal_BuySealPropNotice_EventArg(String mobileTipMsg) {
        this.mobileTipMsg = mobileTipMsg;
    }
}
