package com.yy.android.udbopensdk;

/**
 * Settings of the account SDK: its ids and versions, whether it reports, and the debug server.
 * The debug server is this machine unless the system property "udb.debug.address" names another;
 * "udb.debug" = "true" sends every request there.
 */
public enum UdbConfig {
    INSTANCE;

    private final String appId = "yylove";
    private final int verInt = 1;
    private final String verStr = "1.0.0";
    private final String verProto = "1.0";
    private final String verUDB = "1.0";

    public String getAppId() {
        return appId;
    }

    public int getVerInt() {
        return verInt;
    }

    public String getVerStr() {
        return verStr;
    }

    public String getVerProto() {
        return verProto;
    }

    public String getVerUDB() {
        return verUDB;
    }

    public boolean isDebug() {
        return Boolean.parseBoolean(System.getProperty("udb.debug", "false"));
    }

    public String getDebugAddress() {
        return System.getProperty("udb.debug.address", "localhost");
    }

    public int getDebugPort() {
        return Integer.parseInt(System.getProperty("udb.debug.port", "8080"));
    }

    /** Data reports are sent only in debug mode, to the debug server's machine. */
    public boolean isReport() {
        return isDebug();
    }
}
