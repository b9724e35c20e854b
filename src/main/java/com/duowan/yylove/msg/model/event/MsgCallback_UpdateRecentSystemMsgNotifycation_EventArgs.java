package com.duowan.yylove.msg.model.event;

/**
 * Carries no data: the recent system messages changed.
 */
public class MsgCallback_UpdateRecentSystemMsgNotifycation_EventArgs {
}
