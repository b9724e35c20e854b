package events;

/**
 * The server acknowledged that the user entered the room.
 */
public class UserEnterAckEvent {
}
