/*
 * Carries the MediaVideoStreamInfo for a video-stream-arrived event; the constructor stores the
 * reference as given, null included.
 */
package com.duowan.cydemex.yysdkpackage.eventargs;

import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo;

public class MediaWatchApi_onVideoStreamArrived_EventArgs {

    public MediaVideoStreamInfo info;

    public MediaWatchApi_onVideoStreamArrived_EventArgs(MediaVideoStreamInfo _info) {
        this.info = _info;
    }
}
