/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

import com.example.configcenterannotation.BssConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Config center: Publess.of(bean class) pulls the bean's business code through the Network set by
 * performNetwork and parses it with the bean's BaseConfig (registered by the bean's
 * $$Initializer, else the class that the bean's @BssConfig names in its package). The state is
 * Ready once a network is set.
 */
public class Publess {
    public enum State { Idle, Ready }

    private static final BehaviorSubject<State> STATE = BehaviorSubject.createDefault(State.Idle);
    /** The same stream as getState(), for callers that read it as a field. */
    public static final Observable<State> state = STATE;
    private static final Map<Class<?>, BaseConfig<?>> CONFIGS = new HashMap<>();
    private static final Map<Class<?>, Config<?>> HOLDERS = new HashMap<>();
    private static final Map<String, MobConfigValue> VALUES = new HashMap<>();
    private static final PublishSubject<MobConfigValue> UPDATES = PublishSubject.create();
    private static volatile Network<CacheKey> network;
    private static volatile ILog log;

    public static void enableLog(ILog logger) {
        log = logger;
    }

    @SuppressWarnings("unchecked")
    public static void performNetwork(Network<? extends CacheKey> net) {
        network = (Network<CacheKey>) net;
        STATE.onNext(net == null ? State.Idle : State.Ready);
    }

    public static Observable<State> getState() {
        return STATE;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Config<T> of(Class<T> cls) {
        Config<T> holder = (Config<T>) HOLDERS.get(cls);
        if (holder == null) {
            holder = new Config<>((BaseConfig<T>) configOf(cls));
            HOLDERS.put(cls, holder);
        }
        return holder;
    }

    /** Fetches the business code again; every concern() of a config of that code gets the new value. */
    public static void updateAll(String bssCode) {
        fetch(bssCode).subscribe(v -> { }, Publess::logError);
    }

    private static BaseConfig<?> configOf(Class<?> cls) {
        BaseConfig<?> config = CONFIGS.get(cls);
        if (config != null) {
            return config;
        }
        try {
            Object init = Class.forName(cls.getName() + "$$Initializer").getDeclaredConstructor().newInstance();
            ((PluginInitialization) init).loadInto(CONFIGS);
        } catch (ReflectiveOperationException ignored) {
            // no initializer: the @BssConfig name is looked up below
        }
        config = CONFIGS.get(cls);
        BssConfig bss = cls.getAnnotation(BssConfig.class);
        if (config == null && bss != null) {
            String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName() + ".";
            String name = bss.name();
            for (String candidate : new String[]{name, Character.toUpperCase(name.charAt(0)) + name.substring(1)}) {
                try {
                    config = (BaseConfig<?>) Class.forName(pkg + candidate).getDeclaredConstructor().newInstance();
                    break;
                } catch (ReflectiveOperationException ignored) {
                    // try the next spelling
                }
            }
        }
        if (config == null) {
            throw new IllegalArgumentException("no config registered for " + cls.getName());
        }
        CONFIGS.put(cls, config);
        return config;
    }

    private static Observable<MobConfigValue> fetch(String bssCode) {
        Network<CacheKey> net = network;
        if (net == null) {
            return Observable.error(new IllegalStateException("config center has no network"));
        }
        MobConfigValue last = VALUES.get(bssCode);
        CacheKey key = net.extractKey(new MobConfigKey(bssCode, last == null ? 0 : last.bssVersion));
        return net.performNetwork(key).toObservable().doOnNext(v -> {
            synchronized (Publess.class) {
                VALUES.put(bssCode, v);
            }
            if (log != null) {
                log.d("config " + bssCode + " version " + v.bssVersion);
            }
            UPDATES.onNext(v);
        });
    }

    private static void logError(Throwable e) {
        if (log != null) {
            log.e(e);
        }
    }

    /** The config of one bean class. */
    public static class Config<T> {
        private final BaseConfig<T> config;

        Config(BaseConfig<T> config) {
            this.config = config;
        }

        /** The last value fetched, or the config's default before the first fetch. */
        public T getData() {
            MobConfigValue v;
            synchronized (Publess.class) {
                v = VALUES.get(config.getBssCode());
            }
            return v == null ? config.defaultValue() : config.parse(v.configs);
        }

        /** Fetches the business code and gives its value once. */
        public Observable<T> pull() {
            return fetch(config.getBssCode()).map(v -> config.parse(v.configs)).take(1);
        }

        /** The current value, then every value that a later fetch of its business code brings. */
        public Observable<T> concern() {
            return Observable.just(0).map(i -> getData()).concatWith(
                    UPDATES.filter(v -> config.getBssCode().equals(v.bssCode)).map(v -> config.parse(v.configs)));
        }
    }
}
