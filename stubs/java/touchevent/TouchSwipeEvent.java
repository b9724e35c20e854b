// Stand-in for the live host's event (touchevent): the user swiped the room vertically.
package touchevent;

public class TouchSwipeEvent {
}
