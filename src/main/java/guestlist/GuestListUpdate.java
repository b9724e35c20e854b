package guestlist;

/** The party room's guest list changed; the guests are read from the room's model. */
public class GuestListUpdate {
}
