package partyevents;

/** The contributor rank list of a party seat was closed. */
public class ContributorDismissEvent {
}
