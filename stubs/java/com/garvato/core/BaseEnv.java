// Stand-in for the platform core's environment settings (com.garvato.core): which svc environment
// (dev, product, test) the app talks to. There is no settings screen behind it; it stays Product
// unless set.
package com.garvato.core;

public class BaseEnv {
    public enum SvcSetting { Dev, Product, Test }

    private static final BaseEnv ENV = new BaseEnv();
    private SvcSetting svcSetting = SvcSetting.Product;

    public static BaseEnv getInstance() {
        return ENV;
    }

    public static BaseEnv getEnvironment() {
        return ENV;
    }

    public static BaseEnv getEnv() {
        return ENV;
    }

    public SvcSetting getSvcSetting() {
        return svcSetting;
    }

    public void setSvcSetting(SvcSetting setting) {
        svcSetting = setting;
    }
}
