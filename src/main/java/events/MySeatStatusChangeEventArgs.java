package events;

/**
 * Posted on the love-model bus when the signed-in user's seat changes (takes a seat or leaves it);
 * receivers read the new state from the play model.
 */
public class MySeatStatusChangeEventArgs {
}
