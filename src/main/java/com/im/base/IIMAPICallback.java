package com.im.base;

/**
 * Receives the events of the IM SDK: module type, event type and the event's bytes.
 */
public interface IIMAPICallback {
    void onEvent(int mType, int eType, byte[] body);
}
