// Stand-in for the platform core's service hub (com.garvato.core): cores and services are looked up
// in the Darts registry; a component that failed to show or hide is logged; client registration
// has no core behind it here.
package com.garvato.core;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.util.log.Logger;

public class CoreManager {

    public static <T> T getCore(Class<T> api) {
        return DartsApi.getDartsNullable(api);
    }

    public static <T> T getService(Class<T> api) {
        return DartsApi.getDartsNullable(api);
    }

    public static void handleComponentError(Object component) {
        Logger.warn("CoreManager", "component failed: %s", component);
    }

    public static void reportComponentFailure(Object component) {
        handleComponentError(component);
    }

    public static void register(Object client) {
    }

    public static void unregisterClient(Object client) {
    }
}
