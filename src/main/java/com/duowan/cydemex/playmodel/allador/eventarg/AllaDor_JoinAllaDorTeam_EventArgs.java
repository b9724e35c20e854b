/*
 * Result event for joining a team, holding a public code and message.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_JoinAllaDorTeam_EventArgs {
    public int code;
    public String msg;

    public AllaDor_JoinAllaDorTeam_EventArgs(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
