/*
 * Result event holding a public code and message, both assigned by the constructor.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_TurnAllaDorPunishment_EventArgs {
    public int code;
    public String msg;

    public AllaDor_TurnAllaDorPunishment_EventArgs(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
