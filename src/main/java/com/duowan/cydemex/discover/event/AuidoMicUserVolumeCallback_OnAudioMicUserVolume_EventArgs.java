/*
 * Event payload mapping Long ids to Long volume values; the constructor stores the given map
 * reference without copying it.
 */
package com.duowan.cydemex.discover.event;

import java.util.Map;

public class AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs {
    public Map<Long, Long> userVolumeList;

    public AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs(Map<Long, Long> userVolumeList) {
        this.userVolumeList = userVolumeList;
    }

}
