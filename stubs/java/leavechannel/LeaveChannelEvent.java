// Stand-in for the live host's event (host program, not rebuilt): the user left the channel.
package leavechannel;

public class LeaveChannelEvent {
}
