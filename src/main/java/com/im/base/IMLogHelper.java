/*
 * Static logging wrappers over IMLog that put the calling stack frame in front of every message or
 * format string, so each log line shows where it came from. Overloads without a tag object log
 * under the fixed tag "ImModule", and overloads with one pass that object through to IMLog
 * unchanged.
 */
package com.im.base;

import com.duowan.mobile.utils.IMLog;

public class IMLogHelper {
	/**
	 * Reads the current thread's stack and returns its fifth entry in brackets with a trailing
	 * space, or a placeholder when the stack holds fewer than five frames.
	 */
	private static String getMethodName() {
		StackTraceElement[] ses = Thread.currentThread().getStackTrace();
		if(ses == null || ses.length < 5){
			return "[invalid method name] ";
		}

		// Index 4 is read as the code that called a public helper, and this depends on call depth.
		// Each helper must therefore call getMethodName directly, because any extra wrapper layer
		// in between shifts the index to a different frame.
		return "[" + ses[4] + "] ";
	}
	
	public static void debug(Object object, String message) {
		message = getMethodName() + message;
        IMLog.debug(object, message);
    }
    
    public static void debug(Object object, String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.debug(object, format, args);
    }
    
    public static void debug(String message) {
    	message = getMethodName() + message;
        IMLog.debug("ImModule", message);
    }
    
    public static void debug(String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.debug("ImModule", format, args);
    }
    
    public static void error(Object object, String message) {
    	message = getMethodName() + message;
        IMLog.error(object, message);
    }
    
    public static void error(Object object, String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.error(object, format, args);
    }
    
    public static void error(String message) {
    	message = getMethodName() + message;
        IMLog.error("ImModule", message);
    }
    
    public static void error(String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.error("ImModule", format, args);
    }
    
    public static void info(String message) {
    	message = getMethodName() + message;
        IMLog.info("ImModule", message);
    }
    
    public static void info(String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.info("ImModule", format, args);
    }
     
    public static void warn(Object object, String message) {
    	message = getMethodName() + message;
        IMLog.warn(object, message);
    }
    
    public static void warn(Object object, String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.warn(object, format, args);
    }
    
    public static void warn(String message) {
    	message = getMethodName() + message;
        IMLog.warn("ImModule", message);
    }
    
    public static void warn(String format, Object... args) {
    	format = getMethodName() + format;
        IMLog.warn("ImModule", format, args);
    }
}
