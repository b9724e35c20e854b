/*
 * Holds the live-room plugin's shared state and helpers: login and user-info lookups, seat checks
 * that depend on the game type, avatar URL choice, and the packets the plugin sends and receives.
 * Outgoing requests are stamped with the channel ssid and the client id by
 * sendYyftsactivityProtocol or sendCydemexBaseProtocol, then sent through sendPb. Replies arrive
 * in onReceive, are routed first by service id and then by uri, and the handlers pass results on
 * to greenGuideModel or the plugin bus. When user info is missing from the cache,
 * requestUserBaseInfo collects the id in pendingUserIds, and requestRunnable fetches the whole
 * batch 300 ms later. onCreate subscribes the services, starts the config queries and sends the
 * privilege request; onDestroy undoes this, cancels delayed runnables and resets the shared
 * fields.
 */
package com.duowan.cydemex.model;

import rankswitch.RankIxbeTra;

import edituser.BusEventArgs;

import app.proto.ServiceAck;
import app.proto.KeyInfo3;
import app.proto.SessionReport;
import app.proto.ProtocolEnvelope;
import app.proto.HeartbeatMessage;
import app.proto.HeaderedLong;
import app.proto.CounterMessage4;
import app.proto.BaseProtocol;
import proto.PrivilegeReq;

import loveevent.PluginCreateEventArgs;
import loveevent.PluginDestroyEventArgs;
import app.event.args.QueryIsPayResponseEventArgs;
import eventargs.RefreshGiftPacketEventArgs;
import app.event.args.AppToWebBroadcastEventArgs;

import base.CydeMexBaseModel;
import app.channel.ChannelContext;
import holder.ActivityStateHolder;
import chat.ChatMessageController;
import app.love.CydeMexToastUtil;
import usercard.bottomitem.UserCardBottomItemBuilder;
import usercard.bottomitem.BottomItemClickListener;
import anchorevent.AnchorInfoUpdateEvent;
import com.duowan.cydemex.model.PropSender;
import app.user.UserCore;
import app.user.event.RequestBasicUserInfoEvent;
import events.RoleUpdatedArgs;
import events.UserEnterAcked;
import events.UserJoinActivityAckArgs;
import events.TripleArgs;

import appevent.ConnectivityChangeEvent;
import appevent.LoginSucceedEvent;

import services.ServiceLocator;

import statistic.StatisticApi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.CropViewLocationHelper;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.api.exitdiallog.ExitDialogInfo;
import com.duowan.mobile.basemedia.api.template.TemplateApi;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair;
import com.example.configcenter.Publess;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi;
import com.yy.dreamer.plugin.liveanchorapi.LiveBiz;
import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.login.AuthCore;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.login.LoginEntranceType;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.DisposableUtil;
import com.duowan.cydemex.util.VersionUtils;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.cydemex.mobile.config.lottery.LotterySupportConfig;
import com.cydemex.mobile.env.SvcApp;
import com.cydemex.mobile.dispatch.ClientInfo;
import com.cydemex.mobile.gift.model.LoveGiftBusinessModel;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.popups.guide.GreenNewGuideStep;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;
import com.garvato.core.CoreManager;
import com.garvato.core.auth.LastLoginAccountInfo;
import com.garvato.core.channel.ChannelState;
import com.garvato.core.user.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.athena.live.streambase.utils.NetworkUtils;

/**
 * sendPb, unpackData and the lifecycle hooks overridden below are all inherited through
 * CydeMexBaseModel.
 */
public class CydeMexPluginModel extends CydeMexBaseModel {
    /**
     * Assigned only in onCreate. onConnectivityChange dereferences it, so that handler depends on
     * onCreate having run first.
     */
    private ChannelApi channelApi;

    /**
     * Raw list of the delayed Runnables posted by onLoginSucceed, kept so that onDestroy can
     * remove any that have not run yet. Entries are not dropped after they run; the list is
     * cleared only in onDestroy.
     */
    private List pendingRunnables = new ArrayList();
    /**
     * Ids that are waiting for the next batched basic-info request. Each long is boxed to Long, so
     * contains compares by value, and an id is queued at most once per batch.
     */
    private ArrayList pendingUserIds = new ArrayList();
    /**
     * True from the moment requestRunnable is posted until it runs or onDestroy resets it. It
     * keeps a burst of cache misses down to a single posted batch.
     */
    private boolean requestScheduled = false;
    private EventBinder eventBinder;
    private Disposable lotterySupportDisposable;
    /**
     * New-user guide logic. This model feeds it the login, enter, pay-query, popular-gift and
     * compere-nickname results and exposes its step and flags.
     */
    private BizTaskGroupDelegate greenGuideModel = new BizTaskGroupDelegate();
    private boolean supportLottery;
    /**
     * Kept as one fixed instance so that onDestroy can cancel a pending batch through
     * YYTaskExecutor.remove on this same object.
     */
    private Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            LogInjectManager.info("Inject_CydeMexPluginModel$1", "run");
            doRequestUserBaseInfo();
        }
    };
    /**
     * Starts at FALSE, and a new subscriber first receives the latest value. toSerialized orders
     * accept calls made from several threads. onDestroy pushes FALSE back.
     */
    private Relay actWebComponentReadyRelay = BehaviorRelay.createDefault(Boolean.FALSE).toSerialized();
    private final String sendPopupUrl = "https://page.example/fr_redrain17/send-popup.html";

    public CydeMexPluginModel() {

    }

    /**
     * Resolves the model from the LoveModelManager registry on every call instead of caching it,
     * so the static helpers below always reach whatever instance the manager holds at that moment.
     */
    public static CydeMexPluginModel getInstance() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getInstance");
        return LoveModelManager.getModel(CydeMexPluginModel.class);
    }

    /**
     * Returns LoginManager's id without checking the login state. getMyUid is the variant that
     * gives 0 when logged out.
     */
    public static long getMyCurrentUserId() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getMyCurrentUserId");
        return LoginManager.getUserId();
    }

    /**
     * Gives 0 when not logged in. That 0 then flows into the statistic reports and cache lookups
     * made with it.
     */
    public static long getMyUid() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getMyUid");
        if (!LoginManager.isLogin()) {
            return 0;
        }
        return LoginManager.getUserId();
    }

    /**
     * The OK action runs leaveAllaDorActivity(2) only when an AllaDorModel2 is registered;
     * otherwise notNull skips it and the confirmation has no effect.
     */
    private UserCardBottomItemBuilder getOfflineAllaDor(final Context context, final long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getOfflineAllaDor", context, userId);
        return getOfflineSeat(context, userId, "确认退出乱斗", new Function<Void, Void>() {
            @Override
            public Void apply(Void aVoid) {
                LogInjectManager.info("Inject_CydeMexPluginModel$8", "apply", aVoid);
                LoveModelManager.getOptionalModel(AllaDorModel2.class).notNull(new CompatOptional.Function<AllaDorModel2>() {
                    @Override
                    public void apply(AllaDorModel2 allaDorModel) {
                        LogInjectManager.info("Inject_CydeMexPluginModel$8$1", "apply", allaDorModel);
                        allaDorModel.leaveAllaDorActivity(2);
                    }
                });
                return null;
            }
        });
    }

    /**
     * On OK, asks the engagement model to send the leave-activity request, if that model is
     * registered.
     */
    private UserCardBottomItemBuilder getOfflineEngagement(final Context context, final long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getOfflineEngagement", context, userId);
        return getOfflineSeat(context, userId, "确认退出约会", new Function<Void, Void>() {
            @Override
            public Void apply(Void input) {
                LogInjectManager.info("Inject_CydeMexPluginModel$5", "apply", input);
                LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                    @Override
                    public void apply(LoveEngagementModel loveEngaModel) {
                        LogInjectManager.info("Inject_CydeMexPluginModel$5$1", "apply", loveEngaModel);
                        loveEngaModel.sendUserLeaveActivity();
                    }
                });
                return null;
            }
        });
    }

    /**
     * Builds the bottom item titled for disconnecting. A click opens an OK/Cancel dialog showing
     * message, and only OK calls onConfirm. onConfirm is handed null and its return value is
     * ignored.
     */
    private UserCardBottomItemBuilder getOfflineSeat(final Context context, final long userId, final String message, final Function<Void,Void> onConfirm) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getOfflineSeat", context, userId, message, onConfirm);
        return new UserCardBottomItemBuilder(userId).setContext(context).setClickListener(new BottomItemClickListener() {
            @Override
            public void onClick() {
                LogInjectManager.info("Inject_CydeMexPluginModel$4", "onClick");
                new DialogLinkManager(context).showOkCancelDisDialog(message, "取消", "确定", true, true, new DialogLinkManager.SampleOkExitDialogListener() {
                    @Override
                    public void onOk() {
                        LogInjectManager.info("Inject_CydeMexPluginModel$4$1", "onOk");
                        onConfirm.apply(null);
                    }
                });
            }
        }).setTitle("断开连线");
    }

    private UserCardBottomItemBuilder getOfflineSeatItem(Context context, long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getOfflineSeatItem", context, userId);
        if (LoginManager.getUserId() != userId)
            return null;

        if (!meOnSeat())
            return null;

        // getGrabLoveType returns 0 when no GameCenterModel exists, so that case is handled here
        // like the engagement game.
        final int gameType = getGrabLoveType();
        switch (gameType) {
            case 0: return getOfflineEngagement(context, userId);
            case 2: return getOfflineMidaTia(context, userId);
            case 7: return getOfflineAllaDor(context, userId);
            default: return null;
        }
    }

    /**
     * Same action as the engagement item: OK sends sendUserLeaveActivity on LoveEngagementModel.
     * Only the dialog message differs.
     */
    private UserCardBottomItemBuilder getOfflineMidaTia(final Context context, final long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getOfflineMidaTia", context, userId);
        return getOfflineSeat(context, userId, "确认退出团战", new Function<Void, Void>() {
            @Override
            public Void apply(Void input) {
                LogInjectManager.info("Inject_CydeMexPluginModel$6", "apply", input);
                LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                    @Override
                    public void apply(LoveEngagementModel loveEngaModel) {
                        LogInjectManager.info("Inject_CydeMexPluginModel$6$1", "apply", loveEngaModel);
                        loveEngaModel.sendUserLeaveActivity();
                    }
                });
                return null;
            }
        });
    }

    public static boolean hasLogin() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "hasLogin");
        return LoginManager.isLogin();
    }

    /**
     * Skips reporting when no StatisticApi core exists. Otherwise it sends the event under
     * statistic id 52701 with getMyUid, which is 0 when logged out.
     */
    public static void reportTimesEvent(String event1) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "reportTimesEvent", event1);
        if (CoreManager.getCore(StatisticApi.class) != null) {
            CoreManager.getCore(StatisticApi.class).sendEventStatistic(CydeMexPluginModel.getMyUid(), "52701", event1);
        }
    }

    /**
     * Writes the header fields (uri, type 3, current ssid, client id) into the given envelope, so
     * the caller's object is changed, then sends it on the Activity service app id.
     */
    private void sendYyftsactivityProtocol(int uri, ProtocolEnvelope proto) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "sendYyftsactivityProtocol", uri, proto);
        proto.uint32Field1 = uri;
        proto.uint32Field2 = 3;
        proto.uint64Field3 = CydeMexPluginModel.getInstance().getCurrentSsid();
        proto.messageField4 = ClientInfo.get().getClientId();
        sendPb(SvcApp.Activity.getAppid(), uri, proto);
    }

    /**
     * Same header stamping as sendYyftsactivityProtocol, but on the Base service app id. Packets
     * that come back on that id are handled by onLoveBaseProtocol through onReceive.
     */
    private void sendCydemexBaseProtocol(int uri, BaseProtocol proto) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "sendCydemexBaseProtocol", uri, proto);
        proto.uri = uri;
        proto.type = 3;
        proto.ssid = CydeMexPluginModel.getInstance().getCurrentSsid();
        proto.clientId = ClientInfo.get().getClientId();
        sendPb(SvcApp.Base.getAppid(), uri, proto);
    }

    /**
     * Only uri 6005 is handled, the reply read by onGetValreLinPopularGiftResp. Other uris are
     * ignored. Parse or handler errors are logged and swallowed so one bad packet cannot break
     * receiving.
     */
    private void onLoveBaseProtocol(byte[] data) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onLoveBaseProtocol", data);
        try {
            BaseProtocol proto = BaseProtocol.parseFrom(data);
            if (Logger.isDebug())
                Logger.debug("CydeMexPluginModel", "onLoveBaseProtocol, uri: %d", Integer.valueOf(proto.uri));
            switch (proto.uri) {
                case 6005:
                {
                    onGetValreLinPopularGiftResp(proto);
                    break;
                }
            }
        } catch (Throwable e) {
            Logger.error("CydeMexPluginModel", "onLoveBaseProtocol error.", e);
        }
    }

    /**
     * Parses a broadcast ServiceAck and forwards only uri 1008 to onAppToWebBroadcast. Catching
     * Throwable means a malformed packet is only logged and does not stop later broadcasts.
     */
    private void onFtsBroadcastProtocol(byte[] data) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onFtsBroadcastProtocol", data);
        try {
            ServiceAck ack = ServiceAck.parseFrom(data);
            if (Logger.isDebug())
                Logger.debug("CydeMexPluginModel", "onFtsBroadcastProtocol, uri: %d", Integer.valueOf(ack.uri));
            switch (ack.uri) {
                case 1008:
                {
                    CydeMexPluginModel.getInstance().onAppToWebBroadcast(ack);
                    break;
                }
            }
        } catch (Throwable e) {
            Logger.error("CydeMexPluginModel", "onFtsBroadcastProtocol error.", e);
        }
    }

    /**
     * Does nothing when no PropSender is registered with ServiceLocator.
     */
    private void queryGiftPackage() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "queryGiftPackage");
        if (ServiceLocator.get(PropSender.class) != null) {
            ServiceLocator.get(PropSender.class).queryGiftPackage();
        }
    }

    /**
     * Each emission of the lottery config replaces supportLottery: it becomes true only when
     * support equals 1, so a value of 0 or 2 gives false. onDestroy disposes the stored
     * subscription.
     */
    private void queryIsSupportLotteryFunction() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "queryIsSupportLotteryFunction");
        lotterySupportDisposable = Publess.of(LotterySupportConfig.class).concern().subscribe(new Consumer<LotterySupportConfig>() {
            @Override
            public void accept(LotterySupportConfig lotterySupportConfig) {
                LogInjectManager.info("Inject_CydeMexPluginModel$9", "accept", lotterySupportConfig);
                CydeMexPluginModel.this.supportLottery = lotterySupportConfig.support == 1;
                Logger.info("CydeMexPluginModel", "mIsSupportLottery: " + CydeMexPluginModel.this.supportLottery);
            }
        });
    }

    /**
     * Queues the id for a batched fetch instead of requesting it at once. For example, misses for
     * ids 5, 7 and 5 within 300 ms post requestRunnable once, and doRequestUserBaseInfo then asks
     * for [5, 7] in a single request.
     */
    private void requestUserBaseInfo(long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "requestUserBaseInfo", userId);
        if (pendingUserIds.contains(userId)) {
            return;
        }

        pendingUserIds.add(userId);
        if (!requestScheduled) {
            requestScheduled = true;
            YYTaskExecutor.postDelayed(requestRunnable, 300);
        }

    }

    /**
     * Sends an empty PrivilegeReq wrapped in an envelope under uri 7093 on the Activity service;
     * onCreate calls it once per create.
     */
    private void sendGetCydeMexPrivilegeReq() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "sendGetCydeMexPrivilegeReq");
        Logger.verbose("CydeMexPluginModel", "sendGetCydeMexPrivilegeReq");

        PrivilegeReq privilegeReq = new PrivilegeReq();
        ProtocolEnvelope protocolEnvelope = new ProtocolEnvelope();
        protocolEnvelope.privilegeReq = privilegeReq;

        sendYyftsactivityProtocol(7093, protocolEnvelope);
    }

    /**
     * Sends the red-packet see-user-info request before building the card. The card takes its
     * compere uid from the engagement model and its bottom item from getOfflineSeatItem, which may
     * be null. A context that is not a FragmentActivity throws on the cast; the catch logs it and
     * no card appears.
     */
    private void showOperationMenuInternal(Context context, long userId, boolean isInQuadeLioActivity, boolean showOfflineOperation, PersonalInfoCardBuilder.SeatRole role) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "showOperationMenuInternal", context, userId, isInQuadeLioActivity, showOfflineOperation, role);
        if (context == null || userId == 0) {
            return;
        }

        try {
            LovePluginRedPacketsModel.getInstance().sendSeeUserInfoReq(userId);
            long compereUid = 0;
            if (CydeMexPluginModel.getInstance() != null)
                compereUid = CydeMexPluginModel.getInstance().getCompereUid();
            Logger.info("CydeMexPluginModel", "show send gift compere uid:" + compereUid);
            PersonalInfoCardBuilder builder = new PersonalInfoCardBuilder(userId);
            builder.setSeatRole(role).setCompereInfo(showOfflineOperation, compereUid).setBottomItem(getOfflineSeatItem(context, userId)).setCanSendGift(isInQuadeLioActivity).show(((FragmentActivity)context).getSupportFragmentManager());
        } catch (Exception e) {
            Logger.error("CydeMexPluginModel", "[showOperationMenu] show", e);
        }
    }

    /**
     * Posts on the default EventBus. onDestroy calls this with 0 when the plugin goes away.
     */
    private void updateAnchorInfoToYY(long anchorUid) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "updateAnchorInfoToYY", anchorUid);
        EventBus.getDefault().post(new AnchorInfoUpdateEvent(anchorUid));
    }

    public static boolean checkAndShowLogin(Activity activity) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "checkAndShowLogin", activity);
        return checkAndShowLoginInternal(activity, LoginEntranceType.DEFAULT);
    }

    /**
     * Returns true at once when logged in. Otherwise it opens the login dialog with the given
     * entrance type, but only when the activity is not finishing and BaseFragmentApi is available,
     * and returns false in every case, so callers must act again after the login completes.
     */
    private static boolean checkAndShowLoginInternal(Activity activity, LoginEntranceType entranceType) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "checkAndShowLogin", activity, entranceType);
        if (hasLogin())
            return true;

        try {
            if (activity != null && !activity.isFinishing()) {

                if (CoreApiManager.getInstance() != null && CoreApiManager.getInstance().getApi(BaseFragmentApi.class) != null) {
                    CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialogWithEntrance(activity, entranceType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same check as checkAndShowLogin, but the dialog is tagged with the LIVE_FOLLOW entrance
     * type.
     */
    public static boolean checkAndShowLoginByFollow(Activity activity) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "checkAndShowLoginByFollow", activity);
        return checkAndShowLoginInternal(activity, LoginEntranceType.LIVE_FOLLOW);
    }

    /**
     * Runs from requestRunnable. The pending ids are cleared only when UserCore exists.
     * Otherwise they stay queued and go out with the next batch, which the next new id schedules,
     * since requestScheduled is reset here either way.
     */
    private void doRequestUserBaseInfo() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "doRequestUserBaseInfo");
        if (pendingUserIds.size() > 0) {
            if (ServiceLocator.get(UserCore.class) != null) {
                ServiceLocator.get(UserCore.class).requestBasicUserInfo(pendingUserIds, true);
                pendingUserIds.clear();
            }
        }
        requestScheduled = false;
    }

    private LoveEngagementModel getEngagementModel() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "engagement");
        return LoveModelManager.getModel(LoveEngagementModel.class);
    }

    /**
     * Gives 0 when no engagement model is registered. Callers such as onRequestBasicUserInfo treat
     * 0 as having no compere.
     */
    public long getCompereUid() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getCompereUid");
        final LoveEngagementModel loveEngagemodel = getEngagementModel();
        if (null != loveEngagemodel) {
            return loveEngagemodel.getCompereUid();
        }

        return 0;
    }

    /**
     * sid and ssid both come from ChannelContext. The ssid is the one stamped on outgoing packets.
     */
    public long getCurrentSid() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getCurrentSid");
        return ChannelContext.INSTANCE.getSid();
    }

    public long getCurrentSsid() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getCurrentSsid");
        return ChannelContext.INSTANCE.getSsid();
    }

    public GreenNewGuideStep getCurrentStep() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getCurrentStep");
        return greenGuideModel.getCurrentStep();
    }

    /**
     * Falls back to 0 when GameCenterModel is absent. meOnSeat and getOfflineSeatItem both read 0
     * as the engagement game.
     */
    public int getGrabLoveType() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getGrabLoveType");
        final GameCenterModel gameCenterModel = LoveModelManager.getModel(GameCenterModel.class);
        if (null != gameCenterModel) {
            return gameCenterModel.getGameType();
        }
        return 0;
    }

    /**
     * The nickname comes from the cached user info, then the last login account name, then
     * LoginManager. Without UserCore the cache step is skipped.
     */
    public String getMyNickname() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getMyNickname");
        UserCore userInfoService = ServiceLocator.get(UserCore.class);
        if (userInfoService == null) {
            final AuthCore loginCore = CoreManager.getCore(AuthCore.class);
            if (loginCore != null) {
                final LastLoginAccountInfo lastLoginAccount = loginCore.getLastLoginAccount();
                if (lastLoginAccount != null) {
                    return lastLoginAccount.name;
                }
                return LoginManager.getNickname();
            }
            return LoginManager.getNickname();
        }

        // Uses getMyUid, so when logged out this looks up id 0 and usually falls through to the
        // AuthCore branch below.
        UserInfo myInfo = userInfoService.getCacheUserInfo(getMyUid());
        if (myInfo != null) {
            return myInfo.nickName;
        }

        final AuthCore loginCore = CoreManager.getCore(AuthCore.class);
        if (loginCore != null) {
            final LastLoginAccountInfo lastLoginAccount = loginCore.getLastLoginAccount();
            if (lastLoginAccount != null) {
                return lastLoginAccount.name;
            }
            return LoginManager.getNickname();
        }
        return LoginManager.getNickname();
    }


    /** getMyNickname under the name the gift senders read. */
    public String getMyNickName() {
        return getMyNickname();
    }

    /** getUserBaseInfo(userId, silence) under the name the gift sender calls. */
    public UserInfo getUserBaseInfoAndRequest(long userId, boolean silence) {
        return getUserBaseInfo(userId, silence);
    }

    /** meOnSeat under the name the join presenters call. */
    public boolean meOnSeat2() {
        return meOnSeat();
    }

    /**
     * 从UDB获取用户名，取不到时使用getMyNickname()
     * @return myNickName
     */
    public String getMyUdbNickName() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getMyUdbNickName");
        // silence is true, so on a cache miss this also sends a silent single-id request, and a
        // later call may then find the name in the cache.
        UserInfo info = getUserBaseInfo(getMyUid(), true);
        if (info == null) {
            return getMyNickname();
        } else {
            return info.nickName;
        }
    }

    /**
     * Reads the cache first. On a miss it queues the id for the batched request and returns null
     * now, so callers get the data only after the user-info event arrives. Ids of zero or below
     * return null without any request.
     */
    public UserInfo getUserBaseInfo(long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getUserBaseInfo", userId);
        if (userId <= 0) {
            return null;
        }
        UserInfo info = null;
        if (ServiceLocator.get(UserCore.class) != null) {
            info = ServiceLocator.get(UserCore.class).getCacheUserInfo(userId);
        }
        Logger.debug("CydeMexPluginModel", "getCacheUserInfo:%d,info:%s", userId, info);
        if (info == null) {
            requestUserBaseInfo(userId);
        }
        return info;
    }

    /**
     * Unlike the one-argument form, a cache miss sends a single-id request right away with the
     * silence flag instead of batching, and repeated misses send repeated requests.
     */
    public UserInfo getUserBaseInfo(long userId, boolean silence) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getUserBaseInfo", userId, silence);
        if (userId <= 0) {
            return null;
        }
        UserInfo info = null;
        if (ServiceLocator.get(UserCore.class) != null) {
            info = ServiceLocator.get(UserCore.class).getCacheUserInfo(userId, silence);
        }
        Logger.debug("CydeMexPluginModel", "getUserBaseInfo:%d,info:%s", userId, info);
        if (info == null && ServiceLocator.get(UserCore.class) != null) {
            ServiceLocator.get(UserCore.class).requestBasicUserInfo(new ArrayList(Collections.singletonList(userId)), true, silence);
        }
        return info;
    }

    /**
     * Reads the cache only and never starts a request, so a miss simply gives null.
     */
    public UserInfo getUserBaseInfoFromCache(long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getUserBaseInfoFromCache", userId);
        Logger.debug("CydeMexPluginModel", "getUserBaseInfoFromCache:%d", userId);
        if (userId <= 0) {
            return null;
        }
        UserInfo info = null;
        if (ServiceLocator.get(UserCore.class) != null) {
            info = ServiceLocator.get(UserCore.class).getCacheUserInfo(userId);
        }
        return info;
    }

    /**
     * Dereferences the engagement model directly, so it needs that model to be registered.
     * getMySeatIndex is the null-checked form.
     */
    public int getWaitPosition() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getWaitPosition");
        return getEngagementModel().getWaitPosition();
    }

    /**
     * Reads the version name through VersionUtils using the application context from BasicConfig.
     */
    public String getYYVersionName() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getYYVersionName");
        return VersionUtils.getVersionName(BasicConfig.getInstance().getAppContext()).toString();
    }

    public boolean isGreenNewGuideEnable() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "isGreenNewGuideEnable");
        return greenGuideModel.isGreenNewGuideEnable();
    }

    /**
     * Matches the SessionReport timestamp field against userId. Any guest-seat entry counts, but a
     * wait-seat entry counts only when its kind is 1. For example, id 42 found only on a wait seat
     * with kind 2 gives false. Negative ids and a missing key info also give false.
     */
    public boolean isGuestInSeatedByUid(long userId) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "isGuestInSeatedByUid", userId);
        final LoveEngagementModel loveEngagemodel = getEngagementModel();
        final KeyInfo3 activeKeyInfo = null != loveEngagemodel ? loveEngagemodel.getKeyInfo() : null;
        if (userId < 0 || activeKeyInfo == null)
            return false;

        boolean found = false;
        if (activeKeyInfo.guestSeats != null) {
            for (int i = 0; i < activeKeyInfo.guestSeats.length; i++) {
                SessionReport sessionReport = activeKeyInfo.guestSeats[i];
                if (sessionReport != null && sessionReport.timestamp == userId) {
                    found= true;
                    break;
                }
            }
        }

        if (!found && activeKeyInfo.waitSeats != null && activeKeyInfo.waitSeats.length > 0) {
            for (int i = 0; i < activeKeyInfo.waitSeats.length; i++) {
                SessionReport s = activeKeyInfo.waitSeats[i];
                if (s != null && s.kind == 1 && s.timestamp == userId) {
                    return true;
                }
            }
        }

        return found;
    }

    public boolean isMeOnSeatOrCandidate() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "isMeOnSeatOrCandidate");
        LoveEngagementModel loveEngagemodel = getEngagementModel();
        if (null == loveEngagemodel) {
            return false;
        }
        return loveEngagemodel.isOnSeat() || loveEngagemodel.isSelfCandidate();
    }

    /**
     * 是否在座位上
     */
    public boolean meOnSeat() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "meOnSeat");
        try {
            final GameCenterModel gameCenterModel = LoveModelManager.getModel(GameCenterModel.class);
            int gameType = gameCenterModel.getGameType();
            Logger.verbose("CydeMexPluginModel", "isInSeat " + gameType);

            boolean inSeat = true;
            // Every branch overwrites inSeat. Types 0 and 2 ask the engagement model, 7 asks
            // AllaDor, 25 to 28 need a camera live position of at least 0, and all others ask
            // LovePluginLiveBusinessModel. For example, type 27 with position -1 gives false. A
            // missing model throws, and the catch below turns that into false.
            switch (gameType) {
                case 0:
                case 2:
                {
                    LoveEngagementModel loveEngagemodel = LoveModelManager.getModel(LoveEngagementModel.class);
                    inSeat = loveEngagemodel.isOnSeat();
                    break;
                }
                case 7:
                {
                    AllaDorModel2 allaDorModel = LoveModelManager.getModel(AllaDorModel2.class);
                    inSeat = allaDorModel.isSelfInKeyInfo();
                    break;
                }
                case 25:
                case 26:
                case 27:
                case 28:
                    LiveBiz bizApi = LiveAnchorApi.CameraControl.getBizApi();
                    inSeat = bizApi != null && bizApi.getMyLivePosition() >= 0;
                    break;
                default:
                    inSeat = LovePluginLiveBusinessModel.getInstance().meOnSeat();
                    break;
            }

            Logger.verbose("CydeMexPluginModel", "isInSeat gameType:" + gameType + "  inSeat:" + inSeat);
            return inSeat;
        } catch (Exception e) {
            Logger.error("CydeMexPluginModel", "meOnSeat error!!", e);
        }

        return false;
    }

    /**
     * Passes the payload text along unchanged, as JSON, in an AppToWebBroadcastEventArgs on the
     * plugin_cydemex bus.
     */
    protected void onAppToWebBroadcast(ServiceAck ack) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onAppToWebBroadcast", ack);

        String json = ack.payload.text;

        Logger.warn("CydeMexPluginModel", "onAppToWebBroadcast %s", json);

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new AppToWebBroadcastEventArgs(json));
    }

    /**
     * Acts only while the channel state is In_Channel. The network-error toast shows only on a
     * change into NetworkUnavailable from another state. The mobile toast shows on every event
     * whose current state is ConnectedViaMobile, so a change from mobile to mobile shows it again.
     */
    public void onConnectivityChange(ConnectivityChangeEvent connectivityChangeEvent) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onConnectivityChange", connectivityChangeEvent);

        int previousState = connectivityChangeEvent.previousState().ordinal();
        int currentState = connectivityChangeEvent.currentState().ordinal();

        Logger.info("CydeMexPluginModel", "onConnectivityChange previousState = " + connectivityChangeEvent.previousState().name() + ", currentState = " + connectivityChangeEvent.currentState().name());

        if (channelApi.getChannelState() != ChannelState.In_Channel)
            return;

        if (previousState != NetworkUtils.ConnectivityState.NetworkUnavailable.ordinal() &&
                currentState == NetworkUtils.ConnectivityState.NetworkUnavailable.ordinal()) {
            CydeMexToastUtil.showInfoById(R.string.cydemex_network_error);
        }

        if (currentState == NetworkUtils.ConnectivityState.ConnectedViaMobile.ordinal()) {
            CydeMexToastUtil.showInfoById(R.string.cydemex_network_mobile);
        }

    }

    /**
     * The gift id is read from the reply's size field. Only a zero header value passes the id to
     * the guide; any other value is just logged.
     */
    void onGetValreLinPopularGiftResp(BaseProtocol resp) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onGetValreLinPopularGiftResp", resp);
        HeaderedLong popularGiftResp = resp.popularGiftResp;
        CounterMessage4 headMsg = popularGiftResp.header;
        long giftId = popularGiftResp.size;
        Logger.warn("CydeMexPluginModel", "onGetValreLinPopularGiftResp respCode:%d giftId:%d", headMsg.value, giftId);
        if (headMsg.value == 0) {
            greenGuideModel.onGetValreLinPopularGiftResp(giftId);
        }
    }

    /**
     * Takes the second id of the pair as the compere. Calling getUserBaseInfo here warms the
     * cache, queuing a fetch on a miss, before the anchor update is posted.
     */
    public void onLeftCompereChanged(UserIdPair info) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onLeftCompereChanged", info);
        long userId = info.getSecond();
        getUserBaseInfo(userId);
        updateAnchorInfoToYY(userId);
    }

    /**
     * Resets the gift timer and sends the pay-and-24-hour query at once. The paid-within-a-month
     * request is delayed by 1 s and tracked in pendingRunnables, so onDestroy can cancel it if it
     * has not run yet.
     */
    public void onLoginSucceed(LoginSucceedEvent event) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onLoginSucceed", event);
        Logger.info("CydeMexPluginModel", "onLoginSucceed ");
        greenGuideModel.onLoginSucceed();

        LoveGiftBusinessModel.getInstance().resetTimer();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LogInjectManager.info("Inject_CydeMexPluginModel$3", "run");
                LoveGiftBusinessModel.getInstance().sendIsPayedIn1MonthReq();
            }
        };

        pendingRunnables.add(runnable);

        YYTaskExecutor.postDelayed(runnable, 1000);
        LoveGiftBusinessModel.getInstance().sendQueryIsPayAnd24HourRequest();
    }

    /**
     * Ignores a null response and forwards only responses of type 1 to the guide; other types are
     * only logged.
     */
    public void onQueryIsPayResponse(QueryIsPayResponseEventArgs eventArgs) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onQueryIsPayResponse", eventArgs);
        LovePluginGiftProto.QueryIsPayResponse queryIsPayResponse = eventArgs.response;
        if (queryIsPayResponse == null)
            return;
        Logger.warn("CydeMexPluginModel", "onQueryIsPayResponse hasPay:%b url:%s type %s", queryIsPayResponse.hasPay, queryIsPayResponse.url, queryIsPayResponse.type);
        if (queryIsPayResponse.type == 1) {
            greenGuideModel.onQueryIsPayResponse(queryIsPayResponse);
        }
    }

    /**
     * Marks the event as consumed, then looks up my own info, which queues a batched fetch on a
     * cache miss.
     */
    public void onRequestEditUser(BusEventArgs eventArgs) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onRequestEditUser", eventArgs);
        eventArgs.consume();
        long myUid = getMyUid();
        getUserBaseInfo(myUid);
    }

    /**
     * Role 4 turns off the exit confirmation. The role update itself is not stored here.
     */
    public void onRoleUpdate(RoleUpdatedArgs event) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onRoleUpdate", event);
        if (event.role == 4) {
            setSwipNextMsg(false);
        }
    }

    /**
     * Queries the pay state only when logged in; the guide is notified in every case.
     */
    public void onUserEnterAck(UserEnterAcked event) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onUserEnterAck", event);
        Logger.info("CydeMexPluginModel", "onUserEnterAck");
        greenGuideModel.onUserEnterAck();
        if (LoginManager.isLogin()) {
            LoveGiftBusinessModel.getInstance().sendQueryIsPayAnd24HourRequest();
        }
    }

    /**
     * A join result of 0 turns on the exit confirmation. onUserLeaveAck, onRoleUpdate and
     * onDestroy turn it off again.
     */
    public void onUserJoinAck(UserJoinActivityAckArgs event) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onUserJoinAck", event);
        if (event.result == 0) {
            setSwipNextMsg(true);
        }
    }

    /**
     * Turns the exit confirmation off only when the leave code is 0.
     */
    public void onUserLeaveAck(TripleArgs event) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onUserLeaveAck", event);
        if (event.code == 0) {
            setSwipNextMsg(false);
        }
    }

    /**
     * Refreshes all three gift sources: the pay and 24-hour state, the ZuaJie gift, and the gift
     * package through PropSender, which is skipped when none is registered.
     */
    public void refreshGiftPacket(RefreshGiftPacketEventArgs eventArgs) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "refreshGiftPacket", eventArgs);
        LoveGiftBusinessModel.getInstance().sendQueryIsPayAnd24HourRequest();
        LoveGiftBusinessModel.getInstance().sendQueryZuaJieGift();

        queryGiftPackage();
    }

    public void seenBefore() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "seenBefore");
        greenGuideModel.markSeenBefore();
    }

    /**
     * Sends an empty HeartbeatMessage as the body under uri 6004 on the Base service. Exceptions
     * are logged and not rethrown.
     */
    public void sendGetValreLinPopularGiftReq() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "sendGetValreLinPopularGiftReq");
        try {
            Logger.info("CydeMexPluginModel", "sendGetValreLinPopularGiftReq");
            HeartbeatMessage message = new HeartbeatMessage();
            BaseProtocol proto = new BaseProtocol();
            proto.heartbeat = message;
            sendCydemexBaseProtocol(6004, proto);
        } catch (Exception e) {
            Logger.error("CydeMexPluginModel", "sendGetValreLinPopularGiftReq", e);
        }
    }

    /**
     * Every call, including one with false, builds a new ExitDialogInfo with the localized leave,
     * confirm and cancel texts and hands it to TemplateApi.
     */
    public void setSwipNextMsg(boolean enabled) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "setSwipNextMsg", enabled);
        if (enabled) {
            Logger.info("CydeMexPluginModel", "setSwipNextMsg");
        }

        ExitDialogInfo info = new ExitDialogInfo();
        info.enabled = enabled;
        info.leaveText = BasicConfig.getInstance().getAppContext().getResources().getString(R.string.cydemex_comfirm_leave);
        info.confirmText = BasicConfig.getInstance().getAppContext().getResources().getString(R.string.cydemex_common_confirm);
        info.cancelText = BasicConfig.getInstance().getAppContext().getResources().getString(R.string.cydemex_common_cancel);
        TemplateApi.getInstance().show(info);
    }

    public boolean shouldShowHatTips() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "shouldShowHatTips");
        return greenGuideModel.shouldShowHatTips();
    }

    /**
     * Ignores a null context or user id 0 before delegating, and the internal method checks the
     * same pair again.
     */
    public void showOperationMenu(Context context, long userId, boolean isInQuadeLioActivity, boolean showOfflineOperation, PersonalInfoCardBuilder.SeatRole role) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "showOperationMenu", context, userId, isInQuadeLioActivity, showOfflineOperation, role);
        if (context == null || userId == 0) {
            return;
        }
        showOperationMenuInternal(context, userId, isInQuadeLioActivity, showOfflineOperation, role);
    }

    public void startStep() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "startStep");
        greenGuideModel.startStep();
    }

    public void finishMidComponentOnCreate() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "finishMidComponentOnCreate");
        greenGuideModel.finish();
    }

    /**
     * Returns the shared relay itself, so anything that receives it can push values that all
     * subscribers see.
     */
    public Relay getActWebComponentReadyRelay() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getActWebComponentReadyRelay");
        return actWebComponentReadyRelay;
    }

    public KeyInfo3 getActivityKeyInfo() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getActivityKeyInfo");
        LoveEngagementModel engagementModel = getEngagementModel();
        return engagementModel != null ? engagementModel.getKeyInfo() : null;
    }

    /**
     * iconIndex 10001 gives UserCore's default avatar, or an empty string without UserCore. Any
     * other positive index except 999 fills the default-avatar resource pattern with that index,
     * for example 3. Otherwise it tries the 100x100 URL, then iconUrl, and finally falls back to
     * an empty string.
     */
    public String getAvatarUrlByUserInfo(UserInfo userInfo) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getAvatarUrlByUserInfo", userInfo);
        if (userInfo == null)
            return null;

        String img = "";
        int iconIndex = userInfo.iconIndex;
        if (iconIndex == 10001) {
            if (ServiceLocator.get(UserCore.class) != null) {
                img = ServiceLocator.get(UserCore.class).getUserDefaultAvatarUrl();
            }
        } else if (iconIndex != 999 && iconIndex > 0) {
            img = BasicConfig.getInstance().getAppContext().getString(R.string.cydemex_default_avatar_url, iconIndex);
        } else {
            if (!TextUtils.isEmpty(userInfo.iconUrl_100_100)) {
                img = userInfo.iconUrl_100_100;
            } else if (!TextUtils.isEmpty(userInfo.iconUrl)) {
                img = userInfo.iconUrl;
            }
        }
        return img;
    }

    /**
     * Has no 10001 case, so index 10001 also fills the resource pattern. With index 0 or 999 it
     * tries the 640, 144 and 100 sizes in turn, and otherwise returns iconUrl as it is, which may
     * be empty or null.
     */
    public String getClearestAvatarUrlByUserInfo(UserInfo userInfo) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "getClearestAvatarUrlByUserInfo", userInfo);
        if (userInfo == null)
            return null;

        String img = "";
        int iconIndex = userInfo.iconIndex;
        if (iconIndex != 999 && iconIndex > 0) {
            img = BasicConfig.getInstance().getAppContext().getString(R.string.cydemex_default_avatar_url, iconIndex);
        } else {
            String temp = userInfo.iconUrl_640_640;
            if (TextUtils.isEmpty(temp))
                temp = userInfo.iconUrl_144_144;
            if (TextUtils.isEmpty(temp))
                temp = userInfo.iconUrl_100_100;

            if (!TextUtils.isEmpty(temp)) {
                img = temp;
            } else {
                img = userInfo.iconUrl;
            }
        }
        return img;
    }

    /**
     * channelApi is assigned before anything that could reach onConnectivityChange. Services are
     * subscribed before the privilege request goes out, so its reply can be received.
     */
    @Override
    public void onCreate() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onCreate");
        super.onCreate();
        channelApi = ChannelApi.Factory.get();
        Logger.info("CydeMexPluginModel", "onLiveTemplateCreate");
        SvcApp.subscribeAll();
        ActivityStateHolder.init(LoginManager.getUserId());

        greenGuideModel.queryGreenNewGuideConfig();

        queryIsSupportLotteryFunction();
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PluginCreateEventArgs());

        if (ServiceLocator.get(ChatMessageController.class) != null) {
            ServiceLocator.get(ChatMessageController.class).configChatMedalImgResource();
        }
        sendGetCydeMexPrivilegeReq();

        if (ServiceLocator.get(RankIxbeTra.class) != null) {
            ServiceLocator.get(RankIxbeTra.class).querySwitchAllStatus();
        }
    }

    /**
     * Undoes onCreate: it unsubscribes, cancels the batch runnable and the login runnables, clears
     * the queued ids and the requestScheduled flag, disposes the lottery subscription, and resets
     * the relay and the anchor uid to FALSE and 0.
     */
    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onDestroy");
        super.onDestroy();
        Logger.info("CydeMexPluginModel", "onLiveTemplateDestroy");
        SvcApp.cancelSubscribeAll();
        YYTaskExecutor.remove(requestRunnable);

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PluginDestroyEventArgs());

        setSwipNextMsg(false);

        if (ServiceLocator.get(ChatMessageController.class) != null) {
            ServiceLocator.get(ChatMessageController.class).removeCydeMexMedalConfig();
        }
        if (!FpUtils.isEmpty(pendingRunnables)) {
            for (Runnable runnable : (List<Runnable>) pendingRunnables) {
                YYTaskExecutor.removeCallbacks(runnable);
            }
            pendingRunnables.clear();
        }
        ActivityStateHolder.reset();
        requestScheduled = false;
        pendingUserIds.clear();

        DisposableUtil.dispose(lotterySupportDisposable);

        actWebComponentReadyRelay.accept(Boolean.FALSE);
        updateAnchorInfoToYY(0);

        CropViewLocationHelper.INSTANCE.onRelease();
    }


    /**
     * The binder is created once, on first bind, and reused on each later bind.
     */
    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onEventBind");
        super.onEventBind();
        if (eventBinder == null) {
            eventBinder = new LoveEventProxy();
        }
        eventBinder.bindEvent(this);
    }


    /**
     * Leaves eventBinder in place, so a later onEventBind reuses it.
     */
    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onEventUnBind");
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }


    /**
     * Null contents and unknown service ids are dropped. The contents are unpacked before they are
     * handed to the protocol parsers.
     */
    @Override
    public void onReceive(int serviceId, byte[] contents) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onReceive", serviceId, contents);
        if (contents != null) {
            if (SvcApp.Base.getAppid() == serviceId) {
                onLoveBaseProtocol(unpackData(contents));
            } else if (SvcApp.Broadcast.getAppid() == serviceId) {
                onFtsBroadcastProtocol(unpackData(contents));
            }
        }
    }

    @BusEvent
    public void onRequestBasicUserInfo(RequestBasicUserInfoEvent res) {
        LogInjectManager.info("Inject_CydeMexPluginModel", "onRequestBasicUserInfo", res);
        // These getter calls discard their results; only the user info list is used below.
        res.getUserIdList();
        List<UserInfo> userInfoList = res.getUserInfoList();
        res.getIsLocalData();
        res.getError();
        res.getCtx();

        long myUid = getMyUid();
        // The loop stops at the first entry that equals my uid, so a compere entry that comes
        // after mine is never checked. Otherwise the first entry matching a positive compere uid
        // updates the guide's compere nickname.
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.userId == myUid) {
                break;
            } else {
                long compereUid;
                LoveEngagementModel loveEngagementModel = getEngagementModel();
                if (loveEngagementModel != null) {
                    compereUid = loveEngagementModel.getCompereUid();
                } else {
                    compereUid = 0;
                }
                if (compereUid > 0 && userInfo.userId == compereUid) {
                    greenGuideModel.onUpdateCompereNick(userInfo);
                    break;
                }
            }
        }
    }

    /** The name the play screens use for getInstance (null before the model is registered). */
    public static CydeMexPluginModel current() {
        return getInstance();
    }

    /** The name the play screens use for hasLogin. */
    public static boolean isLoggedIn() {
        return hasLogin();
    }

    /** Reports a play event under the plugin's statistic id, as reportTimesEvent does. */
    public static void reportStatistic(String event) {
        reportTimesEvent(event);
    }

    /**
     * True when logged in; otherwise asks an activity context for the login dialog and gives
     * false. Any other context can only be checked.
     */
    public static boolean requireLogin(Context context) {
        if (context instanceof Activity) {
            return checkAndShowLogin((Activity) context);
        }
        return hasLogin();
    }

    /** The guide step now shown (the name the pop-ups use for getCurrentStep). */
    public GreenNewGuideStep getGuideStep() {
        return getCurrentStep();
    }

    /** The game type of the room (the name the play screens use for getGrabLoveType). */
    public int getGameType() {
        return getGrabLoveType();
    }

    /** The engagement key info the seat buttons read (null outside an engagement). */
    public KeyInfo3 getEngagementSeatData() {
        return getActivityKeyInfo();
    }

    /** Whether I sit on a guest seat of the engagement. */
    public boolean isMeOnSeat() {
        // Asks only the engagement model, whatever the game type. meOnSeat is the variant that
        // dispatches on the game type.
        LoveEngagementModel model = getEngagementModel();
        return model != null && model.isOnSeat();
    }

    /** My place in the engagement's waiting list, -1 when I am not waiting. */
    public int getMySeatIndex() {
        LoveEngagementModel model = getEngagementModel();
        return model != null ? model.getWaitPosition() : -1;
    }

    /** The avatar of the user, or the default avatar when the user has none. */
    public String getAvatarUrlOrDefault(UserInfo userInfo) {
        // A null userInfo gives null from getAvatarUrlByUserInfo. TextUtils.isEmpty treats null as
        // empty, so that case also falls back to UserCore's default avatar when UserCore is
        // registered.
        String url = getAvatarUrlByUserInfo(userInfo);
        if (TextUtils.isEmpty(url) && ServiceLocator.get(UserCore.class) != null) {
            url = ServiceLocator.get(UserCore.class).getUserDefaultAvatarUrl();
        }
        return url;
    }
}
