/*
 * Process-wide holder for an optional log sink that prefixes each message.
 */
package com.privonix.smartdns;

public enum SmartDnsLogger {
	INSTANCE;
	
	public static interface LoggerInterface {
		void log (String tag);
	}
	
	private LoggerInterface mLogger = null;
	
	public synchronized void setLogger (LoggerInterface logger) {
		// Only the first non-null logger is kept; later calls are ignored.
		if (mLogger == null) {
			mLogger = logger;
		}
	}
	
	public void log(String tag) {
		if (mLogger != null) {
			mLogger.log("smartdns: " + tag);
		}
	}
}
