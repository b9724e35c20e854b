// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): one
// line of the room's public chat, as the plug-in fills it.
package com.yy.mobile.plugin.fennero.core.entity;

import java.util.Map;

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
    /** A gift line's sender and receiver, and the text of a first-use props line. */
    public long senderUid;
    public String senderNick;
    public long targetUid;
    public String receiverNick;
    public String useText;
    /** Extra values a line's renderer reads by key (e.g. displayIcons, displayText). */
    public Map<String, String> extra;
    /** A gift line's amount, icon and receivers (an all-mic line counts them), and a plain line's text. */
    public int giftAmount;
    public String giftIconUrl;
    public int receiverCount;
    public int totalReceivers;
    public boolean allMic;
    public boolean showNick = true;
    public String text;

    /** The user's data from the host's expand info (the same as expandInfo). */
    public UserExpandInfo getUserExpandInfo() {
        return expandInfo;
    }

    public void setUserExpandInfo(UserExpandInfo info) {
        expandInfo = info;
    }

    /** The noble rank shown beside the user (the same as nobleInfo). */
    public com.yy.core.user.bean.UserNobleInfo getNobleMsg() {
        return nobleInfo;
    }

    public void setNobleMsg(com.yy.core.user.bean.UserNobleInfo info) {
        nobleInfo = info;
    }
}
