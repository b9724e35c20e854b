/*
 * Exposes a single non-null RxRelay that carries SubSidPair values for grab-love type changes.
 */
package com.cydemex.gameapi.service;

import com.jakewharton.rxrelay2.Relay;

import com.duowan.cydemex.playmodel.SubSidPair;

import org.jetbrains.annotations.NotNull;

public interface GrabLoveRelayProvider {

    @NotNull
    Relay<SubSidPair> getGrabLoveTypeChangeRelay();

}
