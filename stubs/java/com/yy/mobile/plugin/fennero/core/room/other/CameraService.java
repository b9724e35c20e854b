// Stand-in for the live host's room service (host program, not rebuilt), which the host hands in
// through Darts: whether the running app is a social app (its mixed-video layouts apply).
package com.yy.mobile.plugin.fennero.core.room.other;

public interface CameraService {
    boolean isSocialAppId();
}
