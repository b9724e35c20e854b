package com.privonix.smartdns.nio;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * network msg queue, support for concurrent push
 */
public class NetQueue {
    private ConcurrentLinkedQueue<NetMsg> mMsgList = 
    		new ConcurrentLinkedQueue<NetMsg>();
    
    public NetQueue() {
    }
    
    /**
     * Appends every queued message to msgList in push order; msgList is not cleared first.
     */
    public void fetch(ArrayDeque<NetMsg> msgList) {
    	// drain one by one so messages pushed meanwhile are not lost
    	NetMsg msg;
    	while ((msg = mMsgList.poll()) != null) {
    		msgList.add(msg);
    	}
    }
    
    /**
     * May be called from any thread while the net thread fetches.
     */
    public void push(NetMsg msg) {
    	mMsgList.add(msg);
    }
}
