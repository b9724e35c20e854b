/*
 * Extends MySeatService by re-declaring its methods with @Override and adding register, which
 * takes another MySeatService; no state or call order is set here.
 */
package com.cydemex.gameapi.inner;

import com.cydemex.gameapi.service.MySeatService;
import com.cydemex.gameapi.service.MySeatStateListener;

import org.jetbrains.annotations.NotNull;

public interface SeatController extends MySeatService {

    @Override
    void registerMySeatState(@NotNull MySeatStateListener listener);

    @Override
    void unregisterMySeatState(@NotNull MySeatStateListener listener);

    @Override
    boolean isOnSeat();

    void register(@NotNull MySeatService service);

    @Override
    void init();

    @Override
    void unInit();

    @Override
    boolean isOnSeat(long uid);

    @Override
    void joinSeat();

    @Override
    void leaveSeat();

}
