package com.duowan.yylove.msg.model.event;

/**
 * Carries no data: the recent message list changed.
 */
public class UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs {
}
