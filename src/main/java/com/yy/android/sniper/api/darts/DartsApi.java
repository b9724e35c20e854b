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

    /**
     * Puts one implementation under api, as a factory's entry would, for a registration whose
     * generated factory is not built.
     */
    public static <T> void register(Class<T> api, final T implementation) {
        sDarts.put(api, new Darts(false, () -> implementation));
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
