// Stand-in for the live-anchor host's app-id service interface (host program, not rebuilt): the
// plugin tells the host which media app id it runs under.
package com.yy.dreamer.plugin.liveanchorapi;

public interface AppIdProvider {
    int getAppId();

    boolean restoreAppId();

    boolean switchAppId();
}
