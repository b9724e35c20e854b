package services;

import com.yy.android.sniper.api.darts.DartsApi;

/**
 * Finds the implementation of a service interface. The implementations are the ones the Darts
 * factories (com.yy.android.sniper.apt.darts) register, so get and getService answer what
 * DartsApi answers: the shared instance, or null when no factory names the interface.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> api) {
        return DartsApi.getDartsNullable(api);
    }

    public static <T> T getService(Class<T> api) {
        return DartsApi.getDartsNullable(api);
    }
}
