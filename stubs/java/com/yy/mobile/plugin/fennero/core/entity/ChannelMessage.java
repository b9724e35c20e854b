// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): one
// line of the room's public chat, as the plug-in fills it.
package com.yy.mobile.plugin.fennero.core.entity;

public class ChannelMessage {
    /** The user the line is about. */
    public long uid;
    public String nick;
    /** The kind of line, which tells the chat how to show it. */
    public int type;
    public String avatar;
    /** The line's text with its image tags ([dyimg]url[/dyimg]) and the image's size. */
    public String imageText;
    public int photoWidth;
    public int photoHeight;
    /** 1 for a line with an image. */
    public int messageType;
    /** The user's data from the host's expand info, and the noble rank shown beside the user. */
    public UserExpandInfo expandInfo;
    public com.yy.core.user.bean.UserNobleInfo nobleInfo;
}
