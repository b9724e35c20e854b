// Stand-in for the plug-in host SDK's manager (com.yy.android.small.pluginbase): what the host
// hands a plug-in on initialize and terminate, answering the host services the plug-in asks for.
package com.yy.android.small.pluginbase;

import java.util.HashMap;
import java.util.Map;

public interface IPluginManager {

    /** The host's service of that type, or null when the host offers none. */
    <T> T query(Class<T> type);

    /** The host's manager: the services the host put, by type. */
    class Host implements IPluginManager {
        private final Map<Class<?>, Object> services = new HashMap<>();

        public <T> Host put(Class<T> type, T service) {
            services.put(type, service);
            return this;
        }

        @Override
        public <T> T query(Class<T> type) {
            return type.cast(services.get(type));
        }
    }
}
