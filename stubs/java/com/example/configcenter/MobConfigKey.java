/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

public class MobConfigKey {
    public final String bssCode;
    public final long bssVersion;

    public MobConfigKey(String bssCode, long bssVersion) {
        this.bssCode = bssCode;
        this.bssVersion = bssVersion;
    }

    public String getBssCode() {
        return bssCode;
    }

    public long getBssVersion() {
        return bssVersion;
    }
}
