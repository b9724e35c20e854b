/*
 * Stand-in for the athena service locator. The athena build collects the classes annotated with
 * @ServiceRegister into a generated table; this replacement holds that table for the services
 * of this tree and creates each implementation once, on first request.
 */
package tv.athena.core.axis;

import java.util.HashMap;
import java.util.Map;

import tv.athena.annotation.ServiceRegister;

public final class Axis {

    public static final Companion Companion = new Companion();

    /** Service interface name -> implementing class name, as the @ServiceRegister classes name them. */
    private static final Map<String, String> REGISTERED = new HashMap<>();

    static {
        REGISTERED.put("com.yy.android.gslbhook.api.IHooklibcdnsService", "com.yy.android.gslbhook.HooklibcdnsService");
    }

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private Axis() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The implementation registered for the interface, or null when none is. */
        public <T> T getService(Class<T> serviceInterface) {
            synchronized (INSTANCES) {
                Object service = INSTANCES.get(serviceInterface);
                if (service == null) {
                    String implName = REGISTERED.get(serviceInterface.getName());
                    if (implName == null) {
                        return null;
                    }
                    try {
                        Class<?> impl = Class.forName(implName);
                        ServiceRegister register = impl.getAnnotation(ServiceRegister.class);
                        if (register == null || register.serviceInterface() != serviceInterface) {
                            return null;
                        }
                        service = impl.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                    INSTANCES.put(serviceInterface, service);
                }
                return serviceInterface.cast(service);
            }
        }
    }
}
