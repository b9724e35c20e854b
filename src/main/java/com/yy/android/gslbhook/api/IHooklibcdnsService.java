package com.yy.android.gslbhook.api;

import android.content.Context;

/**
 * Hooks the process's DNS lookups so that they go through the GSLB HTTP DNS service. Only the
 * first successful init or initWithConfig installs the hook; later calls return false.
 */
public interface IHooklibcdnsService {

    boolean init(Context context, String appID);

    boolean initWithConfig(Context context, String appID, boolean gslbSwitch, String[] whiteDomain,
                           String[] blackDomain);
}
