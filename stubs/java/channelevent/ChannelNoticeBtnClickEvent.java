// Stand-in for the media SDK's channel events (channelevent): the user tapped the channel notice
// button.
package channelevent;

public class ChannelNoticeBtnClickEvent {
}
