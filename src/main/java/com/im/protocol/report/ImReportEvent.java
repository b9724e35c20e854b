/*
 * Defines the report module's event codes and decodes its events. The base class reports module
 * type 3, which is the code ImProtoMgrImpl routes to the report module, and the write-log event
 * carries one UTF-8 message.
 */
package com.im.protocol.report;

import com.im.protobase.ProtoEvent;

public class ImReportEvent {

	static public class evtType {
		public static final int IM_ETREPORT_CRASH_SIG = 1;
		public static final int IM_ETREPORT_WRITE_LOG = 2;
		public static final int IM_ETREPORT_STATUS = 3;
		public static final int IM_ETREPORT_PROTO_TO = 4;
		public static final int IM_ETREPORT_SENDHTTP_DATA = 5;
		public static final int IM_ETREPORT_LINK_NOT_READY = 6;
	}

	static public class ImEvtReportBase extends ProtoEvent {
		protected int mEvtType;
		public int eventType() { return mEvtType; }
		@Override public int modType() {return 3;}
	}

	static public class ImEvtReportWriteLog extends ImEvtReportBase {
		public ImEvtReportWriteLog() {mEvtType = evtType.IM_ETREPORT_WRITE_LOG;}
		public String mMsg;
		public void unmarshall(byte[] data)
		{
			// The base fields are read first, so the message is popped from what follows them.
			super.unmarshall(data);
			mMsg = popString16("utf-8");
		}
	}
}
