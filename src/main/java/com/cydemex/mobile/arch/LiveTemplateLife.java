/*
 * Coordinates one process-wide instance between channel events from the event bus and the CHANNEL
 * lifecycle provider, deciding when the template-driven room is created, destroyed, shown or
 * hidden. init registers services on the model event bus, binds the bus handlers and, if a channel
 * is already current, runs the join path; uninit unbinds and tears the bus down. Join-success,
 * sub-channel-begin and info-changed events pass through a small state machine held in
 * mChannelState, so channel info reaches updateChannelInfo only after both a join success and an
 * info update have arrived, in either order. The boolean fields are shared by all methods:
 * isLoveAlive spans create to destroy, mIsLiveTemplateStarted spans startMain to startDestroy, and
 * mIsInFenreNia is derived from both plus template support. The template id is cached in
 * mTemplateId, filled lazily from channel sources and cleared on every leave.
 */
package com.cydemex.mobile.arch;

import channelevents.ReadyLeaveChannelEvent;

import rankswitch.RankIxbeTra;

import tuoren.ChannelTuoRenChangedEventArgs;

import channelevent.ChannelInfoChangedEvent;

import events.LeaveChannelEvent;
import appevent.LoginSucceedEvent;
import events.LogoutEvent;
import events.SubChannelChangeEvent;

import services.ServiceLocator;

import android.app.Activity;
import android.text.TextUtils;

import app.channel.ChannelContext;
import channel2.ChannelStatusNotifyHandlerCenter;
import torsania.ChannelInfoFetcher;
import intercept.SvcDataChannel;
import lifecycle.LifeCycleProviderFactory;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.SvgaPlayerLogger;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.cydemex.model.basemodel.services.DefaultChannelContextInterceptorService;
import com.duowan.cydemex.model.basemodel.services.LoggerServiceBase;
import com.duowan.cydemex.model.basemodel.services.LoginServiceBase;
import com.duowan.cydemex.model.basemodel.services.YYChannelService;
import com.duowan.cydemex.model.basemodel.services.YYHttpService;
import com.duowan.cydemex.model.basemodel.services.YYLoggerService;
import com.duowan.cydemex.model.basemodel.services.YYLoginService;
import com.duowan.cydemex.model.basemodel.services.YYPlatformService;
import com.duowan.cydemex.model.basemodel.services.YYTaskService;
import com.duowan.cydemex.model.basemodel.services.YYUserInfoService;
import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.arch.dlc.DynamicLoadManager;
import com.cydemex.mobile.dispatch.RoomTemplateType;
import com.cydemex.mobile.tools.mp4Gift.CydeMexMp4GiftDownloader;
import com.cydemex.mobile.tools.task.StartupManager;
import com.garvato.core.BaseEnv;
import com.garvato.core.channel.ChannelInfo;

public enum LiveTemplateLife implements EventCompat {
    INSTANCE;

    private static final String TAG = "LiveTemplateLife";

    /**
     * True from create until destroy; create reads it to decide whether to run startPluginLogic,
     * and updateChannelInfo reads it to destroy when the template is not supported.
     */
    private boolean isLoveAlive = false;
    /**
     * Set on the first initSpeedInflateKit call; nothing in this class clears it.
     */
    private boolean mIsInitedSpeedInflateKited;
    /**
     * Set by startMain and cleared by startDestroy; startPluginLogic requires it before it sets
     * mIsInFenreNia.
     */
    private boolean mIsLiveTemplateStarted;
    /**
     * Set by joinChannelSuccess and preJoinChannelSuccess and cleared in
     * onHandleLeaveChannelEvent; startMain reads it to set mIsInFenreNia.
     */
    private boolean mIsInChannel;


    /**
     * Cached template id; empty means unresolved, and genTemplateId only fills it while it is
     * empty. onHandleLeaveChannelEvent resets it to empty.
     */
    private String mTemplateId = "";
    /**
     * Lets updateChannelInfo call startPluginLogic once per join, on the first non-empty template
     * id; both join paths and the leave path reset it, and startMain sets it.
     */
    private boolean mIsTemplateIdReady;
    private boolean mIsInFenreNia;

    private EventBinder mEventBinder;
    /**
     * Starts idle; every event handler replaces it with the state the current state returns.
     */
    private ChannelState2 mChannelState = new IdleState();

    /**
     * Fills mTemplateId only while it is empty, first from the current channel info and then from
     * the id cached by ChannelApi. A non-empty value is kept, so after startMain the room id
     * stands until a leave clears it.
     */
    private void genTemplateId() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"genTemplateId"});
        if (com.duowan.lovebase.utils.FpUtils.isEmpty(mTemplateId)) {
            mTemplateId = ChannelApi.Factory.get().getCurrentChannelInfo().templateid;
            Logger.debug(TAG, "genTemplateId 中台 mTemplateId:" + mTemplateId);
        }

        if (com.duowan.lovebase.utils.FpUtils.isEmpty(mTemplateId)) {
            mTemplateId = ChannelApi.Factory.get().getTemplateId();
            Logger.debug(TAG, "genTemplateId 业务缓存的 mTemplateId:" + mTemplateId);
        }
    }

    private void initModelSdk() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"initModelSdk"});
        // Debug mode is on for every service setting except Product; the platform object returned
        // at the end of the chain is not kept.
        LoveModelManager.getEventBus().setDebugMode(BaseEnv.getEnv().getSvcSetting() != BaseEnv.SvcSetting.Product)
                .setDataChannel(new SvcDataChannel())
                .registerService(new YYLoggerService())
                .registerService(new LoginServiceBase())
                .registerService(new YYHttpService())
                .registerService(new YYTaskService())
                .registerService(new YYLoginService())
                .registerService(new YYUserInfoService())
                .registerService(new YYChannelService())
                .registerService(new YYPlatformService())
                .registerService(new LoggerServiceBase())
                .registerService(new DefaultChannelContextInterceptorService())
                .bindLifeCycleProviders(LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL))
                .getPlatform();
    }

    private void initSpeedInflateKit(Activity activity) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"initSpeedInflateKit", activity});
        // The activity is used only in the log call; only the first call changes the flag.
        if (!mIsInitedSpeedInflateKited) {
            mIsInitedSpeedInflateKited = true;
        }
    }

    private void initSvgaPlayerLogger() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"initSvgaPlayerLogger"});
        // Called on each startMain; it turns SVGA logging on and routes it to SvgaPlayerLogger.
        SVGALogger.INSTANCE.setLogEnabled(true)
                .injectSVGALoggerImp(new SvgaPlayerLogger());
    }

    /**
     * Has a side effect: genTemplateId runs first, so a check with an empty cache can fill
     * mTemplateId from the channel sources.
     */
    private boolean isSupportTemplate() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"isSupportTemplate"});
        genTemplateId();
        String templateId = mTemplateId;
        Logger.debug(TAG, "isSupportTemplate:" + templateId);
        return RoomTemplateType.isSupportTemplate(templateId);
    }

    /**
     * Takes one of three paths: if sid/ssid are the context's channel, it resets the flags,
     * destroys and sends the ready-leave notice; if not, but the template is supported, it only
     * resets the flags; otherwise it clears dynamic-load items and channel info without destroy.
     * Every path then clears the id and sends the state machine to Idle.
     */
    private void onHandleLeaveChannelEvent(long sid, long ssid) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onHandleLeaveChannelEvent", sid, ssid});
        Logger.debug(TAG, "onHandleLeaveChannelEvent sid:" + sid + ",ssid:" + ssid);
        mIsInChannel = false;
        ChannelContext channelContext = ChannelContext.instance;
        boolean channel = channelContext.isSameChannel(sid, ssid);
        // isSupportTemplate runs only when the ids differ, because || short-circuits; when it runs
        // it may fill mTemplateId, which is cleared again below.
        if (channel || isSupportTemplate()) {
            mIsInFenreNia = false;
            mIsTemplateIdReady = false;
            Logger.debug(TAG, "isSupportTemplate leaveCurrentChannel isSameChannel:" + channel);
            if (channel) {
                // Read before destroy(), which calls clearChannelInfo on this same context before
                // the notice is sent.
                String templateId = channelContext.getTemplateId();
                destroy();
                ChannelStatusNotifyHandlerCenter.instance.notifyReadyLeaveChannel(sid, ssid, templateId);
            }
        } else {
            DynamicLoadManager.getInstance().clearItems();
            channelContext.clearChannelInfo();
        }
        // Cleared on every path, so the next join resolves a new id instead of keeping the old
        // room's.
        mTemplateId = "";
        Logger.debug(TAG, "onHandleLeaveChannelEvent called 33 mTemplateId:" + mTemplateId);

        // Every state returns IdleState from onLeaveChannel, so each leave drops any pending info
        // or join event.
        mChannelState = mChannelState.onLeaveChannel(sid, ssid);
    }

    private void preJoinChannelSuccess() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"preJoinChannelSuccess"});
        Logger.debug(TAG, "preJoinChannelSuccess");
        mIsTemplateIdReady = false;
        mIsInChannel = true;
        String templateId = ChannelApi.Factory.get().getTemplateId();
        // Checks the id cached by ChannelApi, not mTemplateId, and tears down at once when it is
        // unsupported; a supported id leaves the lifecycle as it is.
        if (!RoomTemplateType.isSupportTemplate(templateId)) {
            destroy();
        }
    }

    /**
     * mIsInFenreNia becomes true only when startMain has run with no later startDestroy and the
     * template is supported.
     */
    private void startPluginLogic() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"startPluginLogic"});
        String str;
        if (mIsLiveTemplateStarted && isSupportTemplate()) {
            mIsInFenreNia = true;
            str = "start plugin logic";
        } else {
            mIsInFenreNia = false;
            str = "Wait for startMain";
        }
        Logger.debug(TAG, str);
    }

    /**
     * Applies a channel-info update once the state machine has both a join success and an update;
     * called from each GetInfoState constructor.
     */
    private void updateChannelInfo(ChannelInfoChangedEvent event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"updateChannelInfo", event});
        // Overwrites the cache even with an empty id; the isSupportTemplate call below then
        // refills it from the fallbacks. For example, an event id of "" keeps mIsTemplateIdReady
        // false and lets genTemplateId read the current channel info.
        mTemplateId = event.getChannelInfo().templateid;
        Logger.debug(TAG, "onUpdateCurrentChannelInfo 11 mTemplateId:" + mTemplateId);
        String str = mTemplateId;
        // Only the first non-empty id after a join triggers startPluginLogic; later updates skip
        // it until a join, leave or startMain resets the flag.
        if (!mIsTemplateIdReady && !com.duowan.lovebase.utils.FpUtils.isEmpty(str)) {
            mIsTemplateIdReady = true;
            startPluginLogic();
        }
        ChannelInfo info = event.getChannelInfo();
        if (isSupportTemplate()) {
            // create runs only when the context reports that it accepted the new info; an
            // unsupported template destroys only if create ran before.
            if (ChannelContext.instance.updateChannelInfo(info)) {
                create();
            }
        } else if (isLoveAlive) {
            destroy();
        }
        // Rank switch status is queried on every applied update, whenever that service is
        // registered.
        RankIxbeTra service = ServiceLocator.getService(RankIxbeTra.class);
        if (service != null) {
            service.querySwitchAllStatus();
        }
    }

    public void create() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"create"});
        Logger.debug(TAG, "create isLoveAlive:" + isLoveAlive);
        // Both branches send onCreate, so repeated create calls notify the providers each time;
        // only a call while not alive also runs startPluginLogic.
        if (!isLoveAlive) {
            LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onCreate();
            startPluginLogic();
        } else {
            LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onCreate();
        }
        isLoveAlive = true;
    }

    /**
     * onDestroy is always sent, even when not alive; exceptions are dropped when not alive and
     * logged when alive. Channel info is cleared and isLoveAlive reset in either case.
     */
    public void destroy() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"destroy"});
        Logger.debug(TAG, "destroy isLoveAlive:" + isLoveAlive);
        if (!isLoveAlive) {
            try {
                LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onDestroy();
            } catch (Exception e) {
            }
            Logger.debug(TAG, "destroy but not alive");
        } else {
            try {
                LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onDestroy();
            } catch (Exception e2) {
                Logger.error(TAG, e2);
            }
        }
        ChannelContext.instance.clearChannelInfo();
        isLoveAlive = false;
    }

    void doJoinChannelSuccess(ChannelInfoFetcher event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"doJoinChannelSuccess", event});
    }

    public void init() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"init"});
        Logger.debug(TAG, "init");
        // Services are registered and handlers bound before the current channel is checked, so a
        // later join still reaches this instance.
        initModelSdk();
        onEventBind();
        StartupManager.Companion.getLazyInstance().start();
        CydeMexMp4GiftDownloader.instance.init();
        ChannelInfo info = ChannelApi.Factory.get().getCurrentChannelInfo();
        // A top sid above 0 means a channel was joined before init; the join path runs at once,
        // but the state machine stays idle.
        if (info != null && info.topSid > 0L) {
            Logger.debug(TAG, "init channelInfo is not null.");
            joinChannelSuccess();
        }
    }

    void initViewCreateFactory() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"initViewCreateFactory"});
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogInjectManager.info("Inject_LiveTemplateLife$1", new Object[]{"run"});
                Logger.debug(TAG, "initViewCreateFactory");
            }
        });
    }

    public boolean isInChannel() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"isInChannel"});
        return mIsInChannel;
    }

    public boolean isInFenreNia() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"isInFenreNia"});
        return mIsInFenreNia;
    }

    public boolean isLoveActive() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"isLoveActive"});
        return isLoveAlive;
    }

    void joinChannelSuccess() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"joinChannelSuccess"});
        // Resetting the ready flag lets the next non-empty info update run startPluginLogic again
        // for this join.
        mIsTemplateIdReady = false;
        mIsInChannel = true;
        String templateId = ChannelApi.Factory.get().getTemplateId();
        Logger.debug(TAG, "joinChannelSuccess templateId = " + templateId);
        if (!RoomTemplateType.isSupportTemplate(templateId)) {
            destroy();
        }
    }

    /**
     * 通知房间切换房间
     */
    @BusEvent
    public void onChannelTuoRenChanged(ChannelTuoRenChangedEventArgs tuoRenArgs) {
        // A null channel info is ignored; otherwise the join path reruns only if mIsInFenreNia was
        // set, and changeChannel then clears the flag in either case.
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onChannelTuoRenChanged", tuoRenArgs});
        ChannelInfo channelInfo = tuoRenArgs.getChannelInfo();
        if (channelInfo == null) {
            Logger.debug(TAG, "onChannelTuoRenChanged but channel is empty");
            return;
        }
        Logger.debug(TAG, "onChannelTuoRenChanged %s, templateId:%s",
                new Object[]{channelInfo, channelInfo.templateid});
        // Read before changeChannel clears the flag; with the order swapped, joinChannelSuccess
        // would never run here.
        if (isInFenreNia()) {
            joinChannelSuccess();
        }
        changeChannel();
    }

    private void changeChannel() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"changeChannel"});
        Logger.debug(TAG, "changeChannel");
        // Only clears mIsInFenreNia; no lifecycle call is made, so destroy or create is left to
        // the caller.
        if (mIsInFenreNia) {
            Logger.debug(TAG, "onChangeSubChannelSuccess go to other template, do destory");
            mIsInFenreNia = false;
        }
    }

    public void onEventBind() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onEventBind"});
        // The binder is made once and reused; each call binds this instance again, including after
        // onEventUnBind.
        if (mEventBinder == null) {
            mEventBinder = new LiveTemplateLifeEventProxy();
        }
        mEventBinder.bindEvent(this);
        Logger.info(TAG, "onEventBind");
    }

    public void onEventUnBind() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onEventUnBind"});
        // The binder is kept after unbinding so onEventBind can reuse it.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
        Logger.info(TAG, "onEventUnBind");
    }

    /**
     * Runs the join for sid/ssid in a fixed order: preJoinChannelSuccess may destroy based on
     * ChannelApi's cached id before mTemplateId is replaced by the argument. A supported template
     * then destroys when the channel differs, and creates once the context accepts the new info.
     */
    public void onHandleJoinChannelEvent(long sid, long ssid, String templateId, boolean isChangeSub) {
        LogInjectManager.info("Inject_LiveTemplateLife",
                new Object[]{"onHandleJoinChannelEvent", sid, ssid, templateId, isChangeSub});
        Logger.debug(TAG, "onHandleJoinChannelEvent sid:" + sid + ",ssid:" + ssid + ",templateId:" + templateId + ",isSubChannel:" + isChangeSub);
        preJoinChannelSuccess();
        if (isChangeSub) {
            changeChannel();
        }
        mTemplateId = templateId;
        Logger.debug(TAG, "onHandleJoinChannelEvent called 55 mTemplateId:" + mTemplateId);

        ChannelInfo info = new ChannelInfo();
        info.topSid = sid;
        info.subSid = ssid;
        // An empty argument leaves templateid unset on the new info, and isSupportTemplate below
        // then resolves the id through genTemplateId's fallbacks.
        if (!TextUtils.isEmpty(mTemplateId)) {
            info.templateid = mTemplateId;
        }
        if (isSupportTemplate()) {
            ChannelContext channelContext = ChannelContext.instance;
            // Moving to a different sid/ssid ends the old channel's lifecycle before the new info
            // is stored, so create starts fresh with isLoveAlive false.
            if (!channelContext.isSameChannel(info.topSid, info.subSid)) {
                destroy();
            }
            if (channelContext.updateChannelInfo(info)) {
                // The progress notice goes out only when the context accepts the info, and it uses
                // the context's template id rather than the argument.
                ChannelStatusNotifyHandlerCenter.instance.notifyJoinChannelProgress(sid, ssid, channelContext.getTemplateId());
                create();
            }
        } else {
            destroy();
        }
    }

    @BusEvent
    public void onJoinChannelSuccess(ChannelInfoFetcher event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onJoinChannelSuccess", event});
        // Join success alone applies no channel info; GetInfoState applies it once an update has
        // also arrived.
        mChannelState = mChannelState.onJoinSuccess(event);
    }

    @BusEvent
    public void onJoinSubChannelBegin(SubChannelChangeEvent event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onJoinSubChannelBegin", event});
        Logger.debug(TAG, "onJoinSubChannelBegin " + event);
        // A sub-channel switch is treated as a leave; no state reads the zero ids, and no flags or
        // lifecycle calls change here.
        mChannelState = mChannelState.onLeaveChannel(0L, 0L);
    }

    @BusEvent
    public void onLeaveCurrentChannel(LeaveChannelEvent channelEvent) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onLeaveCurrentChannel", channelEvent});
        // Only logs; leave work is done in onReadyLeaveCurrentChannel.
        Logger.debug(TAG, "leaveCurrentChannel channelState = " + mChannelState.name());
        Logger.debug(TAG, "leaveCurrentChannel");
    }

    @BusEvent
    public void onLoginSucceed(LoginSucceedEvent event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onLoginSucceed", event});
        Logger.debug(TAG, "onLoginSucceed");
        // Login info is passed straight to the CHANNEL lifecycle provider.
        LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
                .onLogin(event.getLoginInfo());
    }

    @BusEvent
    public void onLogout(LogoutEvent event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onLogout", event});
        Logger.debug(TAG, "onLogout");
        // Logout is passed on to the provider without changing any local flag.
        LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
                .onLogout();
    }

    /**
     * 即将离开房间
     */
    public void onReadyLeaveCurrentChannel(ReadyLeaveChannelEvent channelEvent) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onReadyLeaveCurrentChannel", channelEvent});
        Logger.debug(TAG, "onReadyLeaveCurrentChannel");
        // The top and sub sid of the leaving channel decide which leave path runs.
        onHandleLeaveChannelEvent(channelEvent.getChannelInfo().topSid, channelEvent.getChannelInfo().subSid);
    }

    /**
     * 房间信息改变
     */
    @BusEvent
    public void onUpdateCurrentChannelInfo(ChannelInfoChangedEvent event) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"onUpdateCurrentChannelInfo", event});
        // The state is logged before the transition, so the log shows the state that receives the
        // event.
        Logger.debug(TAG, "onUpdateCurrentChannelInfo channelState = " + mChannelState.name());
        mChannelState = mChannelState.onUpdateChannel(event);
    }

    public void startDestroy() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"startDestroy"});
        Logger.debug(TAG, "startDestroy");
        // Clearing the started flag makes later startPluginLogic calls leave mIsInFenreNia
        // false until startMain runs again.
        mIsLiveTemplateStarted = false;
        // Hides the UI and unregisters all channel handlers but does not call destroy, so
        // isLoveAlive and the channel info stay.
        LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onUIHidden();

        ChannelStatusNotifyHandlerCenter.instance.unRegisterAllChannelHandlers();

    }

    public void startMain(Activity activity) {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"startMain", activity});
        Logger.debug(TAG, "startMain");
        mIsLiveTemplateStarted = true;
        initSpeedInflateKit(activity);

        // Sets the CydeMexRoom template id and marks it ready, so a later info update does not call
        // startPluginLogic again.
        mTemplateId = RoomTemplateType.CydeMexRoom.getTemplateId();
        Logger.debug(TAG, "startMain called 44 mTemplateId:" + mTemplateId);

        mIsTemplateIdReady = true;

        // Set directly from channel membership; if create below runs startPluginLogic because
        // nothing is alive yet, that call replaces this value with the started-and-supported
        // check.
        if (mIsInChannel) {
            mIsInFenreNia = true;
        } else {
            mIsInFenreNia = false;
            Logger.debug(TAG, "wait for joinChannelSuccess");
        }

        initSvgaPlayerLogger();
        // create comes before onUIShown, so providers get onCreate before the UI-shown notice.
        create();
        LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL).onUIShown();
    }

    /**
     * Unbinds handlers, destroys the model event bus and stops the downloader; it does not call
     * destroy, so isLoveAlive is left unchanged.
     */
    public void uninit() {
        LogInjectManager.info("Inject_LiveTemplateLife", new Object[]{"uninit"});
        Logger.debug(TAG, "unInit");
        onEventUnBind();
        LoveModelManager.getEventBus().destroy();
        CydeMexMp4GiftDownloader.instance.unInit();
    }

    /**
     * Nothing has been received since the last leave; a join goes to JoinedState and an info
     * update goes to InfoBeforeState to wait for the join.
     */
    class IdleState implements ChannelState2 {

        @Override
        public ChannelState2 onJoinSuccess(ChannelInfoFetcher event) {
            LogInjectManager.info("Inject_LiveTemplateLife$IdleState", new Object[]{"onJoinSuccess", event});
            return new JoinedState(event);
        }

        @Override
        public ChannelState2 onLeaveChannel(long sid, long ssid) {
            LogInjectManager.info("Inject_LiveTemplateLife$IdleState",
                    new Object[]{"onLeaveChannel", sid, ssid});
            return new IdleState();
        }

        @Override
        public ChannelState2 onUpdateChannel(ChannelInfoChangedEvent event) {
            LogInjectManager.info("Inject_LiveTemplateLife$IdleState", new Object[]{"onUpdateChannel", event});
            return new InfoBeforeState(event);
        }

        @Override
        public String name() {
            LogInjectManager.info("Inject_LiveTemplateLife$IdleState", new Object[]{"name"});
            return "IdleState";
        }
    }

    /**
     * Holds the first info update until a join arrives; later updates return this, so the first
     * stored event, not the latest, is applied on join.
     */
    class InfoBeforeState implements ChannelState2 {
        private ChannelInfoChangedEvent updateEvent;

        public InfoBeforeState(ChannelInfoChangedEvent event) {
            updateEvent = event;
        }

        @Override
        public ChannelState2 onJoinSuccess(ChannelInfoFetcher event) {
            LogInjectManager.info("Inject_LiveTemplateLife$InfoBeforeState", new Object[]{"onJoinSuccess", event});
            doJoinChannelSuccess(event);
            // GetInfoState applies the stored update in its constructor, so the info is applied at
            // the moment of the join.
            return new GetInfoState(updateEvent);
        }

        @Override
        public ChannelState2 onLeaveChannel(long sid, long ssid) {
            LogInjectManager.info("Inject_LiveTemplateLife$InfoBeforeState",
                    new Object[]{"onLeaveChannel", sid, ssid});
            return new IdleState();
        }

        @Override
        public ChannelState2 onUpdateChannel(ChannelInfoChangedEvent event) {
            LogInjectManager.info("Inject_LiveTemplateLife$InfoBeforeState", new Object[]{"onUpdateChannel", event});
            return this;
        }

        @Override
        public String name() {
            LogInjectManager.info("Inject_LiveTemplateLife$InfoBeforeState", new Object[]{"name"});
            return "InfoBeforeState";
        }
    }

    /**
     * A join has arrived but no info yet; doJoinChannelSuccess runs in the constructor, so a
     * repeated join creates a new state and runs it again.
     */
    class JoinedState implements ChannelState2 {
        private ChannelInfoFetcher joinEvent;

        public JoinedState(ChannelInfoFetcher event) {
            joinEvent = event;
            doJoinChannelSuccess(event);
        }

        @Override
        public ChannelState2 onJoinSuccess(ChannelInfoFetcher event) {
            LogInjectManager.info("Inject_LiveTemplateLife$JoinedState", new Object[]{"onJoinSuccess", event});
            return new JoinedState(event);
        }

        @Override
        public ChannelState2 onLeaveChannel(long sid, long ssid) {
            LogInjectManager.info("Inject_LiveTemplateLife$JoinedState",
                    new Object[]{"onLeaveChannel", sid, ssid});
            return new IdleState();
        }

        @Override
        public ChannelState2 onUpdateChannel(ChannelInfoChangedEvent event) {
            LogInjectManager.info("Inject_LiveTemplateLife$JoinedState", new Object[]{"onUpdateChannel", event});
            // The new GetInfoState applies this event at once through updateChannelInfo.
            return new GetInfoState(event);
        }

        @Override
        public String name() {
            LogInjectManager.info("Inject_LiveTemplateLife$JoinedState", new Object[]{"name"});
            return "JoinedState";
        }
    }

    /**
     * Join and info both seen; each new instance applies its event in the constructor, so every
     * further update goes through updateChannelInfo.
     */
    class GetInfoState implements ChannelState2 {

        private ChannelInfoChangedEvent updateEvent;

        public GetInfoState(ChannelInfoChangedEvent event) {
            updateEvent = event;
            updateChannelInfo(event);
        }

        @Override
        public ChannelState2 onJoinSuccess(ChannelInfoFetcher event) {
            LogInjectManager.info("Inject_LiveTemplateLife$GetInfoState", new Object[]{"onJoinSuccess", event});
            // A join for the same sub sid keeps the state without reapplying; a different sub sid,
            // for example a join for 300 after info for 200, goes back to JoinedState to wait for
            // new info.
            if (event.getChannelInfo().subSid == updateEvent.getChannelInfo().subSid) {
                return this;
            } else {
                return new JoinedState(event);
            }
        }

        @Override
        public ChannelState2 onLeaveChannel(long sid, long ssid) {
            LogInjectManager.info("Inject_LiveTemplateLife$GetInfoState",
                    new Object[]{"onLeaveChannel", sid, ssid});
            return new IdleState();
        }

        @Override
        public ChannelState2 onUpdateChannel(ChannelInfoChangedEvent event) {
            LogInjectManager.info("Inject_LiveTemplateLife$GetInfoState", new Object[]{"onUpdateChannel", event});
            return new GetInfoState(event);
        }

        @Override
        public String name() {
            LogInjectManager.info("Inject_LiveTemplateLife$GetInfoState", new Object[]{"name"});
            return "GetInfoState";
        }
    }

    /**
     * Each method returns the next state, which the outer handler stores in mChannelState; name is
     * used only in log lines.
     */
    interface ChannelState2 {
        public ChannelState2 onJoinSuccess(ChannelInfoFetcher event);

        public ChannelState2 onLeaveChannel(long sid, long ssid);

        public ChannelState2 onUpdateChannel(ChannelInfoChangedEvent event);

        public String name();
    }
}
