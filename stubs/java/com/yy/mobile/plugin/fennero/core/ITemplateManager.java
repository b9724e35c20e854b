// Stand-in for the live host's template manager (host program, not rebuilt): whether the room the
// user is in runs the love template.
package com.yy.mobile.plugin.fennero.core;

public interface ITemplateManager {
    boolean isLoveRoom();
}
