/*
 * Creates the channel module on a protocol manager and attaches a channel event handler built
 * around it.
 */
package com.im.channel;

import com.im.base.ImImplBase;
import com.im.protomgr.ImProtoMgrImpl;

public class ImChannelImpl extends ImImplBase {
	public ImChannelImpl(ImProtoMgrImpl protoMgrImpl) {
		super(protoMgrImpl);
		this.mEvtHander = new ImChannelEventHandler(this);
	}

}
