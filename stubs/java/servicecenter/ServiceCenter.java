// Stand-in for the athena SDK's service center (servicecenter): looks a service up by its
// interface. The channel service is the one the media SDK stand-in's ChannelApi backs; others can
// be registered by the host.
package servicecenter;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.athena.live.channel.IChannelService;

public final class ServiceCenter {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        register(IChannelService.class, (IChannelService) () -> ChannelApi.Factory.get());
    }

    private ServiceCenter() {
    }

    public static <T> void register(Class<T> api, T impl) {
        SERVICES.put(api, impl);
    }

    /** The registered service, or null when none is. */
    public static <T> T getService(Class<T> api) {
        return api.cast(SERVICES.get(api));
    }
}
