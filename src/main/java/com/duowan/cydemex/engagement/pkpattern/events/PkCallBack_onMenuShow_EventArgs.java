/*
 * Has no fields and an empty constructor, so receivers can react only to the event type.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

/**
 * 界面显示的消息通知
 */
public class PkCallBack_onMenuShow_EventArgs {
    public PkCallBack_onMenuShow_EventArgs() {
    }
}
