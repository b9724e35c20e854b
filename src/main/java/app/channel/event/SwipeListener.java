/*
 * Notified when the touch component reports a vertical swipe.
 */
package app.channel.event;

public interface SwipeListener extends CallbackBase {

    void onTouchComponentClientOnSwipeVertical();
}
