// Stand-in for the media SDK's channel events (channelevent): the user liked the channel.
package channelevent;

public class ChannelLikeSuccessEvent {
}
