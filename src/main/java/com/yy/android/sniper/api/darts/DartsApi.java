package com.yy.android.sniper.api.darts;

import com.yy.android.sniper.api.utils.CompatOptional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up the implementation of an interface among the factories given to init. A later factory
 * that names the same interface replaces the earlier entry.
 */
public class DartsApi {

    private static final Map<Class, Darts> sDarts = new ConcurrentHashMap<>();

    public static void init(DartsFactory... factories) {
        for (DartsFactory factory : factories) {
            sDarts.putAll(factory.getDartsMap());
        }
    }

    /** The implementation of api, created on first use, or null when no factory names it. */
    public static <T> T getDartsNullable(Class<T> api) {
        Darts darts = sDarts.get(api);
        return darts == null ? null : (T) darts.getDartsInstance();
    }

    public static <T> CompatOptional<T> getDarts(Class<T> api) {
        return CompatOptional.ofNullable(getDartsNullable(api));
    }
}
