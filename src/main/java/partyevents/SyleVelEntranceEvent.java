package partyevents;

import message.ShowCandidateListEventArgs;

/** Asks the party's candidate list to show: the candidate panel takes it as its show event. */
public class SyleVelEntranceEvent extends ShowCandidateListEventArgs {
}
