/*
 * Callbacks that each receive the FragmentManager to act on, covering per-uid audio levels, video
 * stream presence or absence, and mic state.
 */
package com.cydemex.gameapi.service;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface AudioVideoStateListener {

    void audioSpeakerInfo(@NotNull FragmentManager fm, long uid, int audioLevel);

    void audioRenderVolumeInfo(@NotNull FragmentManager fm, long uid, int audioLevel);

    void hasVideoStreamNotify(@NotNull FragmentManager fm);

    void onNoVideoStreamNotify(@NotNull FragmentManager fm);

    /**
     * The int is named gameType here but micState in LiveRoomListener's override, and both names
     * refer to the same argument.
     */
    void onMicStateInfoEventArgs(@NotNull FragmentManager fm, int gameType);

}
