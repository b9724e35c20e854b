/*
 * Drives the team-fight screen: the seat zone, the join/leave control, the team skill popups, the
 * punishment text and countdown, and a punishment turntable dialog. Bus events are bound through
 * the generated binder in onViewCreated and unbound in onDestroyView. Most handlers read
 * FenreNiaFightModel through LoveModelManager and push the result into the bound views. The
 * handlers share state in several fields: the turntable dialog reference, a hide flag that
 * onResume checks, the MVP-turn flag, and the last result punishment string. Result punishment
 * strings pass through a relay that is throttled and delayed before the panel shows them. Joining
 * is a two-step flow: the control's join click asks the model to join, and
 * onJoinAllaDorActivityResp then waits up to 3 seconds for a candidates event to decide which
 * button to show.
 */
package com.duowan.cydemex.engagement.fight;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.component.SafeComponent;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.engagement.BaseTemplateFragment;
import com.duowan.yylove.engagement.CommonRootTile;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.event.HideForType;
import com.duowan.cydemex.engagement.event.HideLeadingRing_EventArgs;
import com.duowan.cydemex.engagement.fight.eventarg.AllaDor_ResultAnimPlayFinishedNotify;
import com.duowan.cydemex.engagement.fight.view.FightControlView;
import com.duowan.yylove.engagement.fight.view.FightPanelView;
import com.duowan.cydemex.engagement.fight.view.FightSeat;
import com.duowan.yylove.engagement.fight.view.FightSeatZoneView;
import com.duowan.cydemex.engagement.fight.view.FightSkillInfoView;
import com.duowan.cydemex.engagement.fight.view.TurnTableDialog;
import com.duowan.cydemex.engagement.fight.view.TurnTableView;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.engagement.pkpattern.PKSkillInfoView;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.cydemex.fight.eventarg.IYYLoveCallback_onShowPKSkill_EventArgs;
import com.duowan.cydemex.gift.PackagePropsManager;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorCandidates_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorTeam_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorActivity_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorTeam_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_LeaveAllaDorActivity_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnAllaDorCandidatesBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnPunishmentCountDownChanged;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_UpdateAllaDorPunishment;
import com.duowan.cydemex.playmodel.allador.eventarg.IYYLoveCallback_onAllaDorStatusChange_EventArgs;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.ModelUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * shouldShow, the SeatContainerShouldShow callback, only toggles the seat container between
 * VISIBLE and GONE.
 */
public class FightComponent extends BaseTemplateFragment implements EngagementCallbacks.SeatContainerShouldShow {
    private static final String TAG = "FightComponent";
    private static final int YELLOW_TEAM = 0;
    private static final int GREEN_TEAM = 1;
    @BindView(R.id.fight_panel)
    FightPanelView fightPanelView;
    /**
     * Recreated in onViewCreated after disposing the previous one, and disposed in onDestroy. It
     * holds the punishment relay subscription and each one-shot candidates wait started by a
     * successful join.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Created only on the first onViewCreated and reused afterwards. Its own invoke flag keeps a
     * repeated bindEvent from registering twice.
     */
    private EventBinder mFightComponentSniperEventBinder;
    /**
     * Throttle window for result punishment strings. Only the first string in each 2000 ms window
     * passes, and it is then delayed another 2500 ms before the panel is updated.
     */
    private static final long DEFAULT_DURATION = 2000; //2秒的处理时间
    /**
     * Looked up from the child fragment manager. getTargetImageView uses it for the emoticon view
     * when the uid belongs to the compere.
     */
    private CommonRootTile mCompereTitle;
    /**
     * Limits the MVP to one turn request per round. It is set on the first accepted turn click and
     * cleared when the status becomes 2.
     */
    private boolean mHasMVPTurn;
    /**
     * Stays null until a turntable dialog is shown. It is set back to null by the dialog's dismiss
     * listener and in onDestroyView, so the next show creates a fresh instance.
     */
    @Nullable
    private TurnTableDialog mTurnTableDialog;
    //是否隐藏了转盘dialog
    private boolean mIsHideTurnTableDislog;
    /**
     * Holds the last result string pushed into the relay, so a result broadcast repeated with the
     * same text is not animated into the panel twice.
     */
    private String mLastResultPunishmentStr;
    /**
     * toSerialized makes concurrent accept calls deliver one at a time, so the throttle in
     * onViewCreated sees a single ordered stream.
     */
    private Relay<String> mUpdatePunishmentRelay;

    @BindView(R.id.cydemex_yellow_skill)
    FightSkillInfoView mYellowSkillView;
    @BindView(R.id.cydemex_green_skill)
    FightSkillInfoView mGreenSkillView;

    @BindView(R.id.fight_control)
    FightControlView mFightControlView;

    @BindView(R.id.seat_container)
    RelativeLayout seatContainer;

    @BindView(R.id.seat_zone)
    FightSeatZoneView mSeatZoneView;

    /****-----------------------抽象函数---------------------------------***/

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_channel_fight;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mFightComponentSniperEventBinder == null) {
            mFightComponentSniperEventBinder = new FightComponent$$EventBinder();
        }
        // bindEvent is a no-op if this binder is still bound from an earlier view, so calling it
        // on each onViewCreated is harmless.
        mFightComponentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        MLog.info(TAG, "onViewCreated" + toString());
        // On view recreation the old relay subscription and any pending candidates wait are
        // disposed, so they cannot touch views from the previous layout.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = new CompositeDisposable();
        // A new relay is created for each view because the previous one's subscriber was just
        // disposed.
        this.mUpdatePunishmentRelay = PublishRelay.<String>create().toSerialized();
        mSeatZoneView.setOnFloatingMenuItemClickListener(new FightSeatZoneView.OnFloatingMenuItemClickListener() {
            @Override
            public void onClick(int id, View v, FloatingMenu menu) {
                doFloatingMenuItemClick(id, v, menu);
                menu.close();
            }
        });
        mFightControlView.setOnControlClickListener(new FightControlView.OnControlClickListener() {
            @Override
            public void onJoinClick(View v) {
                // Checks the network first, then login. A logged-out user is sent to the login
                // screen and no join request is made; without network only a toast is shown.
                boolean networkOK = NetworkUtils.isNetworkAvailable(getContext());
                if (networkOK) {
                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(getContext());
                    } else {
                        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                            @Override
                            public void apply(FenreNiaFightModel model) {
                                model.joinAllaDorActivity();

                            }

                        });
                    }
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
            }

            @Override
            public void onLeaveClick(View v) {
                boolean networkOK = NetworkUtils.isNetworkAvailable(getContext());
                if (networkOK) {
                    // The leave request passes 2 when the control is not in its waiting state and
                    // 3 when it is. The response arrives in onLeaveAllaDorActivity.
                    if (!mFightControlView.isWaittingState()) {
                        //election
                        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                            @Override
                            public void apply(FenreNiaFightModel model) {
                                model.leaveAllaDorActivity(2);

                            }

                        });
                    } else {
                        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                            @Override
                            public void apply(FenreNiaFightModel model) {
                                model.leaveAllaDorActivity(3);
                            }

                        });
                    }
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
            }
        });
        // Example: result strings accepted at t=0 ms and t=1500 ms fall in one throttle window, so
        // only the first passes and reaches the panel at about t=2500 ms. A string at t=2100 ms
        // opens a new window and appears at about t=4600 ms.
        mCompositeDisposable.add(
                mUpdatePunishmentRelay.throttleFirst(DEFAULT_DURATION, TimeUnit.MILLISECONDS)
                        .delay(2500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(final String punishment) throws Exception {
                                if (!FP.empty(punishment)) {
                                    LoveModelManager
                                            .getOptionalModel(FenreNiaFightModel.class)
                                            .notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                                                @Override
                                                public void apply(FenreNiaFightModel model) {
                                                    // The game status is checked when the delayed string
                                                    // arrives, not when it was accepted. A result whose
                                                    // status has dropped below 3 during the 2.5 s delay
                                                    // is discarded.
                                                    if (model.getGameStatus() >= 3) {
                                                        fightPanelView.updatePunishmentView(punishment);
                                                    }
                                                }
                                            });
                                }
                            }
                        }));

        mCompereTitle = (CommonRootTile) getChildFragmentManager().findFragmentById(R.id.compere_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the my-team view on every start. The dragon skill config is requested only
        // while the model's config map is empty.
        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
            @Override
            public void apply(FenreNiaFightModel model) {
                fightPanelView.updateMyTeamView(model.isInTeam());
                if (model.getFightDragonSkillCfgMap().isEmpty()) {
                    model.getAllaDorDragonSkillCfgReq();
                    MLog.debug(TAG, "getAllaDorDragonSkillCfgReq");
                }
            }
        });
        // The team query runs on each start; its response lands in onGetMidaTiaInfo.
        queryAllaDorTeam();
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.info(TAG, "onResume " + toString());
        MLog.info("test_remove_dialog", "onresume.");
        // Retries the dismissal that removeTurnTableDialog may have skipped while the activity was
        // unavailable. removeTurnTableDialog sets the flag to true again, so it is cleared only
        // after that call returns.
        if (mIsHideTurnTableDislog) {
            removeTurnTableDialog();
            mIsHideTurnTableDislog = false;
        }
    }

    @Override
    public void onDestroyView() {
        MLog.info(TAG, "onDestroyView" + toString());
        MLog.info("test_remove_dialog", "destroy.");
        //reset
        if (mTurnTableDialog != null) {
            mTurnTableDialog.setOnDismissListener(null);
            mTurnTableDialog.setOnTurnClickListener(null);
        }
        removeTurnTableDialog();
        mTurnTableDialog = null;
        TurnTableDialog.clearTurntableItems();
        mIsHideTurnTableDislog = false;

        super.onDestroyView();
        if (mFightComponentSniperEventBinder != null) {
            // Unbinding happens after super.onDestroyView; the binder itself is kept for the next
            // onViewCreated.
            mFightComponentSniperEventBinder.unBindEvent();
        }
    }

    private void doFloatingMenuItemClick(int id, View view, FloatingMenu floatingMenu) {
        // The menu reports the drawable resource of the tapped item as its id. Any id not listed
        // here is ignored, although the menu is still closed by the caller.
        switch (id) {
            case R.drawable.engagement_bubble_card:
                showBubbleCard(floatingMenu.getUid());
                break;
            case R.drawable.engagement_bubble_gift:
                showSendGift(floatingMenu.getNumber());
                break;
            case R.drawable.whipser_menu:
                doWhipser(floatingMenu.getUid());
                break;
            case R.drawable.engagement_addfriend_icon:
                doAddFriend(floatingMenu.getUid());
                break;
            case R.drawable.engagement_emotion_icon:
                showPluginDialog();
                break;
        }
    }

    private void doWhipser(long uid) {
        // The statistic reported depends on throw-thunder mode. A whisper to one's own uid stops
        // with a toast, and a friend in thunder mode opens the message chat instead of the whisper
        // screen.
        if (getModel(EngagementModel.class).isThrowThunderMode()) {
            StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
        } else {
            StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
        }

        if (uid == LoginApi.INSTANCE.getUid()) {
            MFToast.makeText(getContext(), 2, getContext().getString(R.string.whisper_to_oneself_fail), 2000).show();
            return;
        }

        if (getModel(RelationModel.class).isFriend(uid) && getModel(EngagementModel.class).isThrowThunderMode()) {
            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderMsgListPage");
            MsgUtil.visitMsgChat(getContext(), uid, 0);
        } else {
            WhisperChatActivity.navigateFrom(getContext(), uid, false);
        }
    }

    private void doAddFriend(long uid){

        // Reports two statistics, one before and one after the friend request. requestAddFriend
        // does nothing unless the host activity is an EngagementMainActivity.
        StatisticsLogic.getInstance().reportEvent("v2_Praise_Show");
        requestAddFriend(uid);

        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_AddFriend");
    }

    /**
     * 请求添加好友
     */
    private void requestAddFriend(long uid) {
        if (getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).requestAddFriend(uid);
        }
    }

    /**
     * Takes the menu's seat number rather than a uid, and passes it to the host activity's gift
     * panel.
     */
    private void showSendGift(int viewPosition) {
        if (getModel(EngagementModel.class).isThrowThunderMode()) {
            StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuGift");
        } else {
            StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
        }

        if (getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).showGift(viewPosition);
        }
    }

    private void showBubbleCard(long uid) {
        StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
        PersonInfoActivity.navigateFrom(getContext(), uid);
    }

    private void showPluginDialog() {
        if (getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).showPluginDialog();
        }
    }

    /****-----------------------监听函数---------------------------------***/
    @BusEvent(scheduler = 2)
    public void onShowPKSkill(IYYLoveCallback_onShowPKSkill_EventArgs args) {
        int team = args.team;
        int skill = args.skill;
        boolean isLock = args.isLock;
        // Team 0 uses the yellow skill view and any other team uses the green one. Events with
        // skill 0 are ignored.
        PKSkillInfoView skillView = team == 0 ? mYellowSkillView : mGreenSkillView;
        if (args.skill == 0) {
            return;
        }
        // While a popup is already visible, new skill events for that team are dropped rather than
        // queued. The view hides itself 3000 ms after it was first shown.
        if (skillView.getVisibility() != View.VISIBLE) {
            skillView.setDate(team, skill, isLock);
            skillView.setVisibility(View.VISIBLE);
            final PKSkillInfoView finalSkillView = skillView;
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalSkillView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * 更新基础队伍信息
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onUpdateAllaDorKeyInfo(@NonNull AllaDor_AllaDorKeyInfoBroadcast_EventArgs mCacheAllaDorKeyInfoArgs) {
        MLog.info(TAG, "onUpdateAllaDorKeyInfo args args.mAllaDorKeyInfo is null ?:" + (mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo == null));
        // The arguments are cached before the null check, so the cache also keeps broadcasts whose
        // key info is null; such broadcasts change no views.
        this.mCacheAllaDorKeyInfoArgs = mCacheAllaDorKeyInfoArgs;
        if (mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo != null) {
            fightPanelView.updateTeamKeyInfo(mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo);
            mSeatZoneView.onKeyInfoUpdated(mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo);

            // The join button is left alone while the control is in its waiting state, so a
            // pending join or leave is not overwritten by a broadcast.
            if (!mFightControlView.isWaittingState()) {
                updateJoinBtn(mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo);
            }
            // Key info with status 3 starts the spin only if a turntable dialog is currently
            // showing (see updateTurnTableResult).
            if (mCacheAllaDorKeyInfoArgs.mAllaDorKeyInfo.getStatus() == 3) {
                updateTurnTableResult();
            }
            updateMyTeamView();
        }
    }

    private AllaDor_AllaDorKeyInfoBroadcast_EventArgs mCacheAllaDorKeyInfoArgs;

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onPunishmentCountdownChanged(AllaDor_OnPunishmentCountDownChanged args) {
        // -1 hides the countdown view. Any other value is taken as milliseconds and truncated to
        // whole seconds, for example 5999 becomes 5.
        if (args.countdown == -1) {
            fightPanelView.hidePunishmentCountDownView();
        } else {
            int countdown = (int) (args.countdown / 1000);
            fightPanelView.updatePunishmentCountDown(countdown);
        }
    }

    /**
     * 状态改变
     *
     * @param args 状态事件
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onAllaDorStatusChange(IYYLoveCallback_onAllaDorStatusChange_EventArgs args) {
        int mStatus = args.newStatus;
        int mOldStatus = args.oldStatus;
        // Status 4 resets the team view and posts the leading-ring hide event. Status 2 requests
        // candidates, clears the MVP flag, removes the turntable dialog and its click listener,
        // and requests team info again. Status 3 resets the team view and enables the punishment
        // click.
        if (mStatus == 4) {
            fightPanelView.resetTeamView();
            bugFixForMidaTiaEnd();
        } else if (mStatus == 2) {
            LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                @Override
                public void apply(FenreNiaFightModel model) {
                    model.getAllaDorCandidatesReq();
                }
            });

            mHasMVPTurn = false;
            MLog.info("test_remove_dialog", "onAllaDorStatusChange.");
            removeTurnTableDialog();
            fightPanelView.setOnPunishmentClickListener(null);
            // 请求队伍信息
            queryAllaDorTeam();

        } else if (mStatus == 3) {
            fightPanelView.resetTeamView();
            setPunishmentClickListener();
        }
        // Runs for every status change, including values that no branch above handles.
        changedTurnView(mOldStatus, mStatus);
    }

    private void changedTurnView(int mOldStatus, int mStatus) {
        // Only the 3-to-4 transition disables a still-open turntable and shows the toast; every
        // other pair does nothing here.
        if (mOldStatus == 3 && mStatus == 4) {
            if (mTurnTableDialog != null) {
                mTurnTableDialog.disableTurn();
            }
            MFToastUtil.showToast("惩罚时间已结束");
        }
    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onLeaveAllaDorActivity(AllaDor_LeaveAllaDorActivity_EventArgs args) {
        // Code 0 shows the success toast and refreshes the candidate list. Code 3 also restores
        // the join button, and every other nonzero code only shows the failure toast with msg
        // appended when msg is present.
        if (args.code == 0) {
            MFToast.showInfo(getContext(), " 取消成功");
            LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                @Override
                public void apply(FenreNiaFightModel model) {
                    model.getAllaDorCandidatesReq();

                }

            });
        } else {
            if (args.code == 3) {
                mFightControlView.showJoinBtn();
            }
            MFToast.showInfo(getContext(), " 取消失败" + (args.msg == null ? "" : args.msg));
        }

    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onMidaTiaRemainChange(IYYLoveCallback_onMidaTiaRemainChange_EventArgs args) {
        // A remaining time of -1 is shown as 0 rather than hiding the countdown.
        if (args.remainTime != -1) {
            fightPanelView.updateCountDown(args.remainTime);
        } else {
            fightPanelView.updateCountDown(0);
        }
    }

    @BusEvent(scheduler = 2)
    public void onResultAnimPlayFinished(AllaDor_ResultAnimPlayFinishedNotify notify) {
        MLog.info(TAG, "FightResultComponent -> receive event onResultAnimPlayFinished ");

        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
            @Override
            public void apply(FenreNiaFightModel model) {
                // The turntable opens after the result animation only while the game status is 3,
                // and the punishment view becomes clickable so the dialog can be reopened.
                if (model.getGameStatus() == 3) {
                    setPunishmentClickListener();
                    showTurntableDialog();
                }
            }

        });
    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onGetMidaTiaInfo(AllaDor_GetAllaDorTeam_EventArgs args) {
        boolean mInOurTeamFlag = args.inTeam;
        fightPanelView.updateMyTeamView(mInOurTeamFlag);
    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onUpdatePunishment(AllaDor_UpdateAllaDorPunishment args) {
        String punishmentStr = args.punishmentStr;
        // Updates are ignored when the model is absent, on the 3-to-4 status transition, and when
        // the string is empty. Non-result strings go straight to the panel. Result strings are
        // compared with the last one and, if new, pass through the throttled relay set up in
        // onViewCreated.
        FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (model == null) {
            return;
        }
        int lastGameStatus = model.getLastGameStatus();
        int gameStatus = model.getGameStatus();
        if (lastGameStatus == 3 && gameStatus == 4) {
            return;
        }

        if (!TextUtils.isEmpty(punishmentStr)) {
            if (!args.isResult) {
                fightPanelView.updatePunishmentView(punishmentStr);
            } else if (!FP.empty(punishmentStr) && !punishmentStr.equals(mLastResultPunishmentStr)) {
                mLastResultPunishmentStr = punishmentStr;
                mUpdatePunishmentRelay.accept(punishmentStr);
            }
        }
    }

    /**
     * 加入战队反馈
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onJoinAllaDorTeam(AllaDor_JoinAllaDorTeam_EventArgs args) {
        doOnJoinAllaDorTeam(args.code);
    }

    private void doOnJoinAllaDorTeam(int joinResult) {
        // Codes 0 and 5 refresh the my-team view from the model. Code 5 also shows a toast, code
        // 22 gets its own toast, and every other code shows a generic failure toast.
        FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (joinResult == 0) {
            //let fightpannelview update button
            if (model != null) {
                fightPanelView.updateMyTeamView(model.isInTeam());
            }

        } else if (joinResult == 5) {
            if (model != null) {
                fightPanelView.updateMyTeamView(model.isInTeam());
            }
            MFToastUtil.showToast("你已经加入这个战队啦");
        } else if (joinResult == 22) {
            MFToastUtil.showToast("活动时间小于10分钟，不能加入战队");
        } else {
            MFToastUtil.showToast("加入战队失败");
        }
    }


    /**
     * 查询队伍
     */
    private void queryAllaDorTeam() {
        LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
            @Override
            public void apply(FenreNiaFightModel model) {
                model.getAllaDorTeamReq();
            }

        });
    }

    /**
     * 更新转盘结果
     */
    private void updateTurnTableResult() {
        // Spins only when a dialog is showing and the model's punishment result is 0 or more. That
        // result is used as the end index of the turntable.
        if (mTurnTableDialog != null && mTurnTableDialog.isShowing()) {
            LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                @Override
                public void apply(FenreNiaFightModel model) {
                    FtsAllaDor.PunishmentResult punishmentResult = model.getPunishmentResult();
                    if (punishmentResult != null && punishmentResult.getResult() >= 0) {
                        MLog.debug(TAG, "punishment result :" + punishmentResult.getResult());
                        mTurnTableDialog.setTurnTableEndIndex(punishmentResult.getResult());
                        mTurnTableDialog.startTurn();
                    }
                }

            });
        }
    }

    /**
     * 显示战队惩罚转盘
     */
    private void showTurntableDialog() {
        // A null punishment result does nothing. Result -1 opens the interactive dialog at the
        // current punishment's index; the user counts as MVP when the last-login uid equals the
        // result's uid. A result of 0 or more opens the read-only result dialog with no click
        // listener. In every non-null case a dismiss listener nulls the field, so the next show
        // builds a new instance.
        final FenreNiaFightModel fenreNiaFightModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (fenreNiaFightModel == null) {
            return;
        }
        FtsAllaDor.PunishmentResult punishmentResult = fenreNiaFightModel.getPunishmentResult();
        if (punishmentResult != null) {
            if (punishmentResult.getResult() == -1) {
                PreLoginModel preLoginModel = getModel(PreLoginModel.class);
                LastLoginUserInfoPackage lastLoginUser = preLoginModel.getLastLoginUserInfo();
                boolean isMVP = false;
                if (lastLoginUser != null && preLoginModel.getLastLoginUserInfo().getUid() == punishmentResult.getUid()) {
                    isMVP = true;
                }
                showTurnTableDialog(getTurnTableStartIndex(), isMVP);
                if (mTurnTableDialog != null) {
                    final boolean finalIsMVP = isMVP;
                    mTurnTableDialog.setOnTurnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While status is 3, only the MVP's first click counts: it disables
                            // the wheel and sends the turn request. Clicks by non-MVP users do
                            // nothing. In any other status the click disables the wheel and shows
                            // a toast.
                            if (fenreNiaFightModel.getGameStatus() == 3) {
                                if (!mHasMVPTurn && finalIsMVP) {
                                    mHasMVPTurn = true;
                                    if (mTurnTableDialog != null) {
                                        mTurnTableDialog.disableTurn();
                                    }
                                    fenreNiaFightModel.turnAllaDorPunishmentReq();

                                }
                            } else {
                                if (mTurnTableDialog != null) {
                                    mTurnTableDialog.disableTurn();
                                }
                                MFToastUtil.showToast("惩罚时间已结束");
                            }
                        }
                    });
                }
            } else if (punishmentResult.getResult() >= 0) {
                showTurnTableResultDialog(punishmentResult.getResult());
                if (mTurnTableDialog != null) {
                    mTurnTableDialog.setOnTurnClickListener(null);
                }
            }
            if (mTurnTableDialog != null) {
                mTurnTableDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mTurnTableDialog = null;
                    }
                });
            }
        }
    }

    /**
     * 显示转盘dialog
     *
     * @param startTurnIndex 转盘开始索引
     * @param isMvp          当前用户是否是MVP
     */
    private void showTurnTableDialog(int startTurnIndex, boolean isMvp) {
        MLog.info(TAG, "showTurnTableDialog startTurnIndex:%d mvp:%b", startTurnIndex, isMvp);
        // The hide flag is cleared before the validity check, so a call on an invalid activity
        // still cancels any pending removal in onResume.
        mIsHideTurnTableDislog = false;
        if (!checkActivityValid()) {
            return;
        }

        if (mTurnTableDialog == null) {
            mTurnTableDialog = TurnTableDialog.newInstance();
        }

        FenreNiaFightModel allaDorModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        // Nothing is shown when the dialog is already added, or when the model has no punishment
        // result or no punishment entries. The reused instance may still have been created by this
        // call.
        if (mTurnTableDialog.isAdded() || allaDorModel == null || allaDorModel.getPunishmentResult() == null ||
                FP.empty(allaDorModel.getPunishmentResult().punishmentInfo)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TURNTABLE_START_INDEX", startTurnIndex);
        bundle.putBoolean("IS_SHOW_RESULT", false);
        bundle.putBoolean("IS_MVP", isMvp);

        // The items go into static storage on TurnTableDialog before show, and the start index,
        // result flag and MVP flag travel in the arguments bundle.
        TurnTableDialog.setTurntableItems(getTurnTableFormPunishmentResult(allaDorModel.getPunishmentResult()));
        mTurnTableDialog.setArguments(bundle);
        mTurnTableDialog.show(getFragmentManager(), TurnTableDialog.class.getSimpleName());
    }

    /**
     * 在动画结束后显示最终结果
     *
     * @param endTurnIndex item在转盘中的索引
     */
    private void showTurnTableResultDialog(int endTurnIndex) {
        MLog.info(TAG, "showTurnTableResultDialog endTurnIndex:%d", endTurnIndex);
        // Behaves like showTurnTableDialog, but sets IS_SHOW_RESULT to true, puts the end index
        // under the start-index key and omits IS_MVP.
        mIsHideTurnTableDislog = false;
        if (!checkActivityValid()) {
            return;
        }

        if (mTurnTableDialog == null) {
            mTurnTableDialog = TurnTableDialog.newInstance();
        }

        FenreNiaFightModel allaDorModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (mTurnTableDialog.isAdded() || allaDorModel == null ||
                allaDorModel.getPunishmentResult() == null ||
                FP.empty(allaDorModel.getPunishmentResult().punishmentInfo)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TURNTABLE_START_INDEX", endTurnIndex);
        bundle.putBoolean("IS_SHOW_RESULT", true);
        TurnTableDialog.setTurntableItems(getTurnTableFormPunishmentResult(allaDorModel.getPunishmentResult()));
        mTurnTableDialog.setArguments(bundle);
        mTurnTableDialog.show(getFragmentManager(), TurnTableDialog.class.getSimpleName());
    }

    private List<TurnTableView.TurnTableItem> getTurnTableFormPunishmentResult(@NonNull FtsAllaDor.PunishmentResult punishmentResult) {
        // Builds one item per punishment entry, keeping array order so that indexes match the
        // server's result index. A null array gives an empty list.
        List<TurnTableView.TurnTableItem> list = new ArrayList<>();
        if (punishmentResult.punishmentInfo != null) {
            for (FtsAllaDor.PunishmentInfo pi : punishmentResult.punishmentInfo) {
                list.add(new TurnTableView.TurnTableItem(
                        pi.getTitle(), pi.getIcon(), pi.getDesc()
                ));
            }
        }
        return list;
    }

    /*
    * 获取转盘item开始位置的索引
    */
    private int getTurnTableStartIndex() {
        // Returns the index of the first entry whose title is non-empty and equals the current
        // punishment's title. Example: titles [A, B, C] with current B give 1. No match, a missing
        // model or missing data gives 0.
        FenreNiaFightModel allaDorModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        FtsAllaDor.PunishmentResult punishmentResult = null;
        FtsAllaDor.PunishmentInfo currentPunishmentInfo = null;
        if (allaDorModel != null) {
            punishmentResult = allaDorModel.getPunishmentResult();
            currentPunishmentInfo = allaDorModel.getCurPunishmentInfo();

        }

        //未找到根据mvp初始化的转盘默认从0开始
        int startIndex = 0;
        if (currentPunishmentInfo != null && punishmentResult != null && !FP.empty(punishmentResult.punishmentInfo)) {
            for (int i = 0; i < punishmentResult.punishmentInfo.length; i++) {
                if (punishmentResult.punishmentInfo[i] != null && !TextUtils.isEmpty(punishmentResult.punishmentInfo[i].getTitle())
                        && punishmentResult.punishmentInfo[i].getTitle().equals(currentPunishmentInfo.getTitle())) {
                    startIndex = i;
                    break;
                }
            }
        }

        return startIndex;
    }

    private void removeTurnTableDialog() {
        //将转盘dialog隐藏
        mIsHideTurnTableDislog = true;
        MLog.info("test_remove_dialog", "removeTurnTableDialog");
        if (mActivity == null || ((VLActivity) mActivity).getActivityState() == VLActivity.ActivityState.ActivityDestroyed) {
            return;
        }
        if (mTurnTableDialog != null && mTurnTableDialog.isShowing()) {
            MLog.info("test_remove_dialog", "dismissAllowingStateLoss 1");
            if (isAdded()) {
                MLog.info("test_remove_dialog", "dismissAllowingStateLoss 2");
                mTurnTableDialog.dismissAllowingStateLoss();
            }
        }

    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onJoinAllaDorActivityResp(AllaDor_JoinAllaDorActivity_EventArgs args) {
        MLog.info(TAG, "onJoinAllaDorActivityResp code :" + args.code + " obj :" + toString());
        // On code 0 the candidate list is requested and the first candidates event on the plugin
        // bus is awaited for up to 3000 ms. If my uid is in it, the user is queued and sees the
        // cancel button; otherwise the user is seated and the team view is refreshed. A timeout or
        // error restores the join button. Codes 21, 23 and 2 have their own handling, and any
        // other code counts as failure.
        if (args.code == 0) {
            PackagePropsManager.getInstance().checkInPKActivity(getContext());
            LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                @Override
                public void apply(FenreNiaFightModel model) {
                    model.getAllaDorCandidatesReq();

                }

            });
            mCompositeDisposable.add(((RxBus) (EventApi.getPluginBus("yylovemodel"))).register(AllaDor_GetAllaDorCandidates_EventArgs.class)
                    .firstOrError()
                    .timeout(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toMaybe()
                    .subscribe(new Consumer<AllaDor_GetAllaDorCandidates_EventArgs>() {
                        @Override
                        public void accept(AllaDor_GetAllaDorCandidates_EventArgs getAllaDorMembersArgs) throws Exception {
                            if (!FP.empty(getAllaDorMembersArgs.uids) && getAllaDorMembersArgs.uids.contains(LoginApi.INSTANCE.getUid())) {
                                MFToast.showOK(getContext(), "已进入候场嘉宾队列");
                                mFightControlView.showJoinCancelBtn(true);
                            } else {
                                MFToast.showOK(getContext(), "你已上座");
                                mFightControlView.showJoinCancelBtn(false);
                                updateMyTeamView();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mFightControlView.showJoinBtn();
                            MFToast.showInfo(getContext(), "上座失败");
                        }
                    }));
        } else if (args.code == 21) {
            MFToast.showInfo(getContext(), "已经是嘉宾了");
        } else if (args.code == 23) {
            MFToast.showInfo(getContext(), "活动已经结束不能加入队伍");
        } else if (args.code == 2) {
            MFToast.showInfo(getContext(), "已经是候选了");
            mFightControlView.showJoinCancelBtn(true);
        } else {
            mFightControlView.showJoinBtn();
            MFToast.showInfo(getContext(), "上座失败");
        }

    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onGetAllaDorCandidates(AllaDor_GetAllaDorCandidates_EventArgs args) {
        updateSeatStatus(args.uids);
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onAllaDorCandidatesBroadcast(AllaDor_OnAllaDorCandidatesBroadcast_EventArgs args) {
        updateSeatStatus(args.uids);
    }


    /**
     * 更新座位状态
     */
    private void updateSeatStatus(Set<Long> uids) {
        // A null uid set is ignored. If my uid is in the set, the cancel button is shown;
        // otherwise the join button is rebuilt from the model's current key info, if any.
        if (uids != null) {
            FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
            if (uids.contains(LoginApi.INSTANCE.getUid())) {
                //current user is applicant
                mFightControlView.showJoinCancelBtn(true);
            } else {
                if (model != null) {
                    FtsAllaDor.AllaDorKeyInfo info = model.getAllaDorKeyInfo();
                    if (info != null) {
                        updateJoinBtn(info);
                    }
                }
            }
        }
    }

    private void updateJoinBtn(@NonNull FtsAllaDor.AllaDorKeyInfo info) {
        // Below status 2 a user not on a seat sees the not-started button. From status 2 on, that
        // user sees the join button. A seated user gets the cancel button in both cases.
        if (info.getStatus() < 2) {
            if (isMeOnSeat()) {
                mFightControlView.showJoinCancelBtn(false);
            } else {
                mFightControlView.showJoinNoStartBtn();
            }
        } else {
            if (isMeOnSeat()) {
                mFightControlView.showJoinCancelBtn(false);
            } else {
                mFightControlView.showJoinBtn();
            }
        }
    }

    private void updateMyTeamView() {
        FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        boolean isMyTeam = model != null && model.isInTeam();
        // The panel is redrawn only when the model's team membership differs from what is
        // currently shown. A missing model counts as not in a team.
        if (fightPanelView != null && isMyTeam != fightPanelView.isMyTeamShown()) {
            fightPanelView.updateMyTeamView(isMyTeam);
        }
    }

    /**
     * return true if current user is seat user;
     * else false;
     */
    private boolean isMeOnSeat() {
        FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        return model != null && model.isMeOnSeat();
    }

    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onNewDeadSeatChange(IYYLoveCallback_onNewDeadSeatChange_EventArgs args) {
        int deadSeatNo = args.deadSeatNo;
        // The seat number is zero-based, so the guide text shows it plus one: seat 0 is displayed
        // as 1.
        if (myTeamHaveReviveSkill(deadSeatNo)) {
            RxBus.getDefault().post(
                    new PkCallBack_onGiftGuideShow_EventArgs(
                            getString(R.string
                                    .pk_gift_relive, (deadSeatNo + 1))
                    )
            );
        }
    }

    /**
     * return true if ly team have a rivive skill;
     * 有复活技能返回true,否则返回false
     */
    private boolean myTeamHaveReviveSkill(int seatNo) {
        FenreNiaFightModel fenreNiaFightModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (fenreNiaFightModel != null) {
            FtsAllaDor.AllaDorKeyInfo info = fenreNiaFightModel.getAllaDorKeyInfo();
            if (info != null) {
                // PKHelper.isYellowTeam picks the left skill info for that seat, otherwise the
                // right one. Only dragon skill type 3 triggers the revive gift guide.
                FtsAllaDor.DragonSkillInfo skillInfo =
                        PKHelper.isYellowTeam(seatNo) ?
                                info.leftSkillInfo :
                                info.rightSkillInfo;
                if (skillInfo.getDragonSkillType() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    @BusEvent(scheduler = 2)
    public void onChorusChanged(ChorusChangedCallback_OnChorusChanged_EventArgs args) {
        long uid = args.uid;
        boolean open = args.open;
        boolean inSeat = false;
        // Only the first seat whose uid matches has its chorus state set, and inSeat records
        // whether such a seat exists.
        if (!FP.empty(mSeatZoneView.getSeats())) {
            for (FightSeat seat : mSeatZoneView.getSeats()) {
                if (seat.getUid() == uid) {
                    seat.setChorusState(open);
                    inSeat = true;
                    break;
                }
            }
        }
        long myUid = ModelUtil.getModel(EngagementModel.class).getMyUid();
        MLog.error(TAG, "onChorusChanged (uid = myUid)=" + (uid == myUid) + " myUid=" + myUid + " open=" + open + " userInSeat=" + inSeat);
        // Only changes for my own nonzero uid touch the mic UI. Open and seated shows the talk
        // button and mic tips. Otherwise the tips are hidden, openMic is called, talking is
        // hidden, my seat's talking state is cleared and the talk button is refreshed.
        if (uid == myUid && myUid != 0) {
            if (open & inSeat) {
                showTalkBtn();
                connectMicTips(true);
            } else {
                connectMicTips(false);
                openMic();
                hideTalking();
                if (!FP.empty(mSeatZoneView.getSeats())) {
                    for (FightSeat seat : mSeatZoneView.getSeats()) {
                        if (seat.getUid() == myUid) {
                            seat.setShowTakingStates(false);
                            showTalkBtn();
                            break;
                        }
                    }
                }
            }
        }
    }

    public void connectMicTips(boolean open) {
        if (getActivity() != null && getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).connectMicTips(open);
        }
    }

    public void hideTalking() {
        if (getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).hideTalking();
        }
    }

    private void showTalkBtn() {
        if (getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).showSwitchSpeakButton(isMeOnSeat());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
        // Pairs with the creation in onViewCreated and disposes whatever subscriptions are still
        // held.
        mCompositeDisposable.dispose();
    }



    /****-----------------------父类函数---------------------------------***/

    @Override
    protected int getAvatarsLength() {
        // Returns 0 when the seat zone has no seat array.
        return mSeatZoneView.getSeats() != null ? mSeatZoneView.getSeats().length : 0;
    }

    @Override
    public int getSeatIndex(long tagUid) {
        // Non-positive uids give -1. The compere's uid maps to one past the last seat, for example
        // 8 with eight seats, and getTargetImageView relies on that. Any other uid gives its seat
        // index, or -1 when no seat matches.
        if (tagUid <= 0) {
            return -1;
        }
        //取模块获取主持人的id
        LoveEngagementModel engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        if (engagementModel != null && tagUid == engagementModel.getCompereUid()) {
            return getAvatarsLength();
        }

        FightSeat[] seats = mSeatZoneView.getSeats();
        if (seats != null) {
            int len = seats.length;
            for (int i = 0; i < len; i++) {
                if (tagUid == seats[i].getUid()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public ImageView getTargetImageView(long tagUid) {
        int index = getSeatIndex(tagUid);
        int length = getAvatarsLength();
        ImageView view = null;
        // An index inside the seat range returns that seat's emoticon view, and an index equal to
        // the length returns the compere title's. A -1 index falls through both branches and
        // returns null.
        if (index >= 0 && index < length) {
            FightSeat[] seats = mSeatZoneView.getSeats();
            if (seats != null) {
                view = (ImageView) seats[index].findViewById(R.id.iv_emoticon);
            }
        } else if (index == length) {
            view = mCompereTitle.emotionImageView;
        }
        return view;
    }




    private void bugFixForMidaTiaEnd() {
        // Posts a HideLeadingRing event tagged TEAM_FIGHT_END on the default bus; status 4
        // triggers it.
        RxBus.getDefault().post(new HideLeadingRing_EventArgs(HideForType.TEAM_FIGHT_END));
    }

    public static SafeComponent newInstance() {
        return new FightComponent();
    }

    private void openMic() {
        GameLogic.INSTANCE.openMic(false);
    }

    private void setPunishmentClickListener() {
        // Once set, tapping the punishment view runs showTurntableDialog again; status 2 removes
        // the listener.
        fightPanelView.setOnPunishmentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTurntableDialog();
            }
        });
    }

    @Override
    public void shouldShow(boolean show) {
        seatContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
