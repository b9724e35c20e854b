/*
 * Stand-in for the YY protocol SDK's service channel (the svc server is outside): IProtoMgr hands
 * out a local one that delivers a channel text chat back to the joined channel's session watchers
 * while the chat's appid is subscribed.
 */
package com.bratevik.outlet;

public interface ISvc {

    void subscribe(int[] appIds);

    void unsubscribe(int[] appIds);

    int sendRequest(SvcRequest.SvcBaseReq req);
}
