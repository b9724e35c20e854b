package com.im.protobase;

/** Receives each event that an IM module hands to its watchers. */
public interface IWatcher {
    void onEvent(ProtoEvent event);
}
