package com.fenvalor.sylevel.ui;

/** The room's round countdown (the room countdown model): its listeners and a fresh reading of it. */
public interface GameTimeManager {
    void addListener(GameTimeListener listener);

    void removeListener(GameTimeListener listener);

    /** Asks the room for the countdown again; the listeners hear the answer. */
    void refresh();
}
