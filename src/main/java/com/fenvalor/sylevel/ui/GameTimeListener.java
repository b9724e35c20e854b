package com.fenvalor.sylevel.ui;

/**
 * Told the seconds left of the room's round countdown (-1: none runs), as the room countdown
 * model tells its position callbacks.
 */
public interface GameTimeListener extends PositionCallback {
    void onChange(int remainTime);

    @Override
    default void onPosition(int position) {
        onChange(position);
    }
}
