/*
 * Event with no fields; its type alone signals that a DrareDex query failed.
 */
package com.duowan.cydemex.discover.event;

public class DrareDexCallback_OnQueryDrareDexFail_EventArgs {

    public DrareDexCallback_OnQueryDrareDexFail_EventArgs() { }

}
