package com.duowan.cydemex.playmodel.engagement.event;

/**
 * 出席状态通知
 */
public class IYYLoveCallback_meOnSeatStatusChange_EventArgs {
}
