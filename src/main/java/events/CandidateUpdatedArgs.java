package events;

/**
 * The engagement room's waiting lists changed, as the room's presenter listens for it; the model
 * posts it as ActivityResumed.
 */
public class CandidateUpdatedArgs extends CandidateListArgs {
}
