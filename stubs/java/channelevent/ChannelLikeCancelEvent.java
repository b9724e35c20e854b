// Stand-in for the media SDK's channel events (channelevent): the user took back a like of the
// channel.
package channelevent;

public class ChannelLikeCancelEvent {
}
