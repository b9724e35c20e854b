package com.duowan.cydemex.yysdkpackage.eventargs;

/**
 * Posted by a MediaVideoView when the client type of the publisher of its stream is known.
 */
public class MediaVideoView_streamPublishClientTypeUpdate_EventArgs {

    private final int value;

    public MediaVideoView_streamPublishClientTypeUpdate_EventArgs(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
