/*
 * Decodes a received system message. After the channel base reads its share of the buffer, four
 * ints and a string are popped in a fixed order, which has to match the sender's layout.
 */
package com.im.protocol.channel.sysmsg;

import com.im.protocol.channel.ImChannelEvent;

/**
 * Intro: ImSysMsg 事件
 */
public class ImSysMsgEvent extends ImChannelEvent {
    public static class ImEvtRecvSysMsgV2 extends ImEvtChannelBase {
        public ImEvtRecvSysMsgV2() {
            mEvtType = 0x191;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);

            mMsgID = popInt();
            mWaitTime = popInt();
            mAppId = popInt();
            mSysMsgClass = popInt();
            // No charset is passed to popString16 here, unlike the string pops in the login
            // events, which all pass utf-8.
            mMsg = popString16();
        }

        public int mMsgID;
        public int mWaitTime;
        public int mAppId;
        public int mSysMsgClass;
        public String mMsg;
    }
}
