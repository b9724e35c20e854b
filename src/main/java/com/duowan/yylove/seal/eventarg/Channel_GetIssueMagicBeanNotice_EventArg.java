/*
 * Event wrapping a magic bean issue notice taken from a broadcast message and posted on RxBus.
 */
package com.duowan.yylove.seal.eventarg;

import com.duowan.cydemex.protocol.nano.FtsBroadcast;

/**
 * 发放魔豆通知
 */

public class Channel_GetIssueMagicBeanNotice_EventArg {
    public final FtsBroadcast.IssueMagicBeanNotice mIssueMagicBeanNotice;

    public Channel_GetIssueMagicBeanNotice_EventArg(FtsBroadcast.IssueMagicBeanNotice IssueMagicBeanNotice) {
        mIssueMagicBeanNotice = IssueMagicBeanNotice;
    }
}
