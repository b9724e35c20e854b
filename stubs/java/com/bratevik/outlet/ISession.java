/*
 * Stand-in for the YY protocol SDK's channel session (the channel server is outside). IProtoMgr
 * hands out a local one-user session: a join is answered on the main looper, requests about the
 * joined channel (mic queue, online count) are answered from what is held in memory.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import com.yy.mobile.YYHandlerMgr;

public interface ISession {

    /** The handler manager receives every session event (SessEvent / SessMicEvent ids). */
    void watch(YYHandlerMgr mgr);

    int join(long sid, long ssid, SparseArray<byte[]> props, byte[] context);

    int leave();

    int sendRequest(SessRequest.SessBaseReq req);

    /** The joined channel and sub-channel, 0 while in none. */
    long getSid();

    long getSubSid();
}
