/*
 * Marker event with no fields, so posting it is the whole signal.
 */
package events;

public class MicCardRefreshEvent {
}
