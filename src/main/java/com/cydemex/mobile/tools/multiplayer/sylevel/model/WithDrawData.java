package com.cydemex.mobile.tools.multiplayer.sylevel.model;

/**
 * The login data that the withdraw page receives as JSON in its query.
 */
public class WithDrawData {
    public long yyUid;
    public String yyPassport;
    public String ticket;
    public String function;
    public String version;
    public String platform;
    public String appVersion;
    public String appId;
}
