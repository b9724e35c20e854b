/*
 * Stand-in for the WeChat open SDK (login, share and pay through the WeChat app), which is not
 * on this machine: the WeChat app is never installed, so nothing is sent to it and no reply
 * comes back.
 */
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
