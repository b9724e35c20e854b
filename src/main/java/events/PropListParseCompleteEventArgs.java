package events;

/**
 * Told when the gift (prop) list has been parsed, so the gift effects it names can be fetched.
 */
public class PropListParseCompleteEventArgs {
}
