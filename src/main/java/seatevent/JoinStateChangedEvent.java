package seatevent;

/**
 * Tells the candidate panel that my join state in the candidate queue changed; it carries nothing beyond its type.
 */
public class JoinStateChangedEvent {
}
