/*
 * Event object holding one public countdown value as a long.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_OnPunishmentCountDownChanged {
    public long countdown;

    public AllaDor_OnPunishmentCountDownChanged(long countdown) {
        this.countdown = countdown;
    }
}
