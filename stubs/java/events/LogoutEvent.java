// Stand-in for the live host's event (host program, not rebuilt): the user signed out.
package events;

public class LogoutEvent {
}
