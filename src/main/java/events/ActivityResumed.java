package events;

/**
 * The waiting lists of the engagement room were refreshed.
 */
public class ActivityResumed extends CandidateUpdatedArgs {
}
