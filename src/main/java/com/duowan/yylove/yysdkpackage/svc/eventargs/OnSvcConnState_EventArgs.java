/*
 * Immutable event carrying one service connection state code, set in the constructor.
 */
package com.duowan.yylove.yysdkpackage.svc.eventargs;

/**
 * 事件对象
 */
public class OnSvcConnState_EventArgs {
    public final int mSvcChannelState;
    public OnSvcConnState_EventArgs(int mSvcChannelState){
        this.mSvcChannelState = mSvcChannelState;
    }
}
