/*
 * Decodes raw report events. It looks up the event class by type, builds it by reflection,
 * unmarshalls the body and passes it on through sendEvnt. Only the write-log type is registered.
 */
package com.im.report;

import com.duowan.mobile.utils.IMLog;
import com.im.base.EventHandler;
import com.im.base.ImImplBase;
import com.im.protocol.report.ImReportEvent;

import java.util.TreeMap;

public class ImReportEventHandler extends EventHandler {

	private TreeMap<Integer, Class<? extends ImReportEvent.ImEvtReportBase>> mMapProtocol = new TreeMap<Integer, Class<? extends ImReportEvent.ImEvtReportBase>>();

	public ImReportEventHandler(ImImplBase mgr) {
		super(mgr);
		mMapProtocol.put(ImReportEvent.evtType.IM_ETREPORT_WRITE_LOG, ImReportEvent.ImEvtReportWriteLog.class);

	}
	
	@Override
	public void onEvent(int eType, byte[] body) {
		try {
			// Unregistered types, such as the crash or status codes, are logged and dropped.
			Class<? extends ImReportEvent.ImEvtReportBase> protocol = mMapProtocol.get(eType);

			if (protocol == null) {
				IMLog.error("ImModule", "invalid index = " + eType);
				return;
			}

			// newInstance needs a public no-argument constructor; if it fails, the trace is only
			// printed.
			ImReportEvent.ImEvtReportBase r = (ImReportEvent.ImEvtReportBase) protocol.newInstance();

			r.unmarshall(body);

			sendEvnt(r);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
