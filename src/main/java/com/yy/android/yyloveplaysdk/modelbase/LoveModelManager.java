/*
 * Process-wide singleton that holds the named services, the generated model instances and up to
 * two DataChannelModels, one plain and one typed. Setup calls registerService for each service,
 * optionally setDataChannel or registerDataChannel, and then init. init throws if no service is
 * registered, loads and orders the models, sets the initialized flag and calls onCreate on the
 * internal lifecycle provider. Lifecycle callbacks from bound providers reach only the models
 * whose own provider is that same object, while channel state changes reach every model. destroy
 * tears down models, channels and services and clears the flag, so both the services and the
 * channels must be set again before the next use.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelLifeCycle;
import com.yy.android.yyloveannotation.ModelsMarket;
import com.yy.mobile.EventBus;
import app.util.ObjectChecks;
import datachannel.ChannelStateListener;
import datachannel.DataChannel;
import lifecycle.LifeCycleProviderFactory;
import services.Logger;
import services.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LoveModelManager implements ModelLifeCycle, ChannelStateListener {

    /**
     * Keyed by Service.getName(); a later registration under the same name replaces the earlier
     * entry in the map.
     */
    private final Map<String, Service> services = new HashMap<String, Service>();
    /**
     * Insertion order is the ascending initLevel order produced by sortAndPutModels, so every
     * dispatch loop and destroy visit lower levels first.
     */
    private final LinkedHashMap<Class<?>, Model> models = new LinkedHashMap<Class<?>, Model>();
    private boolean debugMode = false;
    /**
     * Set by init only after the models are loaded, and cleared by destroy; findModel throws while
     * it is false.
     */
    private boolean initialized;
    private DataChannelModel dataChannelModel;
    /** The typed channel (registerDataChannel) that the RequestModels use; dataChannelModel is the plain one. */
    private DataChannelModel typedDataChannelModel;

    private LoveModelManager() {
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers change which models the
     * manager dispatches to.
     */
    public Map<Class<?>, Model> getModels() {
        return models;
    }

    public static LoveModelManager getEventBus() {
        return getInstance();
    }

    public static LoveModelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Logger getLogger() {
        return (Logger) getService("LOGGER");
    }

    public static <T> CompatOptional<T> getOptionalModel(final Class<T> clazz) {
        return CompatOptional.ofNullable(getInstance().findModel(clazz));
    }

    private <T> T findModel(final Class<T> clazz) {
        if (!initialized) {
            throw new RuntimeException("should init first");
        }
        // An unregistered class gives null, since Class.cast passes null through.
        return clazz.cast(getModels().get(clazz));
    }

    public static <T> T getModel2(Class<T> clazz) {
        return getInstance().findModel(clazz);
    }

    /**
     * The name most callers use for getModel2: the registered model of that class.
     */
    public static <T> T getModel(Class<T> clazz) {
        return getModel2(clazz);
    }

    /**
     * Like getModel2, but null instead of an exception before init().
     */
    /** The registered model of that class, or null (the name the gift target providers use). */
    public static <T> T get(Class<T> clazz) {
        return getModelNullable(clazz);
    }

    /** The bus the models post the channel's play events on (the model plugin's bus). */
    public static EventBus getChannelContextInfo() {
        return (EventBus) EventApi.getPluginBus("yylovemodel");
    }

    public static <T> T getModelNullable(Class<T> clazz) {
        // Null both before init and for classes with no registered model; after init it behaves
        // like getModel2.
        return getInstance().initialized ? getInstance().findModel(clazz) : null;
    }

    /**
     * 加载所有md
     */
    private void loadModels() {
        // The factory class is loaded by name and built with its no-argument constructor. Any
        // exception, including one from createAllModels or the sorting, is rethrown as
        // RuntimeException, so init stops before it sets the initialized flag.
        try {
            final Class<?> modelsFactory = Class.forName(ModelsMarket.MODELS_FACTORY_CLASS_NAME);
            final ModelsMarket modelsMarket = (ModelsMarket) modelsFactory.newInstance();
            sortAndPutModels(modelsMarket.createAllModels(), models);
            final Logger logger = getGlobalLogger();
            if (logger != null && logger.isDebugEnabled()) {
                for (Map.Entry<Class<?>, Model> model : models.entrySet()) {
                    logger.debug(
                            "LoveModelManager", "model added, %s", model.getKey().getSimpleName());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(String.format(Locale.US,
                    "Cannot instantiate %s: models-compiler failed",
                    ModelsMarket.MODELS_FACTORY_CLASS_SIMPLE_NAME), e);
        }
    }

    public static Logger getGlobalLogger() {
        return getInstance().getLogger();
    }

    private static void sortAndPutModels(final Map<Class<?>, BaseModelWrapper> mapping,
            final LinkedHashMap<Class<?>, Model> models) {
        // An empty mapping leaves the models map as it was.
        if (mapping.isEmpty()) {
            return;
        }
        // ascending initLevel order
        final List<Map.Entry<Class<?>, BaseModelWrapper>> entries = new ArrayList<Map.Entry<Class<?>, BaseModelWrapper>>(
                mapping.entrySet());
        // Collections.sort is stable, so entries with equal levels keep the entry-set order of the
        // mapping. For levels A=2, B=0 and C=1, the models go in as B, C, A.
        Collections.sort(entries, new Comparator<Map.Entry<Class<?>, BaseModelWrapper>>() {
            @Override
            public int compare(Map.Entry<Class<?>, BaseModelWrapper> lhs,
                    Map.Entry<Class<?>, BaseModelWrapper> rhs) {
                return lhs.getValue().initLevel() - rhs.getValue().initLevel();
            }
        });
        for (final Map.Entry<Class<?>, BaseModelWrapper> entry : entries) {
            models.put(entry.getKey(), (Model) entry.getValue().instance());
        }
    }

    DataChannelModel getDataChannelModel() {
        return dataChannelModel;
    }

    DataChannelModel getTypedDataChannelModel() {
        return typedDataChannelModel;
    }

    public final Service getService(String name) {
        // Null for a name that no service was registered under.
        return services.get(name);
    }

    public void init() {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "init");
        }
        // This check only proves that at least one service is registered, not that every service
        // the models look up is present.
        if (services.isEmpty()) {
            throw new ExceptionInInitializerError("init() call should after all services are registered");
        }
        // Models are loaded before the flag is set, and the internal provider's onCreate runs
        // after it, so model lookups made from that step pass the initialized check.
        loadModels();
        initialized = true;
        //noinspection ConstantConditions
        LifeCycleProviderFactory.create(LifeCycleProviderType.INTERNAL).onCreate();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public LoveModelManager setDataChannel(final DataChannel dataChannel) {
        ObjectChecks.checkNotNull(dataChannel, "dataChannel should not be null");
        // The old instance's channel is uninitialized and its listeners are cleared. Those
        // listeners do not carry over, so a DataListenerModel stays off the new channel until its
        // onCreate runs again.
        if (dataChannelModel != null) {
            dataChannelModel.release();
        }
        dataChannelModel = new DataChannelModel(dataChannel);
        // Subscribing the manager here is what makes channel state changes reach every model
        // through onChannelState.
        dataChannelModel.addChannelStateListener(this);
        return this;
    }

    public LoveModelManager bindLifeCycleProviders(final LifeCycleProvider... lifeCycleProviders) {
        ObjectChecks.checkNotNull(lifeCycleProviders, "lifeCycleProvider should not be null");
        // Each provider takes the manager as its subscriber, and the manager then gets callbacks
        // keyed by that provider object. A null element throws NullPointerException.
        for (final LifeCycleProvider provider : lifeCycleProviders) {
            provider.subscribe(this);
        }
        return this;
    }

    public LoveModelManager registerService(Service service) {
        ObjectChecks.checkNotNull(service, "service should not be null");
        services.put(service.getName(), service);
        service.onCreate();
        return this;
    }

    /** The app environment service (registered under "PLATFORM"), as BaseModel.getPlatform gives it. */
    public services.AppEnvironment getPlatform() {
        return (services.AppEnvironment) getService("PLATFORM");
    }

    public LoveModelManager setDebug(boolean debug) {
        return setDebugMode(debug);
    }

    /**
     * A typed model-base data channel, driven through TypedDataChannel: the channel of the
     * RequestModels, beside the plain one (setDataChannel) of the DataListenerModels, as each
     * family sends and reads its own request and response types.
     */
    public LoveModelManager registerDataChannel(
            com.yy.android.yyloveplaysdk.modelbase.datachannel.DataChannel<?, ?> dataChannel) {
        ObjectChecks.checkNotNull(dataChannel, "dataChannel should not be null");
        if (typedDataChannelModel != null) {
            typedDataChannelModel.release();
        }
        // Wrapping the typed channel lets the same DataChannelModel fan-out and state forwarding
        // serve the RequestModel family.
        typedDataChannelModel = new DataChannelModel(new TypedDataChannel(dataChannel));
        typedDataChannelModel.addChannelStateListener(this);
        return this;
    }

    public LoveModelManager registerLifeCycle(final LifeCycleProvider... lifeCycleProviders) {
        return bindLifeCycleProviders(lifeCycleProviders);
    }

    public LoveModelManager setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public void destroy() {
        // Unlike onDestroy(key), this reaches every model regardless of provider, passing each
        // model its own provider.
        for (Model model : getModels().values()) {
            model.onDestroy(model.getLifeCycleProvider());
        }
        //noinspection ConstantConditions
        LifeCycleProviderFactory.create(LifeCycleProviderType.INTERNAL).onDestroy();
        if (dataChannelModel != null) dataChannelModel.release();
        // Released once here; the next init's setDataChannel then has no old channel to release.
        dataChannelModel = null;
        if (typedDataChannelModel != null) {
            typedDataChannelModel.release();
            typedDataChannelModel = null;
        }
        // Services are destroyed only after the models and channels, so the models' onDestroy
        // hooks run while the services are still registered.
        for (Service service : services.values()) {
            service.onDestroy();
        }
        getModels().clear();
        // With services cleared, the next init throws ExceptionInInitializerError unless services
        // are registered again.
        services.clear();
        initialized = false;
    }

    /** Tears the manager down as destroy() does; the name LiveTemplateManager.unInit calls. */
    public void unInit() {
        destroy();
    }

    @Override
    public void onAppForeground(LifeCycleProvider lifeCycleProviderKey, boolean foreground) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onAppForeground");
        }

        for (final Model model : getModels().values()) {
            // Providers are compared by identity, not with equals, so a model is reached only
            // through the exact provider instance it returns.
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onAppForeground(lifeCycleProviderKey, foreground);
            }
        }
    }

    @Override
    public void onChannelState(ChannelState state) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onNetChanged:" + state);
        }

        // Every model gets the state, with no provider filter.
        for (final Model model : getModels().values()) {
            model.onChannelState(state);
        }
    }

    @Override
    public void onChannelStateChange(ChannelState state) {
        onChannelState(state);
    }

    @Override
    public void onCreate(LifeCycleProvider lifeCycleProviderKey) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onCreate");
        }

        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onCreate(lifeCycleProviderKey);
            }
        }
        // Channels are started after the matching models are created; start itself only logs.
        if (dataChannelModel != null) {
            dataChannelModel.start();
        }
        if (typedDataChannelModel != null) {
            typedDataChannelModel.start();
        }
    }

    @Override
    public void onDestroy(LifeCycleProvider lifeCycleProviderKey) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onDestroy");
        }

        // This does not stop or release the channels; that happens only in destroy.
        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onDestroy(lifeCycleProviderKey);
            }
        }
    }

    @Override
    public void onLogin(LifeCycleProvider lifeCycleProviderKey, long userId) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onLogin");
        }

        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onLogin(lifeCycleProviderKey, userId);
            }
        }
    }

    @Override
    public void onLogout(LifeCycleProvider lifeCycleProviderKey) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onLogout");
        }

        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onLogout(lifeCycleProviderKey);
            }
        }
    }

    @Override
    public void onUIHidden(LifeCycleProvider lifeCycleProviderKey) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onUIHidden");
        }

        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onUIHidden(lifeCycleProviderKey);
            }
        }
    }

    @Override
    public void onUIShown(LifeCycleProvider lifeCycleProviderKey) {
        final Logger logger = getGlobalLogger();
        if (logger != null) {
            logger.warn("LoveModelManager", "onUIShown");
        }

        for (final Model model : getModels().values()) {
            if (model.getLifeCycleProvider() == lifeCycleProviderKey) {
                model.onUIShown(lifeCycleProviderKey);
            }
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final LoveModelManager INSTANCE = new LoveModelManager();
    }
}
