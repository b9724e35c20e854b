/*
 * Result event for leaving, holding a public code and a message string.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_LeaveAllaDorActivity_EventArgs {
    public int code;
    public String msg;

    public AllaDor_LeaveAllaDorActivity_EventArgs(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
