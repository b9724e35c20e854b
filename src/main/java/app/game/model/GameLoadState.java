/*
 * Mutable holder of a single flag saying whether game loading has started.
 */
package app.game.model;

public class GameLoadState {
    public boolean started = false;

    public GameLoadState(boolean started) {
        this.started = started;
    }
}
