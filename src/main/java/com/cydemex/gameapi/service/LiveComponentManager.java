/*
 * Paired add and remove calls for the filter, live link and my-live components; the my-live pair
 * takes FragmentAddAction and FragmentRemoveAction, and a link request hook takes a no-argument
 * Kotlin callback.
 */
package com.cydemex.gameapi.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface LiveComponentManager {

    void addFilterComponent();

    void removeFilterComponent();

    void addLiveLinkComponent();

    void removeLiveLinkComponent();

    void addMyLiveComponent(@NotNull FragmentAddAction action);

    void removeMyLiveComponent(@NotNull FragmentRemoveAction action);

    void onLinkReqControlEvent(@NotNull Function0<Unit> callback);
}
