package com.duowan.yylove.msg.model.event;

/**
 * Carries no data: the unread message count changed.
 */
public class UpdateUnreadCount_EventArgs {
}
