package com.duowan.cydemex;

import com.duowan.yylove.basemodel.SvcDataChannel;
import com.duowan.yylove.basemodel.services.YYChannelService;
import com.duowan.cydemex.model.basemodel.services.YYHttpService;
import com.duowan.cydemex.model.basemodel.services.YYJsonService;
import com.duowan.cydemex.model.basemodel.services.YYLoggerService;
import com.duowan.yylove.basemodel.services.YYLoginService;
import com.duowan.yylove.basemodel.services.YYMediaService;
import com.duowan.yylove.basemodel.services.YYPlatformService;
import com.duowan.yylove.basemodel.services.YYTaskService;
import com.duowan.yylove.basemodel.services.YYUserInfoService;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.lovebiz$$$DartsFactory$$$proxy;
import com.garvato.core.foundation.LocationCore;
import com.yy.mobile.plugin.fennero.core.HostTemplateManager;
import com.yy.mobile.plugin.fennero.core.ITemplateManager;
import channel.ChannelInfo2;
import channel.HostChannelInfo;
import app.channel.ChannelContext;
import com.duowan.cydemex.gamesdk.GameSdk;
import com.yy.mobile.dreamer.util.FlowTaskManager;
import com.yy.mobile.dreamer.util.TaskManager;

/**
 * 直播模板管理器.
 */
public enum LiveTemplateManager implements LoginApiCallback.LoginSuccess, LoginApiCallback.Logout, EventCompat {
    /**
     * Enum singleton; all lifecycle wiring goes through INSTANCE.
     */
    INSTANCE;
    private static final String TAG = "LiveTemplateManager";
    private EventBinder mLiveTemplateManagerSniperEventBinder;
    /**
     * 获取当前直播间直播样式
     */
    public int getCurrentTemplateType() {
        // Falls back to 0 when the model is not available, and isAppSupportTemplate treats 0 as
        // supported.
        GameCenterModel model = LoveModelManager.getModelNullable(GameCenterModel.class);
        if (model != null) return model.getCurrentType();
        return 0;
    }

    /**
     * The observer and event binding come first, so login and channel events that arrive while the
     * manager initialises still reach this object.
     */
    public void init(boolean debuggable) {
        // The love plugin's Darts factory (lovebiz: location, balance, pay, bind phone, publish)
        // is registered before the models are made: the LBS model reads the location API when it
        // is created, before the plugin entry (BasePluginEntryPoint.dartsInitialize) runs. The
        // host's location core, which the location API looks up, goes in beside it.
        DartsApi.register(LocationCore.class, new LocationCore());
        // The host's channel lookup, room config (the user's role in the room) and template manager, which the room's cores look up.
        DartsApi.register(ChannelInfo2.class, new HostChannelInfo());
        DartsApi.register(com.yy.mobile.plugin.fennero.core.config.QuadeLioGuide.class, new com.yy.mobile.plugin.fennero.core.config.QuadeLioGuide.Host());
        DartsApi.register(ITemplateManager.class, new HostTemplateManager());
        // The host's guide flow manager, which runs the room's first-time guides one at a time.
        DartsApi.register(TaskManager.class, new FlowTaskManager());
        // The host's room slide list and slide switch, which the room's main scene listens to.
        DartsApi.register(com.duowan.mobile.basemedia.api.template.LiveSlideManager.class, new com.duowan.mobile.basemedia.api.template.HostLiveSlide());
        DartsApi.register(swipe.GameCenterShowEvent.class, new swipe.HostSwipeAbility());
        // The host's live-broadcast core and channel jump setting, which the broadcast plane asks.
        DartsApi.register(com.garvato.core.melvetec.IMelveTecCore.class, new com.garvato.core.melvetec.HostMelveTecCore());
        DartsApi.register(com.cydemex.mobile.gift.bcplane.ChannelJumpApi.JumpConfig.class, new com.garvato.core.channel.HostChannelJumpConfig());
        // The host's live core, which the video rooms ask whether the host's live plugin is loaded.
        DartsApi.register(livecore.DreamerLiveCoreDelegate.class, new livecore.HostDreamerLiveCore());
        // The host's user list cache, which the stream light asks for nicks and avatars.
        DartsApi.register(usercache.UserInfoCacheApi.class, new usercache.HostUserInfoListCache());
        DartsApi.register(userinfo.UserInfoCacheApi.class, new userinfo.HostUserInfoCache());
        // The gift library's confirm dialog (a gift sent several times over) and the host's bind-phone page.
        DartsApi.register(com.solvario.gift.buss.dialog.GiftTipDialog.class, new com.solvario.gift.buss.dialog.HostGiftTipDialog());
        DartsApi.register(bindphone.BindPhoneApi.class, new bindphone.HostBindPhone());
        DartsApi.register(navigator.WebViewNavigator.class, new navigator.HostWebViewNavigator());
        DartsApi.register(com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi.class, new com.yy.dreamer.plugin.liveanchorapi.HostVoiceChanger());
        DartsApi.register(com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi.class, new com.yy.dreamer.plugin.liveanchorapi.HostAudioPublish());
        // The host's camera, which leaving a video play type stops the preview of.
        DartsApi.register(com.yy.dreamer.plugin.liveanchorapi.CameraConfig.class, new com.yy.dreamer.plugin.liveanchorapi.HostCameraConfig());
        DartsApi.register(com.solvario.giftlib.core.recharge.RechargeApi.class, new com.solvario.giftlib.core.recharge.HostRechargeApi());
        DartsApi.register(statistic.StatisticApi.class, new statistic.StatisticApiImpl());
        DartsApi.init(new lovebiz$$$DartsFactory$$$proxy());
        NotificationCenter.INSTANCE.addObserver(this);
        onEventBind();
        LoveModelManager
                .getInstance()
                .setDebug(debuggable)
                .registerDataChannel(new SvcDataChannel())
                .registerService(new YYLoggerService())
                .registerService(new YYJsonService())
                .registerService(new YYHttpService())
                .registerService(new YYTaskService())
                .registerService(new YYLoginService())
                .registerService(new YYUserInfoService())
                .registerService(new YYChannelService())
                .registerService(new YYPlatformService())
                .registerService(new YYMediaService())
                .registerLifeCycle(LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP),
                        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL))
                .init();

        // The APP provider is created only after the manager's init; the CHANNEL provider waits
        // for a join-channel event instead.
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP).onCreate();
    }

    public void unInit() {
        // Reverses init: it stops events reaching this object before the manager is torn down.
        NotificationCenter.INSTANCE.removeObserver(this);
        onEventUnBind();
        LoveModelManager.getInstance().destroy();
    }

    @Override
    public void onLoginSuccess(long uid) {
        // The CHANNEL provider is always notified before the APP provider; logout and foreground
        // changes keep the same order.
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onLogin(uid);
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP).onLogin(uid);
    }

    @Override
    public void onLogout(long uid) {
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onLogout();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP).onLogout();
    }

    @BusEvent(scheduler = 2)
    public void onJoinChannelSuccess(OnJoinChannelSuccess_EventArgs eventArgs) {
        MLog.info(TAG, "onJoinChannelSuccess");
        ChannelContext.instance.updateSid(eventArgs.sid, eventArgs.subSid, "");
        GameSdk.INSTANCE.onCreateUi();
        // The CHANNEL provider's lifetime follows the current channel: created on join, destroyed
        // on leave.
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate();
    }

    @BusEvent(scheduler = 2)
    public void onLeaveCurrentChannel(OnLeaveCurrentChannel_EventArgs eventArgs) {
        MLog.info(TAG, "OnLeaveCurrentChannel");
        ChannelContext.instance.clearChannelInfo();
        GameSdk.INSTANCE.onDestroyUi();
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy();
    }

    @BusEvent(scheduler = 2)
    public void onAppVisibleChange(OnAppForegroundChangeEvent event) {
        MLog.info(TAG, "onAppVisibleChange isForeground:" + event.isForeground);
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onAppForeground(event.isForeground);
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP).onAppForeground(event.isForeground);
    }

    /**
     * 判断是否app支持当前模板.
     *
     * @return true:app支持当前直播间模板 false:app不支持当前直播间模板
     */
    public boolean isAppSupportTemplate() {
        // Only 0, team fight (2) and channel fight (7) are accepted, so a multi-person mic room
        // (8) counts as unsupported.
        int type = getCurrentTemplateType();
        return type == 0 || type == 2 || type == 7;
    }

    /**
     * 是否为频道战模板
     */
    public boolean isAllaDorTemplate() {
        return getCurrentTemplateType() == 7;
    }

    /**
     * 是否多人麦模板
     */
    public boolean isMulPersonMicTemplate() {
        return getCurrentTemplateType() == 8;
    }

    /**
     * 是否团战模板
     */
    public boolean isMidaTiaTemplate() {
        return getCurrentTemplateType() == 2;
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused across bind/unbind cycles.
        if (mLiveTemplateManagerSniperEventBinder == null) {
            mLiveTemplateManagerSniperEventBinder = new LiveTemplateManager$$EventBinder();
        }
        mLiveTemplateManagerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Does nothing if onEventBind was never called.
        if (mLiveTemplateManagerSniperEventBinder != null) {
            mLiveTemplateManagerSniperEventBinder.unBindEvent();
        }
    }
}
