/*
 * Result event carrying a public code and message, set once but left mutable.
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class AllaDor_JoinAllaDorActivity_EventArgs {
    public int code;
    public String msg;

    public AllaDor_JoinAllaDorActivity_EventArgs(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
