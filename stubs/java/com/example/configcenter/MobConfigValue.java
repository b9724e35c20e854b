/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

import java.util.Map;

/** One answer of the config service: the properties of a business code at a version. */
public class MobConfigValue {
    public final String bssCode;
    public final long bssVersion;
    public final Map<String, String> configs;

    public MobConfigValue(String bssCode, long bssVersion, Map<String, String> configs) {
        this.bssCode = bssCode;
        this.bssVersion = bssVersion;
        this.configs = configs;
    }
}
