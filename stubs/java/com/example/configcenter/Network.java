/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

import io.reactivex.Single;

/** The app's transport: turns a key into its request and performs it. */
public interface Network<K extends CacheKey> {
    Single<MobConfigValue> performNetwork(K req);

    K extractKey(MobConfigKey key);
}
