/*
 * Event payload that carries one compere ticket structure from the native layer in a public,
 * mutable field.
 */
package com.duowan.cydemex.engagement.event;

import nativemap.java.Types;

public class CompereInviteCallback_OnCompereTicketInfo {

    public Types.SCompereTicket compereTicket;

    public CompereInviteCallback_OnCompereTicketInfo(Types.SCompereTicket compereTicket) {
        this.compereTicket = compereTicket;
    }
}
