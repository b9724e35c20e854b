/*
 * Runs the seat-and-team fight screen. It inflates the layout, fills seats from the fragment
 * arguments and the cached key info, and turns model and channel events into updates of the seat
 * zone, the fight panel and the punishment turntable dialog. The public on… handlers are reached
 * through an EventBinder proxy bound in onEventBind, while key info also arrives directly because
 * onCreateView registers this component with AllaDorKeyInfoNotifier. The game status read from
 * AllaDorModel2 gates the turntable: status 3 binds the punishment click and dialog, status 2
 * clears seats and dismisses it, and status 4 resets the panel. Order matters: onViewCreated
 * creates the inputRelay that onFightNoticeChanged feeds, and onDestroyView cancels the delayed
 * key-info task, drops the dialog and clears subscriptions before onDestroy disposes them.
 */
package com.yy.love.allador.view.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.appinfo.AppInfo;
import app.channel.event.JoinLeaveStatusListener;
import app.channel.event.MicStateListener;
import app.channel.event.ReloadUiListener;
import app.channel.event.ShowSkillListener;
import app.allador.event.AllaDorStatusChangeEventArgs;
import app.allador.event.ContextHolder;
import app.allador.event.FightResultListHolder;
import app.allador.event.FightResults;
import app.allador.event.IdNameCountHolder;
import app.allador.event.IdNameHolder;
import app.allador.event.IdNameHolderAlt;
import app.allador.event.LongHolder;
import app.allador.event.NameIxdeTra;
import app.allador.event.UidSetHolder;
import app.event.args.GiftEffectFinishEvent;
import app.event.args.LorroVia;
import app.event.args.ShowGiftToastEvent;
import app.event.args.ShowPkSkillEvent;
import app.event.args.VideoLayoutChangedEvent;
import app.gameapi.GameApi;
import app.game.model.GameLoadState;
import app.game.model.PositionEvent;
import app.gift.compere.CompereServiceDelegate;
import app.log.LogFacade;
import app.login.LoginFacade;
import punishment.PunishmentStartEvent;
import app.plugin.event.PluginEventPoster;
import proto.AllaDorKeyInfo;
import app.proto.PunishmentInfo;
import app.proto.PunishmentResult;
import app.stats.StatsHelper;
import app.ui.ToastHelper;
import eventargs.DeadSeatEvent;
import eventargs.TeamFightRemainEvent;
import userapi.UserApiDelegate;
import userapi.UserApiDelegateFrames;

import com.biz.love.pk.PKModelHelper;
import com.biz.love.widget.turntable.TurnTableDialog;
import com.biz.love.widget.turntable.view.TurnTableView;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier;
import com.duowan.cydemex.playmodel.allador.AllaDorListener;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.love.allador.model.AllaDorSeatApiImpl;
import com.yy.love.allador.view.widget.FightPanelView;
import com.yy.love.allador.view.widget.FlightSeatZoneView;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.inner.SeatController;
import com.cydemex.gameapi.service.UserInSeatByBundle;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.DensityUtil;
import com.cydemex.mobile.util.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fragment component that implements five listener interfaces; SafeComponent supplies the fragment
 * lifecycle, arguments and child fragment manager used throughout.
 */
@LogValueClazz("乱斗玩法")
public class FightComponent extends SafeComponent implements AllaDorListener, ReloadUiListener,
        JoinLeaveStatusListener, ShowSkillListener, MicStateListener {

    /**
     * Seat views that receive key info, gift effects, mic state and seats loaded from a bundle;
     * findViews must run before any of these calls.
     */
    protected FlightSeatZoneView seatZoneView;
    private FightPanelView fightPanelView;
    /**
     * Created lazily by either show method and set to null by its own dismiss listener,
     * onDestroyView and onReloadUi, so every use checks it for null first.
     */
    private TurnTableDialog turnTableDialog;
    /**
     * Height applied by onVideoLayoutUpdate when a PositionEvent carries position 0.
     */
    int defaultVideoHeight = DensityUtil.dp(140); // 默认值是 140dp

    /**
     * Lets the MVP's start click call turnPunishment at most once per round; it is reset on status
     * 4, status 2 and any status other than 3.
     */
    private boolean hasMvpTurn;
    /**
     * Set by every dismiss request and cleared when a show method runs; if still set in onResume,
     * the dismissal is repeated there and the flag is cleared.
     */
    private boolean dismissOnResume;
    /**
     * elapsedRealtime stamp shared by onFightResult and onWinningInfoBroadcast, so at most one
     * result dialog opens within any 5-second window from either source; the starting value 0 lets
     * the first result through.
     */
    private long lastResultShowTime = 0;

    private ConstraintLayout pkMainContent;
    private View pkVideoContainer;
    private View leftBgView;
    private View rightBgView;
    /**
     * Last notice pushed into inputRelay, so the same text arriving twice in a row is passed on
     * only once.
     */
    private String lastMessage;
    /**
     * Serialized PublishRelay created in onViewCreated, so events may be pushed from any thread
     * without breaking the stream contract.
     */
    private Relay inputRelay;
    /**
     * clear in onDestroyView drops subscriptions but keeps the container usable; dispose in
     * onDestroy ends it for good.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Main-looper handler whose queue is emptied on reload and destroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once in onEventBind and reused on later binds.
     */
    private EventBinder eventBinder;

    /**
     * The flag is set even when no dialog exists, so onResume still repeats the dismissal;
     * dismissAllowingStateLoss lets this run after the host state has been saved.
     */
    private void dismissTurnTableDialog() {
        dismissOnResume = true;
        if (turnTableDialog != null) {
            if (turnTableDialog.isAdded()) {
                turnTableDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Each click reports a stats event and then runs the full status and punishment checks in
     * showTurntableDialog; status 2 removes it by passing null.
     */
    private void bindPunishmentClick() {
        fightPanelView.setOnPunishmentClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatsHelper.reportEvent("52701", "0153");
                showTurntableDialog();
            }
        });
    }

    /**
     * Opens the spinnable wheel. It shows nothing when the dialog is already added or the model
     * has no punishments, and the item list is set statically on TurnTableDialog before show so
     * the dialog can read it.
     */
    private void showMvpTurnTableDialog(int turnIndex, boolean isMVP) {
        LogFacade.info("FightComponent", "showTurnTableDialog called , isMVP :" + isMVP);
        dismissOnResume = false;

        // Returning here leaves dismissOnResume false, so a later onResume will not dismiss
        // anything.
        if (!isActivityAlive()) {
            return;
        }

        if (turnTableDialog == null) {
            turnTableDialog = TurnTableDialog.newInstance();
        }

        AllaDorModel2 areSwapModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (!turnTableDialog.isAdded() && areSwapModel != null && areSwapModel.getGamePunishment() != null
                && !CollectionUtils.isEmptyArray(areSwapModel.getGamePunishment().punishments)) {
            Bundle args = new Bundle();
            args.putInt("TURNTABLE_START_INDEX", turnIndex);
            args.putBoolean("IS_SHOW_RESULT", false);
            args.putBoolean("IS_MVP", isMVP);
            TurnTableDialog.setTableItems(buildTurnTableItems(areSwapModel.getGamePunishment()));

            turnTableDialog.setArguments(args);
            turnTableDialog.show(getChildFragmentManager(), TurnTableDialog.class.getSimpleName());
        }

    }

    /**
     * Same guards as the MVP variant, but with IS_SHOW_RESULT true and the given index as start,
     * so the wheel opens on an already decided result.
     */
    private void showTurnTableResultDialog(int turnIndex) {
        dismissOnResume = false;

        if (!isActivityAlive()) {
            return;
        }

        if (turnTableDialog == null) {
            turnTableDialog = TurnTableDialog.newInstance();
        }

        AllaDorModel2 areSwapModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (!turnTableDialog.isAdded() && areSwapModel != null && areSwapModel.getGamePunishment() != null
                && !CollectionUtils.isEmptyArray(areSwapModel.getGamePunishment().punishments)) {
            Bundle args = new Bundle();
            args.putInt("TURNTABLE_START_INDEX", turnIndex);
            args.putBoolean("IS_SHOW_RESULT", true);
            TurnTableDialog.setTableItems(buildTurnTableItems(areSwapModel.getGamePunishment()));
            LogFacade.info("FightComponent", "showTurnTableResultDialog called ");

            turnTableDialog.setArguments(args);
            turnTableDialog.show(getChildFragmentManager(), TurnTableDialog.class.getSimpleName());
        }

    }

    /**
     * Picks a dialog from gamePunish.result: -1 opens the spinnable wheel at findTurnTableIndex, 0
     * or more is passed as the start index of the result dialog, and any other negative value
     * shows nothing. Nothing happens unless the status is 3.
     */
    private void showTurntableDialog() {
        LogFacade.info("FightComponent", "showTurntableDialog called");

        AllaDorModel2 areSwapModel = LoveModelManager.getModel2(AllaDorModel2.class);
        boolean isMVP = true;
        PunishmentResult gamePunish = null;
        if (areSwapModel != null) {
            gamePunish = areSwapModel.getGamePunishment();
        }

        LogFacade.infoFormat("FightComponent",  "showTurntableDialog status:%d", areSwapModel.getGameStatus());

        if (areSwapModel.getGameStatus() != 3) {
            return;
        }

        if (gamePunish != null) {
            if (gamePunish.result == -1) {
                // Only the user whose uid matches gamePunish.uid gets a working start button;
                // everyone else sees the same wheel with isMVP false.
                isMVP = LoginFacade.instance.myUid() == gamePunish.uid;
                showMvpTurnTableDialog(findTurnTableIndex(), isMVP);

                if (turnTableDialog != null) {
                    final boolean finalIsMVP = isMVP;
                    final AllaDorModel2 model = areSwapModel;
                    // The status is read again at click time because the dialog can stay open
                    // after the round moves on; the spin itself is later driven by
                    // showPunishmentResult once key info with status 3 carries a result of 0 or
                    // more.
                    turnTableDialog.setStartClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogFacade.info("FightComponent", "showTurntableDialog called -> onClick mHasMVPTurn :" + hasMvpTurn + " , isMVP : " + finalIsMVP);
                            if (model.getGameStatus() == 3) {
                                if (!hasMvpTurn && finalIsMVP) {
                                    hasMvpTurn = true;
                                    turnTableDialog.disableTurnView();
                                    StatsHelper.reportEvent("52701","0154");
                                    model.turnPunishment();
                                }
                            } else {
                                // Past the punishment window the wheel is disabled and a
                                // "punishment time has ended" toast is shown if the fragment is
                                // still attached.
                                turnTableDialog.disableTurnView();
                                if (getContext() != null) {
                                    ToastHelper.showToastFor("惩罚时间已结束", 1);
                                }
                            }
                        }
                    });
                }
            } else if (gamePunish.result >= 0) {
                showTurnTableResultDialog(gamePunish.result);

                if (turnTableDialog != null) {
                    // A result dialog must not be spinnable, so any start listener left from an
                    // earlier MVP dialog is removed.
                    turnTableDialog.setStartClickListener(null);
                }
            }

            if (turnTableDialog != null) {
                // Unbinding and nulling on dismiss makes the next show build a fresh dialog
                // instead of reusing a detached one.
                turnTableDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        turnTableDialog.onEventUnBind();
                        turnTableDialog = null;
                    }
                });
            }
        }
    }

    /**
     * Looks up the views the handlers write to; it must run before loadSeatsFromBundle and any
     * event that touches seatZoneView or fightPanelView.
     */
    protected void findViews(View root) {
        pkMainContent = root.findViewById(R.id.cydemex_pk_main_content);
        seatZoneView = root.findViewById(R.id.ll_seat);
        fightPanelView = root.findViewById(R.id.cydemex_fight_panel);
        pkVideoContainer = root.findViewById(R.id.pk_video_container);

        leftBgView = root.findViewById(R.id.view_bg_left);
        rightBgView = root.findViewById(R.id.view_bg_right);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (eventBinder == null) {
            eventBinder = new FightComponentEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Gift effect events are forwarded unchanged to the seat zone, which draws them on the seats.
     */
    public void onActivityGiftEffect(LorroVia giftEventArgs) {
        LogFacade.info("FightComponent", "onActivityGiftEffectEventReceiver");
        seatZoneView.onActivityGiftEffect(giftEventArgs);
    }

    public void onActivityGiftEffectTaskFinish(GiftEffectFinishEvent active) {
        LogFacade.info("FightComponent", "onActivityGiftEffectTaskFinishReceiver");
        seatZoneView.onActivityGiftEffectTaskFinish(active);
    }

    /**
     * Throttled by lastResultShowTime: results at 10000 ms and 13000 ms show only the first, and
     * one at 15001 ms shows again.
     */
    public void onFightResult(FightResultListHolder gameEvent) {
        final long now = SystemClock.elapsedRealtime();
        if (now - lastResultShowTime > 5 * 1000) {
            lastResultShowTime = now;
            FightResultComponent fightResultComponent = FightResultComponent.newInstance(gameEvent.fightResults);
            fightResultComponent.show(getChildFragmentManager(), "fight_result");
        }
    }


    /**
     * Status 4 resets the panel, status 2 starts a new round, and status 3 resets the panel and
     * binds the punishment click; every status except 3 clears hasMvpTurn.
     */
    public void onMidaTiaStatusChange(AllaDorStatusChangeEventArgs bizEvent) {
        long newStatus = bizEvent.newStatus;
        LogFacade.info("FightComponent", "onMidaTiaStatusChange called newStatus:" + newStatus);
        if (newStatus == 4) {
            hasMvpTurn = false;
            fightPanelView.resetState();
        } else if (newStatus == 2L) {
            // New round: seats are cleared, the punishment click is removed, any wheel is
            // dismissed, and team, cross-channel audio and common switch state are queried again.
            seatZoneView.clearSeats();
            hasMvpTurn = false;
            fightPanelView.setOnPunishmentClickListener(null);
            dismissTurnTableDialog();
            refreshTeamState();
            refreshFightInfo();
            CompereServiceDelegate.INSTANCE.queryAllCommonSwitchState();
        } else if (newStatus == 3L) {
            fightPanelView.resetState();
            bindPunishmentClick();
        } else {
            hasMvpTurn = false;
        }
    }

    public void onAllaDorTwoAudioLayoutEvent(GameLoadState gameEvent) {
        LogFacade.info("FightComponent", "onAllaDorTwoAudioLayoutEvent: " + gameEvent.started);
    }

    /**
     * Shares the 5-second window with onFightResult, but shows nothing at all while the PK
     * punishment mode is on.
     */
    public void onWinningInfoBroadcast(FightResults gameEvent) {
        // 常规玩法才显示结束提示
        boolean pkPunishOpen = AppInfo.INSTANCE.isPkPunishOpen();
        LogFacade.infoFormat("FightComponent", "onAllaDorWinningInfoBroadcast isPkPunishOpen is %s", pkPunishOpen);
        if (!pkPunishOpen) {
            final long now = SystemClock.elapsedRealtime();
            if (now - lastResultShowTime > 5 * 1000) {
                lastResultShowTime = now;
                FightResultComponent fightResultComponent = FightResultComponent.newInstance(gameEvent.getResults());
                fightResultComponent.show(getChildFragmentManager(), "fight_result");
            }
        }

    }

    /**
     * 上座结果
     */
    public void onJoinAllaDorActivityResp(IdNameCountHolder gameEvent) {
        // Code 0 is success: the candidate list is requested, and the first UidSetHolder within
        // 3000 ms decides the toast.
        LogFacade.info("FightComponent", "onJoinAllaDorActivityResp code :" + gameEvent.id + ",msg:" + gameEvent.name);
        if (gameEvent.id == 0) { // 上座成功
            AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
            if (model != null) {
                model.requestCandidates();
            }

            if (disposables != null) {
                // The subscription is kept in disposables so clearing them in onDestroyView
                // cancels a wait still pending.
                disposables.add(LoveModelManager
                        .getChannelContextInfo()
                        .observeEvent(UidSetHolder.class)
                        .firstOrError()
                        .timeout(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .toMaybe()
                        .subscribe(new Consumer<UidSetHolder>() {
                            @Override
                            public void accept(UidSetHolder uidSetHolder) throws Exception {
                                CydeMexGamePluginModel.getInstance().setSwipeNextEnabled(true);
                                // My uid in the set means the seat is only requested (the wording
                                // depends on the app); otherwise the user is shown as already a
                                // guest and the model is marked in team.
                                if (!CollectionUtils.isEmpty(uidSetHolder.uids) && uidSetHolder.uids.contains(LoginFacade.instance.myUid())) {
                                    ToastHelper.showTips(AppInfo.INSTANCE.isYymandApp() ? "报名成功" : "已申请上座");
                                } else {
                                    ToastHelper.showTips("你已成为嘉宾");
                                    if (model != null) {
                                        model.setInTeam(true);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Also reached when no UidSetHolder arrives within 3000 ms, since
                                // firstOrError and timeout signal an error.
                                ToastHelper.showToast("上座失败");
                            }
                        })
                );
            }
        } else {// 其他错误进行展示
            // Any non-zero code shows the server message, or a generic "failed to take a seat"
            // text when it is empty.
            String errMsg = gameEvent.name;
            if (CollectionUtils.isEmptyText(errMsg)) {
                errMsg = "上座失败";
            }
            ToastHelper.showToast(errMsg);
        }
    }

    /** The join-team answer under the name the event proxy hands it on by. */
    public void onJoinTeamEvent(IdNameHolder gameEvent) {
        onJoinAllaDorTeamResp(gameEvent);
    }

    /**
     * Both join-team entry points end in showJoinTeamResult with the holder's id as code and name
     * as message.
     */
    public void onJoinAllaDorTeamResp(IdNameHolder gameEvent) {
        showJoinTeamResult(gameEvent.id, gameEvent.name);
    }

    /**
     * A non-empty msg is shown unchanged for any code; an empty one becomes "you already joined
     * this team" for code 5 and "failed to join team" for any other code.
     */
    private void showJoinTeamResult(int code, String msg) {
        LogFacade.info("FightComponent", "doOnJoinAllaDorTeam code:" + code + ",msg:" + msg);
        if (code == 5) { // 自己已经在指定战队中
            if (CollectionUtils.isEmptyText(msg)) {
                msg = "你已经加入这个战队啦";
            }
        } else if (CollectionUtils.isEmptyText(msg)) { // 其他错误进行展示
            msg = "加入战队失败";
        }
        ToastHelper.showToastFor(msg, 0);

    }

    /**
     * getOptionalModel(...).notNull runs the request only when the model exists, so a missing
     * model is a silent no-op.
     */
    private void refreshFightInfo() {
        // 查询跨频道音频uid
        LoveModelManager.getOptionalModel(AllaDorModel2.class)
                .notNull(new CompatOptional.Function<AllaDorModel2>() {


                    @Override
                    public void apply(AllaDorModel2 allaDorModel2) {
                        allaDorModel2.requestCrossChannelVoiceUid();
                    }
                });


    }

    /**
     * Same optional pattern as refreshFightInfo, here asking the model for team data.
     */
    private void refreshTeamState() {
        LoveModelManager.getOptionalModel(AllaDorModel2.class)
                .notNull(new CompatOptional.Function<AllaDorModel2>() {


                    @Override
                    public void apply(AllaDorModel2 allaDorModel2) {
                        allaDorModel2.requestTeam();
                    }
                });
    }

    @Override
    public void onAllaDorKeyInfoChanged(AllaDorKeyInfo data) {
        LogFacade.info("FightComponent", "onAllaDorKeyInfoChanged");
        updateAllaDorKeyInfo(new ContextHolder(data));
    }

    /**
     * Seat data in UserApiDelegate is updated before the seat zone and panel read the key info;
     * status 3 then drives the wheel result, and avatar frames are fetched last from the same
     * data. Null key info is ignored.
     */
    public void updateAllaDorKeyInfo(ContextHolder gameEvent) {
        AllaDorKeyInfo data = gameEvent.context;
        if (data == null) {
            return;
        }
        final UserApiDelegate userApiDelegate = UserApiDelegate.INSTANCE;
        userApiDelegate.updateSeatsByKeyInfo(data);
        seatZoneView.updateKeyInfo(gameEvent);
        fightPanelView.updateTeamKeyInfo(data);

        if (data.status == 3) {
            showPunishmentResult();
        }

        UserApiDelegateFrames.fetchAvatarFramesByKeyInfo(userApiDelegate, data);

    }


    /**
     * Code 0 undoes the swipe-next enabling made after a successful seat join and requeries the
     * team.
     */
    public void onLeaveChannelResult(IdNameHolderAlt emptyEventE) {
        if (emptyEventE.id == 0) {
            CydeMexGamePluginModel.getInstance().setSwipeNextEnabled(false);
            refreshTeamState();
        }
    }

    /**
     * Toasts a revive hint only when my team has the revive skill and the dead seat holds a guest;
     * the seat is shown 1-based, so seatNo 2 appears as 3.
     */
    public void onDeadSeatChange(DeadSeatEvent bizEvent) {
        int deadSeatNo = bizEvent.seatNo;
        LogFacade.infoFormat("FightComponent", "onNewDeadSeatChange called deadSeatNo :%d", deadSeatNo);

        if (PKModelHelper.myTeamHasReviveSkillByAllaDor(deadSeatNo) && PKModelHelper.isSeatHasGuestByAllaDor(deadSeatNo)) {
            LogFacade.info("FightComponent", "post IYYLoveCallback_onShowGiftToast_EventArgs");
            PluginEventPoster.instance.postEvent(new ShowGiftToastEvent(getString(R.string.cydemex_pk_gift_relive, deadSeatNo + 1)));
        }
    }

    /**
     * -1 shows the panel; any other value is milliseconds truncated to whole seconds, so 4999
     * becomes 4.
     */
    public void onMidaTiaCountdown(LongHolder countdownEventArgs) {
        long time = countdownEventArgs.value;
        if (time == -1) {
            fightPanelView.onPanelShown();
        } else {
            int secondUntilFinish = (int) (time / 1000);
            fightPanelView.updatePunishmentCountDown(secondUntilFinish);
        }
    }


    public void onPunishmentStart(PunishmentStartEvent event) {
        AllaDorModel2 areSwapModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (areSwapModel != null && areSwapModel.getGameStatus() == 3) {
            bindPunishmentClick();
            showTurntableDialog();
        }
    }


    public void onIgnoredEvent(ShowPkSkillEvent gameEvent) {

    }

    /**
     * A remaining time of -1 is drawn as a 0 countdown.
     */
    public void onMidaTiaRemainChange(TeamFightRemainEvent bizEvent) {
        LogFacade.infoFormat("FightComponent", "onMidaTiaRemainChange remainTime = %d", bizEvent.remainTime);
        if (bizEvent.remainTime != -1) {
            fightPanelView.updateCountDown(bizEvent.remainTime);
        } else {
            fightPanelView.updateCountDown(0L);
        }
    }

    /**
     * Ignored during the switch from status 3 to 4. A false flag sets the name at once; a true
     * flag goes through inputRelay after empty and repeated texts are dropped.
     */
    public void onFightNoticeChanged(NameIxdeTra argTwo) {
        String msg = argTwo.name;
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        int lastStatus = model != null ? model.getLastGameStatus() : 0;
        int status = model != null ? model.getGameStatus() : 0;
        if (lastStatus == 3 && status == 4) {
            return;
        }
        if (!argTwo.flag) { // 需要立即更改
            fightPanelView.setPunishmentName(msg);
        } else {
            if (!CollectionUtils.isEmptyText(msg) && !msg.equals(lastMessage)) {
                lastMessage = msg;
                inputRelay.accept(msg);
            }
        }
    }

    /**
     * The seat API is registered before init; onDestroy balances this with unInit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SeatController) GameApi.INSTANCE.getInnerApi()).register(new AllaDorSeatApiImpl());
        GameApi.INSTANCE.getInnerApi().init();
    }

    /**
     * findViews runs before loadSeatsFromBundle because seat loading writes to seatZoneView; the
     * key-info listener added here is removed in both onDestroyView and onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogFacade.info("FightComponent", "#lkj# onCreateView begin");
        View root = inflater.inflate(R.layout.cydemex_fragment_flight_main, container, false);
        findViews(root);

        GameApi.INSTANCE.getGiftApi().createActivityGiftPropsController(String.valueOf(7));
        StatsHelper.reportCompletionRate("seat", "event1");

        LogFacade.info("FightComponent", "#lkj# onCreateView end");
        loadSeatsFromBundle(getArguments());
        AllaDorKeyInfoNotifier.INSTANCE.addListener(this);

        doNothing();

        bindVideoLayoutEvent();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The relay must exist before the subscription below and before any onFightNoticeChanged
        // call that pushes to it.
        inputRelay = PublishRelay.create().toSerialized();
        resetVideoLayout();

        // throttleFirst then delay: notices at 0, 1000 and 2100 ms give the first at 2500 ms, drop
        // the second, and give the third at 4600 ms; each is applied only if the status is 3 or
        // more at delivery.
        disposables.add(inputRelay.throttleFirst(2000, TimeUnit.MILLISECONDS)
                .delay(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (!CollectionUtils.isEmptyText(s)) {
                            AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
                            if (model != null && model.getGameStatus() >= 3) {
                                fightPanelView.setPunishmentName(s);
                            }
                        }
                    }
                }));
    }

    /**
     * throttleLast keeps only the newest position in each 200 ms window, so bursts of layout
     * events cause one relayout.
     */
    private void bindVideoLayoutEvent() {
        disposables.add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
            .observeEvent(PositionEvent.class)
            .subscribeOn(Schedulers.computation())
            .throttleLast(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> onVideoLayoutUpdate(event)));
    }

    /**
     * Position 0 falls back to defaultVideoHeight. The layout is requested only when the height
     * really changes, but VideoLayoutChangedEvent is posted on every call that passes the view
     * check.
     */
    private void onVideoLayoutUpdate(PositionEvent uiEvent) {
        if (pkVideoContainer == null || pkVideoContainer.getLayoutParams() == null) {
            LogFacade.info("FightComponent",
                    "handleOnUpdateVideoLayout pkVideoContainer error " + (pkVideoContainer != null));
            return;
        }

        if (uiEvent.position == 0) {
            uiEvent.position = defaultVideoHeight;
        }
        if (pkVideoContainer.getLayoutParams().height != uiEvent.position) {
            LogFacade.info("FightComponent", "[pk]height:" + pkVideoContainer.getLayoutParams().height + "[event]height:" + uiEvent.position);
            pkVideoContainer.getLayoutParams().height = uiEvent.position;
            pkVideoContainer.requestLayout(); // 这里需要强制刷新视窗高度
        }

        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new VideoLayoutChangedEvent());
    }


    /**
     * Sets a 15 dp height at view creation until the first real PositionEvent arrives.
     */
    private void resetVideoLayout() {
        final PositionEvent uiEvent = new PositionEvent(DensityUtil.dp(15));
        onVideoLayoutUpdate(uiEvent);
    }

    /**
     * A missing channel_ssid reads as "0", so seats are only loaded when the bundle names a
     * non-zero ssid; the delayed key-info task is posted in every case.
     */
    private void loadSeatsFromBundle(Bundle args) {
        if (args != null && !"0".equals(args.getString("channel_ssid", "0"))) {
            List seatInfoList = UserApiDelegate.INSTANCE.wrapUserInSeatByBundle(args);
            if (!CollectionUtils.isEmpty(seatInfoList)) {
                seatZoneView.setSeats(seatInfoList);
                UserInSeatByBundle.setSeats(seatInfoList);
            }
        }

        // re-apply the cached key info after a short delay
        YYTaskExecutor.postDelayed(keyInfoRunnable, 1500L);
    }

    /**
     * Asks the model for fight info while the join is still in progress; a missing model is
     * skipped.
     */
    @Override
    public void onJoinChannelProgressStatus() {
        LogFacade.info("FightComponent", "onJoinChannelProgressStatus");
        final AllaDorModel2 allaDorModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (allaDorModel != null) {
            allaDorModel.requestInfo();
        }
    }

    @Override
    public void onReadyLeaveChannelStatus() {
        LogFacade.info("FightComponent", "onReadyLeaveChannelStatus");
        final AllaDorModel2 allaDorModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (allaDorModel != null) {
            // Leaving the channel resets the model so no round state carries into the next
            // channel.
            allaDorModel.reset();
        }
    }

    /**
     * After a successful join the info is force-requested, unlike the plain request made while
     * joining.
     */
    @Override
    public void onJoinChannelSuccess(long sid, long ssid, boolean isConnected) {
        super.onJoinChannelSuccess(sid, ssid, isConnected);
        LogFacade.info("FightComponent", "onJoinChannelSuccess");
        final AllaDorModel2 allaDorModel = LoveModelManager.getModel2(AllaDorModel2.class);
        if (allaDorModel != null) {
            allaDorModel.forceRequestInfo();
        }
    }

    @Override
    public void onDestroy() {
        // onDestroyView clears the subscriptions and this disposes them; both remove the listener. The isDisposed check keeps
        // a second call from disposing again.
        super.onDestroy();
        // Balances the register and init made in onCreate.
        GameApi.INSTANCE.getInnerApi().unInit();
        this.handler.removeCallbacksAndMessages(null);
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        AllaDorKeyInfoNotifier.INSTANCE.removeListener(this);
    }

    /**
     * Removing the delayed task first keeps it from touching views being torn down; subscriptions
     * are cleared rather than disposed so a recreated view can add new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        YYTaskExecutor.removeTask(keyInfoRunnable);

        dismissTurnTableDialog();
        if (turnTableDialog != null) {
            turnTableDialog.onEventUnBind();
        }
        turnTableDialog = null;
        // Table items live statically on TurnTableDialog, so they are dropped here along with the
        // dialog.
        TurnTableDialog.clearTableItems();
        dismissOnResume = false;

        GameApi.INSTANCE.getGiftApi().destroyActivityGiftPropsController(String.valueOf(7));
        this.handler.removeCallbacksAndMessages(null);
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        AllaDorKeyInfoNotifier.INSTANCE.removeListener(this);
    }

    /**
     * Maps each punishment to a turntable item with an empty third field; a null array yields an
     * empty list.
     */
    private List buildTurnTableItems(PunishmentResult gamePunish) {
        final List items = new ArrayList<>();
        PunishmentInfo[] l = gamePunish.punishments;
        if (l != null) {
            for (PunishmentInfo item : l) {
                items.add(new TurnTableView.TurnTableItem(item.title, item.content, ""));
            }
        }
        return items;
    }

    /**
     * Returns the first index whose title equals the current punishment's title, or 0 when nothing
     * matches: titles A, B, B with current B give 1.
     */
    private int findTurnTableIndex() {
        AllaDorModel2 linkModel = LoveModelManager.getModel2(AllaDorModel2.class);
        PunishmentResult gamePunish = null;
        PunishmentInfo linkPunishInfo = null;
        if (linkModel != null) {
            gamePunish = linkModel.getGamePunishment();
        }
        if (linkModel != null) {
            linkPunishInfo = linkModel.getPunishmentInfo();
        }
        int turnTableIndex = 0;
        if (linkPunishInfo != null && gamePunish != null && !CollectionUtils.isEmptyArray(gamePunish.punishments)) {
            for (int i = 0; i < gamePunish.punishments.length; i++) {
                if (gamePunish.punishments[i] != null && !TextUtils.isEmpty(gamePunish.punishments[i].title) && gamePunish.punishments[i].title.equals(linkPunishInfo.title)) {
                    turnTableIndex = i;
                    // 找到第一个相同的就行
                    break;
                }
            }
        }
        return turnTableIndex;
    }

    /**
     * Acts only on a visible dialog with a result of 0 or more: the button is disabled, the end
     * index set, and the spin started.
     */
    private void showPunishmentResult() {
        if (turnTableDialog != null && turnTableDialog.isDialogShowing()) {
            AllaDorModel2 linkModel = LoveModelManager.getModel2(AllaDorModel2.class);
            PunishmentResult gamePunish = null;
            if (linkModel != null) {
                gamePunish = linkModel.getGamePunishment();
            }
            if (gamePunish == null || gamePunish.result < 0) {
                return;
            }

            LogFacade.info("FightComponent", "punishment result :" + gamePunish.result);
            turnTableDialog.disableTurnView();
            turnTableDialog.setEndIndex(gamePunish.result);
            turnTableDialog.startTurn();
        }
    }

    @Override
    public void onMicStateInfoEventArgs(int arg1) {
        // seatZoneView is null before findViews runs, so early mic events are dropped.
        if (seatZoneView != null) {
            seatZoneView.onMicStateInfoEventArgs(arg1);
        }
    }

    @Override
    public void onShowGetSkill(boolean isShow, int type, long uid) {

    }

    /**
     * Tears down the dialog and gift controller like onDestroyView but keeps subscriptions and the
     * key-info listener, then reloads seats from the new state bundle, which also posts
     * keyInfoRunnable again.
     */
    @Override
    public void onReloadUi(int result, Bundle state) {
        LogFacade.info("FightComponent", "onReloadUi");
        StatsHelper.reportCompletionRate("seat", "event1");
        handler.removeCallbacksAndMessages(null);

        if (fightPanelView != null) {
            fightPanelView.resetState();
        }
        seatZoneView.clearSeats();
        seatZoneView.resetSeats();
        loadSeatsFromBundle(state);
        dismissTurnTableDialog();

        if (turnTableDialog != null) {
            turnTableDialog.onEventUnBind();
        }
        turnTableDialog = null;
        TurnTableDialog.clearTableItems();
        dismissOnResume = false;

        GameApi.INSTANCE.getGiftApi().destroyActivityGiftPropsController(String.valueOf(7));
    }

    /**
     * The dragon skill config is requested only while its map is empty; team and fight info are
     * refreshed on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 没有才请求
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        if (model != null && model.getDragonSkillCfgMap().isEmpty()) {
            model.requestDragonSkillCfg();
            LogFacade.debug("FightComponent", "getAllaDorDragonSkillCfgReq");
        }
        refreshTeamState();
        refreshFightInfo();
    }

    /**
     * Runs the dismissal left pending by dismissTurnTableDialog, then clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dismissOnResume) {
            dismissTurnTableDialog();
            dismissOnResume = false;
        }
    }

    /**
     * Posted 1500 ms after each seat load: skipped when the fragment is not visible or the model
     * is missing; otherwise cached key info is reapplied before fresh info is forced.
     */
    private Runnable keyInfoRunnable = new Runnable() {
        @Override
        public void run() {
            AllaDorModel2 allaDorModel2 = LoveModelManager.getModel2(AllaDorModel2.class);
            if (!isVisible() || allaDorModel2 == null) {
                return;
            }

            LogFacade.info("FightComponent", "keyInfoDealingRunnable");

            final AllaDorKeyInfo allaDorKeyInfo = allaDorModel2.getKeyInfo();
            if (allaDorKeyInfo != null) {
                updateAllaDorKeyInfo(new ContextHolder(allaDorKeyInfo));
            }

            allaDorModel2.forceRequestInfo();
        }
    };

    private void doNothing() {
    }

}
