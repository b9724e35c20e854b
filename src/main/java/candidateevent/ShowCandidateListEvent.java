package candidateevent;

/**
 * Tells the candidate panel that the candidate list is to be shown; it carries nothing beyond its type.
 */
public class ShowCandidateListEvent {
}
