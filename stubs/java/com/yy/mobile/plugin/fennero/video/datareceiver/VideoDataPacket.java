// Stand-in for the live host's video data callback (host program, not rebuilt): a receiver hands
// the room's seat list (seat/uid records of the video library) to the host's video layout.
package com.yy.mobile.plugin.fennero.video.datareceiver;

public interface VideoDataPacket {
    /** Delivers the current seats, one record per video seat, in seat order. */
    void onConvertCallback(Object[] seats);
}
