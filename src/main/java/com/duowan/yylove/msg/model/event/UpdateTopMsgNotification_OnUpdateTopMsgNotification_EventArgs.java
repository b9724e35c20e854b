package com.duowan.yylove.msg.model.event;

/**
 * Carries no data: the message shown on top changed.
 */
public class UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs {
}
