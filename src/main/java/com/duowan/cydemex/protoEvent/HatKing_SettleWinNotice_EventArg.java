/*
 * Event object wrapping a hat-king settle-win notice in a public, non-final field.
 */
package com.duowan.cydemex.protoEvent;

import com.duowan.cydemex.protocol.nano.Yyftshatking;

public class HatKing_SettleWinNotice_EventArg {
    public Yyftshatking.HatkingSettleWinNotice mNotice;

    public HatKing_SettleWinNotice_EventArg(Yyftshatking.HatkingSettleWinNotice notice) {
        this.mNotice = notice;
    }
}
