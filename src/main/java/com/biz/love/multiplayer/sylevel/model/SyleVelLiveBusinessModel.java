/*
 * Acts as the model behind the live video-dating template. It owns a BusinessCoreBoot that picks
 * the current VideoDatingCore, rebinds when the grab-love type changes, and forwards most queries
 * and requests to that core's live, candidate and guest services, falling back to fixed defaults
 * when no core is bound. Incoming service packets are unpacked once in onReceive and passed to the
 * countdown parser, the business core and the real-name verifier. It also runs a countdown timer
 * driven by broadcasts, a restartable heartbeat, and relays for cap-show, on-seat and publish
 * state. onCreate must run before the other paths, and onDestroy tears everything down once.
 */
package com.biz.love.multiplayer.sylevel.model;

import video.dating.candidate.VideoDatingService;
import video.dating.model.BaseVideoDatingKeyInfo;
import video.dating.model.VideoDatingGuestInfo;
import app.gameapi.ExpiringCounter;
import app.gameapi.GameApi;
import guest.GuestSeatService;
import app.live.MultiVideoViewParams;
import app.live.PluginLiveServiceProxy;
import app.log.LogFacade;
import app.login.LoginFacade;
import message.CountdownFinishedEventArgs;
import message.PersonInfoPopupEventArgs;
import app.message.RealNameVerifyUnusedAbleEventArgs;
import app.message.StartCountdownEventArgs;
import app.video.mic.ChorusSeatState;
import app.video.mic.MicCombineSignalScheduler;
import multivideo.HideBeautyFilterEvent;
import multivideo.ShowBeautyFilterEvent;
import app.net.HttpRequests;
import app.video.wire.OutgoingPacket;
import app.plugin.event.GrabLoveRelays;
import app.plugin.event.PluginEventPoster;
import app.project.events.MultiLoveAuthorityCore;
import app.project.events.ProjectStatusListener;
import app.proto.CountdownInfo;
import app.proto.ProtoEnvelope;
import app.proto.ContributorRankListResp;
import app.live.event.LoadState;
import app.live.event.ToggleState;
import app.live.event.VideoHeartBeatEvent;
import app.stats.StatsHelper;
import app.dreamer.live.LiveTeamController;
import app.ui.ToastHelper;
import com.duowan.cydemex.util.ToastUtil;

import android.os.SystemClock;
import android.text.TextUtils;

import com.biz.love.multiplayer.coremodel.BusinessCoreBoot;
import com.biz.love.multiplayer.coremodel.VideoDatingCore;
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactoryRegistry;
import com.duowan.cydemex.R;
import com.duowan.cydemex.bizmodel.util.QuartzCountdown;
import com.duowan.cydemex.playmodel.PlayModelBase2;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.mobile.model.LovePluginHeartbeatModel;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState;
import com.cydemex.mobile.util.DensityUtil;
import com.cydemex.mobile.util.PluginPrefs;
import com.cydemex.mobile.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * 直播模版对应Model
 */
public class SyleVelLiveBusinessModel extends PlayModelBase2 {

    //渲染相关参数
    private int[] seatSize;
    /**
     * Per-seat screen locations, indexed by seat. setVideoLocation fills them in order and
     * getVideoLocation reads them, returning null for any index outside the list.
     */
    private final List<int[]> videoLocations = new ArrayList<>();
    /**
     * Holds only the two subscriptions to the bound core's relays. bindCore disposes it and builds
     * a new one on each rebind, so a replaced core can no longer push values into this model's
     * relays.
     */
    private CompositeDisposable coreSubscriptions = new CompositeDisposable();
    /**
     * Period of the repeating heartbeat. Only onHeartbeatIntervalChanged changes it, and
     * startHeartbeat reads it when it builds the interval stream.
     */
    private long heartbeatIntervalMs = 1000L;
    /**
     * Heartbeat subscription. cancelHeartbeat disposes it and startHeartbeat cancels it before
     * replacing it, so at most one heartbeat stream from this model runs at a time.
     */
    private Disposable heartbeatDisposable;
    /**
     * The running countdown. startCountDown cancels any previous timer before replacing it, and
     * releaseResources sets it to null after cancelling it.
     */
    private QuartzCountdown countdownTimer;
    /**
     * Model-lifetime subscriptions for the person-info popup, grab-love type changes and me-seat
     * changes. It is created in onCreate and disposed in onDestroy, so the register and subscribe
     * methods that add to it need onCreate to have run.
     */
    private CompositeDisposable subscriptions;

    /**
     * Created once in onEventBind and reused across unbind and rebind.
     */
    private EventBinder eventBinder5;
    /**
     * Receives video-stop events from onMediaVideoStop. releaseResources swaps in a new
     * BehaviorSubject, so the last event is not replayed to later subscribers.
     */
    private Subject mediaStopSubject = BehaviorSubject.create();
    /**
     * Starts at Idle. It reaches the mic combine scheduler through MicSeatListener and is exposed
     * by getVideoPublishStatusRelay2.
     */
    private final Relay<LoveVideoState> videoPublishStatusRelay =
            BehaviorRelay.createDefault(LoveVideoState.Idle);//视频发布状态
    /**
     * Mirrors the bound core's on-seat push events. A clean rebind and onDestroy push OFF into it,
     * and observeOnMeSeatChanged filters that value out.
     */
    private final Relay<ToggleState> onMeSeatRelay = BehaviorRelay
            .create();
    /**
     * Mirrors the bound core's cap-show state and can also be fed directly through notifyCapShow.
     * It is reset to the empty state on a clean rebind and on destroy.
     */
    private final Relay<LoadState> capShowRelay =
            BehaviorRelay.create();

    /**
     * The winner and loser uids and animation addresses are overwritten by each countdown
     * broadcast. The reset and clear methods below clear them separately.
     */
    private long everybodyLoveUid = 0;//倒计时广播中的胜者uid
    private long nobodyLoveUid = 0;//倒计时广播中的败者uid
    private String everybodyLoveSvga;//胜者svga地址
    private String nobodyLoveSvga;//败者svga地址

    /**
     * Only stored here: set by setPreviewListener and cleared in onDestroy.
     */
    private MultiVideoViewParams previewListener;
    /**
     * Kept so the checker can be applied to each newly bound core, because setFilter may run
     * before any core exists.
     */
    private Function1<? super Integer, Boolean> keyInfoChecker;

    //核心模块
    private BusinessCoreBoot businessBoot;
    private VideoDatingCore businessCore;
    /**
     * Handles real-name and camera-authority checks. Its receive path gets the same unpacked
     * packets as the business core.
     */
    private ProjectStatusListener realNameVerifier;
    /**
     * Rebuilt after each core switch, with the old scheduler's onDestroy run first.
     */
    private MicCombineSignalScheduler micCombineScheduler;

    /**
     * Makes onDestroy run at most once and stops grab-love type changes from switching cores
     * before onCreate has finished wiring.
     */
    private boolean isCreated = false;

    /**
     * Returns the instance registered with LoveModelManager. The methods below that call
     * getInstance() go through that instance rather than this.
     */
    public static SyleVelLiveBusinessModel getInstance() {
        return LoveModelManager.getModel2(SyleVelLiveBusinessModel.class);
    }

    /**
     * Set true by startCountDown and on every tick, and false by stopCountdown and onStopped.
     * isCountdownActive reports it.
     */
    private boolean isCountingDown = false;
    /**
     * A single listener shared by every timer built in startCountDown.
     */
    private final QuartzCountdown.CountdownListener countdownCallback = new QuartzCountdown.CountdownListener() {
        @Override
        public void onTic(QuartzCountdown timer, long remainMs) {
            LogFacade.info("LovePluginLiveBusinessModel", "quartzCountdown reaminSec: " + (remainMs / 1000));
            isCountingDown = true;

            try {
                // The posted value is one second more than the remaining time, so a tick with 4000
                // ms left posts 5000. A failure to post is logged so the tick still completes.
                PluginEventPoster.instance.postEvent(new StartCountdownEventArgs(remainMs + 1000));
            } catch (Exception e) {
                LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "quartzCountdown error", e);
            }
        }

        @Override
        public void onStopped(QuartzCountdown timer) {
            isCountingDown = false;

            LogFacade.info("LovePluginLiveBusinessModel", "mEndCountdown onStopped wait kVideoDatingCountdownBroadcast finish arrive");
        }
    };

    /**
     * Returns null when there is no guest service or no key info; otherwise it searches the key
     * info's guest list for the uid.
     */
    private VideoDatingGuestInfo findGuestOfKeyInfo(long uid, BaseVideoDatingKeyInfo keyInfo) {
        GuestSeatService guestCore = getGuestCore();

        if (guestCore == null || keyInfo == null) {
            return null;
        }

        return guestCore.findGuestById(uid, keyInfo.getGuests());
    }

    /**
     * 绑定业务模块
     */
    private VideoDatingCore bindCore(BusinessCoreBoot boot, boolean isCleanState) {

        // The old core's subscriptions are dropped first, so even a failed bind below leaves no
        // link to the previous core.
        if (coreSubscriptions != null) {
            coreSubscriptions.dispose();
        }

        VideoDatingCore core = boot.getCurrentCore();
        // With no current core this returns null. Callers store that in businessCore, and every
        // delegating method then uses its fallback value.
        if (core == null) {
            LogFacade.errorMessage("LovePluginLiveBusinessModel",
                    "BusinessCoreBoot getCurrentElement null");
            return null;
        }

        // A clean rebind replaces the previous core's last cap-show and on-seat values, which the
        // behavior relays would otherwise replay to new subscribers, before the new core's values
        // arrive. The first bind in onCreate skips this step.
        if (isCleanState) {
            capShowRelay.accept(LoadState.Companion.getEmpty());
            onMeSeatRelay.accept(ToggleState.OFF);
        }

        coreSubscriptions = new CompositeDisposable();
        // Each forwarded relay has an error consumer that only logs. An error from the core
        // therefore ends that forwarding without reaching the caller.
        coreSubscriptions.add(core.getCapShowRelay().subscribe(new Consumer<LoadState>() {
            @Override
            public void accept(LoadState state) throws Exception {
                LogFacade.info("LovePluginLiveBusinessModel", "getCapShowRelay:" + state.getTime());
                capShowRelay.accept(state);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "fixCreateBusinessModelCore",
                        throwable);
            }
        }));
        // Same forwarding for the core's on-seat push events into onMeSeatRelay.
        coreSubscriptions.add(core.getOnMePushSeatEventRelay()
                                  .subscribe(new Consumer<ToggleState>() {
                                      @Override
                                      public void accept(ToggleState state) throws Exception {
                                          LogFacade.info("LovePluginLiveBusinessModel",
                                                  "getOnMePushSeatEventRelay:" + state.value);
                                          onMeSeatRelay.accept(state);
                                      }
                                  }, new Consumer() {
                                      @Override public void accept(Object o) {
                                          Throwable throwable = (Throwable) o;
                                          LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "fixCreateBusinessModelCore",
                                                  throwable);
                                      }
                                  }));
        return core;
    }

    /**
     * Adds the extension only when it is missing, compared case-insensitively. "a/win" becomes
     * "a/win.svga", "a/WIN.SVGA" is returned unchanged, and null or empty input is returned as is.
     */
    private String appendSvgaSuffix(String src) {
        if (!TextUtils.isEmpty(src)) {
            if (!src.toLowerCase().endsWith(".svga")) {
                src += ".svga";
            }
        }
        return src;
    }

    public ProjectStatusListener getRealNameVerifier() {
        return realNameVerifier;
    }
    public VideoDatingCore getBusinessCore() { return businessCore; }
    public long getEverybodyLoveUid() { return everybodyLoveUid; }
    public String getEverybodyLoveSvga() { return everybodyLoveSvga; }
    public long getNobodyLoveUid() { return nobodyLoveUid; }
    public String getNobodyLoveSvga() { return nobodyLoveSvga; }

    /**
     * This getter and the two below return null when no core is bound, and their callers in this
     * class check for that.
     */
    private LiveTeamController getLiveCore() {
        if (businessCore == null) {
            return null;
        }
        return businessCore.getMLoveLiveCore();
    }

    private VideoDatingService getCandidateCore() {
        if (businessCore == null) {
            return null;
        }
        return businessCore.getMLoveCandidateCore();
    }

    private GuestSeatService getGuestCore() {
        if (businessCore == null) {
            return null;
        }
        return businessCore.getMMultiLoveBusinessGuestCore();
    }

    /**
     * Stores the winner and loser fields before branching, so they are set whether the countdown
     * runs or finishes. A countdown of 5 starts a five-second timer, and 0 or below posts the
     * finished event instead. A packet without countdown info only logs an error.
     */
    private void onVideoDatingCountdown(ProtoEnvelope pe) {
        final CountdownInfo countdown = pe.countdownInfo;
        if (countdown != null) {
            LogFacade.infoFormat("LovePluginLiveBusinessModel",
                    "[onVideoDatingCountdownBroadcast] countdown: %d, winner: %d, loser: %d, winnerSvg: %s, loserSvga: %s",
                    countdown.countdown, countdown.winnerUid, countdown.loserUid, countdown.winnerSvga, countdown.loserSvga);

            everybodyLoveUid = countdown.winnerUid;
            everybodyLoveSvga = appendSvgaSuffix(countdown.winnerSvga);

            nobodyLoveUid = countdown.loserUid;
            nobodyLoveSvga = appendSvgaSuffix(countdown.loserSvga);

            if (countdown.countdown > 0) {
                startCountDown(countdown.countdown);
            } else {
                //发送挑战结束事件
                LogFacade.infoFormat("LovePluginLiveBusinessModel",
                        "[onVideoDatingCountdownBroadcast] finish post event countdown: %d, winner: %d, loser: %d, winnerSvg: %s, loserSvga: %s",
                        countdown.countdown, countdown.winnerUid, countdown.loserUid, everybodyLoveSvga, nobodyLoveSvga);

                // Posting failures are logged so the broadcast handling returns normally.
                try {
                    PluginEventPoster.instance.postEvent(new CountdownFinishedEventArgs());
                } catch (Exception e) {
                    LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "[onVideoDatingCountdownBroadcast] e", e);
                }
            }
        } else {
            LogFacade.errorMessage("LovePluginLiveBusinessModel", "[onVideoDatingCountdownBroadcast] null ack");
        }
    }

    /**
     * Only uri 518 is acted on; other uris are logged and ignored. Parse failures are caught as
     * Throwable, so onReceive still forwards the bytes to the core and the verifier.
     */
    private void onVideoProtocol(byte[] data) {
        try {
            ProtoEnvelope pe = ProtoEnvelope.parse(data);
            LogFacade.infoFormat("LovePluginLiveBusinessModel", "onVideoProtocol, uri: %d", pe.uri);

            switch (pe.uri) {
                case 518:
                    onVideoDatingCountdown(pe);
                    break;
            }
        } catch (Throwable e) {
            LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "onFtsBroadcastProtocol error.", e);
        }
    }

    /**
     * Runs on each create but returns early once the stored flag is true. After a response with
     * hasIncome true, no further request is made; a false answer leaves the query to run again
     * next time.
     */
    private void queryYellowCrystalState() {

        LogFacade.info("LovePluginLiveBusinessModel", "queryHadGetYellowCrystal");

        if (hasShownTakeOutMoney()) {
            return;
        }

        // The web token is appended to the query. The response is parsed in the success callback,
        // and the error callback only logs.
        HttpRequests.requestStringQuery(
                "https://hgame.example/dating/6pIncome?ticket="
                        + LoginFacade.instance.getWebToken(), new Function1() {
            @Override
            public Object invoke(Object o) {
                String json = (String)o;
                try {
                    LogFacade.infoFormat("LovePluginLiveBusinessModel",
                            "queryHadGetYellowCrystal json = %s", json);
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // Only code 1 updates the flag. Any other code, or a parse exception, leaves
                    // the stored value as it was.
                    if (code == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        boolean hasIncome = data.optBoolean("hasIncome");

                        PluginPrefs.getDefaultPrefs().edit()
                                  .putBoolean("ShowTakeOutMoneyButton",
                                          hasIncome)
                                  .apply();
                    }
                } catch (Exception e) {
                    LogFacade.errorFormat("LovePluginLiveBusinessModel", "queryHadGetYellowCrystal error e %s", e.toString());
                }
                return null;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable)o;
                LogFacade.errorFormat("LovePluginLiveBusinessModel",
                        "queryHadGetYellowCrystal ResponseErrorListener  %s",
                        error.getMessage());
                return null;
            }
        });
    }

    /**
     * Each change arrives as a pair of old and new type and is handled in onGrabLoveTypeChange.
     */
    private void registerGrabLoveTypeChange() {
        subscriptions.add(GrabLoveRelays.getGrabLoveTypeChangeRelay2()
                                  .subscribe(new Consumer() {
                                      @Override
                                      public void accept(Object o) {
                                          SubSidPair subSidPair = (SubSidPair)o;
                                          onGrabLoveTypeChange(subSidPair);
                                      }
                                  }, new Consumer() {
                                      @Override
                                      public void accept(Object o) {
                                          Throwable throwable = (Throwable) o;
                                          LogFacade.errorWithThrowable("LovePluginLiveBusinessModel", "getGrabLoveTypeChangeRelay", throwable);
                                      }
                                  }));
    }

    /**
     * Each contributor rank list response on the event bus becomes a person-info popup event,
     * posted from the main thread.
     */
    private void registerPersonInfoPopup() {
        LogFacade.info("LovePluginLiveBusinessModel", "registerPersonInfoPopup");
        subscriptions.add(EventBus.getDefault()
                .observe(ContributorRankListResp.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContributorRankListResp>() {
                    @Override
                    public void accept(ContributorRankListResp rankListResp) {
                        LogFacade.info("LovePluginLiveBusinessModel", "onGetContributorRankListResp accept");
                        EventBus.getDefault().post(new PersonInfoPopupEventArgs());
                    }
                }, RxUtils.logError("LovePluginLiveBusinessModel", "registerPersonInfoPopup")));
    }

    private void sendHeartbeat() {
        LovePluginHeartbeatModel.getInstance().sendVideoHeartBeat();
    }

    /**
     * Replaces any running timer, so a new broadcast restarts the countdown instead of running two
     * at once. The duration is the seconds times 1000, with ticks every 998 ms; an input of 10
     * gives a 10000 ms timer.
     */
    private void startCountDown(int countdownSec) {
        LogFacade.info("LovePluginLiveBusinessModel", "startCountDown");
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        isCountingDown = true;
        countdownTimer = new QuartzCountdown.Builder()
                .setDurationMs(countdownSec * 1000)
                .setIntervalMs(998)
                .setListener(countdownCallback, false)
                .build();
        countdownTimer.start();
    }

    /**
     * Clears the flag even when no timer exists. The timer reference stays set, and only
     * releaseResources clears it.
     */
    private void stopCountdown() {
        LogFacade.info("LovePluginLiveBusinessModel", "stopCountdown");
        isCountingDown = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    private void cancelHeartbeat() {
        RxUtils.dispose(heartbeatDisposable);
    }


    /**
     * Shared by onGrabLoveStateChanged(false) and onDestroy. It sends the quit request and stops
     * live, then resets the video-stop subject, the heartbeat and the countdown. Subscriptions and
     * the core binding are left in place.
     */
    private void releaseResources() {
        quitVideoDating();

        mediaStopSubject = BehaviorSubject.create();
        cancelHeartbeat();

        stopCountdown();
        countdownTimer = null;
    }

    /**
     * Supplies the mic combine scheduler with its inputs: chorus membership changes, on-seat
     * changes and this model's publish-state relay.
     */
    class MicSeatListener implements MicCombineSignalScheduler.CombineSignals {

        @Override public Observable getMicListChangeObservable() {
            return PluginLiveServiceProxy.INSTANCE.isMeInChorusRelay();
        }

        @Override
        public Observable getOnMeSeatChangedEvent() {
            // takeUntil passes states up to and including the first one whose value is true, then
            // completes. OFF states never arrive here, because observeOnMeSeatChanged drops them.
            return observeOnMeSeatChanged().takeUntil(new Predicate<ToggleState>() {

                @Override public boolean test(ToggleState onMeSeat) throws Exception {
                    boolean result = onMeSeat.value;
                    LogFacade.debugFormat("LovePluginLiveBusinessModel", "getOnMeSeatChangedEvent isOnSeated:%b", result);
                    return result;
                }
            });
        }

        @Override public Relay getVideoPublishStatusRelay() {
            return videoPublishStatusRelay;
        }
    }

    /**
     * Lets the scheduler poll the current chorus, seat and publish state. meOnSeat counts any
     * position other than -1 as seated.
     */
    class ChorusStatusProvider implements ChorusSeatState {
        @Override
        public boolean isMeInChorus() {
            return PluginLiveServiceProxy.INSTANCE.isMeInChorus();
        }

        @Override
        public boolean meOnSeat() {
            return hasMyPosition();
        }

        @Override
        public boolean videoPublish() {
            return isVideoPublish();
        }
    }

    /**
     * Each call builds a fresh scheduler, so callers that replace one destroy the old one first.
     */
    private void initMicCombineScheduler() {
        LogFacade.info("LovePluginLiveBusinessModel", "initMicCombineLatestSighScheduler");
        micCombineScheduler = new MicCombineSignalScheduler(new ChorusStatusProvider());
        micCombineScheduler.onCreate();
        micCombineScheduler.onSchedule(new MicSeatListener());
    }

    /**
     * Returns false when no candidate service is bound.
     */
    private boolean isJoiningCandidate() {
        VideoDatingService service = getCandidateCore();
        if (service != null) {
            return service.isJoiningCandidate();
        }
        return false;
    }

    private boolean hasShownTakeOutMoney() {
        return PluginPrefs.getDefaultPrefs()
                .getBoolean("ShowTakeOutMoneyButton", false);
    }


    /**
     * An old type in the isEvdaNexType set stops the preview, and a new type in that set or equal
     * to 24 reports three completion-rate stats; a change from 8 to 24 does both. The core is
     * switched only after onCreate and only if a factory is registered for the new type; otherwise
     * the change is logged and dropped.
     */
    private void onGrabLoveTypeChange(SubSidPair subSidPair) {
        int curType = subSidPair.getSecond();
        int oldType = subSidPair.getFirst();
        LogFacade.info("LovePluginLiveBusinessModel", "onGrabLoveTypeChangeNotify curType:" + curType + ",oldType:" + oldType);
        if (isEvdaNexType(oldType)) {
            PluginLiveServiceProxy.INSTANCE.onStopPreview();
        }

        if (isEvdaNexType(curType) || curType == 24) {
            StatsHelper.reportCompletionRate("seat", "event1");
            StatsHelper.reportCompletionRate("seat", "event2");
            StatsHelper.reportCompletionRate("seat", "event3");
        }
        if (businessBoot != null && isCreated) {

            if (!CoreFactoryRegistry.Companion.isRegistered(curType)) {

                LogFacade.info("LovePluginLiveBusinessModel", "wait for register multivideo factory");
                return;
            }

            // The callback rebinds with a clean state, reapplies the stored key-info checker to
            // the new core, and rebuilds the mic scheduler after destroying the old one.
            businessBoot.switchType(curType, new Function0() {
                @Override public Object invoke() {
                    LogFacade.info("LovePluginLiveBusinessModel", "mBusinessCoreBoot onSwitch invoke");
                        businessCore = bindCore(businessBoot, true);
                        setFilter(keyInfoChecker);
                        if (micCombineScheduler != null) {
                            micCombineScheduler.onDestroy();
                        }
                        initMicCombineScheduler();
                    return null;
                }
            });
        }
    }

    /**
     * Subscribes through the registered instance. Each non-OFF state whose value is false resets
     * to the front camera. It adds to subscriptions, so it needs onCreate to have run.
     */
    public void subscribeMeSeatChanged() {

        if (SyleVelLiveBusinessModel.getInstance().observeOnMeSeatChanged() == null) {
            return;
        }

        subscriptions.add(SyleVelLiveBusinessModel.getInstance()
                .observeOnMeSeatChanged()
                .subscribe((onMeSeat) -> {
                    LogFacade.debug("LovePluginLiveBusinessModel", "OnMeSeatChangedEvent:" + onMeSeat.value);
                    if (!onMeSeat.value) {
                        PluginLiveServiceProxy.INSTANCE.resetFrontCamera();
                    }
                }));
    }

    /**
     * Shows a toast and returns false when the game center reports owner uid 0. With no game
     * center model it returns false without a toast.
     */
    public boolean checkGameStarted() {
        boolean gameStarted = false;
        //活动未开始，取消进入
        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);
        if (gameCenterModel != null) {
            if (gameCenterModel.getOwnerUid() == 0L) {
                ToastHelper.showToastResId(R.string.cydemex_activity_no_start);
            }
            gameStarted = gameCenterModel.getOwnerUid() != 0L;
        }
        return gameStarted;
    }

    /**
     * Sets the address to an empty string rather than null. It stays empty until the next
     * countdown broadcast stores a new one.
     */
    public void clearEverybodyLoveAnim() {
        LogFacade.info("LovePluginLiveBusinessModel", "clearEverybodyLoveAnim");
        everybodyLoveSvga = "";
    }

    public void resetEverybodyLoveUid() {

        everybodyLoveUid = 0;
    }

    /**
     * 清除败者svga地址
     */
    public void clearNobodyLoveAnim() {
        LogFacade.info("LovePluginLiveBusinessModel", "clearNobodyLoveAnim");
        nobodyLoveSvga = "";
    }

    public void resetNobodyLoveUid() {
        nobodyLoveUid = 0;
    }

    /**
     * Looks the uid up in the core's current key info. Returns null when there is no core, no
     * guest service, no key info or no match.
     */
    public VideoDatingGuestInfo getGuestKeyInfo(long uid) {
        if (businessCore == null) {
            return null;
        }

        BaseVideoDatingKeyInfo
                keyInfo = businessCore.getVideoDatingKeyInfo();
        return findGuestOfKeyInfo(uid, keyInfo);
    }

    /**
     * Returns -1 when no guest service is bound, and isUserOnSeat2 treats -1 as not seated.
     */
    public int findSeatByUid(long uid) {
        GuestSeatService guestCore = getGuestCore();
        if (guestCore == null) {
            return -1;
        }
        return guestCore.findSeatByUid(uid);
    }

    /**
     * Without a guest or candidate service, this and the list getters below return a new empty
     * array or list rather than null.
     */
    public VideoDatingGuestInfo[] getGuests() {
        GuestSeatService guestCore = getGuestCore();
        if (guestCore == null) {
            return new VideoDatingGuestInfo[0];
        }
        return guestCore.getGuests();
    }

    public List<VideoDatingGuestInfo> getAllValidGuests() {
        GuestSeatService guestCore = getGuestCore();
        if (guestCore == null) {
            return new ArrayList<>();
        }

        return guestCore.getAllValidGuests();
    }

    public List<Long> getCandidateUidList(){
        VideoDatingService candidateCore = getCandidateCore();
        if (candidateCore == null) {
            return new ArrayList<>();
        }
        return candidateCore.getCandidateUidList();
    }

    public List getCandidates() {
        VideoDatingService candidateCore = getCandidateCore();
        if (candidateCore == null) {
            return new ArrayList<>();
        }
        return candidateCore.getCandidates();
    }

    /**
     * Reports the flag kept by startCountDown and the listener; it does not query the timer.
     */
    public boolean isCountdownActive() {
        LogFacade.debug("LovePluginLiveBusinessModel", "getCountdownState:" + isCountingDown);
        return isCountingDown;
    }
    /**
     * 获取当前的模版
     */
    public int getTemplateType() {
        // Reads the plugin game status, the same value the template checks below compare.
        return CydeMexGamePluginModel.getInstance().getGameStatus();
    }


    /**
     * Defaults to 1 when no live service is bound.
     */
    public int getLiveTeam2() {
        if (getLiveCore() != null) {
            return getLiveCore().getLiveTeam();
        }

        return 1;
    }

    public MultiVideoViewParams getPreviewListener() {
        return previewListener;
    }

    public int getMyPosition() {
        GuestSeatService guestCore = getGuestCore();
        if (guestCore == null) {
            return -1;
        }

        return guestCore.getMyPosition();
    }

    /**
     * Drops every state for which isOff is true, including the OFF values pushed on a clean rebind
     * and on destroy.
     */
    public Observable<ToggleState> observeOnMeSeatChanged() {
        return onMeSeatRelay.filter(new Predicate<ToggleState>() {
            @Override
            public boolean test(ToggleState state) throws Exception {
                return !state.isOff();
            }
        });
    }

    /**
     * Recomputes the seat size on each call and doubles its height. On a 1080 px wide screen the
     * height is 405, so dating and PK templates get 810 and the others get 810 plus the divider
     * dimension.
     */
    public int getVideoItemWidth() {
        seatSize = computeVideoSize();
        if (getInstance().isVideoDatingTemplate() || getInstance().isVideoPKTemplate()) {
            return seatSize[1] * 2;
        } else {
            return seatSize[1] * 2 + DensityUtil.getDimenPx(R.dimen.cydemex_live_item_div);
        }
    }

    /**
     * 获取关键信息
     */
    public BaseVideoDatingKeyInfo getVideoDatingKeyInfo() {
        if (businessCore == null) {
            return null;
        }
        return businessCore.getVideoDatingKeyInfo();
    }

    /**
     * Returns null for negative indexes and for indexes not yet stored, rather than throwing.
     */
    public int[] getVideoLocation(int index) {
        if (index < 0 || index >= videoLocations.size()) {
            return null;
        }

        return videoLocations.get(index);
    }

    /**
     * Restarts the heartbeat only when the interval differs. A change from 1000 to 3000 restarts
     * it, and starts it even if it was stopped; 1000 to 1000 does nothing.
     */
    public void onHeartbeatIntervalChanged(VideoHeartBeatEvent event) {
        long newInterval = event.heartbeatInterval;
        if (heartbeatIntervalMs != newInterval) {
            heartbeatIntervalMs = newInterval;
            startHeartbeat();
        }
    }

    /**
     * 退出视频交友
     */
    public void quitVideoDating() {
        // The quit mode is 3 when on the candidate list and 2 otherwise. stopLive follows the
        // request, and both do nothing when no core is bound.
        sendQuitVideoDating(isMeOnCandidate() ? 3 :
                2);
        stopLive();
    }

    public void requestVideoKeyInfo() {
        if (businessCore == null) {
            return;
        }
        businessCore.sendGetVideoKeyInfo();
    }

    public void stopHeartbeat() {
        cancelHeartbeat();
    }

    public void sendGetCandidateReq() {
        LogFacade.info("LovePluginLiveBusinessModel", "sendGetSyleVelCandidateReq");
        VideoDatingService service = getCandidateCore();
        if (service != null) {
            service.sendGetCandidateReq();
        }
    }


    /**
     * Ignored when no core is bound.
     */
    public void sendJoinVideoDating(String title, int playMode, boolean seize) {
        LogFacade.infoFormat("LovePluginLiveBusinessModel", "sendJoinVideoDatingReq %s", title);
        if (businessCore != null) {
            businessCore.sendJoinVideoDatingReq(title, playMode, seize);
        }
    }

    public void sendQuitVideoDating(int quitMode) {
        if (businessCore != null) {
            businessCore.sendQuitVideoDatingReq(quitMode);
        }
    }


    /**
     * Checks, in order, that the user is not joining as candidate, that a core is bound, that
     * isMelveTecPluginActived is true (otherwise a toast), and that a verifier exists. A verify
     * code of 0 sends the request; any other code is posted in a RealNameVerifyUnusedAbleEventArgs
     * event instead.
     */
    public void sendVerifyOrBeautify(int uri) {
        if (isJoiningCandidate()) {
            LogFacade.info("LovePluginLiveBusinessModel", "sendVerifyOrBeautify isJoiningCandidate true");
            return;
        } else if (businessCore == null) {
            return;
        }

        boolean isMelveTecPluginActived =
                PluginLiveServiceProxy.INSTANCE.isMelveTecPluginActived();

        if (!isMelveTecPluginActived) {
            ToastUtil.showToast("开播业务启动中，请稍后再试");
            return;
        }

        ProjectStatusListener listener = getRealNameVerifier();
        if (listener == null) {
            return;
        }

        int verifyCode = listener.getRealNameVerifyCode();

        LogFacade.infoFormat("LovePluginLiveBusinessModel", "sendVerifyOrBeautify mRealNameVerifyCode %s",
                verifyCode);

        if (verifyCode == 0) {
            businessCore.sendVerifyOrBeautify(uri);
        } else {
            PluginEventPoster.instance.postEvent(new RealNameVerifyUnusedAbleEventArgs(verifyCode));
        }
    }


    public void setLeaveCandidate(boolean value) {
        VideoDatingService videoDatingService = getCandidateCore();
        if (videoDatingService != null) {
            videoDatingService.setLeaveCandidate(value);
        }
    }

    public void setPreviewListener(MultiVideoViewParams previewListener) {
        this.previewListener = previewListener;
    }

    public void setOpenCameraTip(boolean value) {
        if (businessCore != null) {
            businessCore.setOpenCameraTipTag(value);
        }
    }


    public void setPlayModel(int playModel) {
        if (businessCore != null) {
            businessCore.setPlayModelTag(playModel);
        }
    }

    public void setVideoLocation(int index, int[] loc) {
        LogFacade.debugFormat("LovePluginLiveBusinessModel", "[setVideoLocation] index: %d, location: [%d, %d]",
                index, loc[0], loc[1]);

        // An index already stored is replaced; an index equal to the size is appended. An index
        // above the current size throws, and loc must hold at least two values for the log line
        // above.
        if (index < videoLocations.size()) {
            videoLocations.set(index, loc);
        } else {
            videoLocations.add(index, loc);
        }
        // Live starts on any call made while the list holds exactly six entries and a start is
        // pending.
        if (videoLocations.size() == 6 && getInstance().isLiveStartPending()) {
            getInstance().startLive();
        }
    }

    /**
     * Cancels any running heartbeat, sends one immediately, then sends one after each interval.
     * With 1000 ms the sends happen at 0, 1000, 2000 ms and so on, because interval waits one
     * period before its first tick.
     */
    public void startHeartbeat() {
        cancelHeartbeat();

        sendHeartbeat();
        heartbeatDisposable = Observable.interval(heartbeatIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        sendHeartbeat();
                    }
                }, RxUtils.logError("LovePluginLiveBusinessModel", "startHeartbeat"));
    }

    /**
     * Does nothing without a live service. The live service gets a supplier of the seat position
     * instead of a fixed value, so the position is read whenever it invokes the supplier.
     */
    public void startLive() {
        LogFacade.info("LovePluginLiveBusinessModel", "startLive");

        LiveTeamController liveCore = getLiveCore();
        if (liveCore == null) {
            return;
        }

        liveCore.startLive(new Function0() {
            @Override
            public Object invoke() {
                return getMyPosition();
            }
        });
    }

    /**
     * Stops live through the live service, then removes the live link component. Does nothing
     * without a core or a live service.
     */
    public void stopLive() {
        LogFacade.info("LovePluginLiveBusinessModel", "stopLive");
        if (businessCore == null) {
            return;
        }

        LiveTeamController liveCore = getLiveCore();
        if (liveCore == null) {
            return;
        }

        //stop live
        liveCore.stopLive(new Function0() {
            @Override
            public Object invoke() {
                return false;
            }
        });
        liveCore.removeLiveLinkComponent();
    }

    public void switchVideoAndAudioPublish() {
        LogFacade.info("LovePluginLiveBusinessModel", "switchVideoAndAudioPublish");
        if (businessCore != null) {
            businessCore.switchVideoAndAudioPublish();
        }
    }

    public Relay<LoveVideoState> getVideoPublishStatusRelay2() {
        return videoPublishStatusRelay;
    }

    /**
     * 获取视频尺寸
     */
    public int[] computeVideoSize() {
        // The width is rounded down to a multiple of 3 and split in three, and the height is 9/8
        // of that; a 1081 px screen gives 1080, then 360 wide and 405 high. The result also
        // replaces seatSize.
        int width = DensityUtil.getScreenWidth(GameApi.instance.getContext());
        width = width - (width % 3);
        width = width / 3;
        int heigth = width * 9 / 8;
        seatSize = new int[]{width, heigth};
        return seatSize;
    }


    public boolean isCameraTipOpened() {
        if (businessCore != null) {
            return businessCore.isCameraTipOpenTag();
        }
        return false;
    }


    /**
     * Returns false unless both a core and its live service are bound. setVideoLocation uses this
     * to decide whether to start live.
     */
    public boolean isLiveStartPending() {
        if (businessCore == null) {
            return false;
        }

        LiveTeamController liveTeamController = businessCore.getMLoveLiveCore();
        if (liveTeamController == null) {
            return false;
        }

        return liveTeamController.isLiveStartPending();
    }

    public boolean hasMyPosition() {
        return getMyPosition() != -1;
    }

    /**
     * Matches template types 8, 18 and 19, the same set isVideoDatingTemplateGroup checks.
     */
    public boolean isEvdaNexType(int templateType) {
        return templateType == 8 ||
                templateType == 19 ||
                templateType == 18;
    }

    public boolean isUserOnSeat2(long uid) {
        return findSeatByUid(uid) != -1;
    }

    /**
     * Asks the guest service directly, unlike isUserOnSeat2, which goes through the seat lookup.
     */
    public boolean isGuestOnSeat(long uid) {
        GuestSeatService guestCore = getGuestCore();
        if (guestCore == null) {
            return false;
        }
        return getGuestCore().isUserOnSeat(uid);
    }

    public boolean isVideoDatingTemplate() {
        int templateType = CydeMexGamePluginModel.getInstance().getGameStatus();
        LogFacade.infoFormat("LovePluginLiveBusinessModel", "isVideoDatingTemplate: %d", templateType);
        return templateType == 8;
    }

    public boolean isVideoDatingTemplateGroup() {
        int templateType = CydeMexGamePluginModel.getInstance().getGameStatus();
        LogFacade.infoFormat("LovePluginLiveBusinessModel", "[isVideoDatingTemplateGroup] template: %d",
                templateType);

        return (templateType == 8)
                || (templateType == 18)
                || (templateType == 19);
    }

    /**
     * Reads the game center model rather than the plugin game status that the other template
     * checks use.
     */
    public boolean isEvdaNexTemplate() {
        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);
        boolean result = gameCenterModel.isGameType19();
        LogFacade.info("LovePluginLiveBusinessModel", "isEvdaNexTemplate: isEvdaNexTemplate:" + result);
        return result;
    }

    public boolean isVideoPKTemplate() {
        GameCenterModel gameCenterModel = LoveModelManager.getModel2(GameCenterModel.class);
        boolean result = gameCenterModel.isGameType18();
        LogFacade.info("LovePluginLiveBusinessModel", "isVideoPKTemplate: isVideoPKTemplate:" + result);
        return result;
    }

    /**
     * Reports true when no core is bound.
     */
    public boolean isVideoPublish() {
        if (businessCore != null) {
            return businessCore.isVideoPublish();
        }

        return true;
    }

    public boolean isOnSeatOrCandidate() {
        return isMeOnSeat() || isMeOnCandidate();
    }


    public boolean isMeOnCandidate() {
        VideoDatingService candidateCore = getCandidateCore();
        if (candidateCore == null) {
            return false;
        }
        return candidateCore.meOnCandidate();
    }

    public boolean isMeOnSeat() {

        GuestSeatService guestCore = getGuestCore();
        if (guestCore != null) {
            return guestCore.isMeOnSeat();
        }

        return false;
    }


    /**
     * A failed camera check quits video dating; a successful one does nothing here.
     */
    public void onCameraAuthCheckResult(boolean success) {
        LogFacade.info("LovePluginLiveBusinessModel", "onCameraAuthCheckResult:" + success);
        if (!success) {
            quitVideoDating();
        }
    }

    public void handleLiveLink(boolean open, int teamType) {
        if (getLiveCore() != null) {
            getLiveCore().onHandleLiveLinkReq(open, teamType);
        }
    }

    public void onHideBeautyFilter(HideBeautyFilterEvent hideBeautyFilterEvent) {
        LogFacade.info("LovePluginLiveBusinessModel", "onHideBeautyFilter");
        if (getLiveCore() != null) {
            getLiveCore().onHideFilterComponent();
        }
    }

    /**
     * Emits a VideoStopEvent carrying the counter's deadline and the current elapsed-realtime
     * timestamp.
     */
    public void onMediaVideoStop(ExpiringCounter expiringCounter) {
        LogFacade.infoFormat("LovePluginLiveBusinessModel", "onMediaVideoStop uid:%d",
                expiringCounter.getDeadline());
        mediaStopSubject.onNext(new VideoStopEvent(expiringCounter.getDeadline(),
                SystemClock.elapsedRealtime()));
    }


    public void onShowBeautyFilter(ShowBeautyFilterEvent showBeautyFilterEvent) {
        LogFacade.info("LovePluginLiveBusinessModel", "onShowBeautyFilter");
        if (getLiveCore() != null) {
            getLiveCore().onShowFilterComponent();
        }
    }


    public void switchVideoPublish() {
        LogFacade.info("LovePluginLiveBusinessModel", "switchVideoPublish");
        if (businessCore != null) {
            businessCore.switchVideoPublish();
        }
    }

    /**
     * Forwards the hidden page to the bound core as a pause.
     */
    @Override protected void onPageHidden() {
        super.onPageHidden();
        LogFacade.info("LovePluginLiveBusinessModel", "onUIHidden");
        if (businessCore != null) {
            businessCore.onPause();
        }
    }

    /**
     * Returns -1 when no core is bound.
     */
    @Override
    public int getLoveType() {
        if (businessCore != null) {
            return businessCore.getPlayType();
        }
        return -1;
    }


    /**
     * Turning grab-love off releases resources but keeps the model created; subscriptions and the
     * core binding stay.
     */
    @Override
    public void onGrabLoveStateChanged(boolean on) {
        if (!on) releaseResources();
    }

    /**
     * The checker is stored before the null check so that the next bind can apply it.
     */
    @Override
    public void setFilter(Function1<? super Integer, Boolean> keyInfoChecker) {
        this.keyInfoChecker = keyInfoChecker;
        if (businessCore == null) {
            LogFacade.debug("LovePluginLiveBusinessModel", "setOpenKeyInfoChecker1 mBusinessModelCore == null");
            return;
        }
        businessCore.setOpenKeyInfoChecker(keyInfoChecker);
    }

    public boolean checkCameraAuth() {
        ProjectStatusListener listener = getRealNameVerifier();
        if (listener == null) {
            return false;
        }

        return listener.checkCameraAuth();
    }

    public boolean isSupportNoVideoPublish() {
        ProjectStatusListener listener = getRealNameVerifier();
        if (listener == null) {
            return false;
        }

        return listener.isSupportNoVideoPublish();
    }

    /**
     * Pushes straight into the cap-show relay, alongside the values forwarded from the bound core.
     */
    public void notifyCapShow(LoadState state) {
        capShowRelay.accept(state);
    }

    /**
     * On a ready channel the key info is requested again from the bound core; other states are
     * only logged.
     */
    @Override
    public void onChannelState(ChannelState state) {
        LogFacade.debug("LovePluginLiveBusinessModel", "onSvcConnectChange-- $state");
        if (ChannelState.STATE_READY == state) {
            if (businessCore == null) {
                return;
            } else {
                businessCore.sendGetVideoKeyInfo();
            }
        }
    }

    /**
     * subscriptions is created first because the register methods below add to it. The verifier
     * and the boot both send through coreEventListener. The first bind keeps the relay state, the
     * stored checker is applied before launch, and isCreated is set before the type-change
     * subscription, so a change delivered during subscribe can already switch cores.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogFacade.info("LovePluginLiveBusinessModel", "onLiveTemplateCreate");
        subscriptions = new CompositeDisposable();


        realNameVerifier = new MultiLoveAuthorityCore(coreEventListener);
        realNameVerifier.onCreate();

        businessBoot = new BusinessCoreBoot(coreEventListener);
        businessCore = bindCore(businessBoot, false);
        setFilter(keyInfoChecker);
        businessBoot.launch();

        queryYellowCrystalState();
        registerPersonInfoPopup();
        initMicCombineScheduler();
        isCreated = true;

        registerGrabLoveTypeChange();
    }


    /**
     * Runs its teardown at most once per create. Resources are released first, while the boot and
     * core are still in place, and the relays are reset last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isCreated) return;
        isCreated = false;
        LogFacade.info("LovePluginLiveBusinessModel", "onLiveTemplateDestroy");

        releaseResources();
        CydeMexGamePluginModel.getInstance().setSwipeNextEnabled(false);
        setPreviewListener(null);

        if (realNameVerifier != null) {
            realNameVerifier.onDestroy();
        }

        if (businessBoot != null) {
            businessBoot.release();
            businessBoot = null;
        }

        if (subscriptions != null) {
            subscriptions.dispose();
        }

        if (micCombineScheduler != null) {
            micCombineScheduler.onDestroy();
        }

        if (coreSubscriptions != null) {
            coreSubscriptions.dispose();
        }

        // Reset after the core subscriptions are disposed, so no forwarded value can overwrite
        // them. Later subscribers then see OFF and the empty state.
        onMeSeatRelay.accept(ToggleState.OFF);
        capShowRelay.accept(LoadState.Companion.getEmpty());
    }


    /**
     * Creates the binder on the first bind and reuses it afterwards.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (eventBinder5 == null) {
            eventBinder5 = new PartyEventProxy();
        }

        eventBinder5.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder5 != null) {
            eventBinder5.unBindEvent();
        }
    }



    @Override
    public void onReceive(int svcApp, byte[] data) {
        // VideoDating packets are accepted even with null data, but EvdaNex packets only when
        // data is non-null.
        if (SvcApp.VideoDating.getAppid() == svcApp ||
                (SvcApp.EvdaNex.getAppid() == svcApp && data != null)) {

            // The unpacked bytes go first to the countdown parser, then to the core, then to the
            // verifier, each receiving the same array.
            LogFacade.info("LovePluginLiveBusinessModel", "onReceive svcApp :" + svcApp);
            /*
             视频相关的广播处理
             */
            byte[] bytes = unpackData2(data);
            onVideoProtocol(bytes);
            if (businessCore != null) {
                businessCore.onReceive(svcApp, bytes);
            }
            if (realNameVerifier != null) {
                realNameVerifier.onReceive(svcApp, bytes);
            }
        }
    }


    /**
     * Ignored until onCreate has created the verifier.
     */
    public void setRealNameVerifyCode(int code) {
        if (realNameVerifier != null) {
            realNameVerifier.setRealNameVerifyCode(code);
        }
    }

    /**
     * Routes every outgoing packet from the verifier and the boot through this model's sendPacket,
     * using the packet's own app id, uri and message. Field initializers run at construction, so
     * it is ready when onCreate passes it on.
     */
    private final VideoDatingCore.Sender coreEventListener =
            new VideoDatingCore.Sender() {
                @Override
                public void send(OutgoingPacket outgoingPacket) {
                    sendPacket(outgoingPacket.getAppId(), outgoingPacket.getUri(),
                            outgoingPacket.getMsg());
                }
            };
}
