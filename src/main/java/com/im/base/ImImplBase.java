/*
 * Hub for one module. Outgoing requests go to the shared ImProtoMgrImpl, and sendEvnt broadcasts
 * events to the registered watchers. Incoming raw data arrives in onEvent and goes to the
 * protected mEvtHander, which the constructor leaves null; while it is null, onEvent drops the
 * data.
 */
package com.im.base;

import com.duowan.mobile.utils.IMLog;
import com.im.protobase.IWatcher;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoReq;
import com.im.protomgr.ImProtoMgrImpl;

import java.util.ArrayList;

public class ImImplBase implements IImImplBase {
	/**
	 * Guarded by this, and holds each watcher at most once.
	 */
	private ArrayList<IWatcher> mWatchers;
	protected IEventHandler mEvtHander;
	protected ImProtoMgrImpl mProtoMgr;

	public ImImplBase(ImProtoMgrImpl protoMgrImpl){
		mWatchers = new ArrayList<IWatcher>();
		mProtoMgr = protoMgrImpl;
	}

	@Override
	public void watch(IWatcher watcher){
		if(watcher == null){
			return;
		}
		synchronized(this){
			if(watcher != null && !mWatchers.contains(watcher)){
				mWatchers.add(watcher);
			}
		}
	}

	@Override
	public void revoke(IWatcher watcher){
		synchronized(this){
			if(watcher != null && mWatchers.contains(watcher)){
				mWatchers.remove(watcher);
			}
		}
	}

	/**
	 * Logs and forwards a non-null request, and returns 0 whether or not a request was sent.
	 */
	@Override
	public int sendRequest(ProtoReq req){
		if(req == null){
			IMLog.info("ImModule", "req=null");
			return 0;
		}
		IMLog.info("ImImplBase", 
				"sendRequest  modType=%d, reqType=%d",
				req.modType(), req.reqType());
		mProtoMgr.sendRequest(req);
		return 0;
	}

	public void sendEvnt(ProtoEvent evt)
	{
		if(evt == null){
			return;
		}
		if(mWatchers == null || mWatchers.isEmpty()){
			IMLog.error("ImModule", "no watcher");
			return;
		}
		// The list is copied under the lock and the watchers are called outside it, so a watcher
		// may call watch or revoke during onEvent without disturbing this loop.
		ArrayList<IWatcher> watchers = new ArrayList<IWatcher>();
		synchronized(this){
			for(IWatcher aWatcher : mWatchers){
				watchers.add(aWatcher);
			}
		}

		for(IWatcher aWatcher : watchers)
		{
			aWatcher.onEvent(evt);
		}
	}

	@Override
	public void onEvent(int modType, int evtType, byte[] data) {
		if (mEvtHander != null){
			mEvtHander.onEvent(evtType, data);
		}
	}
}
