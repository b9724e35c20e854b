package com.yy.yyappupdate;

/**
 * Settings of the update SDK: a debug build asks debugHost instead of the update servers, an
 * oversea build the oversea servers.
 */
public class AppUpdateService {

    private static final AppUpdateService sInstance = new AppUpdateService();

    public boolean isDebug;
    public boolean isOversea;
    public String debugHost;

    public static AppUpdateService getInstance() {
        return sInstance;
    }
}
