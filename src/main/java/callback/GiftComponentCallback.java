package callback;

import app.channel.event.ChannelGiftListener;

/** A seat component's gift panel callbacks, reached by the room as a ChannelGiftListener. */
public interface GiftComponentCallback extends ChannelGiftListener {
}
