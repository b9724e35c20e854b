/*
 * Carries no fields, so only its type tells receivers the event happened.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

public class PkCallBack_onGiftGuideHide_EventArgs {
    public PkCallBack_onGiftGuideHide_EventArgs() {
    }
}
