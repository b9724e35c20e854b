/*
 * A qualifying gift response in handleIsGetGiftResp leads through sendRedPacketsReqIfNeed and
 * sendRedPacketsInfoReq to sendBaseProtocol, which sends the request. Replies come back through
 * onReceive and handleLoveProtocol to handleRedPacketsInfoResp. That method stores redPacketsInfo,
 * posts state events and starts or stops countdownTimer, whose listener posts the remaining
 * seconds. redPacketsInfo, countdownTimer and hasRequested are shared across these paths and reset
 * in onCreate and onDestroy. Events reach this model only after onEventBind has bound the proxy.
 */
package com.duowan.cydemex.model;

import app.proto.KeyInfo3;
import app.proto.BaseProtocol;
import app.proto.RedPacketsInfo;
import app.proto.FlagMessage4;
import app.proto.DetailMessage;
import app.proto.Tick;

import app.event.args.IsGetGiftRespEventArgs;
import eventargs.NextRedPacketsEventArgs;
import eventargs.PlayRedPacketsFirstTimeEvent;
import app.event.args.RedPacketRemainEvent;
import eventargs.RedPacketsActivityNotStartEvent;
import eventargs.RedPacketsFirstEvent;
import eventargs.RedPacketsStageClosedEvent;

import app.plugin2.ChannelModel;


import holder.ActivityStateHolder;

import android.content.SharedPreferences;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.config.FloatWebConfig;
import com.cydemex.mobile.dispatch.ClientInfo;
import com.cydemex.mobile.env.SvcApp;
import com.cydemex.mobile.gift.model.LoveGiftBusinessModel;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;

import com.duowan.lovebase.utils.quartzcountdown.CountdownTimer;
import com.duowan.lovebase.utils.repository.JsonHelper;
import com.duowan.lovebase.utils.repository.PreferencesHelper;

/**
 * Tracks the red-packet activity over the love svc channel, runs its countdown and posts state
 * events on the plugin_cydemex bus.
 */
public class LovePluginRedPacketsModel extends ChannelModel {
    /**
     * Holds the last response whose header code was 0; startCountdown and getGamePageUrl read it,
     * and onDestroy clears it, so getGamePageUrl returns null after destruction.
     */
    private RedPacketsInfo redPacketsInfo;

    /**
     * At most one timer is live, because startCountdown cancels the previous one first; a
     * cancelled timer can stay referenced when no new one is built.
     */
    private CountdownTimer countdownTimer;

    private EventBinder eventBinder;

    /**
     * Limits handleIsGetGiftResp to one info request per lifecycle, for the first qualifying
     * response; onCreate and onDestroy clear it.
     */
    private boolean hasRequested;

    /**
     * Set by handleIsGetGiftResp and passed as the enable flag of the first info request; only the
     * OldUserRedPacketsGuide branch ever sets it back to false.
     */
    boolean showGuide = false;

    public enum ABTest {
        /**
         * no red packets
         */
        NoRedPackets,
        /**
         * old user show the guide
         */
        OldUserRedPacketsGuide,
        /**
         * all user show the guide
         */
        AllUserRedPacketsGuide;

        /**
         * Always returns AllUserRedPacketsGuide, so every strategy check in this class passes and
         * NoRedPackets never blocks a request.
         */
        public static ABTest getStrategy(){
            LogInjectManager.info("Inject_LovePluginRedPacketsModel$ABTest", new Object[]{"getStrategy"});
            return AllUserRedPacketsGuide;
        }
    }

    /**
     * Bridges the timer to the plugin bus: each tick and the final stop become a
     * RedPacketRemainEvent.
     */
    private CountdownTimer.CountdownListener countdownListener = new CountdownTimer.CountdownListener() {
        @Override
        public void onTic(CountdownTimer timer, long tillFinishedMilliSecond) {
            LogInjectManager.info("Inject_LovePluginRedPacketsModel$1", new Object[]{"onTic", timer, tillFinishedMilliSecond});
            // Rounds to the nearest second instead of truncating, e.g. 2600 ms left gives 3 and
            // 2400 ms gives 2.
            long remainSecond = Math.round(tillFinishedMilliSecond / 1000.0f);
            Logger.debug("LovePluginRedPacketsModel", "remainSecond %d", remainSecond);
            ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketRemainEvent(remainSecond));
        }

        @Override
        public void onStopped(CountdownTimer timer) {
            // Posts 0 remaining seconds on stop, so 0 is the last value that listeners receive.
            LogInjectManager.info("Inject_LovePluginRedPacketsModel$1", new Object[]{"onStopped", timer});
            Logger.debug("LovePluginRedPacketsModel", "onStopped");
            ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketRemainEvent(0));
        }
    };

    @Override
    public void onCreate() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onCreate"});
        super.onCreate();

        Logger.info("LovePluginRedPacketsModel", "onCreate");
        // Clearing the flag lets the first gift response after creation send the info request
        // again.
        hasRequested = false;
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onDestroy"});
        super.onDestroy();

        Logger.info("LovePluginRedPacketsModel", "onDestroy");

        // Must run before countdownTimer is nulled, since stopCountdown cancels through that
        // reference; otherwise the timer would keep posting events after destruction.
        stopCountdown();
        redPacketsInfo = null;
        countdownTimer = null;
        hasRequested = false;
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onEventBind"});
        super.onEventBind();

        // The binder is created once and reused on later binds; onEventUnBind unbinds it but keeps
        // the instance.
        if (eventBinder == null) {
            eventBinder = new LovePluginRedPacketsEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onEventUnBind"});
        super.onEventUnBind();

        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Receive love-svc protocol
     */
    @Override
    public void onReceive(int appid, byte[] data) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onReceive", appid, data});
        // Only payloads for the base svc appid are handled; other appids and null data are dropped
        // without logging.
        if (SvcApp.Base.getAppid() == appid && data != null) {
            byte[] data2 = unpackData2(data);
            handleLoveProtocol(data2);
        }
    }

    private void handleLoveProtocol(byte[] data) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onLoveBaseProtocol", data});
        // Catching Throwable means parse failures, and null fields met while handling a response,
        // are logged rather than thrown to onReceive's caller.
        try {
            BaseProtocol baseProtocol = BaseProtocol.parseFrom(data);
            if (Logger.isDebugEnabled())
                Logger.debug("LovePluginRedPacketsModel", "onLoveBaseProtocol, uri: %d", baseProtocol.uri);
            // Only uris 6007 and 6009 are acted on; any other uri is parsed, logged at debug level
            // and then ignored.
            switch (baseProtocol.uri) {
                case 6007:
                    handleRedPacketsInfoResp(baseProtocol);
                    break;
                case 6009:
                    handleSeeUserInfoResp(baseProtocol);
                    break;
            }
        } catch (Throwable e) {
            Logger.error("LovePluginRedPacketsModel", "onLoveBaseProtocol error.", e);
        }
    }

    private void handleRedPacketsInfoResp(BaseProtocol baseProtocol) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onGetValreLinRedPacketsInfoResp", baseProtocol});
        RedPacketsInfo packets = baseProtocol.links;
        // links and header are used without null checks; if either is missing, the exception is
        // caught and logged in handleLoveProtocol.
        DetailMessage resultCode = packets.header;

        Logger.info("LovePluginRedPacketsModel",
                "onGetValreLinRedPacketsInfoResp code:%d normal:%s game:%s stage:%d time:%d first:%d",
                resultCode.code,
                packets.name,
                packets.label,
                packets.major,
                packets.minor,
                packets.patch);

        // Only codes 0 and 1 act; any other code leaves redPacketsInfo and the timer untouched.
        switch (resultCode.code) {
            default:
                break;
            case 0:
                // Stored before branching so that startCountdown reads minor from this same
                // response.
                redPacketsInfo = packets;

                // The checks run in order, so patch 1 wins over major 0; e.g. patch 1 with major 0
                // posts the remain and first events, not stage closed. Neither of the first two
                // branches touches a running countdown.
                if (packets.patch == 1) {
                    ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketRemainEvent(0));
                    ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketsFirstEvent());

                } else if (packets.major == 0) {
                    ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketsStageClosedEvent());

                } else {

                    // With major non-zero and patch other than 1, the countdown runs only while
                    // the activity key info reports status 1; a null key info counts as not
                    // started.
                    KeyInfo3 keyInfo = CydeMexPluginModel.getInstance().getActivityKeyInfo();

                    if (keyInfo != null && keyInfo.activityStatus == 1) {
                        // activity running: count down the time sent by the server
                        startCountdown();

                    } else {
                        Logger.info("LovePluginRedPacketsModel", "acitivty not start");
                        stopCountdown();
                        ActivityStateHolder.setRedPacketShowed(false);
                        ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketsActivityNotStartEvent());
                    }
                }
                break;

            // Code 1 gets the same handling as an activity that is not running, but redPacketsInfo
            // keeps its previous value.
            case 1:
                // activity not open
                Logger.info("LovePluginRedPacketsModel", "acitivity not start...");
                stopCountdown();
                ActivityStateHolder.setRedPacketShowed(false);
                ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketsActivityNotStartEvent());
                break;
        }

    }

    /**
     * 查看他人资料返回
     */
    private void handleSeeUserInfoResp(BaseProtocol baseProtocol) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onValreLinSeeUserInfoResp", baseProtocol});
        // Only logs; summary and detail are read without null checks, so a missing field ends in
        // handleLoveProtocol's catch.
        Logger.info("LovePluginRedPacketsModel", "onValreLinSeeUserInfoResp respCode:%d",
                baseProtocol.summary.detail.value);
    }

    /**
     * 开始红包活动倒计时
     */
    private void startCountdown() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"startCountdown"});
        // Cancelling first stops two timers from posting overlapping ticks.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // minor is used as seconds; e.g. minor 90 gives a 90000 ms timer ticking every 1000 ms.
        // With minor 0 or below, the old timer is cancelled and nothing replaces it.
        if (redPacketsInfo != null && redPacketsInfo.minor > 0) {

            countdownTimer = new CountdownTimer.CountdownTimerBuilder()
                    .setDuration(redPacketsInfo.minor * 1000)
                    .setInterval(1000)
                    .setListener(countdownListener, false)
                    .build();
            countdownTimer.start();
        }
    }

    /**
     * 停止红包活动倒计时
     */
    private void stopCountdown() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"stopCountdown"});
        // Keeps the reference, so a later startCountdown cancels it again before building a new
        // timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    public static LovePluginRedPacketsModel getInstance() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"getInstance"});
        // The lookup by class is left to LoveModelManager; this class keeps no static instance of
        // its own.
        return LoveModelManager.getModel(LovePluginRedPacketsModel.class);
    }

    /**
     * 解析游戏页面地址：json 配置时取其中的 url，否则原样返回。
     */
    private String parseGameUrl(String json) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"parseUrl", json});
        String url = json;
        // A trimmed value wrapped in braces is parsed as FloatWebConfig and its url is taken; a
        // plain string passes through unchanged, as does JSON for which fromJson returns null.
        if (isSimpleJsonObject(json)) {
            FloatWebConfig floatWebConfig = JsonHelper.fromJson(json, FloatWebConfig.class);
            if (floatWebConfig != null) {
                url = floatWebConfig.url;
            }
        }
        return url;
    }

    public static boolean isSimpleJsonObject(String json) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"isSimpleJsonObject", json});
        if (!StringUtils.isEmpty(json)) {
            json = json.trim();
            // Checks only the outer brackets after trimming, not whether the JSON is valid: "{x"
            // fails, "{not json}" passes, and arrays pass too. Null or empty input returns false.
            return json.startsWith("{") && json.endsWith("}") || json.startsWith("[") && json.endsWith("]");
        }
        return false;
    }

    /**
     * 查看他人资料
     */
    public void sendSeeUserInfoReq(long yyId) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"sendGetValreLinSeeUserInfoReq", yyId});
        try {
            Logger.info("LovePluginRedPacketsModel", "sendGetValreLinSeeUserInfoReq");
            BaseProtocol baseProtocol = new BaseProtocol();
            Tick tick = new Tick();
            tick.value = (int) yyId;
            baseProtocol.images = tick;
            // Send errors are logged and swallowed; incoming uri 6009 messages are handled by
            // handleSeeUserInfoResp.
            sendBaseProtocol(6008, baseProtocol);
        } catch (Exception e) {
            Logger.error("LovePluginRedPacketsModel", "sendGetValreLinSeeUserInfoReq", e);
        }
    }

    /**
     * 获取红包活动的相关信息
     */
    private void sendRedPacketsInfoReq(boolean enable) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"sendGetValreLinRedPacketsInfoReq", enable});
        try {
            Logger.info("LovePluginRedPacketsModel", "sendGetValreLinRedPacketsInfoReq %b", enable);
            FlagMessage4 infoReq = new FlagMessage4();
            infoReq.enabled = enable;
            BaseProtocol baseProtocol = new BaseProtocol();
            baseProtocol.notes = infoReq;
            // Send errors are logged and swallowed; incoming uri 6007 messages go to
            // handleRedPacketsInfoResp.
            sendBaseProtocol(6006, baseProtocol);
        } catch (Exception e) {
            Logger.error("LovePluginRedPacketsModel", "sendGetValreLinRedPacketsInfoReq", e);
        }
    }

    public void checkFirstTimeToPlayRedPackets() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"checkFirstTimeToPlayRedPackets"});
        SharedPreferences sharedPreferences = PreferencesHelper.getUserPreferences("RedPackets");
        // The flag is kept in per-user preferences named "RedPackets", so each user gets the
        // first-time event once; apply writes to disk asynchronously, but the in-memory value
        // changes at once.
        int active = sharedPreferences.getInt("PlayRedPackets", 0);
        if (active > 0) {
            Logger.debug("LovePluginRedPacketsModel", "Has play RedPackets already");
        } else {
            Logger.info("LovePluginRedPacketsModel", "The first time to play RedPackets");

            sharedPreferences.edit()
                    .putInt("PlayRedPackets", 1)
                    .apply();

            ((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PlayRedPacketsFirstTimeEvent());
        }
    }

    private void sendBaseProtocol(int uri, BaseProtocol baseProtocol) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"sendCydemexBaseProtocol", uri, baseProtocol});
        // Every outgoing request gets these common fields: ssid comes from CydeMexPluginModel's
        // current ssid, and endTime is filled with the client uid.
        baseProtocol.uri = uri;
        baseProtocol.type = 3;
        baseProtocol.ssid = CydeMexPluginModel.getInstance().getCurrentSsid();
        baseProtocol.endTime = ClientInfo.getInstance().getUid();

        // Sent on the base svc appid, the same appid that onReceive accepts.
        sendLoveProtocolInternal(SvcApp.Base.getAppid(), uri, baseProtocol);
    }

    public String getGamePageUrl() {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"getGamePageUrl"});
        // Stays null until a response with code 0 arrives and again after onDestroy; the label
        // field carries the value that parseGameUrl unwraps.
        if (redPacketsInfo != null) {
            return parseGameUrl(redPacketsInfo.label);
        } else {
            return null;
        }
    }

    public void onNextRedPackets(NextRedPacketsEventArgs eventArgs) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"nextRedPackets", eventArgs});
        // Requests the next info with enable false, whatever hasRequested and showGuide hold.
        sendRedPacketsReqIfNeed(false);
    }

    public void handleIsGetGiftResp(IsGetGiftRespEventArgs respEventArgs) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"onIsGetGiftResp", respEventArgs});
        LovePluginGiftProto.IsGetGiftResp giftResp = respEventArgs.getGiftResp;

        // Only a result of 1 with a non-null props list counts; any other response changes
        // nothing.
        if (giftResp != null && giftResp.result == 1 && giftResp.propsList != null) {

            boolean enableGreenNewGuide = CydeMexPluginModel.getInstance().isGreenNewGuideEnable();

            boolean isPaid = LoveGiftBusinessModel.getInstance().hasPayIn1MonthState();

            // Traced with the fixed AllUserRedPacketsGuide strategy, both branches set showGuide
            // to true, so neither the green guide flag nor the one-month paid state changes the
            // outcome.
            if (enableGreenNewGuide && !isPaid) {
                if (ABTest.getStrategy() == ABTest.OldUserRedPacketsGuide) {
                    Logger.info("LovePluginRedPacketsModel", "go green new guide");
                    showGuide = false;
                } else if (ABTest.getStrategy() == ABTest.AllUserRedPacketsGuide) {
                    Logger.info("LovePluginRedPacketsModel", "onRedPacketsGuide");
                    showGuide = true;
                }

            } else {
                if (ABTest.getStrategy() == ABTest.OldUserRedPacketsGuide
                        || ABTest.getStrategy() == ABTest.AllUserRedPacketsGuide) {
                    Logger.info("LovePluginRedPacketsModel", "onRedPacketsGuide");
                    showGuide = true;
                }
            }

            // Only the first qualifying response sends, using that response's showGuide; later
            // ones only update showGuide.
            if (!hasRequested) {
                sendRedPacketsReqIfNeed(showGuide);
                hasRequested = true;
            }
        }
    }

    public void sendRedPacketsReqIfNeed(boolean enable) {
        LogInjectManager.info("Inject_LovePluginRedPacketsModel", new Object[]{"sendRedPacketsReqIfNeed", enable});
        ABTest strategy = ABTest.getStrategy();
        // NoRedPackets would block every info request, including those from onNextRedPackets.
        if (strategy == ABTest.OldUserRedPacketsGuide ||
                strategy == ABTest.AllUserRedPacketsGuide) {
            sendRedPacketsInfoReq(enable);
        }
    }
}
