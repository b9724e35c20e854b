// Stand-in for the platform's video layer event (com.yy.mobile.plugin.fennero.video.event): the video
// moved vertically by the given offset, and the layers under it follow.
package com.yy.mobile.plugin.fennero.video.event;

public class VideoMoveEvent {
    private final float moveValue;

    public VideoMoveEvent(float moveValue) {
        this.moveValue = moveValue;
    }

    public float getMoveValue() {
        return moveValue;
    }
}
