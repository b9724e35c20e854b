/*
 * Keeps the client's state for one joined live channel and relays between the native channel
 * layer, two event buses and UI observers. Native callbacks arrive through the implemented
 * callback interfaces, while EngagementModel$$EventBinder feeds the @BusEvent methods from the
 * default RxBus and the "yylovemodel" plugin bus. Results leave as RxBus posts or
 * NotificationCenter observer calls. isJoinRoomUnRsp blocks new joins until a result arrives, and
 * mJoinedChannelType becomes CHANNEL only on success. Each activity key info update is cached and
 * drives the compere lookup, heartbeat fields and gift-combo cancellation.
 */
package com.duowan.cydemex.engagement;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.activitymedal.CydeMexActivityMedalModel;
import com.duowan.cydemex.application.CydeMexAppVersion;
import com.duowan.yylove.basemodel.services.YYUserInfoService;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStartSpeak_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.data.ChannelWebConfig;
import com.duowan.yylove.engagement.data.GiftPayConfirmData;
import com.duowan.yylove.engagement.data.GiftPayConfirmResult;
import com.duowan.cydemex.engagement.event.ChannelFullInfoCallback_OnChannelFullInfo;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.event.OnQuitChannelEvent;
import com.duowan.cydemex.engagement.event.SubChannelChangedCallback_OnSubChannelChanged;
import com.duowan.cydemex.engagement.event.SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.OnScreenMessageArrivedEvent;
import com.duowan.cydemex.engagement.wellato.WellatoHeartbeatFields;
import com.duowan.cydemex.engagement.model.LiveRoomConfigModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.screenmessage.ScreenMessageModel;
import com.duowan.cydemex.engagement.screenmessage.TChannelTextType;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.gift.controller.GiftManager;
import com.duowan.cydemex.gift.entity.ExpandType;
import com.duowan.cydemex.gift.entity.GiftExtendKt;
import com.duowan.cydemex.gift.strategy.SettlementStrategyUtils;
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback;
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand;
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand;
import com.duowan.cydemex.giftmodel.proto.entity.req.BaseSendGiftRequest;
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftRecvUser;
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftSendUser;
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest;
import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.SendGiftResponse;
import com.duowan.cydemex.hiidostatistic.MetricFactory;
import com.duowan.cydemex.hiidostatistic.metrics.IMetricReport;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onCollectSelectedLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onPublishSelectedLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onQueryUserCharacterAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onSendSelectLoveAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartNextActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartSelectLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onUserJoinActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onUserLeaveActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.duowan.cydemex.playmodel.midatia.entity.FightTeam;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMyTeamChange_EventArgs;
import com.duowan.cydemex.protocol.nano.FtsRank;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.Des3Util;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.cydemex.mobile.util.RxUtils;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.channel.ChannelUserList;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelInfoChangedEvent;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelTuoRenEvent;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.gson.reflect.TypeToken;
import nativemap.java.Types;
import nativemap.java.Types.EJoinRoomType;
import nativemap.java.Types.PropInfo;
import nativemap.java.Types.SActivityKeyInfo;
import nativemap.java.Types.SChannelInfo;
import nativemap.java.Types.SDragonSkillInfo;
import nativemap.java.Types.SFreeGiftStatusInfo;
import nativemap.java.Types.SGrabLoveActivityInfo;
import nativemap.java.Types.SGuestSeatInfo;
import nativemap.java.Types.SPersonBaseInfo;
import nativemap.java.Types.SPersonInfo;
import nativemap.java.Types.SRoomId;
import nativemap.java.Types.STurntableResult;
import nativemap.java.Types.TActivityStatus;
import nativemap.java.Types.THolingMode;
import nativemap.java.Types.TResponseCode;
import nativemap.java.Types.TSeatExtType;
import nativemap.java.Types.TSendTextResult;
import nativemap.java.Types.TSex;
import nativemap.java.Types.TTemplateType;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.CydeMexTypesWrapperKt;
import com.ixrozo.yysdkpackage.AudioVolumeModel;
import com.ixrozo.yysdkpackage.OnVolumeChangeEvent;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class EngagementModel extends VLModel implements ChannelApiCallback.ChannelUserList, ChannelApiCallback.JoinChannelFail,
        NativeMapModelCallback.ChannelKickedByOtherClientNotificationCallback, NativeMapModelCallback.ChannelOnlineCountNotificationCallback,
        NativeMapModelCallback.SubChannelChangedNotificationCallback, NativeMapModelCallback.QuitChannelNotificationCallback,
        NativeMapModelCallback.SubChannelDetailChangedNotificationCallback, EventCompat,
        NativeMapModelCallback.ChannelFullInfoArrivedNotificationCallback, NativeMapModelCallback.StartSpeakNotificationCallback,
        NativeMapModelCallback.StopSpeakNotificationCallback, NativeMapModelCallback.JoinChannelSuccessNotification,
        NativeMapModelCallback.KAuidoMicUserVolumeNotification, NativeMapModelCallback.FreeGiftStatusNotification {
    private static final String TAG = "EngagementModel";
    private static final int TIP_BIG_PLANE_MONEY = 1000 * 1000;
    private static final int HOUSAILEI_ID = 20069;
    private static final int ACTIVITY_INFO_RESUME_520 = 0x02;
    /**
     * Inclusive lower bound for isExceedVolumeThreshold, so a volume of exactly 10 already counts
     * as exceeding.
     */
    private static final long VOLUME_THRESHOLD = 10;
    /**
     * Key inside the per-user turntable preferences; its value is the millisecond time of the next
     * local midnight when the dot was marked.
     */
    public static final String TOMORROW_0_CLOCK_KEY = "tomorrow0clock";
    /**
     * Prefix only; getTurntableRedDotPref appends the login uid, so each account gets its own
     * preferences file.
     */
    public static final String TURUTABLE_RED_DOT_PREF = "turutable_red_dot_";

    /**
     * mixSeat values that getSSendGiftInfoExpand maps to the rich and crystal labels. Seat 0 is
     * the host and values below 9 are guest seats.
     */
    public static final int RICH_INDEX = 9;
    public static final int CRYSTAL_INDEX = 10;

    private static final String CHANNEL_WEB_CONFIG = "http://fts.example/xconfig/json?id=channelWebConfig&p=cydemex";

    /**
     * QUIT is the idle state; joinChannel first quits whenever the state is anything else.
     */
    public enum JoinedChannelType {CHANNEL, ROOM, QUIT}

    /**
     * Set to CHANNEL only in onJoinChannelSuccessNotification. Reset to QUIT by join failure,
     * timeout, kick and the quit notification; quitChannel itself does not change it.
     */
    private JoinedChannelType mJoinedChannelType = JoinedChannelType.QUIT;
    /**
     * True from the moment a join request is sent; while true, further joins return early. Cleared
     * by the success notification, onJoinChannelFail, onJoinChannelFailForMultiKick and
     * onJoinChannelTimeOut.
     */
    private boolean isJoinRoomUnRsp = false;
    /**
     * Cleared on quit, join failure, timeout, kick and the quit notification.
     */
    public HashMap<Long, Long> avaterLevel = new HashMap<Long, Long>();

    /**
     * Seat derived from the user's fight team: 1 for left, 5 for right. Reset to 0 when leaving.
     */
    public int giftSeat = 0;
    /**
     * -1 means no explicit click; any other value takes precedence over giftSeat in getGiftSeat.
     */
    public int mClickGiftSeat = -1;

    /**
     * Replaced by the list each onChannelUserListChange delivers; getChannelUsers returns that
     * same reference.
     */
    private List<ChannelUserList.ChannelUserInfo> mChannelUsers = new ArrayList<ChannelUserList.ChannelUserInfo>();

    public static final long CRYSTAL_SEAT_GIFT_ID = 20038;
    /**
     * Holds the pending compere base-info lookup so that processActivityKeyInfo can dispose it
     * before starting a newer one.
     */
    private Disposable mUserInfoDisposableTwo;

    /**
     * Bus handlers are bound first. NotificationCenter observer and callback classes are
     * registered next, and message ids 4 and 5 are subscribed last so that onMessage can receive
     * them.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        onEventBind();
        NotificationCenter.INSTANCE.addObserver(this);
        NotificationCenter.INSTANCE.addCallbacks(EngagementCallbacks.class);
        registerMessageIds(4);
        registerMessageIds(5);
    }

    /**
     * Only id 4 does work here: it leaves the channel and then tells QuitChannelCallback
     * observers. Every other id, 5 included, falls through to the default branch.
     */
    @Override
    public void onMessage(int msgID, Object msg) {
        MLog.info("onMessage", "msgId:" + msgID);
        switch (msgID) {
            case 4:
                quitChannel();
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.QuitChannelCallback.class).onQuitChannel();
                break;
            default:
                break;
        }
    }

    private Map<String, String> mJoinChannelInputPwdMap = new HashMap<>();

    /**
     * Starts a join. A current channel is quit first, and then a join still awaiting its reply
     * blocks this one. The start event is posted before GameLogic.joinChannel so listeners see it
     * first. The join metric started here is stopped by reportJoinChannelTimeConsume on success or
     * failure.
     */
    private void joinChannel(long sid, long subSid, String pwd, EJoinRoomType type) {
        MLog.info(TAG, "#######joinChannel###########sid:" + sid + "####subSid" + subSid);
        if (mJoinedChannelType != JoinedChannelType.QUIT) {
            quitChannel();
        }
        // Checked after the quit, so the old channel is left even when the new join is refused.
        if (isJoinRoomUnRsp) return;
        isJoinRoomUnRsp = true;

        MLog.debug(TAG, "EngagementModel joinChannel--JoinChannelStartCallback_OnJoinChannelStart");
        RxBus.getDefault().post(new JoinChannelStartCallback_OnJoinChannelStart());

        GameLogic.INSTANCE.joinChannel(sid, subSid, pwd, type);

        MetricFactory.getInstance().type(MetricFactory.TYPE_JOIN_CHANNEL_METRIC).start();

        // Drawing configs are requested as soon as the join is sent, without waiting for its
        // result.
        final LiveRoomConfigModel roomConfigModel = getModel(LiveRoomConfigModel.class);
        roomConfigModel.reqGraffitiServerConfig();
        roomConfigModel.reqAppDrawServerConfig();
    }

    /**
     * Stores the new list before notifying ChannelUserArrivedCallback observers, so they can read
     * it back through getChannelUsers.
     */
    @Override
    public void onChannelUserListChange(@NotNull ArrayList<ChannelUserList.ChannelUserInfo> channelUserInfos, long subsid, int k) {
        this.mChannelUsers = channelUserInfos;
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.ChannelUserArrivedCallback.class).onChannelUserArrived();
    }

    /**
     * Rejoins using the event's sid and ssid with an empty password. This goes through the public
     * three-argument joinChannel, so the join type is EJoinRoomDefault.
     */
    @BusEvent
    public void onChannelTuoRenEvent(OnChannelTuoRenEvent onChannelTuoRenEvent) {
        MLog.info(TAG, "onChannelTuoRenEvent：%d, %d, %d", onChannelTuoRenEvent.getAdmin(),
                onChannelTuoRenEvent.getUid(), onChannelTuoRenEvent.getSsid());

        joinChannel(onChannelTuoRenEvent.getSid(), onChannelTuoRenEvent.getSsid(), "");
    }

    /**
     * The display title and logo are filled from bus events only when FP.empty accepts the current
     * value, so a value set through the setters is not overwritten by later updates.
     */
    private String mChannelDisplayTitle = "";

    public void setDisplayChannelTitle(String title) {
        mChannelDisplayTitle = title;
    }

    public String getDisplayChannelTitle() {
        return mChannelDisplayTitle;
    }

    private String mChannelDisplayLogo = "";

    public void setDisplayChannelLogo(String logo) {
        mChannelDisplayLogo = logo;
    }

    public String getDisplayChannelLogo() {
        return mChannelDisplayLogo;
    }

    /**
     * Copies the name of the current channel info only when no title is held yet; later name
     * changes leave an existing title alone.
     */
    @BusEvent(scheduler = 2)
    public void onChannelInfoChangedEvent(OnChannelInfoChangedEvent onChannelNameChangedEvent) {
        if (FP.empty(mChannelDisplayTitle)) {
            setDisplayChannelTitle(ChannelApi.INSTANCE.getChannelInfoList().getCurrentChannelInfo().getName());
        }
    }

    /**
     * Receives the compere-info events that processActivityKeyInfo and onCompereUpdate post on the
     * default bus. An existing logo is kept unless FP.empty accepts it.
     */
    @BusEvent(scheduler = 2)
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs eventArgs) {
        if (FP.empty(mChannelDisplayLogo)) {
            setDisplayChannelLogo(eventArgs.portrait);
        }
    }

    /**
     * A single reusable map: each volume event clears it and puts one uid-to-volume entry, so it
     * holds at most one entry at a time.
     */
    private final HashMap<Long, Long> mUserVolumeMap = new HashMap<Long, Long>(1);

    /**
     * Turns a single-user volume event into the same map-based post the native multi-user callback
     * produces. For example, uid 42 at volume 7 becomes {42=7}, which is posted as
     * AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs.
     */
    @BusEvent(scheduler = 2)
    public void onVolumeChange(OnVolumeChangeEvent volumeChangeEvent) {
        mUserVolumeMap.clear();
        mUserVolumeMap.put(volumeChangeEvent.getUid(), (long) volumeChangeEvent.getVolume());
        onKAuidoMicUserVolumeNotification(mUserVolumeMap);
    }

    /**
     * Receives the success event posted by onJoinChannelSuccessNotification. Any pending sync
     * listener is dropped, and only EJoinRoomDefault joins open EngagementMainActivity.
     */
    @BusEvent(scheduler = 2)
    public void onJoinChannelSuccess(JoinChannelResultCallback_OnJoinChannelSuccess onJoinChannelSuccess) {
        mKeyInfoSyncActivityListener = null;
        MLog.debug(TAG, "onJoinChannelSuccess: %s", JsonHelper.toJson(onJoinChannelSuccess));
        if (onJoinChannelSuccess.type == EJoinRoomType.EJoinRoomDefault) {
            EngagementMainActivity.goInto();
        }
    }

    /**
     * Receives the failure event posted by onJoinChannelFail, so a failed join always ends in
     * quitChannel.
     */
    @BusEvent(scheduler = 2)
    public void onJoinChannelFailed(JoinChannelResultCallback_OnJoinChannelFailed failed) {
        mKeyInfoSyncActivityListener = null;
        quitChannel();
    }

    /**
     * Resets the same join state as onJoinChannelFail, but posts no event and does not stop the
     * join metric.
     */
    public void onJoinChannelTimeOut() {
        isJoinRoomUnRsp = false;
        mJoinedChannelType = JoinedChannelType.QUIT;
        avaterLevel.clear();
        mKeyInfoSyncActivityListener = null;
    }

    /**
     * Stops listening to others' audio, drops the level cache and the combo request, asks
     * GameLogic to quit and clears the seat selection. mJoinedChannelType, the headset receiver
     * and the heartbeat fields are reset in onQuitChannelNotification instead.
     */
    public void quitChannel() {
        AudioVolumeModel.getInstance().setListenOthers(false);

        avaterLevel.clear();
        mSendGiftRequestCache = null;
        GameLogic.INSTANCE.quitChannel();

        resetByLeaveChannel();
    }

    private void resetByLeaveChannel() {
        giftSeat = 0;
        mClickGiftSeat = -1;
    }

    /**
     * Online count for the current subchannel, narrowed from long to int.
     */
    public int getDisplayChannelUserCount() {
        long displayOnlineCount = ChannelApi.INSTANCE.getChannelInfoList().getOnlineCountBySubSid(ChannelApi.INSTANCE.getSubSid());
        return (int) displayOnlineCount;
    }

    /**
     * Returns an empty string when no user info is available.
     */
    public String getMyPortrait() {
        UserInfoService.BaseUserInfo myUserInfo = engagement().getMyUserInfo();
        return myUserInfo == null ? "" : myUserInfo.getAvatar();
    }

    /**
     * Level of the logged-in user from cache, or 0 on a cache miss.
     */
    private long myLevel() {
        SPersonInfo personInfo = UserInfoModelManager.getLoginPersonInfoFromCache();
        if (personInfo != null) {
            return personInfo.level;
        } else {
            return 0;
        }
    }

    /**
     * Linear scan of the mic queue list; a null list gives false.
     */
    public boolean isMicLinked(long uid) {
        // true 麦上
        List<Long> micUids = getChorusList();
        if (micUids != null) {
            for (Long id : micUids) {
                if (uid == id) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a new SRoomId from GameLogic on each call, storing the asid in vid.
     */
    public SRoomId getCurRoomid() {
        SRoomId sRoomId = new SRoomId();
        sRoomId.sid = GameLogic.INSTANCE.getSid();
        sRoomId.ssid = GameLogic.INSTANCE.getSubSid();
        sRoomId.vid = GameLogic.INSTANCE.getASid();
        return sRoomId;
    }

    /**
     * Returns -1 when no key info has arrived yet or when it carries no thunder info.
     */
    public long thunderGroupId() {
        SActivityKeyInfo alarmList = getKeyInfo();
        if (alarmList != null && alarmList.thunderInfo != null) {
            return alarmList.thunderInfo.thunderBombGroupId;
        } else {
            return -1;
        }
    }

    /**
     * Returns info only when the service hands back a YYUserInfoService.UserInfoWrapper; any other
     * result yields null.
     */
    @Nullable
    public SPersonBaseInfo getUserBaseInfo(long uid) {
        SPersonBaseInfo p = null;
        UserInfoService.BaseUserInfo userInfo = engagement().getUserBaseInfo(uid);
        if (userInfo != null && userInfo instanceof YYUserInfoService.UserInfoWrapper) {
            p = ((YYUserInfoService.UserInfoWrapper) userInfo).getInfo();
        }
        return p;
    }

    /**
     * Looks the guest up in LoveEngagementModel and wraps the protocol object; returns null when
     * the uid has no guest entry.
     */
    @Nullable
    public SGuestSeatInfo getSeatInfoForGuest(long uid) {
        Yyfriend.GuestSeatInfo info = engagement().findGuestByUid(uid);
        if (info == null) return null;
        return CydeMexTypesWrapperKt.wrap(info);
    }

    /** The guest seat of this uid in the given key info (null when the uid has no seat there). */
    @Nullable
    public SGuestSeatInfo getSeatInfoForGuest(long uid, @Nullable SActivityKeyInfo keyInfo) {
        if (keyInfo == null || keyInfo.guestSeatInfo == null) return null;
        for (SGuestSeatInfo seatInfo : keyInfo.guestSeatInfo) {
            if (seatInfo != null && seatInfo.uid == uid) return seatInfo;
        }
        return null;
    }

    /**
     * False for grab-love types 2 and 7, true for every other type.
     */
    public boolean isSupportedStartMicTemplate() {
        return engagement().getCurGrabLoveType() != 2
                && engagement().getCurGrabLoveType() != 7;
    }

    /**
     * True only when key info exists and its template is ETemplateTypeThunder.
     */
    public boolean isThrowThunderMode() {
        SActivityKeyInfo activityKeyInfo = getKeyInfo();
        return activityKeyInfo != null && activityKeyInfo.templateType ==
                TTemplateType.ETemplateTypeThunder;
    }

    /**
     * Arrives only if the plugin bus existed when the binder subscribed.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onScreenMessageArrivedEvent(OnScreenMessageArrivedEvent event) {
        MLog.info(TAG, "onTextMessage: %s", event.getTextMessage().getText());

        // gift messages are not forwarded as text messages
        TChannelTextType type = event.getTextMessage().getType();
        if (type != TChannelTextType.EChannelTextMyGift &&
                type != TChannelTextType.EChannelTextOtherGift) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.TextMessageCallback.class).onTextMessage(
                    event.getTextMessage());
        }
    }

    /**
     * Returns ESendTextResultChannelErr when ScreenMessageModel is not available, and otherwise
     * whatever that model reports.
     */
    public TSendTextResult sendText(String text) {
        ScreenMessageModel model = LoveModelManager.getModelNullable(ScreenMessageModel.class);
        if (model != null) {
            return model.sendTextMessage(text);
        } else {
            return TSendTextResult.ESendTextResultChannelErr;
        }
    }

    /**
     * The last request that came back with result 1; sendGiftCombo resends it. Cleared on quit,
     * kick and the quit notification.
     */
    private SendGiftRequest mSendGiftRequestCache = null;

    /**
     * Does nothing when no successful request is cached.
     */
    public void sendGiftCombo() {
        if (null != mSendGiftRequestCache) {
            realSendGift(mSendGiftRequestCache, false);
        }
    }

    /**
     * Each send gets an id taken from the low 32 bits of the millisecond clock. The same id starts
     * the metric here and stops it in the callback. The giftCombo flag is not read.
     */
    private void realSendGift(final SendGiftRequest sendGiftRequest, boolean giftCombo) {
        final int callbackId = (int) System.currentTimeMillis();
        startSendGiftMetrics(callbackId);
        MLog.info(TAG, "#sendGift# realSendGift callbackId:%d", callbackId);
        GiftManager.getController().sendGift(sendGiftRequest, new GiftRequestCallback.SendGiftCallback() {
            @Override
            public void onCall(@NotNull SendGiftResponse response) {
                int result = response.getResult();
                stopSendGiftMetrics(callbackId, result);
                MLog.info(TAG, "#sendGift# send Gift result: %s, callbackId:%d", result, callbackId);

                // Result 1 is success: the request is cached for combos before the observers hear
                // of it. Any other result goes to onSendGiftComboFail together with the server
                // message.
                if (result == 1) {
                    mSendGiftRequestCache = sendGiftRequest;

                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftSuccess((int) sendGiftRequest.getPropsId());
                } else {
                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftComboFail(result, response.getMessage(), (int) sendGiftRequest.getPropsId());
                }
            }
        });
    }

    /**
     * Builds the sender, receiver and settlement users plus the expand block, then sends through
     * realSendGift. The expand uses the key info current at call time and the uid taken from
     * recvUser.
     */
    public void sendGift(long receiverUid, int giftId, int count, int mixSeat, @Nullable String svgaUrl) {
        long myUid = LoginApi.INSTANCE.getUid();
        GiftSendUser sendUser = getGiftSendUser(myUid);
        GiftRecvUser recvUser = getGiftRecvUser(receiverUid);
        SettlementUser settlementUser = SettlementStrategyUtils.INSTANCE.getSettlementUser(receiverUid);

        SActivityKeyInfo keyInfo = getKeyInfo();
        GiftExpand expand = getSSendGiftInfoExpand(recvUser.getUid(), mixSeat, keyInfo, myUid, svgaUrl);

        // The full expand JSON is logged only in debuggable builds.
        if (MLog.isDebuggable()) {
            String gif = getGiftExpandJson(ExpandType.GIFT, expand);
            MLog.info(TAG, "#sendGift# send gift,  myUid: %d, giftId: %d, count: %d, expand: %s", myUid,
                    giftId, count, gif);
        } else {
            MLog.info(TAG, "#sendGift# send gift,  myUid: %d, giftId: %d, count: %d", myUid, giftId, count);
        }

        // The room tag is always sent empty.
        String roomTag = "";

        BaseSendGiftRequest baseRequest = new BaseSendGiftRequest(giftId, count, expand, roomTag);
        SendGiftRequest request = new SendGiftRequest(sendUser, recvUser, settlementUser, null, baseRequest);
        realSendGift(request, false);
    }

    /**
     * When no base info is available, yyid is 0 and the nickname is empty; the third field is
     * always 0.
     */
    private GiftSendUser getGiftSendUser(long myUid) {
        SPersonBaseInfo myBaseInfo = getUserBaseInfo(myUid);

        long myYyid = 0;
        String myNickname = "";
        if (myBaseInfo != null) {
            myYyid = myBaseInfo.yyid;
            myNickname = myBaseInfo.nickname;
        }

        return new GiftSendUser(myUid, myYyid, 0, myNickname);
    }

    /**
     * Same fallbacks as the sender side: yyid 0 and an empty nickname when base info is missing.
     */
    private GiftRecvUser getGiftRecvUser(long receiverUid) {
        SPersonBaseInfo receiverBaseInfo = getUserBaseInfo(receiverUid);

        long receiverYyid = 0;
        String receiverNickname = "";
        if (receiverBaseInfo != null) {
            receiverYyid = receiverBaseInfo.yyid;
            receiverNickname = receiverBaseInfo.nickname;
        }
        return new GiftRecvUser(receiverUid, receiverYyid, 0, receiverNickname);
    }

    /**
     * A result of -500 is reported as -500, while every other result, success or failure, stops
     * the report with 0. Nothing happens when no report exists for the id.
     */
    private void stopSendGiftMetrics(long callbackId, int result) {
        IMetricReport metricReport = MetricFactory.getInstance().getSendGiftReportToStop(callbackId);
        if (null == metricReport) {
            return;
        }

        final int cancel = -500;
        if (result == cancel) {
            metricReport.stop(cancel);
        } else {
            metricReport.stop(0);
        }
    }

    /**
     * A report is started only if the factory returns one for this id.
     */
    private void startSendGiftMetrics(int sendGiftCallbackId) {
        IMetricReport metricReport = MetricFactory.getInstance().obtainSendGiftReportToStart(sendGiftCallbackId);
        if (null != metricReport) {
            metricReport.start();
        }
    }

    /**
     * SEAL and PUZZLE get the raw JSON. Other types get the JSON escaped as a string body without
     * its outer quotes. For an expand serialised as {"a":"b"}, quote gives "{\"a\":\"b\"}", and
     * stripping the quotes leaves {\"a\":\"b\"}.
     */
    public String getGiftExpandJson(ExpandType expandType, GiftExpand expand) {
        String str;
        if (expandType == ExpandType.SEAL || expandType == ExpandType.PUZZLE) {
            str = JsonHelper.toJson(expand);
        } else {
            str = JSONObject.quote(JsonHelper.toJson(expand));
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Fills the gift expand with target, sender and room details. mixSeat 0 gets the host label.
     * Values below 9 use the guest format with the seat number, so seat 3 formats 3. 9 and 10 get
     * the rich and crystal labels, and larger values leave the target name unset.
     */
    @NotNull
    public GiftExpand getSSendGiftInfoExpand(long targetUid, int mixSeat, @Nullable SActivityKeyInfo keyInfo, long myUid, @Nullable String svgaUrl) {
        GiftExpand expand = new GiftExpand();
        expand.setTarget(String.valueOf(targetUid));
        if (mixSeat == 0) {
            expand.setTargetName(GlobalAppManager.application().getString(R.string.engagement_send_gift_host));
        } else if (mixSeat < 9) {
            expand.setTargetName(GlobalAppManager.application().getString(R.string.engagement_send_gift_guest_format, mixSeat));
        } else if (RICH_INDEX == mixSeat) {
            expand.setTargetName(GlobalAppManager.application().getString(R.string.engagement_send_gift_rich));
        } else if (CRYSTAL_INDEX == mixSeat) {
            expand.setTargetName(GlobalAppManager.application().getString(R.string.engagement_send_gift_crystal));
        }
        expand.setSendNick(getMyNickname());
        expand.setSendLevel(myLevel());
        long asid = GameLogic.INSTANCE.getASid();
        // Uses the asid when it is positive, otherwise the sid. For example, asid 0 and sid 123
        // give 123.
        expand.setChannelShortId(asid > 0 ? asid : GameLogic.INSTANCE.getSid());
        // Free-gift type 1 maps to status 0. Any other type maps to 1, including the default 0
        // held before any notification arrives.
        expand.setFreeGiftStatus(mFreeGiftType == 1 ? 0 : 1);
        expand.setGraffitiSvgaUrl(svgaUrl);
        expand.setSendRole(myRole());

        // The target nickname comes from the person-info cache and stays unset on a cache miss.
        SPersonInfo personInfo = UserInfoModelManager.getPersonInfoFromCache(targetUid);
        if (personInfo != null && personInfo.baseInfo != null) {
            expand.setTargetNick(personInfo.baseInfo.nickname);
        }

        // Only the first crystal-type ext seat is examined. The sender counts as crystal only if
        // that seat holds myUid, and the loop stops there either way.
        boolean isCrystal = false;
        if (keyInfo != null && keyInfo.extSeatInfo != null && keyInfo.extSeatInfo.size() > 0) {
            for (int i = 0; i < keyInfo.extSeatInfo.size(); ++i) {
                SGuestSeatInfo sGuestSeatInfo = keyInfo.extSeatInfo.get(i);
                if (sGuestSeatInfo.seatExtType == TSeatExtType.SeatExtTypeCrystal) {
                    if (sGuestSeatInfo.uid == myUid) {
                        isCrystal = true;
                    }
                    break;
                }
            }
        }
        GiftExtendKt.setRoleTypesExt(expand, isCrystal);

        String playTypeLog = "#playType#";
        GameCenterModel gameCenterModel = LoveModelManager.getModelNullable(GameCenterModel.class);
        if (gameCenterModel != null) {
            int grabLoveType = gameCenterModel.getCurrentType();
            // Grab-love type 0 gives play mode 0; any other type gives 1.
            int wayOfPlay = grabLoveType == 0 ? 0 : 1;
            int wayOfSubPlay = gameCenterModel.getCurrentSubType();
            expand.setWayOfPlay(wayOfPlay);
            expand.setGrabLoveType(grabLoveType);
            expand.setGrabLoveSubType(wayOfSubPlay);
            MLog.info(TAG, playTypeLog + " wayOfPlay:%d, grabLoveType:%d, grabLoveSubType:%d", wayOfPlay, grabLoveType, wayOfSubPlay);
        }

        // The medal token is attached only when the medal model exists and reports a medal.
        FtsRank.Medal medal;
        CydeMexActivityMedalModel activityMedalModel = LoveModelManager.getModelNullable(CydeMexActivityMedalModel.class);
        if (activityMedalModel != null) {
            medal = activityMedalModel.getMyActivityMedal();
            if (medal != null) {
                expand.setTokenInfo(new ActivityMedalExpand(medal.getMedalId(), medal.getLevel(),
                        medal.getUrl(), medal.getWidth(), medal.getHeight(), medal.getTip()));
            }
        }
        return expand;
    }

    /**
     * Builds the confirm query, encrypts it with Des3Util and URL-encodes it. It is then sent to
     * confirmData.callbackAddr with t=7 and a version of "v" plus the app version. needRemind true
     * sends deductSettings=0, and false sends 1. An encoding error, a network failure or an
     * unparseable reply all call onSendGiftComboFail(0, "", -1). A reply that parses reports
     * success for giftId whatever its code; the code is only logged.
     */
    private void confirmPay(boolean needRemind, final GiftPayConfirmData confirmData, final int giftId) {
        String needReminder = needRemind ? "0" : "1";
        String key = "DES3_KEY_PLACEHOLDER";
        String data = "confirm=1&urlType=" + confirmData.urlType + "&deductSettings=" + needReminder +
                "&t=7&urlKey=" + confirmData.urlKey;
        String des3Encode = Des3Util.des3Encode(key, data);
        String encode;
        try {
            encode = URLEncoder.encode(des3Encode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            MLog.error(TAG, "encode confirm pay url error", e);
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class)
                    .onSendGiftComboFail(0, "", -1);
            return;
        }
        String version = "v" + CydeMexAppVersion.INSTANCE.getAppVersionNoSnapshot(GlobalAppManager.application());
        String url = confirmData.callbackAddr + "?data=" + encode + "&t=7&ver=" + version;
        MLog.info(TAG, "confirmPay url:%s", url);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class)
                        .onSendGiftComboFail(0, "", -1);
            }

            @Override
            public void onSucceeded(Call call, String result) {
                try {
                    GiftPayConfirmResult r = JsonHelper.fromJson(result, new TypeToken<GiftPayConfirmResult>() {
                    }.getType());
                    MLog.info(TAG, "confirm pay result code: %d", r.code);
                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onSendGiftSuccess(giftId);
                } catch (Exception e) {
                    MLog.error(TAG, "parse GiftPayConfirmResult failed", e);
                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class)
                            .onSendGiftComboFail(0, "", -1);
                }

            }
        });
    }

    /**
     * Clears the join state, then posts the failure event, which the binder routes to
     * onJoinChannelFailed and so to quitChannel. Finally it stops the join metric.
     */
    @Override
    public void onJoinChannelFail(long asid, long sid, long subsid, int res) {
        MLog.error(TAG, "onJoinChannelFail asid:%d sid:%d ssid:%d errId:%d", asid, sid, subsid, res);

        isJoinRoomUnRsp = false;
        mJoinedChannelType = JoinedChannelType.QUIT;
        avaterLevel.clear();
        mKeyInfoSyncActivityListener = null;

        RxBus.getDefault().post(new JoinChannelResultCallback_OnJoinChannelFailed(res, asid, sid, subsid));

        reportJoinChannelTimeConsume();
    }

    /**
     * Same reset as onJoinChannelFail, but no failure event is posted, so quitChannel is not
     * reached from here.
     */
    public void onJoinChannelFailForMultiKick(long sid, long subsid) {
        MLog.info(TAG, "onJoinChannelFail sid:%d ssid:%d", sid, subsid);

        isJoinRoomUnRsp = false;
        mJoinedChannelType = JoinedChannelType.QUIT;
        avaterLevel.clear();
        mKeyInfoSyncActivityListener = null;

        reportJoinChannelTimeConsume();
    }

    /**
     * The pending flag is cleared and the type set to CHANNEL before the success event is posted.
     * Heartbeat fields use the compere uid known at this moment and are refreshed again by each
     * key info update.
     */
    @Override
    public void onJoinChannelSuccessNotification(final EJoinRoomType jType) {
        MLog.info(TAG, "onJoinChannelSuccessNotification type:" + jType);

        isJoinRoomUnRsp = false;

        AudioVolumeModel.getInstance().setListenOthers(true);

        StatisticsLogic.getInstance().reportEvent("v2_EnterShow_Show");

        mJoinedChannelType = JoinedChannelType.CHANNEL;

        RxBus.getDefault().post(new JoinChannelResultCallback_OnJoinChannelSuccess(jType, GameLogic.INSTANCE.getSid(), getSubSid(), getCompereUid()));
        GameLogic.setHandsFree(true);

        registerHeadsetPlugReceiver();

        WellatoHeartbeatFields heartbeatFields = new WellatoHeartbeatFields(GameLogic.INSTANCE.getSid(), getSubSid(), getCompereUid());
        heartbeatFields.update();

        reportJoinChannelTimeConsume();

        queryChannelWebConfig();

    }

    /**
     * Stops the join metric with 0 on success and failure alike.
     */
    private void reportJoinChannelTimeConsume() {
        IMetricReport metricReport = MetricFactory.getInstance().type(MetricFactory.TYPE_JOIN_CHANNEL_METRIC);
        metricReport.stop(0);
    }

    /**
     * Kept across an unregister made with debugMode true, so the next register reuses the same
     * instance.
     */
    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * With debugMode true the instance is kept after unregistering; onQuitChannelNotification
     * passes true. Exceptions, such as unregistering a receiver that was never registered, are
     * logged and swallowed.
     */
    public void unRegisterHeadsetPlugReceiver(boolean debugMode) {
        try {
            if (headsetPlugReceiver != null) {
                GlobalAppManager.application().unregisterReceiver(headsetPlugReceiver);
                if (!debugMode) {
                    headsetPlugReceiver = null;
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, "unRegisterHeadsetPlugReceiver " + e.getMessage());
        }
    }

    /**
     * Creates the receiver once but registers it for ACTION_HEADSET_PLUG on every call. Errors are
     * only logged.
     */
    public void registerHeadsetPlugReceiver() {
        try {
            if (headsetPlugReceiver == null) {
                headsetPlugReceiver = new HeadsetPlugReceiver();
            }
            IntentFilter headsetFilter = new IntentFilter();
            headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            GlobalAppManager.application().registerReceiver(headsetPlugReceiver, headsetFilter);
        } catch (Exception e) {
            MLog.error(TAG, "registerHeadsetPlugReceiver " + e.getMessage());
        }
    }

    /**
     * Resets the join type and the caches without calling quitChannel, then notifies
     * ChannelKickedByOtherClientCallback observers.
     */
    @Override
    public void onChannelKickedByOtherClientNotification() {
        MLog.error(TAG, "onChannelKickedByOtherClientNotification");

        mJoinedChannelType = JoinedChannelType.QUIT;
        avaterLevel.clear();
        mKeyInfoSyncActivityListener = null;
        mSendGiftRequestCache = null;

        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.ChannelKickedByOtherClientCallback.class)
                .onChannelKickedByOtherClient();
    }

    /**
     * Each native channel notification here is reposted as an RxBus event carrying the same id.
     */
    @Override
    public void onChannelFullInfoArrivedNotification(long sid) {
        MLog.info("channelFullInfoArrived", "onChannelFullInfoArrivedNotification sid:" + sid);
        RxBus.getDefault().post(new ChannelFullInfoCallback_OnChannelFullInfo(sid));
    }

    @Override
    public void onSubChannelDetailChangedNotification(long sid) {
        MLog.info("subChannelDetailChanged", "onSubChannelDetailChangedNotification subsid:" + sid);
        RxBus.getDefault().post(new SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback(sid));
    }

    @Override
    public void onSubChannelChangedNotification() {
        MLog.info("onSubChannelChanged", "onSubChannelChangedNotification");
        RxBus.getDefault().post(new SubChannelChangedCallback_OnSubChannelChanged());
    }

    /**
     * Passed straight to observers; the count is not stored.
     */
    @Override
    public void onChannelOnlineCountNotification(int count) {
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.ChannelOnlineCountCallback.class)
                .onChannelOnlineCount(count);
    }

    /**
     * Final step of leaving. It resets the type and caches, unregisters the headset receiver while
     * keeping the instance, clears the heartbeat fields and posts OnQuitChannelEvent.
     */
    @Override
    public void onQuitChannelNotification() {
        MLog.error(TAG, "onQuitChannelNotification");
        mJoinedChannelType = JoinedChannelType.QUIT;
        mKeyInfoSyncActivityListener = null;
        avaterLevel.clear();
        mSendGiftRequestCache = null;

        unRegisterHeadsetPlugReceiver(true);

        WellatoHeartbeatFields.clear();

        RxBus.getDefault().post(new OnQuitChannelEvent());
    }

    /**
     * A change of seat discards any clicked seat; setting the same seat again keeps the click.
     */
    private void updateGiftSeat(int giftSeat) {
        if (this.giftSeat != giftSeat) {
            updateMySelectGiftSeat(-1);
        }

        this.giftSeat = giftSeat;
    }

    /**
     * Unlike updateGiftSeat, this always discards the clicked seat.
     */
    void fightUpdateSeat(int giftSeat) {
        mClickGiftSeat = -1;
        this.giftSeat = giftSeat;
    }

    /**
     * Stores the next local midnight, which keeps the dot hidden until then. For example, a mark
     * made mid-afternoon makes shouldShowTurntableRedDot return false until 00:00 the next day.
     */
    public void markTurntableRedDot() {
        Date date = tomorrow0clock();
        long time = date.getTime();
        MLog.info(TAG, "markTurntableRedDot save time:" + time);
        getTurntableRedDotPref().edit()
                .putLong(TOMORROW_0_CLOCK_KEY, time)
                .apply();
    }

    /**
     * True when nothing was ever stored (the value reads 0) or when the stored midnight has
     * already passed.
     */
    public boolean shouldShowTurntableRedDot() {
        SharedPreferences prefs = getTurntableRedDotPref();
        long lastMarkedTomorrow0ClockMill = prefs.getLong(TOMORROW_0_CLOCK_KEY, 0);
        boolean shouldShow = lastMarkedTomorrow0ClockMill == 0 || lastMarkedTomorrow0ClockMill < System.currentTimeMillis();
        MLog.info(TAG, "shouldShowTurntableRedDot:" + shouldShow);
        return shouldShow;
    }

    /**
     * Uses the default time zone: it adds one day, then zeroes the hour, minute, second and
     * millisecond fields.
     */
    public static Date tomorrow0clock() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * One preferences file per account, named by the prefix plus the login uid.
     */
    private SharedPreferences getTurntableRedDotPref() {
        String name = TURUTABLE_RED_DOT_PREF + LoginApi.INSTANCE.getUid();
        return GlobalAppManager.application().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Parse errors and network failures are only logged; observers are called only after a
     * successful parse.
     */
    public void queryChannelWebConfig() {
        final String url = UrlProvider.getChannelWebConfigUrl();
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String result) {
                try {
                    ChannelWebConfig config = JsonHelper.fromJson(result, ChannelWebConfig.class);
                    MLog.info(TAG, "queryChannelWebConfig res:%s", config);
                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.ChannelWebConfigCallback.class)
                            .onResChannelWebConfig(config);
                } catch (Exception e) {
                    MLog.error(TAG, "parse ChannelWebConfig failed", e);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "query ChannelWebConfig failed", e);
            }
        });
    }

    /**
     * Latest key info, replaced on every update and set to null by clearKeyInfo. It is null before
     * the first update.
     */
    @Nullable
    private SActivityKeyInfo mSActivityKeyInfo;

    /**
     * One-shot callback armed by sendSyncKeyInfo.
     */
    public interface SyncKeyInfoActivityStatusListener {
        void onKeyInfoActivityStatus(TActivityStatus activityStatus, long compereUid);
    }

    /**
     * Called once by the next processActivityKeyInfo and then cleared. It is also dropped on join
     * success or failure, timeout, kick and the quit notification.
     */
    @Nullable
    private SyncKeyInfoActivityStatusListener mKeyInfoSyncActivityListener;

    /**
     * Wraps the raw key info with the current server time and stores it before processing, so
     * observers called from processActivityKeyInfo already see it through getKeyInfo. Combo checks
     * run last.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onActivityKeyInfoUpdate(OnActivityKeyInfoUpdate_EventArgs eventArgs) {
        MLog.info(TAG, "onActivityKeyInfoUpdate");
        SActivityKeyInfo keyInfo = CydeMexTypesWrapperKt.wrap(eventArgs.keyInfo, engagement().getMServerTime());
        mSActivityKeyInfo = keyInfo;
        processActivityKeyInfo(keyInfo);
        onKeyInfoNotice(mSActivityKeyInfo);
    }

    /**
     * Does nothing when no combo request is cached. Any status other than EActivityStarted cancels
     * the combo at once. The started branch cancels only after the compere, the ext seats and the
     * guest seats all fail to match.
     */
    private void onKeyInfoNotice(SActivityKeyInfo keyInfo) {
        if (mSendGiftRequestCache != null) {
            if (keyInfo.activityStatus != TActivityStatus.EActivityStarted) {
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onComboCancel();
            } else {
                // keep the combo only while the last receiver is still compere or seated
                if (keyInfo.compereInfo != null && keyInfo.compereInfo.uid == mSendGiftRequestCache.getReceiver().getUid()) {
                    return;
                }
                for (SGuestSeatInfo seatInfo : keyInfo.extSeatInfo) {
                    if (seatInfo != null && seatInfo.uid == mSendGiftRequestCache.getReceiver().getUid()) {
                        return;
                    }
                }
                for (SGuestSeatInfo seatInfo : keyInfo.guestSeatInfo) {
                    if (seatInfo != null && seatInfo.uid == mSendGiftRequestCache.getReceiver().getUid()) {
                        return;
                    }
                }
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift.class).onComboCancel();
            }
        }
    }

    /**
     * A team change moves the gift seat; see updateGiftSeatByTeam.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onMyTeamChanged(IYYLoveCallback_onMyTeamChange_EventArgs eventArgs) {
        MLog.info(TAG, "onMyTeamChanged team:%d", eventArgs.team.getValue());

        FightTeam team = eventArgs.team;
        updateGiftSeatByTeam(team);
    }

    /**
     * On a non-OK result, an error toast is shown first in the AllaDor template, and onJoinFailed
     * follows in every failure case.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onUserJoinActivity(IYYLoveCallback_onUserJoinActivityAck_EventArgs eventArgs) {
        MLog.info(TAG, "onUserJoinActivity");
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        if (responseCode == TResponseCode.kRespOK) {
            int waitPosition = eventArgs.waitPosition;
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.JoinGameCallback.class)
                    .onJoinSuccess(eventArgs.waitPosition);
        } else {
            if (isAllaDor()) {
                MFToast.showError(GlobalAppManager.application(), "乱斗模式下移动端暂无法上座");
            }
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.JoinGameCallback.class)
                    .onJoinFailed();
        }
    }

    /**
     * Only an OK result reaches observers; other results are dropped after logging.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onUserLeaveActivity(IYYLoveCallback_onUserLeaveActivityAck_EventArgs eventArgs) {
        MLog.info(TAG, "onUserLeaveActivity");
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.JoinGameCallback.class)
                    .onCancelJoinSuccess();
        }
    }

    /**
     * Only an OK result is forwarded, together with the uid carried by the event.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onSendSelectLove(IYYLoveCallback_onSendSelectLoveAck_EventArgs eventArgs) {
        MLog.info(TAG, "onSendSelectLove");
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendLoveCallback.class)
                    .onSendLove(eventArgs.uid);
        }
    }

    /**
     * Forwarded to LoverActCallback only when the result converts to kRespOK.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onPublishLoverRsp(IYYLoveCallback_onPublishSelectedLoverAck_EventArgs eventArgs) {
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        MLog.info(TAG, "onSendPublishLoverRsp res %s", responseCode);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.LoverActCallback.class)
                    .onPublishLover();
        }
    }

    /**
     * Forwarded to LoverActCallback only when the result converts to kRespOK.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onSendStartNextActivityRsp(IYYLoveCallback_onStartNextActivityAck_EventArgs eventArgs) {
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        MLog.info(TAG, "onSendStartNextActivityRsp res %s", responseCode);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.LoverActCallback.class)
                    .onNextAct();
        }
    }

    /**
     * Forwarded to LoverActCallback only when the result converts to kRespOK.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onSendStartSelectLoverRsp(IYYLoveCallback_onStartSelectLoverAck_EventArgs eventArgs) {
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        MLog.info(TAG, "onSendStartSelectLoverRsp res %s", responseCode);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.LoverActCallback.class)
                    .onSelectLover();
        }
    }

    /**
     * Forwarded to LoverActCallback only when the result converts to kRespOK.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onSendCollectLoverRsp(IYYLoveCallback_onCollectSelectedLoverAck_EventArgs eventArgs) {
        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.result);
        MLog.info(TAG, "onSendCollectLoverRsp res %s", responseCode);
        if (responseCode == TResponseCode.kRespOK) {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.LoverActCallback.class)
                    .onCollectionLover();
        }
    }

    /**
     * Left team maps to seat 1 and right team to seat 5; any other FightTeam value leaves the seat
     * unchanged.
     */
    private void updateGiftSeatByTeam(FightTeam team) {
        if (team == FightTeam.FIGHT_TEAM_LEFT) {
            updateGiftSeat(1);
        } else if (team == FightTeam.FIGHT_TEAM_RIGHT) {
            updateGiftSeat(5);
        }
    }

    /**
     * Passed through to observers without any result check.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onQueryUserCharacterAck(IYYLoveCallback_onQueryUserCharacterAck_EventArgs eventArgs) {
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.UserCharacterCallback.class)
                .onUserCharacter(eventArgs.character, eventArgs.position);
    }

    /**
     * The left-compere uid from the game center is resolved through onCompereUpdate.
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onGameCenterCompereUpdate(GameCenter_LeftCompereChanged_Notify_Event event) {
        onCompereUpdate(event.getLeftNewComoereUid());
    }

    /**
     * A positive uid starts a base-info lookup on the io scheduler, and the first entry it returns
     * is posted as compere info. An empty result, or a uid of 0 or less, posts a (0, "", "")
     * compere event instead.
     */
    private void onCompereUpdate(long uid) {
        MLog.info(TAG, "onCompereUpdate:%d", uid);
        if (uid > 0) {
            Consumer<List<SPersonBaseInfo>> consumer = new Consumer<List<SPersonBaseInfo>>() {
                @Override
                public void accept(List<SPersonBaseInfo> sPersonBaseInfos) throws Exception {
                    if (sPersonBaseInfos != null && !sPersonBaseInfos.isEmpty()) {
                        SPersonBaseInfo info = sPersonBaseInfos.get(0);
                        if (null != info) {
                            MLog.info("test_load_info", "onKeyInfoNotice Engagement_onCompereInfo_EventArgs uid: %d, nickname: %s, portrait: %s",
                                    info.uid, info.nickname, info.portrait);
                            RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(info.uid, info.nickname, info.portrait));
                        }
                    } else {
                        RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(0, "", ""));
                    }
                }
            };
            mUserInfoDisposableTwo = UserInfoModelManager.onDoPersonBaseInfoList(uid, Schedulers.io(),
                    consumer);
        } else {
            RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(0, "", ""));
        }
    }

    /**
     * Cancels any pending compere lookup and starts one for the new compere. It then notifies
     * KeyInfoCallback and refreshes the heartbeat fields with the compere uid, which is 0 when
     * there is no compere. Finally it fires the one-shot sync listener and tells MediaWatchModel
     * the media SDK is ready.
     */
    private void processActivityKeyInfo(SActivityKeyInfo info) {
        MLog.info(TAG, "processActivityKeyInfo called");
        if (MLog.isDebuggable()) {
            MLog.debug(TAG, "onKeyInfoNotice info json: %s", JsonHelper.toJson(info));
        }
        long compereUid = 0;
        if (info.compereInfo != null) {
            compereUid = info.compereInfo.uid;
            RxUtils.dispose(mUserInfoDisposableTwo);
            Consumer<List<SPersonBaseInfo>> consumer = new Consumer<List<SPersonBaseInfo>>() {
                @Override
                public void accept(List<SPersonBaseInfo> sPersonBaseInfos) throws Exception {
                    if (sPersonBaseInfos != null && !sPersonBaseInfos.isEmpty()) {
                        SPersonBaseInfo info = sPersonBaseInfos.get(0);
                        if (null != info) {
                            MLog.info("test_load_info", "onKeyInfoNotice Engagement_onCompereInfo_EventArgs uid: %d, nickname: %s, portrait: %s",
                                    info.uid, info.nickname, info.portrait);
                            RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(info.uid, info.nickname, info.portrait));
                        }
                    } else {
                        RxBus.getDefault().post(new Engagement_onCompereInfo_EventArgs(0, "", ""));
                    }
                    // The lookup disposes itself after its single delivery.
                    RxUtils.dispose(mUserInfoDisposableTwo);
                }
            };
            mUserInfoDisposableTwo = UserInfoModelManager.onDoPersonBaseInfoList(compereUid, Schedulers.io(),
                    consumer);
        }
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.KeyInfoCallback.class)
                .onKeyInfo(info);

        WellatoHeartbeatFields heartbeatFields = new WellatoHeartbeatFields(GameLogic.INSTANCE.getSid(),
                getSubSid(), compereUid);
        heartbeatFields.update();
        if (mKeyInfoSyncActivityListener != null) {
            mKeyInfoSyncActivityListener.onKeyInfoActivityStatus(info.activityStatus, compereUid);
            // Cleared after one call, so later key info updates do not fire it again.
            mKeyInfoSyncActivityListener = null;
        }
        getModel(MediaWatchModel.class).onMediaSdkReady();
    }

    /**
     * Narrows the id to int for the midaTia call.
     */
    public void joinBattleGroupTeam(long who) {
        MLog.info(TAG, "joinBattleGroupTeam %d", who);
        midaTia().joinBattleGroupTeam((int) who);
    }

    public void queryBattleGroupTeamInfo() {
        MLog.info(TAG, "getBattleGroupTeamInfo");
        midaTia().queryBattleGroupTeamInfo();
    }

    /**
     * Returns null when midaTia has no skill map; otherwise the map is converted by
     * dragonSkillMapWrap.
     */
    @Nullable
    public Map<Long, SDragonSkillInfo> getDragonSkillInfoMap() {
        HashMap<Integer, Yyfriend.DragonSkillInfo> skillMap = midaTia().getDragonSkillInfoMap();
        return skillMap != null ? CydeMexTypesWrapperKt.dragonSkillMapWrap(skillMap) : null;
    }

    /**
     * The listener is stored before the request goes out, so the processActivityKeyInfo run that
     * follows the reply can find it.
     */
    public void sendSyncKeyInfo(SyncKeyInfoActivityStatusListener listener) {
        mKeyInfoSyncActivityListener = listener;
        engagement().sendSyncKeyInfo();
    }

    /**
     * Package-private; returns null when midaTia holds no saved turntable result.
     */
    @Nullable
    STurntableResult getSaveTurnResult() {
        Yyfriend.TurntableResult turntableResult = midaTia().getMSaveTurnResult();
        return turntableResult != null ? CydeMexTypesWrapperKt.wrap(turntableResult) : null;
    }

    /**
     * Wraps midaTia's activity info with the current server time, just as key info updates are
     * wrapped.
     */
    @Nullable
    public SGrabLoveActivityInfo getPkKeyInfo() {
        Yyfriend.GrabLoveActivityInfo activityInfo = midaTia().getMMidaTiaInfo();
        return activityInfo != null ? CydeMexTypesWrapperKt.wrap(activityInfo, engagement().getMServerTime()) : null;
    }

    // Start: WRAPPER_startegy
    @Nullable
    private LoveEngagementModel engagement() {
        return LoveModelManager.getModelNullable(LoveEngagementModel.class);
    }

    /**
     * Sender role for the gift expand, read from LoveEngagementModel.
     */
    private int myRole() {
        return engagement().getRole();
    }

    @Nullable
    private LoveMidaTiaModel midaTia() {
        return LoveModelManager.getModelNullable(LoveMidaTiaModel.class);
    }
    // end

    public void clearKeyInfo() {
        mSActivityKeyInfo = null;
    }

    /**
     * Remind variant: confirmPay sends deductSettings=0; the other variant sends 1.
     */
    public void confirmPayWithRemind(GiftPayConfirmData confirmData, int giftId) {
        confirmPay(true, confirmData, giftId);
    }

    public void confirmPayWithoutRemind(GiftPayConfirmData confirmData, int giftId) {
        confirmPay(false, confirmData, giftId);
    }

    public long getChannelAsid() {
        return GameLogic.INSTANCE.getASid();
    }

    public SChannelInfo getChannelInfo() {
        return GameLogic.INSTANCE.getChannelInfo();
    }

    public List<ChannelUserList.ChannelUserInfo> getChannelUsers() {
        return mChannelUsers;
    }

    public long getCharacter() {
        return engagement().getCharacter();
    }

    public List<Long> getChorusList() {
        return ChannelApi.INSTANCE.getMicQueue().getMutiMicList();
    }

    public long getCompereUid() {
        return engagement().getCompereUid();
    }

    public String getFullGodUrl(final String imageUrl, final int width, final int height, final int quality) {
        return engagement().getFullGodUrl(imageUrl, width, height, quality);
    }

    /**
     * A clicked seat takes precedence; -1 falls back to the team seat. For example, a click on 3
     * gives 3, while no click on the right team gives 5.
     */
    public int getGiftSeat() {
        return mClickGiftSeat != -1 ? mClickGiftSeat : giftSeat;
    }

    public THolingMode getHolingMode() {
        return CydeMexTypesWrapperKt.toTHolingMode(engagement().getMHoldingMode());
    }

    public Map<String, String> getJoinChannelInputPwdMap() {
        return mJoinChannelInputPwdMap;
    }

    public JoinedChannelType getJoinedChannelType() {
        return mJoinedChannelType;
    }

    @Nullable
    public SActivityKeyInfo getKeyInfo() {
        return mSActivityKeyInfo;
    }

    public long getMyCurrentLoveUid() {
        return engagement().getMyLover();
    }

    public String getMyNickname() {
        return engagement().getMyNickname();
    }

    public TSex getMySex() {
        return CydeMexTypesWrapperKt.toTSex(engagement().getSex());
    }

    public FightTeam getMyTeam() {
        return midaTia().getMyTeam();
    }

    public long getMyUid() {
        return engagement().getMyUid();
    }

    @Nullable
    public PropInfo getPropInfoById(final long giftId) {
        return PropsManager.getInstance().getOldPropInfo(giftId);
    }

    public long getServerTime() {
        return engagement().getMServerTime();
    }

    public long getSubSid() {
        return GameLogic.INSTANCE.getSubSid();
    }

    public long getWaitPosition() {
        return engagement().getWaitPosition();
    }

    public boolean isAllaDor() {
        return LiveTemplateManager.INSTANCE.isAllaDorTemplate();
    }

    /**
     * A null volume gives false. 9 gives false and 10 gives true.
     */
    public boolean isExceedVolumeThreshold(Long volume) {
        return volume != null && volume >= VOLUME_THRESHOLD;
    }

    /**
     * Compares my uid with the compere uid, so two equal unset values also count as host.
     */
    public boolean isHost() {
        return getMyUid() == getCompereUid();
    }

    public boolean isInAct(long uid) {
        return engagement().isInActivity(uid);
    }

    public boolean isInActOrCandidate(long uid) {
        return isInAct(uid) || engagement().isInCandidate(uid);
    }

    /**
     * sid may be either the asid or the real sid. For example, with asid 100, sid 5000 and subSid
     * 7, (100, 7) and (5000, 7) match but (5000, 8) does not.
     */
    public boolean isInSameChannel(long sid, long subSid) {
        return (sid == getChannelAsid() || sid == GameLogic.INSTANCE.getSid()) && subSid == getSubSid();
    }

    public boolean isMeOnSeat() {
        return engagement().isMeOnSeat();
    }

    public boolean isPKTemplate() {
        return engagement().getCurGrabLoveType() == 2;
    }

    public void joinChannel(long sid, long subSid, String pwd) {
        joinChannel(sid, subSid, pwd, EJoinRoomType.EJoinRoomDefault);
    }

    private EventBinder mEngagementModelSniperEventBinder;

    /**
     * The binder is created once and reused; its own invoke flag turns repeated binds into no-ops.
     */
    @Override
    public void onEventBind() {
        if (mEngagementModelSniperEventBinder == null) {
            mEngagementModelSniperEventBinder = new EngagementModel$$EventBinder();
        }
        mEngagementModelSniperEventBinder.bindEvent(this);
    }

    /**
     * Does nothing if the model was never bound.
     */
    @Override
    public void onEventUnBind() {
        if (mEngagementModelSniperEventBinder != null) {
            mEngagementModelSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Also reached from onVolumeChange with its one-entry map.
     */
    @Override
    public void onKAuidoMicUserVolumeNotification(Map<Long, Long> kAuidoMicUserVolume) {
        RxBus.getDefault().post(new AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs(kAuidoMicUserVolume));
    }

    @Override
    public void onStartSpeakNotification(long uid) {
        RxBus.getDefault().post(new SpeakCallback_OnStartSpeak_EventArgs(uid));
    }

    @Override
    public void onStopSpeakNotification(long uid) {
        RxBus.getDefault().post(new SpeakCallback_OnStopSpeack_EventArgs(uid));
    }

    public void openMic(boolean flag) {
        GameLogic.INSTANCE.openMic(flag);
    }

    public void resetWaitPosition() {
        engagement().clearWaitPosition();
    }

    public boolean seatDead(int seat) {
        return midaTia().seatInDead(seat);
    }

    public boolean seatInAlarming(int seat) {
        return midaTia().seatInAlarming(seat);
    }

    public void sendCollectLoverReq() {
        engagement().sendCollectLoverReq();
    }

    public void sendGetCandidateRequest(TSex sex) {
        engagement().sendGetCandidateRequest(sex.getValue());
    }

    /**
     * The prop id and count are narrowed to int before the request.
     */
    public void sendPickupFreeProps(long propId, long count) {
        engagement().sendPickupFreePropsReq((int) propId, (int) count);
    }

    public void sendPublishLoverReq(long uid) {
        engagement().sendPublishLoverReq(uid);
    }

    public void sendSelectLove(long uid, boolean select) {
        engagement().sendSelectLove(uid, select);
    }

    public void sendStartNextActivityReq() {
        engagement().sendStartNextActivityReq();
    }

    public void sendStartSelectLoverReq() {
        engagement().sendStartSelectLoverReq();
    }

    public void sendUserJoinActivity() {
        engagement().sendUserJoinActivity();
    }

    public void sendUserLeaveActivity() {
        engagement().sendUserLeaveActivity();
    }

    public void setMyCurrentLoveUid(long uid) {
        engagement().setMyLover(uid);
    }

    /**
     * Passing -1 clears the click, so getGiftSeat falls back to giftSeat.
     */
    public void updateMySelectGiftSeat(int clickGiftSeat) {
        mClickGiftSeat = clickGiftSeat;
    }

    /**
     * 0 until the first free-gift notification; getSSendGiftInfoExpand treats every value except 1
     * the same way.
     */
    private int mFreeGiftType;

    /**
     * Only the free-gift type is kept from the status info.
     */
    @Override
    public void onFreeGiftStatusNotification(SFreeGiftStatusInfo sFreeGiftStatusInfo) {
        MLog.info(TAG, "onFreeGiftStatusNotification:%s", JsonHelper.toJson(sFreeGiftStatusInfo));
        mFreeGiftType = sFreeGiftStatusInfo.freeGiftType;
    }
}
