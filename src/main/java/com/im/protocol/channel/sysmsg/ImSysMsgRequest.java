/*
 * Builds the system-message request that carries a message id and a close type. Both are pushed as
 * ints, id first, ahead of the base marshall, and reqType reports 0x65.
 */
package com.im.protocol.channel.sysmsg;

import com.im.protocol.channel.ImChannelRequest;

/**
 * Intro: ImSysMsg 具体请求
 */
public class ImSysMsgRequest extends ImChannelRequest {
    public static class ImReqSetSysMsgCloseType extends ImChannelBaseReq {
        public final static int rtype = 0x65;

        public ImReqSetSysMsgCloseType(int msgID, int closeType) {
            mMsgID = msgID;
            mCloseType = closeType;
        }

        @Override
        public byte[] marshall() {
            pushInt(mMsgID);
            pushInt(mCloseType);
            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        private int mMsgID;
        private int mCloseType;
    }
}
