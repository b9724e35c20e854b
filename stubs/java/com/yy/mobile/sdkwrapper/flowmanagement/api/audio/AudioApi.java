// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the audio
// manager. The audio device is a plain stand-in: it only keeps whether the channel's audio is subscribed.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audio;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.IAudioManager;

public class AudioApi implements IAudioManager {
    private static final AudioApi INSTANCE = new AudioApi();

    private volatile boolean subscribed;

    public static AudioApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void subscribeAudio() {
        subscribed = true;
    }
}
