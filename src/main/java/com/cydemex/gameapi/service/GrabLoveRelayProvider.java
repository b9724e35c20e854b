package com.cydemex.gameapi.service;

import com.jakewharton.rxrelay2.__2;

import com.duowan.cydemex.playmodel.SubSidPair;

import org.jetbrains.annotations.NotNull;

public interface GrabLoveRelayProvider {

    @NotNull
    __2<SubSidPair> getGrabLoveTypeChangeRelay();

}
