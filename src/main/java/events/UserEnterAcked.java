package events;

/**
 * The server answered the user's entry into the engagement room.
 */
public class UserEnterAcked extends EngagementModelEvent {
}
