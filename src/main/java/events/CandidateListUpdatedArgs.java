package events;

/**
 * The candidate (waiting) lists changed, as the team-fight and join views listen for it; the model
 * posts it as ActivityResumed.
 */
public class CandidateListUpdatedArgs {
}
