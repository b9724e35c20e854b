package partyevents;

/** The party's candidate entrance was tapped. */
public class CandidateEntranceEvent {
}
