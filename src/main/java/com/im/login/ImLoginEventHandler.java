/*
 * Turns raw login-module events into typed objects. The event index picks a class from a table
 * filled in the constructor. A new instance of that class unmarshalls the bytes, and the result
 * goes to sendEvnt. Unknown indexes are logged and dropped.
 */
package com.im.login;

import android.util.SparseArray;

import com.duowan.mobile.utils.IMLog;
import com.im.base.EventHandler;
import com.im.protocol.login.ImLoginEvent;

public class ImLoginEventHandler extends EventHandler {

	/**
	 * Maps event index to event class. The keys are not contiguous (1–13 and 100–103), which suits
	 * a SparseArray.
	 */
	private SparseArray<Class<? extends ImLoginEvent.ETImLoginEventBase>> mMapProtocol = new SparseArray<Class<? extends ImLoginEvent.ETImLoginEventBase>>();

	public ImLoginEventHandler(ImLoginImpl loginImpl) {
		super(loginImpl);
		mMapProtocol.put(1, ImLoginEvent.ImEvtLoginRes.class);
		mMapProtocol.put(2, ImLoginEvent.ImEvtLogout.class);
		mMapProtocol.put(8, ImLoginEvent.ImEvtOnlineStatChange.class);
		mMapProtocol.put(100, ImLoginEvent.ImEvtSyncServerTime.class);
		mMapProtocol.put(3, ImLoginEvent.ImEvtUauthUpdate.class);
		mMapProtocol.put(9, ImLoginEvent.ImEvtUploadLogReq.class);
		mMapProtocol.put(101, ImLoginEvent.ImEvtReportGMsgToken.class);
		mMapProtocol.put(11, ImLoginEvent.ImEvtUploadLogReq2.class);
		mMapProtocol.put(12, ImLoginEvent.ImEvtReportMetrics.class);
		mMapProtocol.put(13, ImLoginEvent.ImEvtReportWellato.class);
		mMapProtocol.put(102, ImLoginEvent.ImEvtTerminalInfoChanged.class);
		mMapProtocol.put(103, ImLoginEvent.ImEvtGetMyTerminalInfoRes.class);
		mMapProtocol.put(6, ImLoginEvent.ImEvtWriteLog.class);

	}

	@Override
	public void onEvent(int index, byte[] data) {
		try {
			Class<? extends ImLoginEvent.ETImLoginEventBase> clazz = mMapProtocol.get(index);
			// For example, index 7 has no entry, so it is logged and ignored.
			if (null == clazz)
			{
				IMLog.error("ImModule", "invalid index = "+ index);
				return ;
			}
			// Each mapped class needs an accessible no-argument constructor; otherwise the catches
			// below print the stack trace and the event is lost.
			ImLoginEvent.ETImLoginEventBase event = clazz.newInstance();
			event.unmarshall(data);
			sendEvnt(event);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
