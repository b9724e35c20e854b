// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): one
// line of the room's public chat, as the plug-in fills it.
package com.yy.mobile.plugin.fennero.core.entity;

public class ChannelMessage {
    /** The user the line is about. */
    public long uid;
    public String nick;
    /** The kind of line, which tells the chat how to show it. */
    public int type;
}
