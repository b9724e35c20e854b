/*
 * Seat view hooks for root view creation and destruction and for seat user changes, plus queries
 * for the seat's uid and role.
 */
package app.seat2;

import android.view.ViewGroup;

import com.cydemex.gameapi.service.SeatRole;

import org.jetbrains.annotations.NotNull;

public interface SeatViewCallback {

    void onCreateView(@NotNull ViewGroup rootView);

    void onDestroyView(@NotNull ViewGroup rootView);

    long getSeatUid();

    void onSeatUserChanged(long uid);

    @NotNull
    SeatRole getSeatRole();
}
