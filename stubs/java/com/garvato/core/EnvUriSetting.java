// Stand-in for the platform core's server environment setting (com.garvato.core): which set of
// servers (dev, product or test) the program talks to. Product unless a setting switches it.
package com.garvato.core;

public enum EnvUriSetting {
    Dev, Product, Test;

    private static EnvUriSetting sUriSetting = Product;

    public static EnvUriSetting getUriSetting() {
        return sUriSetting;
    }

    public static void setUriSetting(EnvUriSetting setting) {
        sUriSetting = setting;
    }
}
