/*
 * Builds the app-channel request that asks for the photos of one uid. The constructor stores the
 * uid, marshall pushes it as an int before handing over to the base marshall, and reqType reports
 * 0xC9.
 */
package com.im.protocol.channel.appchannel;

import com.im.protocol.channel.ImChannelRequest;

/**
 * Intro: ImAppChannel 具体请求
 */
public class ImAppChannelRequest extends ImChannelRequest {
	
    public static class ImGetMphonePhotoReq extends ImChannelBaseReq {
        public final static int rtype = 0xC9;

        public ImGetMphonePhotoReq(int uid) {
            mUid = uid;
        }

        @Override
        public byte[] marshall() {
            pushInt(mUid);

            return super.marshall();
        }

        @Override
        public int reqType() {
            return rtype;
        }

        private int mUid;
    }
}
