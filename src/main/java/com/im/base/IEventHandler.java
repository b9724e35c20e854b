package com.im.base;

/**
 * Turns the bytes of one event of a module (evtType) into its ProtoEvent.
 */
public interface IEventHandler {
    void onEvent(int evtType, byte[] data);
}
