/*
 * Event carrying the DrareDexEntry from a successful query; the constructor stores it as passed,
 * with no null check.
 */
package com.duowan.cydemex.discover.event;

import com.duowan.cydemex.discover.draredex.DrareDexEntry;

public class DrareDexCallback_OnQueryDrareDexSucceed_EventArgs {

    public DrareDexEntry result;

    public DrareDexCallback_OnQueryDrareDexSucceed_EventArgs(DrareDexEntry result) {
        this.result = result;
    }

}
