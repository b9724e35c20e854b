// Stand-in for the platform core's environment settings (com.yy.core.consts.Env): which server set (dev, test,
// product) the app's URLs point at. There is no settings screen behind it; it stays Product unless set.
package com.yy.core.consts;

public class Env {
    public enum UriSetting { Dev, Product, Test }

    private static final Env ENV = new Env();
    private UriSetting uriSetting = UriSetting.Product;

    public static Env getInstance() {
        return ENV;
    }

    public UriSetting getUriSetting() {
        return uriSetting;
    }

    public void setUriSetting(UriSetting setting) {
        uriSetting = setting;
    }
}
