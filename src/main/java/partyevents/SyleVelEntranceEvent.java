package partyevents;

/** Asks the party's candidate list to show. */
public class SyleVelEntranceEvent {
}
