// Stand-in for the live host's video data receiver base (host program, not rebuilt): the host asks
// each receiver whether it serves a room's display type, creates the one that does with the packet
// that takes its seat list, and releases it when the room goes.
package com.yy.mobile.plugin.fennero.video.datareceiver;

import android.os.Bundle;

import com.duowan.mobile.dispatcher.model.RoomDisplayType;

public abstract class VideoDataReceiver {
    private VideoDataPacket videoDataPacket;

    public abstract boolean isHit(RoomDisplayType type, Bundle bundle);

    public void onCreate(RoomDisplayType type, Bundle bundle, VideoDataPacket videoDataPacket) {
        this.videoDataPacket = videoDataPacket;
    }

    public void onRelease() {
        videoDataPacket = null;
    }

    public VideoDataPacket getVideoDataPacket() {
        return videoDataPacket;
    }
}
