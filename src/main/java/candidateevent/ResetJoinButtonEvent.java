package candidateevent;

/**
 * Tells the candidate panel that the join button goes back to its first state; it carries nothing beyond its type.
 */
public class ResetJoinButtonEvent {
}
