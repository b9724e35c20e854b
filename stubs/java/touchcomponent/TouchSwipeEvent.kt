// Stand-in name (touchcomponent) of the host's vertical swipe: one class, touchevent.TouchSwipeEvent.
package touchcomponent

typealias TouchSwipeEvent = touchevent.TouchSwipeEvent
