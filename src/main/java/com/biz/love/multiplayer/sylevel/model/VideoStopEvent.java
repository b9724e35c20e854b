/*
 * Holds a uid and time pair fixed at construction, since no setters exist, and toString renders
 * both under the OnMediaVideoStop label.
 */
package com.biz.love.multiplayer.sylevel.model;

public class VideoStopEvent implements UidTimeInfo {

    private long uid;

    private long time;

    public VideoStopEvent(long uid, long time) {
        this.uid = uid;
        this.time = time;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "OnMediaVideoStop, uid: " + uid + " time: " + time;
    }
}
