// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): a
// chat line with an action and an icon (e.g. "X subscribed").
package com.yy.mobile.plugin.fennero.core.entity;

public class BottomItemStyle extends ChannelMessage {
    public String content;
    public String actionText;
    public String iconUrl;
}
