/*
 * Result event with a public code, a message and an inTeam flag, all set by the constructor.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_GetAllaDorTeam_EventArgs {
    public int code;
    public String msg;
    public boolean inTeam;

    public AllaDor_GetAllaDorTeam_EventArgs(int code, String msg, boolean inTeam) {
        this.code = code;
        this.msg = msg;
        this.inTeam = inTeam;
    }
}
