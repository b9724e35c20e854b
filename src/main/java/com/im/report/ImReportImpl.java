/*
 * Report module bound to the manager; its events are handled by ImReportEventHandler.
 */
package com.im.report;

import com.im.base.ImImplBase;
import com.im.protomgr.ImProtoMgrImpl;

/**
 * IM SDK 报告
 *
 */
public class ImReportImpl extends ImImplBase {
	
	public ImReportImpl(ImProtoMgrImpl mgr) {
		super(mgr);
		mEvtHander = new ImReportEventHandler(this);
	}	
}
