/*
 * Controls live team streaming. It starts and stops live with callbacks, reports a pending start,
 * and handles the filter and live link components.
 */
package app.dreamer.live;

import app.dreamer.lifecycle.LifecycleCallback;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface LiveTeamController extends LifecycleCallback {

    int getLiveTeam();

    void onHideFilterComponent();

    void startLive(@NotNull Function0<Integer> startCallback);

    boolean isLiveStartPending();

    void stopLive(@NotNull Function0<Boolean> lastLiveEndCallback);


    void onShowFilterComponent();

    /**
     * The two arguments are a click-accept flag and a request type for a live link request.
     */
    void onHandleLiveLinkReq(boolean isClickAccept, int type);

    void removeLiveLinkComponent();
}
