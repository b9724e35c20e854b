// Stand-in for the live host's core registry (host program, not rebuilt): one instance of each core
// class, created on its first get.
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreFactory {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();

    private CoreFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> core) {
        return (T) CORES.computeIfAbsent(core, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + c, e);
            }
        });
    }
}
