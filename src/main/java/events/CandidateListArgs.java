package events;

/** The candidate lists changed, under the name the team-fight sidebar's proxy listens for. */
public class CandidateListArgs extends CandidateListUpdatedArgs {
}
