// Stand-in for the live host's account event (host program, not rebuilt): the user is put out of the
// channel (kicked off or signed out elsewhere), so the room's play layer starts over.
package account;

public class ChannelExitEvent {
}
