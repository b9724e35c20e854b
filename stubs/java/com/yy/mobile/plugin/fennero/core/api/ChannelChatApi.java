// Stand-in for the host program's public chat (com.yy.mobile.plugin.fennero): the lines the
// plug-in adds (gift, all-mic, system lines) are kept in order and handed to the chat area the
// host's chat component shows while a room is open.
package com.yy.mobile.plugin.fennero.core.api;

import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage;

import java.util.ArrayList;
import java.util.List;

public class ChannelChatApi implements IChannelChatApi {

    /** The chat area that shows the lines. */
    public interface Listener {
        void onChannelMessage(ChannelMessage message);
    }

    private final List<ChannelMessage> messages = new ArrayList<>();
    private Listener listener;

    @Override
    public synchronized void addChannelMessage(ChannelMessage message) {
        messages.add(message);
        if (listener != null) {
            listener.onChannelMessage(message);
        }
    }

    public synchronized List<ChannelMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /** The chat area of the room that opens; the room's lines start anew with it. */
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            messages.clear();
        }
    }
}
