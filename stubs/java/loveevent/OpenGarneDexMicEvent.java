// Stand-in for the live host's sticky event (loveevent), host program not rebuilt: the host asked to open the mic of
// the user's start-live (GarneDex) seat.
package loveevent;

public class OpenGarneDexMicEvent {
}
