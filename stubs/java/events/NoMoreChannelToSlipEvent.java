// Stand-in for the live host's event (host program, not rebuilt): sliding found no further room to
// switch to.
package events;

public class NoMoreChannelToSlipEvent {
}
