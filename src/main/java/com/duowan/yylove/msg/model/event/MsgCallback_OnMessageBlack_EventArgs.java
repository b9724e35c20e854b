package com.duowan.yylove.msg.model.event;

/**
 * Carries no data: the peer has put this user on its blacklist.
 */
public class MsgCallback_OnMessageBlack_EventArgs {
}
