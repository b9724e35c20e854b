// Stand-in for the media SDK's channel events (micevent): the head of the mic queue changed; readers
// ask ChannelApi for the queue.
package micevent;

public class TopMicEvent {
}
