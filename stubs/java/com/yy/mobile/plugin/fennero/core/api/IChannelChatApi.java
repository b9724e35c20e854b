// Stand-in for the live platform's channel chat API (com.yy.mobile.plugin.fennero.core.api): the
// host registers its public chat under this type in CoreApiManager; the plug-in adds lines to it.
package com.yy.mobile.plugin.fennero.core.api;

import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage;

public interface IChannelChatApi {
    /** Shows one line in the room's public chat. */
    void addChannelMessage(ChannelMessage message);
}
