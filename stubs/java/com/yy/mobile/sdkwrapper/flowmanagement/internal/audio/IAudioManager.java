// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the channel's
// audio stream manager.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

public interface IAudioManager {
    void subscribeAudio();
}
