// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): a danmu-game vote line,
// the voter (sid is the voter's uid), the voter's avatar and nickname.
package com.yy.mobile.plugin.fennero.core.entity;

public class GameVoteInfo extends ChannelMessage {
    public long sid;
    public String avatarUrl;
    public String nickname;
}
