/*
 * Abstract platform info registered under PLATFORM, adding a version string to
 * services.AppEnvironment.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

import services.AppEnvironment;
import services.Service;

public abstract class PlatformService extends AppEnvironment {

    public abstract String getVersion();

    @Override
    public String getName() {
        return Service.PLATFORM_SERVICE;
    }
}
