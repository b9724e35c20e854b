/*
 * Mutable event holding a single integer position value.
 */
package app.game.model;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
