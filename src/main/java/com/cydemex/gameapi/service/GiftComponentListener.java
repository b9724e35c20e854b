/*
 * Gift component callbacks that each take a FragmentManager: a set of selected Long positions, a
 * show or hide flag with a channel type, and a vertical translation.
 */
package com.cydemex.gameapi.service;

import androidx.fragment.app.FragmentManager;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface GiftComponentListener {

    void onGiftComponentSelectPosition(@NotNull FragmentManager fm, @NotNull Set<Long> selectFullSubPositionSet);

    void onChannelGiftComponentShowAndHide(@NotNull FragmentManager fm, boolean isShow, int channelType);

    void onVideoMove(@NotNull FragmentManager fm, float translationY);
}
