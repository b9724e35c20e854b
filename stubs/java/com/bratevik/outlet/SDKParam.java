/*
 * Stand-in for the parameters of the YY protocol SDK: the application's name, version and log
 * settings handed to IProtoMgr.init.
 */
package com.bratevik.outlet;

public class SDKParam {
    public static class AppInfo {
        public byte[] appname;
        public byte[] appVer;
        public int logLevel;
        public byte[] logPath;
    }
}
