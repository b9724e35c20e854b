package com.im.base;

import com.im.protobase.IWatcher;
import com.im.protobase.ProtoReq;

/**
 * One module of the IM core: watchers get its events, requests go out through it, and the bytes
 * of its events come in through onEvent.
 */
public interface IImImplBase {
    void watch(IWatcher watcher);

    void revoke(IWatcher watcher);

    int sendRequest(ProtoReq req);

    void onEvent(int modType, int evtType, byte[] data);
}
