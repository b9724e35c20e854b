/*
 * Live state callbacks that each take a FragmentManager: starting and stopping live, a chat input
 * switch, onShowGetSkill with a flag, an int and a long, and two match broadcasts.
 */
package com.cydemex.gameapi.service;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface LiveStateListener {

    void onStartLive(@NotNull FragmentManager fm);

    void onStopLive(@NotNull FragmentManager fm);

    void onChatInputSwitch(@NotNull FragmentManager fm, boolean isOpen);

    void onShowGetSkill(@NotNull FragmentManager fm, boolean isShow, int gameType, long appId);

    /**
     * The two match callbacks take different event classes from the app.multivideo and app.allador
     * packages.
     */
    void showMultiEvdaNexMatched(@NotNull FragmentManager fm, @NotNull app.multivideo.event.AllaDorMatchBroadcastEvent matchInfo);

    void showFightMatched(@NotNull FragmentManager fm, @NotNull app.allador.event.AllaDorMatchBroadcastEventArgs matchInfo);

}
