/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

import java.util.Map;

/** Registers the BaseConfig of one config class (the class named &lt;config&gt;$$Initializer). */
public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> configs);
}
