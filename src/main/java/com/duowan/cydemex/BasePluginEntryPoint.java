/*
 * Acts as the plugin's single lifecycle entry point. initialize stores the plugin manager and
 * registers a deferred startup action with PluginStarter; that action's doAction creates the event
 * buses, sets up Darts, sets the kind, picks the template and starts the live lifecycle and client
 * services. mainEntry routes intent actions to LiveTemplateLife, and terminate undoes the setup
 * and clears the stored manager. An optional PluginEntryListener can replace the Darts factory
 * array and is notified twice during doAction. The listener is read only when those steps run, so
 * it must be set before then to take part.
 */
package com.duowan.cydemex;

import kinds.KindsConstants;

import trace.Tracer;

import app.love.BuildVariables;
import app.dreamer.template.TemplateType;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.repository.FileHelper;
import com.duowan.mobile.main.kinds.KindsManager;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.android.sniper.annotation.trace.TraceClass;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.android.sniper.apt.darts.lovebiz$$$DartsFactory$$$proxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.PluginEntryListener;
import com.yy.mobile.start.PluginAction;
import com.yy.mobile.start.PluginStarter;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.dispatch.ClientInfo;
import com.cydemex.mobile.gift.GiftSendReceiveManager;

/**
 * Enum singleton, so the host gets one shared instance whose state lives in the two mutable fields
 * below.
 */
@TraceClass
public enum BasePluginEntryPoint implements IPluginEntryPoint {

    INSTANCE;

    public static final String LoveRxBusEvent = "plugin_cydemex";
    private static final String TAG = "PluginLoveEntryPoint";

    /**
     * Assigned in initialize before the startup action is registered, so doAction can read it
     * later; cleared at the end of terminate.
     */
    private IPluginManager mPluginManager;

    /**
     * Optional hooks; null means the default factory array and no callbacks.
     */
    private PluginEntryListener listener = null;

    @Override
    public void dartsInitialize() {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "dartsInitialize");

        // Whatever array the listener returns is passed to DartsApi.init as is.
        DartsFactory[] factories = new DartsFactory[] { new lovebiz$$$DartsFactory$$$proxy() };
        if (listener != null) {
            factories = listener.interceptDartsInitialize(factories);
        }
        DartsApi.init(factories);
    }

    @Override
    public void initialize(IPluginManager pluginManager) {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "initialize", pluginManager);

        mPluginManager = pluginManager;

        // This only registers the action; its doAction body runs when PluginStarter invokes it,
        // not during initialize.
        PluginStarter.instance.register(new PluginAction() {
            @Override
            public String getPluginDomain() {
                LogInjectManager.info(
                        "Inject_BasePluginEntryPoint$1",
                        "getPluginDomain");

                return BasePluginEntryPoint.class.getName();
            }

            @Override
            public void doAction() {
                LogInjectManager.info("Inject_BasePluginEntryPoint$1", "doAction");

                // Uses the same name as PluginBus.PLUGIN_BUS_NAME and runs before PluginBus is
                // first touched just below.
                EventBus.create(128, LoveRxBusEvent);

                Tracer.API.begin("@PluginInitializeCydeMex");

                // Reading PluginBus.INSTANCE forces that enum to initialize, so its own bus is
                // created at this point in the sequence.
                PluginBus.INSTANCE.get();
                // Darts is set up after both buses exist and before afterDartsInitialize notifies
                // the listener.
                dartsInitialize();

                if (listener != null) {
                    listener.afterDartsInitialize();
                }

                KindsManager.setKind(KindsConstants.ITEM_LOVE);

                FileHelper.getAppFolder();

                Logger.info(TAG, "BasePluginEntryPoint initialize love context = " + BasicConfig.getInstance().getAppContext() + ", " + BuildVariables.getBuildInfo());
                Logger.info(TAG, "activeLiveTemplate()196609");

                // The template is set only when the manager can supply a TemplateType; terminate
                // passes the same value to setTemplate.
                if (mPluginManager.query(TemplateType.class) != null) {
                    mPluginManager.query(TemplateType.class).setPendingTemplate(196609);
                }

                // 初始化直播生命周期管理
                LiveTemplateLife.INSTANCE.init();

                // Paired with release in terminate.
                ClientInfo.getInstance().init();

                Tracer.API.end("@PluginInitializeCydeMex");

                // Reached only if every step above returned normally.
                if (listener != null) {
                    listener.onDoActionFinish();
                }
            }

            @Override
            public String getDescription() {
                LogInjectManager.info("Inject_BasePluginEntryPoint$1", "getDescription");

                return "plugin_cydemex_init";
            }
        });
    }

    /**
     * A null or unrecognised action does nothing, and any Throwable, including the one from a null
     * intent, is logged rather than thrown.
     */
    @Override
    public void mainEntry(Intent intent, Activity activity, ViewGroup container) {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "mainEntry", intent, activity, container);

        try {
            Logger.debug(TAG, "BasePluginEntryPoint mainEntry intent : %s, activity : %s", intent, activity);

            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                case "START_ACTION_LOVE_MAIN": {
                    LiveTemplateLife.INSTANCE.startMain(activity);
                    break;
                }

                case "START_ACTION_LOVE_DESTROY": {
                    LiveTemplateLife.INSTANCE.startDestroy();
                    break;
                }

                default:
                    break;
            }
        } catch (Throwable e) {
            Logger.error(TAG, "BasePluginEntryPoint mainEntry error", e);
        }
    }

    @Override
    public IPluginManager pluginManager() {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "pluginManager");

        return mPluginManager;
    }

    /**
     * Replaces any earlier listener; null turns the hooks off.
     */
    @Override
    public void setListener(PluginEntryListener listener) {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "setListener", listener);

        this.listener = listener;
    }

    /**
     * Teardown runs in order: template, live lifecycle, client info, gift manager, then the
     * manager reference. A null manager is tolerated here, and a Throwable at any step skips the
     * steps after it and is only logged.
     */
    @Override
    public void terminate(IPluginManager pluginManager) {
        LogInjectManager.info("Inject_BasePluginEntryPoint", "terminate", pluginManager);

        try {
            Logger.info(TAG, "BasePluginEntryPoint terminate");
            Logger.info(TAG, "deactiveLiveTemplate()196609");

            if (mPluginManager != null) {
                if (mPluginManager.query(TemplateType.class) != null) {
                    mPluginManager.query(TemplateType.class).setTemplate(196609);
                }
            }

            LiveTemplateLife.INSTANCE.uninit();

            ClientInfo.getInstance().release();

            GiftSendReceiveManager.instance.unInit();

            mPluginManager = null;
        } catch (Throwable e) {
            Logger.error(TAG, "BasePluginEntryPoint terminate error", e);
        }
    }
}
