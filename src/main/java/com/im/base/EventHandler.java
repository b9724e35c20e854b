/*
 * Base for event handlers that pass each ProtoEvent to the shared ImImplBase, which relays it to
 * its watchers.
 */
package com.im.base;

import com.im.protobase.ProtoEvent;

public abstract class EventHandler implements IEventHandler {     
    private ImImplBase mImImpl;
    public EventHandler(ImImplBase ImImpl)
    {
        mImImpl = ImImpl;
    }
    public void sendEvnt(ProtoEvent evt)
    {
    	mImImpl.sendEvnt(evt);
    }
}
