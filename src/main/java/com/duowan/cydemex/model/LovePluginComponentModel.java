/*
 * Drives which components the love-plugin live room loads as the channel's play type changes.
 * onCreate prepares a GameEntryDelegate and registers with GameCenterModel, which may apply the
 * channel's current type at once. Each type goes through changeGameTypeForDreamer: it posts an
 * EventBus event, then lets GameTypeAssistant decide whether the type really changed. On a real
 * change it records the type for statistics and publishes the old/new pair. It then builds the
 * common and game component configs and loads them with GameSdkComponentLoader. The hidden flag
 * follows onUIShown/onUIHidden; onDestroy undoes the setup and stops any audio filter started by
 * startAudioPunishment.
 */
package com.duowan.cydemex.model;

import services.ServiceLocator;

import android.app.Activity;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.biz.love.multiplayer.AudioFilterManager;
import base.CydeMexBaseModel;
import com.duowan.cydemex.model.helper.GameTypeAssistant;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.statisticmonitor.StatisticMonitorService;
import com.yy.dreamer.statisticmonitor.biz.completionrate.sampling.RoomDetailInfoSampling;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.core.love.LoveGameTypeChangeEvent;
import com.yy.mobile.util.ActivityUtil2;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.Logger;
import com.cydemex.gameapi.service.FragmentConfig;
import com.cydemex.mobile.arch.loadconfig.ComponentLoadConfig;
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager;
import com.cydemex.mobile.config.Constants;
import com.cydemex.mobile.dispatch.GameEntryDelegate;

import app.channel.ChannelContext;
import app.host.LiveComponentHost;
import chat.ChatMessageController;
import sdkwrapper.SdkWrapperTools;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LovePluginComponentModel extends CydeMexBaseModel implements GameTypeListener {
    /**
     * True from onUIHidden until the next onUIShown or onCreate; while true,
     * hideSoftKeyboardIfNeed does nothing, and isCurrentLiveRoomLayerHidden reports this value.
     */
    private boolean hidden = false;
    /**
     * Created on the first startAudioPunishment and reused afterwards; stays null if punishment is
     * never started, which stopAudioPunishment allows for.
     */
    private AudioFilterManager audioPunishment;
    /**
     * Raw relay carrying Boolean values: TRUE from startLoadLazyComponent and FALSE from
     * onDestroy; as a BehaviorRelay it hands a late subscriber the latest of these first.
     */
    private final BehaviorRelay mainComponentLoadedRelay = BehaviorRelay.create();
    /**
     * Set by loadCommonComponents and read straight after by changeGameTypeInner; reset to null by
     * onUIHidden and onDestroy.
     */
    private ComponentLoadConfig commonComponents;
    /**
     * Gets one SubSidPair per accepted game type change, built with the old type first and the new
     * type second.
     */
    private final BehaviorRelay<SubSidPair> grabLoveTypeChangeRelay = BehaviorRelay.create();
    /**
     * Fed through initGameType, onRequestGameType and onReceivedGameType, and reset by onClear;
     * its onReceivedGameType result decides whether components are reloaded.
     */
    private final GameTypeAssistant gameTypeHelper = new GameTypeAssistant(0);
    /**
     * Built in onCreate, or lazily in getGameEntryDelegate; supplies the last play type and the
     * game component config for a type.
     */
    private GameEntryDelegate gameEntryDelegate;

    /**
     * Integer type codes to display names, read only by the change log line; codes that are not
     * keys log as null.
     */
    private Map gameTypeNames = new HashMap();

    private void hideSoftKeyboardIfNeed() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"hideSoftKeyBoardIfNeed"});
        // While the UI is hidden, the keyboard is not dismissed and chat is not notified.
        if (!hidden) {
            Activity topActivity = YYActivityManager.INSTANCE.getCurrentActivity();
            if (topActivity != null) {
                Logger.info("LovePluginComponentModel", "call hideIME");
                ActivityUtil2.hideKeyboard(topActivity);
            }

            // Chat is told it is active only when a ChatMessageController is registered; with
            // none, only the keyboard step runs.
            if (ServiceLocator.get(ChatMessageController.class) != null) {
                ChatMessageController controller = ServiceLocator.get(ChatMessageController.class);
                controller.notifyChatActiveState(true);
            }
        }
    }

    /**
     * Filled from onCreate; the keys are boxed Integers, so the get calls with an int type in
     * changeGameTypeInner find them.
     */
    private void initGameTypeNames() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"initGameTypeName"});
        gameTypeNames.put(2, "团战");
        gameTypeNames.put(7, "乱斗");
        gameTypeNames.put(0, "相亲");
    }


    private void loadCommonComponents(int gameType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"loadCommonComponents", gameType});
        Logger.info("LovePluginComponentModel", "loadCommonComponents");
        // 游戏类型取自 gameEntryDelegate，而非参数
        int lastGameType = (this.gameEntryDelegate != null) ? this.gameEntryDelegate.getLastPlayType() : 0;
        // With a host present, its result for lastGameType is used if it is a ComponentLoadConfig;
        // any other result, and a missing host, both fall back to new
        // ComponentLoadConfig(lastGameType), e.g. ComponentLoadConfig(0) when there is no
        // delegate.
        DartsApi.getDarts(LiveComponentHost.class).notNull(host -> {
            LogInjectManager.info("Inject_LovePluginComponentModel",
                    new Object[]{"lambda$loadCommonComponents$0", lastGameType, host});
            Object componentConfig = host.createCommonComponents(lastGameType);
            if (componentConfig instanceof ComponentLoadConfig) {
                commonComponents = (ComponentLoadConfig) componentConfig;
            } else {
                commonComponents = new ComponentLoadConfig(lastGameType);
                Logger.error("LovePluginComponentModel", "ILoveDiversityComponentApi createCommonComponents return type error");
            }
        }).nullable(() -> {
            LogInjectManager.info("Inject_LovePluginComponentModel",
                    new Object[]{"lambda$loadCommonComponents$1", lastGameType});
            commonComponents = new ComponentLoadConfig(lastGameType);
        });
    }

    private void loadComponent(FragmentConfig fragConfig, ComponentLoadConfig componentConfig) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"loadComponent", fragConfig, componentConfig});
        Logger.infoFormat("LovePluginComponentModel", "loadComponent FragmentConfig = %s, ComponentLoadConfig = %s", fragConfig, componentConfig);
        // If either argument is null, the load ends after the log line; otherwise each call builds
        // a fresh GameSdkComponentLoader for the fragment config and hands it the component
        // config.
        if (null == componentConfig || null == fragConfig) {
            return;
        }
        GameSdkComponentLoader sdkComponentLoader = new GameSdkComponentLoader(fragConfig);
        sdkComponentLoader.loadConfig(componentConfig);
    }

    private void registerGameCenterListener() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"registerGameCenterListener"});
        // Runs only when LoveModelManager holds a GameCenterModel; with none, no listener is
        // registered and no initial type is applied.
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getOptionalModel(GameCenterModel.class).notNull(new CompatOptional.Function<GameCenterModel>() {
            @Override
            public void apply(GameCenterModel arg) {
                LogInjectManager.info("Inject_LovePluginComponentModel$1", new Object[]{"apply", arg});
                arg.registerGameTypeChangedListener(LovePluginComponentModel.this);
                // Asks the helper for this channel's type, using sid and ssid from ChannelContext
                // and -1 as the fallback; -1 skips loading, and any other value goes through the
                // normal change path with old type -1.
                int currentGameType = gameTypeHelper.onRequestGameType(-1, ChannelContext.instance.getSid(), ChannelContext.instance.getSsid());
                if (currentGameType != -1) {
                    changeGameTypeForDreamer(currentGameType, -1);
                }
            }
        });
    }

    private void subscribeAudioOnNoVideoStream() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"subscribeAudioOnNoVideoStream"});
        if (!SdkWrapperTools.isChannelHasVideo()) {
            Logger.info("LovePluginComponentModel", "subscribeAudioOnNoVideoStream called");
            SdkWrapperTools.getAudioManager().subscribeAudio();
        }
    }

    private void unregisterGameCenterListener() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"unRegisterGameCenterListener"});
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getOptionalModel(GameCenterModel.class).notNull(new CompatOptional.Function<GameCenterModel>() {
            @Override
            public void apply(GameCenterModel arg) {
                LogInjectManager.info("Inject_LovePluginComponentModel$2", new Object[]{"apply", arg});
                arg.unregisterGameTypeChangedListener(LovePluginComponentModel.this);
                // The helper is reset in the same callback as the unregistration, so it is reset
                // only when a GameCenterModel is present.
                gameTypeHelper.onClear();
            }
        });
    }

    private void changeGameTypeInner(int curType, int oldType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"changeGameTypeInner", curType, oldType});
        Logger.infoFormat("LovePluginComponentModel", "changeGameTypeInner oldType:%d curType %d", oldType, curType);
        if (fixValreLinTransform()) {
            return;
        }
        // Types are looked up in gameTypeNames for the log, e.g. an initial change with oldType -1
        // logs a null name for the old side.
        Logger.infoFormat("LovePluginComponentModel",
                "#频道模板#交友玩法变更， 旧：%d-%s，新：%d-%s",
                oldType, gameTypeNames.get(oldType),
                curType, gameTypeNames.get(curType));

        // Statistics sampling gets the new type before any component work starts.
        RoomDetailInfoSampling roomDetailInfoSampling = StatisticMonitorService.INSTANCE.get(RoomDetailInfoSampling.class);
        roomDetailInfoSampling.setGameType(curType);
        // Relay subscribers see the (old, new) pair before the components are reloaded.
        grabLoveTypeChangeRelay.accept(new SubSidPair(oldType, curType));

        // Must come before the next line, which passes the commonComponents field that this call
        // sets.
        loadCommonComponents(curType);
        // The original type goes through Constants.getGameTypeByOriginType before the delegate
        // builds the game component config for it.
        loadComponent(gameEntryDelegate.loadGameComponents(Constants.getGameTypeByOriginType(curType)), commonComponents);
        // After loading, audio is subscribed only for channels without video; then the keyboard is
        // hidden and the entrance and gift components are added through the host.
        subscribeAudioOnNoVideoStream();
        hideSoftKeyboardIfNeed();
        addEntranceShowComponent();
        addGiftComponent();
    }

    /**
     * Maps punishment type 1 to 5, 2 to 4 and 3 to 3; any other value passes through unchanged,
     * e.g. 9 stays 9.
     */
    private int convert2SupportSoundType(int pntType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"convert2SupportSoundType", pntType});
        int type = pntType;
        switch (pntType) {
            case 1:
                type = 5;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 3;
                break;
        }
        return type;
    }

    private boolean fixValreLinTransform() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"fixValreLinTransform"});
        return false;
    }

    /**
     * Returns the instance kept by LoveModelManager rather than building a new one.
     */
    public static LovePluginComponentModel getInstance() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"getInstance"});
        return LoveModelManager.getModel2(LovePluginComponentModel.class);
    }

    /**
     * hide() gives callers an Observable they cannot push values into.
     */
    public Observable getMainComponentLoadedRelay() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"getMainComponentLoadedRelay"});
        return mainComponentLoadedRelay.hide();
    }

    public boolean isCurrentLiveRoomLayerHidden() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"isCurrentLiveRoomLayerHidden"});
        Logger.info("LovePluginComponentModel", "isCurrentLiveRoomLayerHidden mIsHidden:" + hidden);
        return hidden;
    }

    /**
     * Only passes the type to the helper's initGameType; nothing is loaded here.
     */
    public void registerInitGameType(int gameType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"registerInitGameType", gameType});
        gameTypeHelper.initGameType(gameType);
    }

    public void startAudioPunishment(int type, long seconds) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"startAudioPunishment", type, seconds});
        Logger.info("LovePluginComponentModel", "startAudioPunishment called");
        if (audioPunishment == null) {
            audioPunishment = new AudioFilterManager();
        }
        // The type is mapped by convert2SupportSoundType, and seconds become milliseconds as a
        // long, e.g. 30 gives 30000.
        audioPunishment.startAudioFilter(convert2SupportSoundType(type), seconds * 1000);
    }

    public void startLoadLazyComponent() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"startLoadLazyComponent"});
        Logger.info("LovePluginComponentModel", "startLoadLazyComponent");
        mainComponentLoadedRelay.accept(Boolean.TRUE);
    }

    public void stopAudioPunishment() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"stopAudioPunishment"});
        Logger.info("LovePluginComponentModel", "stopAudioPunishment");
        // Does nothing if no punishment was ever started.
        if (audioPunishment != null) {
            audioPunishment.stopAudioFilter();
        }
    }


    @Override
    protected void onUIHidden() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"onUIHidden"});
        super.onUIHidden();
        Logger.info("LovePluginComponentModel", "onUIHidden");
        // Dropping the config and resetting ComponentsConfigLoadManager means the next type change
        // builds its components again.
        commonComponents = null;
        hidden = true;
        ComponentsConfigLoadManager.INSTANCE.reset();
    }

    @Override
    protected void onUIShown() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"onUIShown"});
        super.onUIShown();
        hidden = false;
    }

    public void addEntranceShowComponent() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"addEntranceShowComponent"});
        // Both add methods look the host up twice and do nothing when no LiveComponentHost is
        // available.
        if (DartsApi.getDartsNullable(LiveComponentHost.class) != null) {
            DartsApi.getDartsNullable(LiveComponentHost.class).addEntranceShowComponent();
        }
    }

    public void addGiftComponent() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"addGiftComponent"});
        Logger.info("LovePluginComponentModel", "addGiftComponent() called");
        if (DartsApi.getDartsNullable(LiveComponentHost.class) != null) {
            DartsApi.getDartsNullable(LiveComponentHost.class).addGiftComponent();
        }
    }

    public void changeGameTypeForDreamer(int curType, int oldType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"changeGameTypeForDreamer", curType, oldType});
        Logger.infoFormat("LovePluginComponentModel", "changeGameTypeForDreamer oldType:%d curType %d", oldType, curType);
        // The event is posted on every call, including calls that the helper then reports as
        // unchanged.
        EventBus.getDefault().post(new LoveGameTypeChangeEvent(curType, oldType));
        boolean isChanged = gameTypeHelper.onReceivedGameType(curType);
        Logger.info("LovePluginComponentModel", "onReceivedGameType isChanged:" + isChanged);
        // Components are reloaded only when the helper reports a change.
        if (isChanged) {
            changeGameTypeInner(curType, oldType);
        }
    }

    public int currentGameType() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"currentGameType"});
        // Returns -1 while no delegate exists, that is, before onCreate or getGameEntryDelegate
        // has run.
        if (gameEntryDelegate == null) {
            return -1;
        }
        return gameEntryDelegate.getLastPlayType();
    }

    public GameEntryDelegate getGameEntryDelegate() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"getGameEntryDelegate"});
        Logger.info("LovePluginComponentModel", "getGameEntryDelegate");
        // When called before onCreate, this builds the delegate and starts it.
        if (gameEntryDelegate == null) {
            gameEntryDelegate = new GameEntryDelegate();
            gameEntryDelegate.onCreate();
        }
        return gameEntryDelegate;
    }

    /**
     * Returns the relay itself, not a hidden view, so holders can also push pairs into it.
     */
    public BehaviorRelay<SubSidPair> getGrabLoveTypeChangeRelay() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"getGrabLoveTypeChangeRelay"});
        return grabLoveTypeChangeRelay;
    }

    @Override
    public void onCreate() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"onCreate"});
        super.onCreate();
        // The delegate's onCreate runs here in every case, also for one built earlier by
        // getGameEntryDelegate. It must exist before registerGameCenterListener, which can start a
        // type change that uses it at once.
        if (gameEntryDelegate == null) {
            Logger.info("LovePluginComponentModel", "onLiveTemplateCreate");
            gameEntryDelegate = new GameEntryDelegate();
        }
        gameEntryDelegate.onCreate();
        registerGameCenterListener();
        hidden = false;
        initGameTypeNames();
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"onDestroy"});
        super.onDestroy();
        Logger.info("LovePluginComponentModel", "onLiveTemplateDestroy");
        // Teardown destroys the delegate, clears the component state and sets the relay to FALSE.
        // It then removes the listener, clears the helper and stops the audio filter.
        if (gameEntryDelegate != null) {
            gameEntryDelegate.onDestroy();
        }
        commonComponents = null;
        ComponentsConfigLoadManager.INSTANCE.reset();
        mainComponentLoadedRelay.accept(Boolean.FALSE);
        unregisterGameCenterListener();
        stopAudioPunishment();
    }

    @Override
    public void changeGameType(int newType, int oldType) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"changeGameType", newType, oldType});
    }

    @Override
    public void onReceive(int cmd, byte[] data) {
        LogInjectManager.info("Inject_LovePluginComponentModel", new Object[]{"onReceive", cmd, data});
    }
}
