package com.yy.yyappupdate;

/**
 * Settings of the update SDK: a debug build asks debugHost instead of the update servers, an
 * oversea build the oversea servers.
 */
public class AppUpdateService {

    private static final AppUpdateService sInstance = new AppUpdateService();

    /** A run asks this machine: the system properties "appupdate.debug" (default true) and "appupdate.debug.host". */
    public boolean isDebug = Boolean.parseBoolean(System.getProperty("appupdate.debug", "true"));
    public boolean isOversea;
    public String debugHost = System.getProperty("appupdate.debug.host", "http://localhost:8085");

    public static AppUpdateService getInstance() {
        return sInstance;
    }
}
