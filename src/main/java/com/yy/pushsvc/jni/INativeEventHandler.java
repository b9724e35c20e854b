package com.yy.pushsvc.jni;

/**
 * Receives the events the native push core reports through NativeHelper.onEvent.
 */
public interface INativeEventHandler {

    void onEvent(int seq, byte[] event);
}
