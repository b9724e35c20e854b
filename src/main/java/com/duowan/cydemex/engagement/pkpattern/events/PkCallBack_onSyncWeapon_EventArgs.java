/*
 * Has no fields and an empty constructor, so receivers can react only to the event type.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

/**
 * 同步武器
 */
public class PkCallBack_onSyncWeapon_EventArgs {
    public PkCallBack_onSyncWeapon_EventArgs() {
    }
}
