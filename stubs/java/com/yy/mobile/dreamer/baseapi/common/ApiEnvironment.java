// Stand-in for the host platform's app environment (com.yy.mobile.dreamer.baseapi.common): which
// host the plug-in runs in. This build runs as the love app on its own; a host sets its own values.
package com.yy.mobile.dreamer.baseapi.common;

public class ApiEnvironment implements ChannelProvider {
    private static final ApiEnvironment INSTANCE = new ApiEnvironment();

    private volatile String hostName = "yylove";
    private volatile long love = 1L;

    public static ApiEnvironment getInstance() {
        return INSTANCE;
    }

    /** The environment of the running host. */
    public static ApiEnvironment current() {
        return INSTANCE;
    }

    /** The host's name: the key of its entry in a user's universal expand info. */
    public String hostName() {
        return hostName;
    }

    /** The id of the love channel (the app) that requests are made from. */
    @Override
    public long love() {
        return love;
    }

    public long getLove() {
        return love;
    }

    /** Set by a host that loads the plug-in. */
    public void set(String hostName, long love) {
        this.hostName = hostName;
        this.love = love;
    }
}
