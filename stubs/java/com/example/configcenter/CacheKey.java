/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

/** A request that can stand as the key of a cached query. */
public interface CacheKey {
}
