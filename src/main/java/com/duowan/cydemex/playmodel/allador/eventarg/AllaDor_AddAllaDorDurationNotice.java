/*
 * Event object holding one public, mutable duration value set at construction.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_AddAllaDorDurationNotice {
    public int duration;

    public AllaDor_AddAllaDorDurationNotice(int duration) {
        this.duration = duration;
    }


}
