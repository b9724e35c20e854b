// Stand-in for the media SDK's channel events (syrirel): the mic list change as the mic models
// receive it on the global bus.
package syrirel;

import channelevent.ChannelMicStateEvent;

public class SyriRelStateEvent extends ChannelMicStateEvent {
}
