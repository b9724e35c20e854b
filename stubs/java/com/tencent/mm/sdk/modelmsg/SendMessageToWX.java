/*
 * Stand-in for the WeChat open SDK (login, share and pay through the WeChat app), which is not
 * on this machine: the WeChat app is never installed, so nothing is sent to it and no reply
 * comes back.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
