/*
 * Service named PLATFORM_SERVICE whose subclasses report the platform name, app id and version, OS
 * version, device id and package name.
 */
package services;

public abstract class AppEnvironment extends BaseService {

    @Override
    public String getName() {
        return PLATFORM_SERVICE;
    }

    public abstract String getPlatformName();

    public abstract String getAppId();

    public abstract String getAppVersion();

    public abstract String getOsVersion();

    public abstract String getDeviceId();

    public abstract String getPackageName();

}
