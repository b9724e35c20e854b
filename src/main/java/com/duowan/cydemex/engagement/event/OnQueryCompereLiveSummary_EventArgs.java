/*
 * Wraps one CompereLiveSummaryInfo result in a public field; the constructor stores the reference
 * it is given without copying it.
 */
package com.duowan.cydemex.engagement.event;

import com.duowan.yylove.live.CompereLiveSummaryInfo;

/**
 * 主播直播通报信息
 */
public class OnQueryCompereLiveSummary_EventArgs {

    public OnQueryCompereLiveSummary_EventArgs(CompereLiveSummaryInfo result) {
        this.result = result;
    }

    public CompereLiveSummaryInfo result;
}
