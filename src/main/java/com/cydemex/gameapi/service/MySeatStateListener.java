/*
 * A single callback that receives the new onSeat value; SeatController registers and unregisters
 * these listeners.
 */
package com.cydemex.gameapi.service;

public interface MySeatStateListener {

    void onMySeatChanged(boolean onSeat);

}
