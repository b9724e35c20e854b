// Stand-in for the platform SDK's API registry (com.yy.mobile.ylink.bridge): an implementation
// class is put under its API type and created once, on the first getApi. An API that nothing puts
// is looked up in the Darts registry, where the plugins' @DartsRegister implementations are;
// otherwise it answers null. The host's own room API (IGalraTraApi) is put at the start, as the
// host registers it, and so is the host's public chat (IChannelChatApi).
package com.yy.mobile.ylink.bridge;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.plugin.fennero.core.api.GalraTraApiImpl;
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreApiManager {

    private static final CoreApiManager INSTANCE = new CoreApiManager();

    private final Map<Class<?>, Class<?>> implementations = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private CoreApiManager() {
        putApi(IGalraTraApi.class, GalraTraApiImpl.class);
        // the host's own APIs, put before any plugin asks for them
        putApi(com.yy.mobile.plugin.fennero.core.api.IConfessionReceiver.class,
                com.yy.mobile.plugin.fennero.core.api.ConfessionReceiver.class);
        putApi(com.yy.mobile.plugin.fennero.core.api.IChannelBottomSheetApi.class,
                com.yy.mobile.plugin.fennero.core.api.ChannelBottomSheetApi.class);
        putApi(com.yy.mobile.plugin.fennero.core.api.IChannelChatApi.class,
                com.yy.mobile.plugin.fennero.core.api.ChannelChatApi.class);
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T> void putApi(Class<T> api, Class<? extends T> implementation) {
        implementations.put(api, implementation);
        instances.remove(api);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getApi(Class<T> api) {
        Object instance = instances.get(api);
        if (instance == null) {
            Class<?> implementation = implementations.get(api);
            if (implementation == null) {
                return DartsApi.getDartsNullable(api);
            }
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + implementation, e);
            }
            instances.put(api, instance);
        }
        return (T) instance;
    }
}
