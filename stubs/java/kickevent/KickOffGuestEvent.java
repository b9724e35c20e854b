// Stand-in for the live host's event (kickevent): the compere has kicked a guest off the seats.
package kickevent;

public class KickOffGuestEvent {
}
