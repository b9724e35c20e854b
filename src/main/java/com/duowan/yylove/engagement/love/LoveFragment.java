/*
 * Draws the seat stage of a matchmaking channel screen and keeps it in step with the activity key
 * info from the engagement model, in one of two modes: a normal love round or a throw-thunder
 * round. The stage has eight numbered seats plus a rich seat and a crystal seat. onKeyInfo is the
 * hub. Key info from the model, from onResume and from candidate-list updates is routed either to
 * onGuestSeatInfo and its per-seat updateSeatView, or to updateThrowThunderLogic and
 * updateThunderSeatView, after the views of the other mode are reset. Bus events and native
 * callbacks for chorus, volume, love broadcasts, thunder results and seal images update single
 * seats, and the host's radio controls send stage commands back through the model. Shared fields
 * such as loverUids, publishLoverUids, matchDealedList, imOnSeat and mMyseatStatus carry results
 * from one refresh to the next, so each update is judged against what the previous one left
 * behind.
 */
package com.duowan.yylove.engagement.love;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.BaseTemplateFragment;
import com.duowan.yylove.engagement.CommonRootTile;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.dialog.LoverPublishDialog;
import com.duowan.cydemex.engagement.dialog.MatchDialog;
import com.duowan.cydemex.engagement.dialog.PromptDialog;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.engagement.dialog.ThunderResultDialog;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionUIDelegate;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs;
import com.duowan.cydemex.engagement.view.CandidateView;
import com.duowan.cydemex.engagement.view.CharacterAnimation;
import com.duowan.cydemex.engagement.view.ExplosionLights;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.SpecialGuestAvatar;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.yylove.live.LiveModel;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.permission.PermissionManager;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onActivityInfoUpdated_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onCandidateListUpdated_EventArgs;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.cydemex.mobile.seal.SeatAnimController;
import com.duowan.yylove.seatAnim.viewmaker.ViewMaker;
import com.duowan.cydemex.svgaplay.SVGACallbacks;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.channel.SyriRelQueue;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.NewMakeFriendsModel;
import com.ixrozo.model.CydeMexTypesWrapperKt;
import com.opensource.svgaplayer.SVGAPlayer;
import com.yanzhenjie.permission.AndPermission;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import com.duowan.cydemex.util.ToastUtil;

/**
 * Fragment that acts as the receiver for the engagement, channel mic-list and native thunder
 * callbacks it implements, so each notification lands on a method here that redraws the affected
 * seats or buttons. Seat views are bound by ButterKnife ids. Most handlers assume initViews has
 * already filled mEngagementModel, handler and the candidate views.
 */
public class LoveFragment extends BaseTemplateFragment
        implements EngagementCallbacks.GiftNotification,
        EngagementCallbacks.JoinGameCallback,
        EngagementCallbacks.KeyInfoCallback,
        EngagementCallbacks.LoverActCallback,
        EngagementCallbacks.SeatContainerShouldShow,
        EngagementCallbacks.SendLoveCallback,
        SVGACallbacks.OnSvgaFinishListener,
        ChannelApiCallback.MicListChanged,
        NativeMapModelCallback.AppSeatAnimationNotification,
        NativeMapModelCallback.StartThunderProtectNotification,
        NativeMapModelCallback.ThunderClearNotification,
        NativeMapModelCallback.ThunderExplodedNotification,
        NativeMapModelCallback.ThunderMakeCPNotification,
        NativeMapModelCallback.ThunderResultNotification,
        NativeMapModelCallback.ThunderThrowNotification {

    /**
     * Stage indices passed to showStage. LINK_NO_START dims all three stage labels, and 1, 2 and 3
     * highlight introduction, selection and result in turn. onGuestSeatInfo maps vote statuses
     * EBeforeVoted, EInVoted and EInCollected onto 1, 2 and 3, and the not-started and paused
     * activity states go back to LINK_NO_START.
     */
    public static final int LINK_NO_START = 0;
    public static final int LINK_START_1 = 1;
    public static final int LINK_START_2 = 2;
    public static final int LINK_START_3 = 3;

    /**
     * Gates the upgrade dialog in the video-live start listener. With the value false, that branch
     * is never entered, whatever hasNeedUpgrade returns.
     */
    private static final boolean NEED_UPDATE_FLAG = false;
    /**
     * Request code handed to the PermissionManager and matched in onActivityResult, so that
     * returning from the system settings screen runs requestPermission again with
     * fromOnActivityResult true.
     */
    private static final int REQUEST_CODE_SETTING = 100;
    private static final String TAG = "LoveFragment";
    ThunderMissionUIDelegate mThunderMissionDelegate;
    ChannelThemeManager themeManager;
    MessageBox sendCrystalSeatGiftDialog;
    /**
     * Icon and click-listener pairs for the seat bubble menu. initFloatingMenu clears and refills
     * this list before each FloatingMenu is built, so the list always belongs to the seat tapped
     * last.
     */
    List<Pair<Integer, View.OnClickListener>> menuPairs = new ArrayList<>();

    /**
     * False from onThunderMakeCPNotification starting the heart animation until onSvgaFinish sees
     * it end. While it is false, setThunderInfo leaves every group cover hidden and
     * onThunderThrowNotification skips its refresh, so the covers cannot appear over the
     * animation.
     */
    boolean makeCPFinished = true;
    @BindView(R.id.engagement_main_action)
    View guestControlView;
    @BindView(R.id.engagement_main_action_host_control)
    View hostControlView;
    @BindView(R.id.btn_engagement_main_host_control)
    Button hostControlBtn;
    @BindView(R.id.rg_host_control)
    RadioGroup hostControlRG;
    @BindView(R.id.rb_control_start)
    RadioButton startControl;
    @BindView(R.id.rb_control_over)
    RadioButton overControl;
    @BindView(R.id.rb_control_clear)
    RadioButton clearControl;
    /**
     * Eight ordinary seats. The array index equals the seat position the server sends, and
     * initView numbers the seats 1 to 8, so position p is shown as seat p + 1 and is looked up as
     * mGuestAvatars[p].
     */
    @BindViews({R.id.engagement_main_guest1, R.id.engagement_main_guest2,
            R.id.engagement_main_guest3, R.id.engagement_main_guest4,
            R.id.engagement_main_guest5, R.id.engagement_main_guest6,
            R.id.engagement_main_guest7, R.id.engagement_main_guest8,})
    GuestAvatar[] mGuestAvatars;
    /**
     * Index 0 is the rich seat, numbered 9, which the server reports at position 21. Index 1 is
     * the crystal seat, numbered 10, at position 20. This is the mapping getSeatPositionStrArray
     * and updateSpecialSeats rely on.
     */
    @BindViews({R.id.engagement_main_guest_rich,
            R.id.engagement_main_guest_crystal})
    SpecialGuestAvatar[] mSpecialGuestAvatars;
    @BindView(R.id.engagement_main_join)
    Button mJoinBtn;
    @BindView(R.id.engagement_main_joined)
    Button mJoinedBtn;
    @BindView(R.id.engagement_main_talk)
    Button mTalkBtn;
    @BindView(R.id.engagement_main_candidate_woman)
    ImageButton mWCBtn;
    @BindView(R.id.engagement_main_candidate_man)
    ImageButton mMCBtn;
    /**
     * Slide-out candidate lists for men and women, built in initCandidateView around the two
     * candidate buttons. Their isOpen state decides whether key-info refreshes re-request
     * candidates.
     */
    private CandidateView mMCView;
    private CandidateView mWCView;
    private EngagementModel mEngagementModel;
    private EngagementMainActivity mEngagementMainActivity;
    private CommonRootTile mCommonRootTile;
    private LoadingTipBox mLoadingTipBox;
    private EventBinder mLoveFragmentSniperEventBinder;

    /**
     * 是否获取到权限的标志。注意：6.0以下设备没有权限一说，默认返回是有权限的
     */
    private boolean mHasMicPermissions;
    private boolean mHasCameraPermissions;

    /**
     * 标记权限请求入口是否重复了，确保入口的安全使用
     */
    private boolean repeatCallFlag;

    /**
     * 权限管理帮助类
     */
    private PermissionManager mPermissionManager;

    /**
     * MyHandler instance built in initViews. It drives the crystal-seat countdown ticks and the
     * delayed cry frame in showEndThunderAnim, and onDestroy removes all of its pending messages
     * and callbacks.
     */
    private Handler handler;
    /**
     * Set by onJoinSuccess, or while the model reports a wait position. Cleared when joining
     * fails, when the join is cancelled, or when a refresh finds the user seated.
     */
    private boolean isCandidate = false;
    /**
     * Vertical offset passed to the floating menu, the candidate views and the explosion lights.
     * It is 0 when the activity has no action bar.
     */
    private int actionBarHeight = 0;
    /**
     * My sex. It starts from the model and is then overwritten from any seat entry that carries my
     * uid. It picks the join-button colour, and in showLoveButton it limits love buttons to seats
     * of the opposite sex.
     */
    private Types.TSex mSex = Types.TSex.EUnknown;
    /**
     * Uids whose match explosion has already played this round. showMatchResult skips a pair when
     * either uid is listed here, and onGuestSeatInfo clears the list when the vote status is
     * EBeforeVoted or EInVoted.
     */
    private List<Long> matchDealedList = new ArrayList<>();
    /**
     * Last real seating mode. Unknown values are never stored, so the candidate views only get
     * updatePatten on a genuine change from one known mode to another.
     */
    private Types.THolingMode lastHolingMode = Types.THolingMode.EHolingModeUnknow;
    private RelationModel mRelationModel;
    /**
     * Time initViews ran. Love broadcasts that arrive within 5000 ms of it skip the character
     * animation in startCharacterAnim.
     */
    private long enterChannelTime = 0;
    /**
     * Whether the last refresh found me on a seat. The next refresh compares against it to report
     * the sit-down event once per transition, and showTalkBtn passes it to the activity.
     */
    private boolean imOnSeat = false;
    private Types.TVoteStatus lastVoteStatus;
    /**
     * 动画爆炸点
     */
    @BindView(R.id.view_boom_one)
    View boomOne;
    @BindView(R.id.view_boom_two)
    View boomTwo;
    @BindView(R.id.view_boom_three)
    View boomThree;
    @BindView(R.id.view_boom_four)
    View boomFour;
    /**
     * cp动画
     */
    private ArrayList<Types.SGuestSeatInfo> temporarySeatInfoList = new ArrayList<Types.SGuestSeatInfo>();
    /// 幸运礼物的计数需要
    private Set<Long> loverUids = new HashSet<Long>();
    /**
     * Uids whose published love has been handled this round. A uid is added at most once, and only
     * the first add after a failed match opens the LoverPublishDialog. Cleared at EBeforeVoted.
     * While it is empty, a newly seen lover refreshes the host publish buttons.
     */
    private Set<Long> publishLoverUids = new HashSet<Long>();
    /**
     * Counters for one love batch of character animations: clicks taken, the server's batch count
     * (used as the report cap), the batch id, and how many click or finish events are still
     * outstanding before reportLoveClickNumber runs.
     */
    private long loveClickedNum;
    private long loveBatchMaxNumber;//最大连点数
    private long loveBatchId;
    private long loveRemainNum;
    /**
     * Set when the host opens the control panel or picks a control, so that refreshHostControlView
     * keeps the radio group visible even before any radio button is checked.
     */
    private boolean clickControl;
    @BindView(R.id.love_stage_introduce)
    TextView mLoveStageIntroduce;
    @BindView(R.id.love_stage_line_introduce)
    View mLoveStageLineIntroduce;
    @BindView(R.id.love_stage_select)
    TextView mLoveStageSelect;
    @BindView(R.id.love_stage_line_select)
    View mLoveStageLineSelect;
    @BindView(R.id.love_stage_result)
    TextView mLoveStageResult;
    @BindView(R.id.love_stage_line_result)
    View mLoveStageLineResult;
    @BindView(R.id.fl_group_one)
    View coverGroupOne;
    @BindView(R.id.fl_group_two)
    View coverGroupTwo;
    @BindView(R.id.fl_group_three)
    View coverGroupThree;
    @BindView(R.id.fl_group_four)
    View coverGroupFour;
    @BindView(R.id.view_throw_thunder_wait_tip)
    View throwThunderWaitTip;
    @BindView(R.id.love_seats_container)
    View mPkSeatsContainer;
    /**
     * My seat status as of the previous refresh. A change from ESeatEmpty to ESeatOccupied in
     * manual seating (or, in the normal round, auto seating) triggers the "became a guest" toast.
     * A kick or a cancelled join resets it to empty.
     */
    private Types.TSeatStatus mMyseatStatus = Types.TSeatStatus.ESeatEmpty;
    /**
     * Dialog shown once per uid when a published love did not match. It is dismissed on pause,
     * when a new one replaces it, or when a match is found.
     */
    private LoverPublishDialog publishLoverDialog;
    /**
     * Bubble menu for the seat tapped last. The menu actions read the target uid and seat number
     * back from it at click time, and updatePublishAndLeaveGuest closes it if that guest leaves.
     */
    private FloatingMenu mFloatingMenu;
    /**
     * The uid the host last pulled onto the mic, waiting to be added to the multi-mic list; 0 when
     * nothing is waiting.
     */
    private long mPendingChorusUid;
    // 爆炸的灯
    private ExplosionLights mExplosionLights;
    // 礼物动画
    private List<CharacterAnimation> mCharacterAnimations = new ArrayList<>();
    /**
     * Number of character animations started for the current batch. When this number is odd, the
     * click that brings loveClickedNum up to it shows the alternate character image.
     */
    private long loveRealMaxNum;
    /**
     * Holds the user-info lookups started for seat names, so onDestroy can clear any that are
     * still pending.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static LoveFragment newInstance() {
        return new LoveFragment();
    }

    /**
     * Total seat count, 10 with the bound arrays. getSeatIndex addresses the compere one past
     * this, at index 10.
     */
    @Override
    public int getAvatarsLength() {
        return mGuestAvatars.length + mSpecialGuestAvatars.length;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_love;
    }

    public boolean isCandidate() {
        return isCandidate;
    }

    /**
     * The event binder is created once per fragment instance, bound on every view creation and
     * unbound in onDestroyView, so bus events only arrive while a view exists. It is bound before
     * the base class runs its own view setup.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mLoveFragmentSniperEventBinder == null) {
            mLoveFragmentSniperEventBinder = new LoveFragment$$EventBinder();
        }
        mLoveFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews() {
        // Without an attached activity, nothing below runs. Every later handler uses
        // mEngagementModel, handler and the candidate views, which are only set when this passes.
        mEngagementMainActivity = (EngagementMainActivity) getActivity();
        if (mEngagementMainActivity == null) {
            return;
        }

        mEngagementModel = getModel(EngagementModel.class);
        themeManager = ChannelThemeManager.instance();

        // The handler is created before any key-info handling, because showOccupyCrystalSeat,
        // refreshCrystalTime and showEndThunderAnim all post to it.
        handler = new MyHandler();
        mCommonRootTile = (CommonRootTile) getChildFragmentManager().findFragmentById(R.id.compere_title);
        mThunderMissionDelegate = ThunderMissionUIDelegate.register(mEngagementMainActivity, mRootView);
        mRelationModel = getModel(RelationModel.class);

        // Seat numbering, ViewHolder tags, candidate views and click listeners are set up here,
        // ahead of showJoinNoStartBtn and showStage, which read the bound seats and the theme.
        initView();
        initCandidateView();
        initListener();
        actionBarHeight = mEngagementMainActivity.getActionBar() == null ? 0 : mEngagementMainActivity.getActionBar().getHeight();

        // The explosion effect is anchored to the fifth and eighth ordinary seats and offset by
        // the action-bar height. It must stay after the line that reads that height.
        mExplosionLights = new ExplosionLights(getActivity(), mGuestAvatars[4], mGuestAvatars[7], actionBarHeight);
        mSex = mEngagementModel.getMySex();
        showJoinNoStartBtn();
        showStage(LINK_NO_START);
        enterChannelTime = System.currentTimeMillis();

        // The listener returns whether live video can start, so the tile can act on it. Below
        // Android 6.0, runtime permissions are granted at install, so the preview opens at once.
        // Otherwise both microphone and camera must already be granted, or the request flow starts
        // and opens the preview only after a grant.
        mCommonRootTile.setOnVideoLiveStartClickedListener(new CommonRootTile.OnVideoLiveStartClickedListener() {
            @Override
            public boolean onVideoLiveStart() {
                LiveModel liveModel = LoveModelManager.getModelNullable(LiveModel.class);
                boolean canStartVideoLive = liveModel != null && liveModel.canStartVideoLive();
                boolean hasNeedUpgrade = liveModel != null && liveModel.hasNeedUpgrade();
                if (canStartVideoLive) {
                    if (MobileUtils.INSTANCE.isBelowM()) {
                        toVideoLivePreviewFragment();
                    } else {
                        mHasMicPermissions = AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO);
                        mHasCameraPermissions = AndPermission.hasPermissions(getContext(), Manifest.permission.CAMERA);
                        if (mHasMicPermissions && mHasCameraPermissions) {
                            toVideoLivePreviewFragment();
                        } else {
                            requestPermission(false);
                        }
                    }
                } else if (NEED_UPDATE_FLAG && hasNeedUpgrade) {
                    showUpdateDialog();
                }

                return canStartVideoLive;
            }
        });
    }

    /**
     * Compere uid from the love engagement model, or 0 when that model is not available. The host
     * checks and getSeatIndex compare against this value.
     */
    private long getCompereUid() {
        LoveEngagementModel loveEngagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        if (loveEngagementModel != null) {
            return loveEngagementModel.getCompereUid();
        }
        return 0L;
    }

    /**
     * Android6.0以上版本的权限适配，引导用户授权，确保主动打开视频直播之前有权限。
     */
    private void requestPermission(boolean fromOnActivityResult) {
        MLog.info(TAG, "requestPermission called with isFromOnActivityResult:%s, repeatCallFlag:%s", fromOnActivityResult, repeatCallFlag);

        // 防止多次调用该方法
        if (repeatCallFlag) {
            return;
        }
        // The flag is set before any request, so further calls are ignored while the system dialog
        // or the settings screen is up. The adapter callbacks and the settings-return branch below
        // clear it again.
        repeatCallFlag = true;

        String[] reqPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        PermissionManager permissionManager = initPermissionManager();

        String key = PermissionManager.getKeyByAudioAndCameraPermission();

        // Coming back from settings: if both permissions are now held, the preview opens.
        // Otherwise only a toast is shown, since the user has chosen not to be asked again.
        if (fromOnActivityResult) {
            if (AndPermission.hasPermissions(getContext(), reqPermissions)) {
                toVideoLivePreviewFragment();
            } else {
                // 用户勾选“不再询问”，业务权限被拒绝
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
            }
            repeatCallFlag = false;
        } else {
            // A stored record for this key means the pair was requested before. Instead of asking
            // again, the manager shows a tip that leads to the settings screen. On the first
            // request, the record is saved and the normal system request is made.
            boolean hasRecord = PermissionManager.hasRecordPermission(key);
            if (hasRecord) {
                permissionManager.showBusinessTipWithPermissionToSetting(new ArrayList<String>(Arrays.asList(reqPermissions)));
            } else {
                PermissionManager.recordPermission(key);
                permissionManager.request(reqPermissions);
            }
        }
    }

    /**
     * Builds the manager once and reuses it. Its callbacks clear repeatCallFlag on every outcome,
     * and only onGranted goes on to the live preview.
     */
    private PermissionManager initPermissionManager() {
        if (mPermissionManager != null) {
            return mPermissionManager;
        }

        mPermissionManager = new PermissionManager();
        mPermissionManager.with(this);
        mPermissionManager.setRequestCode(REQUEST_CODE_SETTING);

        PermissionManager.RetryPermissionAdapter retryPermissionAdapter = new PermissionManager.RetryPermissionAdapter() {
            @Override
            public void onDenied() {
                repeatCallFlag = false;
            }

            @Override
            public void onGranted() {
                repeatCallFlag = false;
                toVideoLivePreviewFragment();
            }

            @Override
            public void onBusinessDenied() {
                repeatCallFlag = false;
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
            }
        };

        mPermissionManager.setRetryListener(retryPermissionAdapter);
        return mPermissionManager;
    }

    /**
     * Only the settings round trip is handled here. Every other request code goes just to the base
     * class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING) {
            requestPermission(true);
        }
    }


    /**
     * Upgrade prompt for video live. The first button still lets a host whom canStartActivity
     * allows go on to the compere mic queue. The second button builds a store details intent for
     * this package and starts it only when some installed activity can resolve it, so without a
     * store app the tap does nothing.
     */
    private void showUpdateDialog() {
        final MessageBox msgBox = new MessageBox(getActivity());
        msgBox.setText("需要升级到最新版本方可进行视频直播");
        msgBox.setTextSize(16);
        msgBox.setButtonText(R.string.mic_live_start, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgBox.hide();
                LoveEngagementModel loveEngagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
                if (loveEngagementModel != null && loveEngagementModel.canStartActivity()) {
                    NewMakeFriendsModel.getInstance().ensureCompereMicqueue();
                } else {
                    MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
                }
            }
        }, R.string.go_to_update_app, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgBox.hide();
                if (getActivity() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        msgBox.showMsgBox();
    }

    /**
     * Opens the live preview only when the host activity is an EngagementMainActivity. Otherwise
     * nothing happens.
     */
    private void toVideoLivePreviewFragment() {
        if (getActivity() != null && getActivity() instanceof EngagementMainActivity) {
            ((EngagementMainActivity) getActivity()).toStartLivePreviewNode();
        }
    }

    /**
     * Each case sets all three labels: the chosen stage gets full alpha and the selected
     * background, and the others get 0.5 alpha and the normal background. LINK_NO_START highlights
     * none, and unknown values change nothing.
     */
    private void showStage(int select) {
        switch (select) {
            case LINK_NO_START:
                mLoveStageLineIntroduce.setAlpha(0.5f);
                mLoveStageIntroduce.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineSelect.setAlpha(0.5f);
                mLoveStageSelect.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineResult.setAlpha(0.5f);
                mLoveStageResult.setBackgroundResource(R.drawable.love_stage_bg_normal);
                break;
            case LINK_START_1:
                mLoveStageLineIntroduce.setAlpha(1f);
                mLoveStageIntroduce.setBackgroundResource(R.drawable.love_stage_bg_select);

                mLoveStageLineSelect.setAlpha(0.5f);
                mLoveStageSelect.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineResult.setAlpha(0.5f);
                mLoveStageResult.setBackgroundResource(R.drawable.love_stage_bg_normal);
                break;
            case LINK_START_2:
                mLoveStageLineIntroduce.setAlpha(0.5f);
                mLoveStageIntroduce.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineSelect.setAlpha(1f);
                mLoveStageSelect.setBackgroundResource(R.drawable.love_stage_bg_select);

                mLoveStageLineResult.setAlpha(0.5f);
                mLoveStageResult.setBackgroundResource(R.drawable.love_stage_bg_normal);
                break;
            case LINK_START_3:
                mLoveStageLineIntroduce.setAlpha(0.5f);
                mLoveStageIntroduce.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineSelect.setAlpha(0.5f);
                mLoveStageSelect.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineResult.setAlpha(1f);
                mLoveStageResult.setBackgroundResource(R.drawable.love_stage_bg_select);
                break;
            default:
                break;
        }
    }

    /**
     * The publish dialog is dismissed on pause so it does not stay up over a screen that is no
     * longer showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
            publishLoverDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoveFragmentSniperEventBinder != null) {
            mLoveFragmentSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Releases what initViews created: candidate views, thunder frames, the mission delegate, the
     * result dialog, pending handler work (the crystal countdown and the 800 ms cry frame), live
     * character animations and pending user-info lookups. It assumes initViews got past its early
     * return.
     */
    @Override
    public void onDestroy() {
        mMCView.destroy();
        mWCView.destroy();
        clearCryThunder();
        mThunderMissionDelegate.unregister();
        ThunderResultDialog.clear();
        handler.removeCallbacksAndMessages(null);
        if (!FP.empty(mCharacterAnimations)) {
            for (CharacterAnimation item : mCharacterAnimations) {
                item.release();
            }
            mCharacterAnimations.clear();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        MLog.debug(TAG, "onDestroy");
        super.onDestroy();
    }


    /**
     * Seat numbers 1 to 8, then 9 for the rich seat and 10 for the crystal seat, match the numbers
     * doForceLeave and getSeatPositionStrArray display. Every avatar gets a ViewHolder tag, which
     * getTargetImageView, clearCryThunder and playFailOneThunder cast back later.
     */
    private void initView() {
        for (int i = 0; i < mGuestAvatars.length; i++) {
            mGuestAvatars[i].setNumber(i + 1);
        }
        mSpecialGuestAvatars[0].setGusestType(SpecialGuestAvatar.GuestType.RICH);
        mSpecialGuestAvatars[0].setNumber(9);
        mSpecialGuestAvatars[1].setGusestType(SpecialGuestAvatar.GuestType.CRYSTAL);
        mSpecialGuestAvatars[1].setNumber(10);

        for (GuestAvatar mGuestAvatar : mGuestAvatars) {
            this.initSeatHolder(mGuestAvatar);
        }

        for (SpecialGuestAvatar mGuestAvatar : mSpecialGuestAvatars) {
            this.initSeatHolder(mGuestAvatar);
        }

        hostControlRG.setVisibility(View.INVISIBLE);
        adaptTheme();
    }

    /**
     * Theme resources are applied only when a theme exists. The join button's colour is set later
     * by showJoinBtn, which keeps the theme's text colour whenever the theme supplies one.
     */
    private void adaptTheme() {
        if (!themeManager.hasTheme()) {
            return;
        }

        themeManager.setBackgroundDrawable(mWCBtn, R.drawable.engagement_candidate_btn_woman, this.bindToLifecycle());
        themeManager.setBackgroundDrawable(mMCBtn, R.drawable.engagement_candidate_btn_man, this.bindToLifecycle());
        themeManager.setBackgroundDrawable(mTalkBtn, R.drawable.engagement_talk_btn, this.bindToLifecycle());

        if (themeManager.hasNormalTextColor()) {
            int normalTextColor = themeManager.getNormalTextColor();
            for (GuestAvatar mGuestAvatar : mGuestAvatars) {
                mGuestAvatar.setNameColor(normalTextColor);
            }

            mJoinBtn.setTextColor(normalTextColor);
            mTalkBtn.setTextColor(normalTextColor);
        }
    }


    /**
     * Cancels the mission countdown and hides the group covers. Spectators who are not on a seat
     * also get the boom and cry animation. Null is passed, so no result dialog opens from here.
     */
    @Override
    public void onThunderExplodedNotification() {
        RxBus.getDefault().post(new ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs());
        hideThunderAndGroup();
        boolean onSeat = mEngagementModel.isMeOnSeat();
        if (!onSeat) {
            showEndThunderAnim(null);
        }
    }

    /**
     * Marks the CP heart animation as running, so the thunder covers stay hidden until
     * onSvgaFinish. With no activity nothing changes, and the flag stays true.
     */
    @Override
    public void onThunderMakeCPNotification() {
        if (mEngagementMainActivity != null) {
            makeCPFinished = false;
            mEngagementMainActivity.showSvgaAnim(R.raw.heart);
        }
    }

    /**
     * Maps a uid to a seat index: 0–7 for ordinary seats, 8 for the rich seat, 9 for the crystal
     * seat, 10 for the compere, and -1 for a uid ≤ 0 or no match. The compere check comes first,
     * so it wins over any seat. Example: a uid sitting on the crystal seat gives 1 + 8 = 9.
     */
    @Override
    public int getSeatIndex(long uid) {
        if (uid <= 0L) {
            return -1;
        }

        if (uid == getCompereUid()) {
            return mGuestAvatars.length + mSpecialGuestAvatars.length;
        }

        for (int i = 0; i < mGuestAvatars.length; i++) {
            if (uid == mGuestAvatars[i].getUid()) {
                return i;
            }
        }

        for (int i = 0; i < mSpecialGuestAvatars.length; i++) {
            if (uid == mSpecialGuestAvatars[i].getUid()) {
                return i + mGuestAvatars.length;
            }
        }

        return -1;
    }

    /**
     * The introduction and selection labels open the match rules dialog at the matching step. Any
     * other id keeps EBeforeVoted. Nothing opens in thunder mode or when the fragment is detached.
     */
    @OnClick({R.id.love_stage_introduce, R.id.love_stage_select})
    public void onViewClicked(View view) {
        Types.TVoteStatus status = Types.TVoteStatus.EBeforeVoted;
        switch (view.getId()) {
            case R.id.love_stage_introduce:
                status = Types.TVoteStatus.EBeforeVoted;
                break;
            case R.id.love_stage_select:
                status = Types.TVoteStatus.EInVoted;
                break;
            default:
                break;
        }
        if (isAdded() && !mEngagementModel.isThrowThunderMode())
            new MatchDialog(getActivity()).showStep(status);
    }

    /**
     * The user the host last pulled onto the mic is put on chorus once they are in the mic queue.
     */
    @Override
    public void onMicListChanged(@NotNull ArrayList<Long> arrayList) {
        // Completes the allow-speak menu action, which sets mPendingChorusUid after asking for the
        // user to be put in the queue. On each list change, a pending uid (0 means none) that has
        // reached the mic queue is cleared first, so this runs once, and is then added to chorus,
        // unless already on the multi-mic list, with the first uid of the mic list as the last
        // argument.
        SyriRelQueue syriRelQueue = ChannelApi.INSTANCE.getMicQueue();
        long uid = mPendingChorusUid;
        if (uid != 0 && syriRelQueue.isInMicQueue(uid)) {
            mPendingChorusUid = 0;
            if (!syriRelQueue.isOnMutiMicList(uid)) {
                syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(),
                        true, uid, syriRelQueue.getMicList().get(0));
            }
        }
    }

    /**
     * Per-seat cache of the emoticon and thunder-frame ImageViews, stored as the avatar view's tag
     * by initSeatHolder so lookups need no findViewById.
     */
    static class ViewHolder {
        ImageView mEmotion;
        ImageView mThunderAnimImage;
    }

    private void initSeatHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.mEmotion = view.findViewById(R.id.iv_emoticon);
        holder.mThunderAnimImage = view.findViewById(R.id.iv_thunder_anim);
        view.setTag(holder);
    }

    /**
     * Host kick. Without network it closes the menu and stops. Otherwise it finds the tapped
     * guest's sex and displayed seat number: 1–8 for ordinary seats, 9 or 10 for special ones. If
     * nothing matches, sex stays EUnknown and the number stays 0. Any gender other than MAN maps
     * to female.
     */
    private void doForceLeave() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
            mFloatingMenu.close();
            return;
        }

        mFloatingMenu.close();
        Types.TSex sex = Types.TSex.EUnknown;
        int index = 0;
        for (int i = 0; i < mGuestAvatars.length; i++) {
            GuestAvatar an = mGuestAvatars[i];
            if (an.getUid() == mFloatingMenu.getUid()) {
                sex = an.mGender == GuestAvatar.Gender.MAN ? Types.TSex.EMale : Types.TSex.EFemale;
                index = i + 1;
                break;
            }
        }

        for (int i = 0; i < mSpecialGuestAvatars.length; i++) {
            SpecialGuestAvatar an = mSpecialGuestAvatars[i];
            // The non-zero uid check keeps an empty special seat from matching when the menu's uid
            // is 0.
            if (an.getUid() == mFloatingMenu.getUid() && an.getUid() != 0) {
                sex = an.mGender == GuestAvatar.Gender.MAN ? Types.TSex.EMale : Types.TSex.EFemale;
                // 这是富贵嘉宾位,座位号为9,10
                index = 9 + i;
                break;
            }
        }

        // The number is copied into a final local because the callback runs later. The success
        // toast appears only on kRespOK.
        final int finalIndex = index;
        NewMakeFriendsModel.getInstance().sendCompereKickUserReq(mFloatingMenu.getUid(), Types.TRoler.EGuest, sex, new NativeMapModelCallback.SendCompereKickUserReqCallback() {
            @Override
            public void sendCompereKickUserReq(Types.TResponseCode responseCode) {
                if (Types.TResponseCode.kRespOK.equals(responseCode)) {
                    MFToast.showOK(getActivity(), finalIndex + "号嘉宾被移出座位");
                }
            }
        });
    }

    /**
     * Wraps the kick in a confirmation dialog. doForceLeave runs only on confirm.
     */
    private void onForceLeaveClick() {

        SimpleDialog dialog = new SimpleDialog(getActivity(), R.string.engegement_kick_confirm);
        dialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {

            @Override
            public void onConfirm() {
                LoveFragment.this.doForceLeave();
            }
        });
        dialog.show();

    }

    /**
     * Rebuilds menuPairs for one tapped seat. The host always gets kick, whisper, profile card and
     * allow/forbid speak, whoever is on the seat. A viewer tapping their own seat gets profile,
     * emoticon and gift. A viewer tapping someone else gets add-friend (only for non-friends),
     * whisper, profile and gift. The actions read the uid from mFloatingMenu at click time.
     */
    private void initFloatingMenu(final long uid) {
        menuPairs.clear();
        if (this.getCompereUid() == LoginApi.INSTANCE.getUid()) {
            // 查看主持踢人和允许禁止发言
            menuPairs.add(new Pair(R.drawable.icon_force_leave, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoveFragment.this.onForceLeaveClick();
                }
            }));

            // Whisper reports a thunder-mode or normal-mode stat and refuses to whisper to
            // oneself. In thunder mode, friends are sent to the regular message chat instead of
            // the whisper screen.
            menuPairs.add(new Pair(R.drawable.whipser_menu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                    }
                    mFloatingMenu.close();
                    long uid = mFloatingMenu.getUid();
                    if (uid == LoginApi.INSTANCE.getUid()) {
                        MFToast.makeText(getActivity(), 2, getString(R.string.whisper_to_oneself_fail), 2000).show();
                        return;
                    }
                    if (mRelationModel.isFriend(uid) && mEngagementModel.isThrowThunderMode()) {
                        MsgUtil.visitMsgChat(getActivity(), uid, 0);
                    } else {
                        WhisperChatActivity.navigateFrom(getActivity(), uid, false);
                    }

                }
            }));
            menuPairs.add(new Pair(R.drawable.engagement_bubble_card, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                    long uid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), uid);
                    mFloatingMenu.close();
                }
            }));
            // Allow/forbid speak toggle. The multi-mic list holds at most 4, so adding a fifth
            // shows an error. A user not yet in the mic queue gets a sendMicTuorenReq and is
            // remembered in mPendingChorusUid for onMicListChanged to finish. A user already
            // queued joins chorus at once. A user already on multi-mic is removed from chorus and
            // kicked off the queue.
            menuPairs.add(new Pair(R.drawable.icon_allow_speak, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                        mFloatingMenu.close();
                        return;
                    }

                    mFloatingMenu.close();
                    SyriRelQueue syriRelQueue = ChannelApi.INSTANCE.getMicQueue();
                    MLog.info(TAG, "allow speak btn uid:%d", mFloatingMenu.getUid());
                    MLog.info(TAG, "allow speak btn syriRelQueue %s", syriRelQueue.getMicList().toString());
                    MLog.info(TAG, "allow speak btn channel MutiMicList %s", syriRelQueue.getMutiMicList().toString());

                    boolean isOnMulMicList = syriRelQueue.isOnMutiMicList(mFloatingMenu.getUid());
                    if (!isOnMulMicList) {
                        if (syriRelQueue.getMutiMicList().size() >= 4) {
                            MFToast.showError(getActivity(), R.string.engagement_mic_number_limit);
                            return;
                        }
                        if (!syriRelQueue.isInMicQueue(mFloatingMenu.getUid())) {
                            syriRelQueue.sendMicTuorenReq(ChannelApi.INSTANCE.getTopSid(), mFloatingMenu.getUid());
                            mPendingChorusUid = mFloatingMenu.getUid();
                        } else {
                            syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(),
                                    true, mFloatingMenu.getUid(), syriRelQueue.getMicList().get(0));
                        }
                    } else {
                        syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(),
                                false, mFloatingMenu.getUid(), syriRelQueue.getMicList().get(0));
                        ChannelApi.INSTANCE.getMicQueue().sendKickOffMicQueue(ChannelApi.INSTANCE.getTopSid(), mFloatingMenu.getUid());
                    }
                }
            }));

        } else {
            // 自己查看收到的礼物,自己的信息
            if (uid == LoginApi.INSTANCE.getUid()) {
                menuPairs.add(new Pair(R.drawable.engagement_bubble_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                        long uid = mFloatingMenu.getUid();
                        PersonInfoActivity.navigateFrom(v.getContext(), uid);
                        mFloatingMenu.close();
                    }
                }));
                // The emoticon entry on one's own seat closes the menu and opens the activity's
                // plugin dialog.
                menuPairs.add(new Pair(R.drawable.engagement_emotion_icon, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mFloatingMenu.close();
                        if (mEngagementMainActivity != null) {
                            mEngagementMainActivity.showPluginDialog();
                        }
                    }
                }));
                // Gift closes the menu and opens the gift panel with the menu's seat number
                // preselected.
                menuPairs.add(new Pair(R.drawable.engagement_bubble_gift, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEngagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuGift");
                        } else {
                            StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                        }
                        mFloatingMenu.close();
                        showGift(mFloatingMenu.getNumber());
                    }
                }));

            } else {

                if (!mRelationModel.isFriend(uid)) {
                    // Add-friend is offered only when the relation model says the user is not a
                    // friend yet. The request itself goes through the activity.
                    menuPairs.add(new Pair(R.drawable.engagement_addfriend_icon, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // "点击了+好友"
                            StatisticsLogic.getInstance().reportEvent("v2_Praise_Show");
                            mFloatingMenu.close();
                            long uid = mFloatingMenu.getUid();
                            requestAddFriend(uid);
                            // "添加好友的数目"
                            StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_AddFriend");
                        }
                    }));
                }

                menuPairs.add(new Pair(R.drawable.whipser_menu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEngagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
                        } else {
                            StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                        }
                        mFloatingMenu.close();
                        long uid = mFloatingMenu.getUid();
                        if (uid == LoginApi.INSTANCE.getUid()) {
                            MFToast.makeText(getActivity(), 2, getString(R.string.whisper_to_oneself_fail), 2000).show();
                            return;
                        }
                        if (mRelationModel.isFriend(uid) && mEngagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderMsgListPage");
                            MsgUtil.visitMsgChat(getActivity(), uid, 0);
                        } else {
                            WhisperChatActivity.navigateFrom(getActivity(), uid, false);
                        }
                    }
                }));
                menuPairs.add(new Pair(R.drawable.engagement_bubble_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                        long uid = mFloatingMenu.getUid();
                        PersonInfoActivity.navigateFrom(v.getContext(), uid);
                        mFloatingMenu.close();
                    }
                }));

                menuPairs.add(new Pair(R.drawable.engagement_bubble_gift, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEngagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuGift");
                        } else {
                            StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                        }
                        mFloatingMenu.close();
                        showGift(mFloatingMenu.getNumber());
                    }
                }));
            }
        }
    }

    private void requestAddFriend(long uid) {
        if (mEngagementMainActivity != null) {
            mEngagementMainActivity.requestAddFriend(uid);
        }
    }

    private void initCandidateView() {
        mMCView = new CandidateView.Builder(getActivity()).setDuration(600L).setDirection(CandidateView.Direction.LEFT)
                .setView(mMCBtn).build();
        mWCView = new CandidateView.Builder(getActivity()).setDuration(600L).setDirection(CandidateView.Direction.RIGHT)
                .setView(mWCBtn).build();

        mMCBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CandidateGuestMale");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_ViewLine_Show");
                }
                mMCView.refreshCandidate();
                mMCView.open(actionBarHeight, getCompereUid() == LoginApi.INSTANCE.getUid());
            }
        });
        mWCBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CandidateGuestFemale");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_ViewLine_Show");
                }
                mWCView.refreshCandidate();
                mWCView.open(actionBarHeight, getCompereUid() == LoginApi.INSTANCE.getUid());
            }
        });
    }

    /**
     * The host sees the host controls and guests see the join area, but thunder mode always shows
     * the guest area. The radio group stays visible only while the host panel is visible and a
     * step is checked or clickControl is set.
     */
    private void refreshHostControlView() {
        if (!mEngagementModel.isThrowThunderMode()) {
            if (mEngagementModel != null && mEngagementModel.isHost()) {
                hostControlView.setVisibility(View.VISIBLE);
                guestControlView.setVisibility(View.INVISIBLE);
            } else {
                hostControlView.setVisibility(View.GONE);
                guestControlView.setVisibility(View.VISIBLE);
            }

            if (hostControlView.getVisibility() == View.VISIBLE &&
                    (hostControlRG.getCheckedRadioButtonId() != -1 || clickControl)) {
                hostControlRG.setVisibility(View.VISIBLE);
            } else {
                hostControlRG.setVisibility(View.INVISIBLE);
            }
        } else {
            hostControlView.setVisibility(View.GONE);
            hostControlRG.setVisibility(View.INVISIBLE);
            guestControlView.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // Toggles the radio group and records the choice in clickControl, so a later
        // refreshHostControlView keeps the group as the host left it.
        hostControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostControlRG.getVisibility() == View.VISIBLE) {
                    clickControl = false;
                    hostControlRG.setVisibility(View.INVISIBLE);
                } else {
                    clickControl = true;
                    hostControlRG.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each stage button needs network, keeps the panel open through clickControl, and sends
        // its stage command through handleControl.
        startControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                clickControl = true;
                handleControl(R.id.rb_control_start);
            }
        });
        overControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                clickControl = true;
                handleControl(R.id.rb_control_over);
            }
        });
        clearControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                clickControl = true;
                handleControl(R.id.rb_control_clear);
            }
        });

        for (int i = 0; i < 8; i++) {
            // Ordinary seat tap. Without network it shows an error. A logged-out user goes to the
            // login screen. Otherwise the tap either opens the bubble menu or performs the seat's
            // love action.
            mGuestAvatars[i].setOnClickListener(new View.OnClickListener() { //普通座位的点击事件
                @Override
                public void onClick(View view) {
                    MLog.debug(TAG, "mGuestAvatars onClick ");
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                        return;
                    }

                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenu");
                    }

                    if (!LoginApi.INSTANCE.isUserLogin()) {
                        LoginNewActivity.navigateForm(getActivity());
                    } else {
                        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                        GuestAvatar gu = (GuestAvatar) view;
                        int index = gu.getNumber() - 1;
                        if (keyInfo == null || (!(keyInfo.voteStatus == Types.TVoteStatus.EInVoted) || !imOnSeat) && (!(keyInfo.voteStatus == Types.TVoteStatus.EInCollected) || !mEngagementModel.isHost() || !gu.loveEnable())) {
                            long uid = gu.getUid();
                            initFloatingMenu(uid);
                            mFloatingMenu = new FloatingMenu(getActivity(),
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                    R.drawable.engagement_bubble,
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                    menuPairs, true);
                            // Seats 1 and 5 (index 0, 4) open their menu to the right, seats 4 and
                            // 8 (index 3, 7) to the left, and the rest upward.
                            if (index == 0 || index == 4) {
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.RIGHT, actionBarHeight, getToggleIconId(uid));
                            } else if (index == 3 || index == 7) {
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.LEFT, actionBarHeight, getToggleIconId(uid));
                            } else {
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.TOP, actionBarHeight, getToggleIconId(uid));
                            }
                        } else {
                            gu.onClickLove();
                        }
                    }
                }
            });
            // A guest's love pick is stored as my current love and sent as a selection. The host's
            // action publishes that seat's lover. The same pair is wired on both special seats
            // below.
            mGuestAvatars[i].setLoveCallback(new GuestAvatar.LoveCallback() {
                @Override
                public void onLoveCallback(long uid) {
                    mEngagementModel.setMyCurrentLoveUid(uid);
                    mEngagementModel.sendSelectLove(uid, false);
                }

                @Override
                public void onHostPublishLove(long uid) {

                    mEngagementModel.sendPublishLoverReq(uid);
                }
            });
        }
        // Rich seat. It follows the same love rule as ordinary seats, but does nothing while key
        // info is null. An empty seat reports a stat and shows an empty-seat tip instead of a
        // menu.
        mSpecialGuestAvatars[0].setOnClickListener(new View.OnClickListener() { //富嘉宾位
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getActivity());
                } else {
                    Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                    if (keyInfo != null) {
                        if ((!(keyInfo.voteStatus == Types.TVoteStatus.EInVoted) || !imOnSeat) && (!(keyInfo.voteStatus == Types.TVoteStatus.EInCollected) || !mEngagementModel.isHost() || !((GuestAvatar) view).loveEnable())) {
                            if (((GuestAvatar) view).getUid() > 0L) {
                                initFloatingMenu(mSpecialGuestAvatars[0].getUid());
                                mFloatingMenu = new FloatingMenu(getActivity(),
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                        R.drawable.engagement_bubble,
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                        menuPairs, true);
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.RIGHT, actionBarHeight,
                                        getToggleIconId(mSpecialGuestAvatars[0].getUid()));
                            } else {
                                StatisticsLogic.getInstance().reportEvent("v1_3_RichSeatEmpty");
                                com.duowan.cydemex.util.ToastUtil.showSpecialSeatTip(R.drawable.engagement_rich_seat_tip, R.string.engagement_rich_seat_tip);
                            }
                        } else {
                            ((GuestAvatar) view).onClickLove();
                        }
                    }
                }
            }
        });
        mSpecialGuestAvatars[0].setLoveCallback(new GuestAvatar.LoveCallback() {
            @Override
            public void onLoveCallback(long uid) {
                mEngagementModel.setMyCurrentLoveUid(uid);
                mEngagementModel.sendSelectLove(uid, false);
            }

            @Override
            public void onHostPublishLove(long uid) {
                mEngagementModel.sendPublishLoverReq(uid);
            }
        });
        mSpecialGuestAvatars[1].setOnClickListener(new View.OnClickListener() { //水晶座位
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getActivity());
                } else {
                    Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                    if (keyInfo != null) {
                        boolean nonNullUid = ((GuestAvatar) view).getUid() > 0L;
                        if (nonNullUid && ((keyInfo.voteStatus == Types.TVoteStatus.EInVoted && imOnSeat)
                                || keyInfo.voteStatus == Types.TVoteStatus.EInCollected && mEngagementModel.isHost()
                                && ((GuestAvatar) view).loveEnable())) {
                            ((GuestAvatar) view).onClickLove();
                        } else if (nonNullUid
                                && (!mEngagementModel.isInActOrCandidate(LoginApi.INSTANCE.getUid()))
                                && NewMakeFriendsModel.getInstance().getCrystalSeatRestSeconds() > 0) {
                            StatisticsLogic.getInstance().reportEvent("v1_3_CrystalRob");
                            sendCrystalSeatGiftDialog = new MessageBox(getActivity());
                            // The text shows the minimum crystal count.
                            // updateCrystalSeatGiftDialog rewrites or closes this same dialog when
                            // newer key info arrives.
                            sendCrystalSeatGiftDialog.setText(getResources().getString(R.string.engagement_send_crystal_seat_gift_tip, (int) keyInfo.leastCrystalCount));
                            sendCrystalSeatGiftDialog.setButtonText(getResources().getString(R.string.engagement_compete),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (sendCrystalSeatGiftDialog != null) {
                                                sendCrystalSeatGiftDialog.hideMsgBox();
                                                sendCrystalSeatGiftDialog = null;
                                            }
                                            StatisticsLogic.getInstance().reportEvent("v1_3_CrystalRobConfirm");
                                            // Key info is read again at confirm time because the
                                            // dialog may have stayed open across refreshes. The
                                            // gift is sent only if occupying is still possible,
                                            // using the fresh minimum count.
                                            final Types.SActivityKeyInfo keyInfo1 = mEngagementModel.getKeyInfo();
                                            if (keyInfo1 != null && canOccupyCrystalSeat(keyInfo1)
                                                    && mEngagementMainActivity != null) {
                                                mEngagementMainActivity.sendCrystalSeatGift((int) keyInfo1.leastCrystalCount);
                                            }
                                        }
                                    }, getResources().getString(R.string.common_cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (sendCrystalSeatGiftDialog != null) {
                                                sendCrystalSeatGiftDialog.hideMsgBox();
                                                sendCrystalSeatGiftDialog = null;
                                            }
                                        }
                                    });
                            sendCrystalSeatGiftDialog.showMsgBox();
                        } else {
                            if (nonNullUid) {
                                initFloatingMenu(mSpecialGuestAvatars[1].getUid());
                                mFloatingMenu = new FloatingMenu(getActivity(),
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                        R.drawable.engagement_bubble,
                                        getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                        menuPairs, true);
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.LEFT, actionBarHeight,
                                        getToggleIconId(mSpecialGuestAvatars[1].getUid()));
                            } else {
                                StatisticsLogic.getInstance().reportEvent("v1_3_CrystalSeatEmpty");
                                com.duowan.cydemex.util.ToastUtil.showSpecialSeatTip(R.drawable.engagement_crystal_seat_tip, R.string.engagement_crystal_seat_tip);
                            }
                        }
                    }
                }
            }
        });
        mSpecialGuestAvatars[1].setLoveCallback(new GuestAvatar.LoveCallback() {
            @Override
            public void onLoveCallback(long uid) {
                mEngagementModel.setMyCurrentLoveUid(uid);
                mEngagementModel.sendSelectLove(uid, false);
            }

            @Override
            public void onHostPublishLove(long uid) {
                mEngagementModel.sendPublishLoverReq(uid);
            }
        });
        // Join needs network and login. It posts an event to GreenNewModel, reports a
        // mode-specific stat and asks the model to join. The buttons change only when
        // onJoinSuccess or onJoinFailed answers.
        mJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                } else {

                    MLog.error(TAG, "click " + getString(R.string.engagement_join));
                    getModel(GreenNewModel.class).postEvent("skipToStep4");
                    StatisticsLogic.getInstance()
                            .reportEvent(mEngagementModel.isThrowThunderMode() ? "ThunderAct_IWillJoin" : "v2_Join_Show");
                    mEngagementModel.sendUserJoinActivity();
                }
            }
        });

        // Cancelling the join also clears my current love pick. The buttons update in
        // onCancelJoinSuccess.
        mJoinedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    com.duowan.cydemex.util.ToastUtil.showNetworkError(getContext());
                    return;
                }

                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CancelJoin");
                }

                mEngagementModel.sendUserLeaveActivity();
                mEngagementModel.setMyCurrentLoveUid(0L);
            }
        });
    }

    /**
     * Clear starts the next round and leaves the enabled states alone; onNextAct resets them.
     * Start and over advance the enabled states at once, without waiting for a reply.
     */
    private void handleControl(int resId) {
        switch (resId) {
            case R.id.rb_control_clear:
                mEngagementModel.sendStartNextActivityReq();
                break;
            case R.id.rb_control_over:
                mEngagementModel.sendCollectLoverReq();
                handleNextStepControlEnabled(resId);
                break;
            case R.id.rb_control_start:
                mEngagementModel.sendStartSelectLoverReq();
                handleNextStepControlEnabled(resId);
                break;
            default:
                break;
        }
    }

    /**
     * Enables exactly one next step: -1 or clear enables start, start enables over, and over
     * enables clear. Example: after start, only "over" can be tapped, so the host cannot clear a
     * round that has not been collected.
     */
    private void handleNextStepControlEnabled(int resId) {
        boolean startEnabled = (resId == -1 || resId == R.id.rb_control_clear);
        MLog.debug(TAG, "startControl enable:%b", startEnabled);
        startControl.setEnabled(startEnabled);
        startControl.setClickable(startEnabled);

        boolean overEnabled = (resId == R.id.rb_control_start);
        MLog.debug(TAG, "overControl enable:%b", overEnabled);
        overControl.setEnabled(overEnabled);
        overControl.setClickable(overEnabled);

        boolean clearEnabled = (resId == R.id.rb_control_over);
        MLog.debug(TAG, "clearControl enable:%b", clearEnabled);
        clearControl.setEnabled(clearEnabled);
        clearControl.setClickable(clearEnabled);
    }

    /**
     * Centre icon of the bubble menu. The host sees forbid-speak when the user is already on the
     * multi-mic list and allow-speak otherwise. Everyone else sees the gift icon.
     */
    private int getToggleIconId(long uid) {
        if (getCompereUid() == LoginApi.INSTANCE.getUid()) {

            boolean isOnChorus = ChannelApi.INSTANCE.getMicQueue().isOnMutiMicList(uid);
            if (isOnChorus) {
                return R.drawable.icon_forbid_speak;
            }
            return R.drawable.icon_allow_speak;

        } else {

            return R.drawable.engagement_bubble_gift;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays the current key info so the seats reflect changes made while paused. In thunder
        // mode the thunder logic also runs here and a page view is reported.
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo != null) {
            this.onKeyInfo(keyInfo);
        }

        if (mEngagementModel.isThrowThunderMode()) {
            updateThrowThunderLogic(keyInfo);
            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderChannelPage");
        }

        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.onResume();
        }

        MLog.info("hotfix", "EngagemnetActivity onResume");
    }

    /**
     * The compere tile is tried first; if it handles the uid, the seats are skipped. Otherwise the
     * first matching ordinary seat and the first matching special seat light up. A uid ≤ 0 is
     * ignored.
     */
    void startGiftLightAnimation(long userUid) {
        MLog.info(this, "start light: %d", userUid);
        if (userUid > 0) {
            if (mCommonRootTile.startGiftLightAnimation(userUid)) {
                return;
            }

            for (GuestAvatar avatar : mGuestAvatars) {
                if (avatar.getUid() == userUid) {
                    avatar.startGiftLightAnimation();
                    break;
                }
            }

            for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
                if (avatar.getUid() == userUid) {
                    avatar.startGiftLightAnimation();
                    break;
                }
            }
        }
    }

    /**
     * Enabled join button with a sex-specific background. The text falls back to blue or red only
     * when the theme does not supply a normal text colour. Talk and joined buttons are hidden.
     */
    private void showJoinBtn() {
        if (mSex == Types.TSex.EMale) {
            themeManager.setBackgroundDrawable(mJoinBtn, R.drawable.engagement_join_btn_man, this.bindToLifecycle());
            if (!(themeManager.hasTheme() && themeManager.hasNormalTextColor())) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            }
        } else {
            themeManager.setBackgroundDrawable(mJoinBtn, R.drawable.engagement_join_btn_woman, this.bindToLifecycle());
            if (!(themeManager.hasTheme() && themeManager.hasNormalTextColor())) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
        }

        mJoinBtn.setText(getString(R.string.engagement_join));
        mJoinedBtn.setVisibility(View.GONE);
        mJoinBtn.setVisibility(View.VISIBLE);
        mTalkBtn.setVisibility(View.GONE);
        mJoinBtn.setEnabled(true);
    }

    /**
     * Delegates to the activity with the imOnSeat value from the latest refresh.
     */
    private void showTalkBtn() {
        if (mEngagementMainActivity != null) {
            mEngagementMainActivity.showSwitchSpeakButton(imOnSeat);
        }
    }

    /**
     * wait true shows the waiting background for a queued user; false shows the joined background
     * for a seated one. Both hide the join and talk buttons.
     */
    private void showJoinCancelBtn(boolean wait) {
        if (wait) {
            themeManager.setBackgroundDrawable(mJoinedBtn, R.drawable.engagement_wait_btn, this.bindToLifecycle());
        } else {
            themeManager.setBackgroundDrawable(mJoinedBtn, R.drawable.engagement_joined_btn, this.bindToLifecycle());
        }

        mJoinedBtn.setVisibility(View.VISIBLE);
        mJoinBtn.setVisibility(View.GONE);
        mTalkBtn.setVisibility(View.GONE);
    }

    private void showJoinNoStartBtn() {
        boolean inSeat = userInSeat();
        if (inSeat) {
            return;
        }

        if (mSex == Types.TSex.EMale) {
            themeManager.setBackgroundDrawable(mJoinBtn, R.drawable.engagement_join_btn_man, this.bindToLifecycle());
            if (!(themeManager.hasTheme() && themeManager.hasNormalTextColor())) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            }
        } else {
            themeManager.setBackgroundDrawable(mJoinBtn, R.drawable.engagement_join_btn_woman, this.bindToLifecycle());
            if (!(themeManager.hasTheme() && themeManager.hasNormalTextColor())) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
        }

        mJoinBtn.setText(getString(R.string.engagement_no_start));
        mJoinBtn.setVisibility(View.VISIBLE);
        mTalkBtn.setVisibility(View.GONE);
        mJoinedBtn.setVisibility(View.GONE);
        mJoinBtn.setEnabled(false);
    }

    /**
     * Opens the gift panel and preselects the seat number. It does nothing until the activity's
     * gift layout exists.
     */
    public void showGift(int number) {
        if (mEngagementMainActivity != null && mEngagementMainActivity.mQuadeLioLayout != null) {
            mEngagementMainActivity.showGift();
            mEngagementMainActivity.mQuadeLioLayout.selectPerson(number);
        }
    }

    /**
     * Unknown modes are ignored, and both candidate views get the new pattern only when the mode
     * actually changes.
     */
    private void onHolingMode(@NonNull final Types.SActivityKeyInfo keyInfo) {
        if (keyInfo.holingMode != Types.THolingMode.EHolingModeUnknow && lastHolingMode != keyInfo.holingMode) {
            lastHolingMode = keyInfo.holingMode;
            mWCView.updatePatten(lastHolingMode);
            mMCView.updatePatten(lastHolingMode);
        }
    }

    /**
     * Re-evaluates the talk button on every normal-round key-info update.
     */
    private void onChorus(@NonNull Types.SActivityKeyInfo keyInfo) {
        mEngagementModel.getChorusList();
        showTalkBtn();
    }

    /**
     * update single seat
     */
    private void updateThunderSeatView(Types.SActivityKeyInfo keyInfo, final GuestAvatar seatView, final Types.SGuestSeatInfo guestSeatInfo) {
        // Thunder-round seat: style, uid and group number come from the entry. The name and avatar
        // come from my own profile, the model's cache, or an asynchronous lookup. Empty ordinary
        // seats are disabled, and hats and swing lights are always off in this mode.
        if (keyInfo == null || guestSeatInfo == null) {
            return;
        }

        MLog.info(TAG, "updateThunderSeatView");
        seatView.setThrowThunderStyle(guestSeatInfo);
        seatView.setUid(guestSeatInfo.uid);
        seatView.setGroupNum(guestSeatInfo.groupNo);

        // Shows the guest toast only when my seat goes from empty to occupied in manual seating.
        // mMyseatStatus keeps the new status for the next comparison.
        if (guestSeatInfo.uid == LoginApi.INSTANCE.getUid()) {
            if (Types.TSeatStatus.ESeatOccupied.equals(guestSeatInfo.seatStatus)
                    && Types.TSeatStatus.ESeatEmpty.equals(mMyseatStatus)
                    && Types.THolingMode.EHolingModeManual.equals(lastHolingMode)) {
                MFToast.showInfo(getActivity(), R.string.engagement_be_guest);
                MLog.info(TAG, "updateThunderSeatView you become a guest");
            }
            mMyseatStatus = guestSeatInfo.seatStatus;
        }

        if (mEngagementModel.getMyUid() != 0 && mEngagementModel.getMyUid() == guestSeatInfo.uid) {
            mSex = guestSeatInfo.sex;
        }
        MLog.info(TAG, "updateThunderSeatView portrait:" + mEngagementModel.getMyPortrait() + "; uid:" + guestSeatInfo.uid + ", " + System.currentTimeMillis());
        if (guestSeatInfo.uid > 0) {
            seatView.setEnabled(true);
            if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                seatView.setName(getResources().getString(R.string.engagement_me));
                seatView.setAvatar(mEngagementModel.getMyPortrait());
            } else {
                Types.SPersonBaseInfo personBaseInfo = mEngagementModel.getUserBaseInfo(guestSeatInfo.uid);
                if (personBaseInfo != null) {
                    seatView.setName(personBaseInfo.nickname);
                    seatView.setAvatar(personBaseInfo.portrait);
                } else {
                    // The lookup answers later, and only the first entry of a non-empty list is
                    // used to fill the captured seat view.
                    Consumer<List<Types.SPersonBaseInfo>> basicUserInfoListConsumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                        @Override
                        public void accept(List<Types.SPersonBaseInfo> personBaseInfos) throws Exception {
                            if (personBaseInfos == null || personBaseInfos.isEmpty()) {
                                return;
                            }
                            Types.SPersonBaseInfo temp = personBaseInfos.get(0);
                            if (temp != null) {
                                seatView.setName(temp.nickname);
                                seatView.setAvatar(temp.portrait);
                            }

                        }
                    };
                    onDoBasicUserInfoList(guestSeatInfo.uid, basicUserInfoListConsumer);

                }
            }

        } else {
            if (!(seatView instanceof SpecialGuestAvatar)) {
                seatView.setEnabled(false);
            }
        }
        seatView.closeHat();
        seatView.showSwing(false);
        if (guestSeatInfo.uid == 0) {
            seatView.closeAll();
        }
    }


    /**
     * update single seat
     */
    private int updateSeatView(Types.SActivityKeyInfo keyInfo, final GuestAvatar seatView, final Types.SGuestSeatInfo guestSeatInfo) {
        // Returns the entry's position when the entry is mine, and -1 otherwise, including for a
        // null entry. Callers treat any value ≥ 0 as seated, and that includes the special
        // positions 20 and 21.
        MLog.info(TAG, "updateSeatView called guestSeatInfo is : %s", JsonHelper.toJson(guestSeatInfo));
        if (guestSeatInfo == null)
            return -1;

        // Any sex other than EMale is drawn as a woman. The seat label is position + 1.
        GuestAvatar.Gender gender = guestSeatInfo.sex == Types.TSex.EMale ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN;
        seatView.setGender(gender, (int) (guestSeatInfo.position + 1));
        seatView.setUid(guestSeatInfo.uid);
        seatView.setChorusState(mEngagementModel.isMicLinked(guestSeatInfo.uid), guestSeatInfo);
        if (guestSeatInfo.uid == LoginApi.INSTANCE.getUid()) {
            // In the normal round, both manual and auto seating produce the "became a guest" toast
            // on an empty-to-occupied change.
            if (Types.TSeatStatus.ESeatOccupied.equals(guestSeatInfo.seatStatus)
                    && Types.TSeatStatus.ESeatEmpty.equals(mMyseatStatus)
                    && (Types.THolingMode.EHolingModeManual.equals(lastHolingMode) ||
                    Types.THolingMode.EHolingModeAuto.equals(lastHolingMode))) {
                MFToast.showInfo(getActivity(), R.string.engagement_be_guest);
                MLog.info(TAG, "updateSeatView  you become guest");
            }
            mMyseatStatus = guestSeatInfo.seatStatus;
        }
        // A special seat that has emptied while the minimum crystal count is 0 runs its leave
        // handling.
        if (seatView instanceof SpecialGuestAvatar && guestSeatInfo.uid == 0
                && keyInfo.leastCrystalCount == 0) {
            MLog.info(TAG, "updateSeatView onGuestLeave");
            ((SpecialGuestAvatar) seatView).onGuestLeave();
        }
        int guestIndex = -1;
        if (mEngagementModel.getMyUid() != 0 && mEngagementModel.getMyUid() == guestSeatInfo.uid) {//我在这个座位上
            guestIndex = (int) guestSeatInfo.position;
            mSex = guestSeatInfo.sex;
        }
        if (guestSeatInfo.uid > 0) {
            seatView.setEnabled(true);
            MLog.debug(TAG, "portrait:" + mEngagementModel.getMyPortrait() + "; uid:" + guestSeatInfo.uid + ";;" + System.currentTimeMillis());
            if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                seatView.setName(getResources().getString(R.string.engagement_me));
                seatView.setAvatar(mEngagementModel.getMyPortrait());
            } else {
                Types.SPersonBaseInfo personBaseInfo = mEngagementModel.getUserBaseInfo(guestSeatInfo.uid);
                if (personBaseInfo != null) {
                    seatView.setName(personBaseInfo.nickname);
                    seatView.setAvatar(personBaseInfo.portrait);
                } else {
                    Consumer<List<Types.SPersonBaseInfo>> basicUserInfoListConsumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                        @Override
                        public void accept(List<Types.SPersonBaseInfo> personBaseInfos) throws Exception {
                            if (personBaseInfos == null || personBaseInfos.isEmpty()) {
                                return;
                            }
                            Types.SPersonBaseInfo temp = personBaseInfos.get(0);
                            if (temp != null) {
                                seatView.setName(temp.nickname);
                                seatView.setAvatar(temp.portrait);
                            }

                        }
                    };
                    onDoBasicUserInfoList(guestSeatInfo.uid, basicUserInfoListConsumer);

                }

            }
        } else {
            if (!(seatView instanceof SpecialGuestAvatar)) {
                seatView.setEnabled(false);
            }
        }

        // 头像帽子和光圈

        if (guestSeatInfo.bestExtInfo != null && guestSeatInfo.bestExtInfo.bestIconType != null && guestSeatInfo.bestExtInfo.bestIconType.length() > 0) {
            // needCountDown and isCenter follow the same rule: position 20 (crystal) and ordinary
            // positions 4–7 give true and 1, while positions 0–3 and 21 (rich) give false and 0.
            // Example: seat 6 (position 5) gets a countdown and a centre hat URL; seat 2 (position
            // 1) gets neither.
            boolean needCountDown = false;
            if (guestSeatInfo.position != 21) {
                if (guestSeatInfo.position == 20) {
                    needCountDown = true;
                }
                if (guestSeatInfo.position > 3) {
                    needCountDown = true;
                }
            }

            int isCenter = 1;
            if (guestSeatInfo.position == 21 || guestSeatInfo.position != 20 && guestSeatInfo.position <= 3) {
                isCenter = 0;
            }
            String hatUrl = mEngagementModel.getFullGodUrl(guestSeatInfo.bestExtInfo.bestIconType, guestSeatInfo.sex.getValue(), (int) guestSeatInfo.bestExtInfo.bestLevel, isCenter);
            MLog.info(TAG, "hatUrl: %s", hatUrl);
            seatView.showHat(hatUrl, needCountDown, guestSeatInfo.bestExtInfo.bestLevel, guestSeatInfo.uid);
            // The flower animation plays only when the level differs from the one stored in
            // avaterLevel for that uid, so refreshes at the same level do not replay it.
            if (!(mEngagementModel.avaterLevel.containsKey(guestSeatInfo.uid) && mEngagementModel.avaterLevel.get(guestSeatInfo.uid) == guestSeatInfo.bestExtInfo.bestLevel)) {
                mEngagementModel.avaterLevel.put(guestSeatInfo.uid, guestSeatInfo.bestExtInfo.bestLevel);
                seatView.startFlowerAnimation();
            }
        } else {
            seatView.closeHat();
        }

        // 幸运礼物的控制
        if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted || keyInfo.voteStatus == Types.TVoteStatus.EInCollected) {
            // During voting and collection, a seat whose guest has a lover gets the selected
            // overlay and joins loverUids. The first new lover seen while nothing is published
            // refreshes the host publish buttons. A seat with lover 0 reverts to unselected and
            // leaves the set. In other phases the overlay is closed.
            if (guestSeatInfo.uid != 0 && guestSeatInfo.lover > 0) {
                if (loverUids.add(guestSeatInfo.uid)) { // 只需要执行一些
                    if (publishLoverUids.size() == 0) {
                        showHostControlLoveButton();
                    }
                }
                // 开启蒙层和去爱心按钮
                seatView.showSelectState();
            } else if (guestSeatInfo.uid != 0 && guestSeatInfo.lover == 0) {
                seatView.showUnSelectState();
                loverUids.remove(guestSeatInfo.uid);
            }
        } else {
            seatView.closeSelectState();
        }

        //显示和隐藏灯光动画
        if (guestSeatInfo.bestExtInfo != null) {
            seatView.showSwing(guestSeatInfo.bestExtInfo.charmLevel > 0);
        }

        // Published seats rebuild the scratch list and run onPublishLove with publishing false,
        // which redraws the lover marker without match effects. Unpublished seats clear the marker
        // with -1.
        if (guestSeatInfo.published) {
            MLog.info(TAG, String.format("onKeyInfoNotice guest is published uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
            temporarySeatInfoList.clear();
            temporarySeatInfoList.addAll(keyInfo.guestSeatInfo);
            if (keyInfo.extSeatInfo != null) {
                temporarySeatInfoList.addAll(keyInfo.extSeatInfo);
            }
            onPublishLove(temporarySeatInfoList, guestSeatInfo, seatView, false);
        } else {
            seatView.setLover(-1L);
        }

        if (guestSeatInfo.uid == 0) {
            MLog.info(TAG, "seatView.closeAll");
            seatView.closeAll();
        }

        // 选择爱心的过渡
        if (keyInfo.voteStatus == Types.TVoteStatus.EBeforeVoted) {
            seatView.selectLoveButton(false);
        }
        if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted) {
            if (mEngagementModel.getMyCurrentLoveUid() != 0 && mEngagementModel.getMyCurrentLoveUid() == guestSeatInfo.uid) {
                seatView.selectLoveButton(true);
            } else {
                seatView.selectLoveButton(false);
            }
        } else {
            mEngagementModel.setMyCurrentLoveUid(0);
        }
        return guestIndex;
    }

    /**
     * Non-null subscriptions are kept so onDestroy can clear them.
     */
    private void onDoBasicUserInfoList(final long uid, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, consumer);
        if (disposable != null)
            mCompositeDisposable.add(disposable);
    }

    private void onGuestSeatInfo(@NonNull Types.SActivityKeyInfo keyInfo) {
        MLog.info(TAG, "LoveFragment" + System.currentTimeMillis());
        // Normal-round refresh. It re-requests candidates for any open list, redraws the seats,
        // derives my seat, the stage and the button state, then sets the love buttons and the
        // crystal countdown. Special seats are handled after ordinary ones, so a special position
        // wins if both report me.
        if (mWCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EFemale);
        }

        if (mMCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EMale);
        }

        int mySeatIndex = updateNormalSeats(keyInfo);
        boolean imOnSeat = mySeatIndex >= 0;

        int specialSeatIndex = updateSpecialSeats(keyInfo);
        if (specialSeatIndex >= 0) {
            mySeatIndex = specialSeatIndex;
            imOnSeat = true;
        }


        // A not-started or paused activity counts as invalid: join is disabled and shows the
        // not-started state.
        boolean activityValid = keyInfo.activityStatus != Types.TActivityStatus.EActivityNotStart &&
                keyInfo.activityStatus != Types.TActivityStatus.EActivityPaused;
        if (!activityValid) {
            mJoinBtn.setEnabled(false);
            showJoinNoStartBtn();

        } else {
            mJoinBtn.setEnabled(true);
            if (lastVoteStatus != keyInfo.voteStatus) {
                lastVoteStatus = keyInfo.voteStatus;
            }

            if (keyInfo.voteStatus == Types.TVoteStatus.EBeforeVoted) {
                showStage(1);
                matchDealedList.clear();
                publishLoverUids.clear();
            }

            if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted) {
                showStage(2);
                matchDealedList.clear();
                // The radio button is auto-checked only when the host has picked none, so a
                // refresh never overrides the host's own choice. During collection the host
                // publish buttons are refreshed as well.
                if (hostControlRG.getCheckedRadioButtonId() == -1) {
                    startControl.setChecked(true);
                    handleNextStepControlEnabled(R.id.rb_control_start);
                }
            }

            if (keyInfo.voteStatus == Types.TVoteStatus.EInCollected) {
                showStage(3);
                if (hostControlRG.getCheckedRadioButtonId() == -1) {
                    overControl.setChecked(true);
                    handleNextStepControlEnabled(R.id.rb_control_over);
                    showHostControlLoveButton();
                }
            }

            if (mySeatIndex < 0) {
                if (mEngagementModel.getWaitPosition() == -1) {
                    showJoinBtn();
                } else {
                    showJoinCancelBtn(true);
                }

            } else {
                mEngagementModel.resetWaitPosition();

                if (mEngagementModel.getChorusList() != null && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                    showTalkBtn();
                } else {
                    if (userInSeat()) {
                        showJoinCancelBtn(false);
                    } else {
                        showJoinBtn();
                    }
                }

                isCandidate = false;
            }
        }

        // The sit-down event is reported only on the change from not seated to seated.
        if (imOnSeat && !this.imOnSeat) {
            StatisticsLogic.getInstance().reportEvent("v2_SitDown_Show");
        }

        this.imOnSeat = imOnSeat;

        // 控制fab显示还是隐藏
        if (mEngagementModel.getMyCurrentLoveUid() != 0L) {
            boolean existLover = false;
            for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                Types.SGuestSeatInfo info = keyInfo.guestSeatInfo.get(i);
                if (mEngagementModel.getMyCurrentLoveUid() == info.uid) {
                    existLover = true;
                    break;
                }
            }


            MLog.debug(TAG, "before specail my current love uid");
            for (int i = 0; keyInfo.extSeatInfo != null && i < keyInfo.extSeatInfo.size(); i++) {
                Types.SGuestSeatInfo info = keyInfo.extSeatInfo.get(i);
                if (mEngagementModel.getMyCurrentLoveUid() == info.uid) {
                    existLover = true;
                    break;
                }
            }
            MLog.debug(TAG, "after specail my current love uid");

            // 清空自己的爱心
            if (!existLover) {
                mEngagementModel.setMyCurrentLoveUid(0);
            }
        }

        showLoveButton(keyInfo, mySeatIndex);

        showOccupyCrystalSeat(keyInfo);
    }

    /**
     * Ordinary seats are indexed by each entry's position, so the server must send positions 0–7
     * only; any other value would throw ArrayIndexOutOfBoundsException. Returns the position of
     * the last entry that is mine, or -1.
     */
    private int updateNormalSeats(Types.SActivityKeyInfo keyInfo) {
        MLog.info(TAG, "updateNormalSeats");
        int mySeatIndex = -1;
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
            MLog.info(TAG, "updateNormalSeats guestSeatInfo: %s", JsonHelper.toJson(guestSeatInfo));
            int guestIndex = (int) guestSeatInfo.position;
            final GuestAvatar seatView = mGuestAvatars[guestIndex];
            int seatIndex = updateSeatView(keyInfo, seatView, guestSeatInfo);
            if (seatIndex >= 0) {
                mySeatIndex = seatIndex;
            }
        }
        return mySeatIndex;
    }

    /**
     * Special seats are matched by seatExtType. Each one is shown only if an entry of its type
     * exists, and a null list hides both. Returns my special position, 20 or 21, or -1.
     */
    private int updateSpecialSeats(Types.SActivityKeyInfo keyInfo) {
        MLog.info(TAG, "updateSpecialSeats");
        int mySeatIndex = -1;
        boolean hasRichSeat = false;
        boolean hasCrystalSeat = false;
        if (keyInfo.extSeatInfo != null) {
            for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo) {
                switch (guestSeatInfo.seatExtType) {
                    case SeatExtTypeRichman: {
                        int seatIndex = updateSeatView(keyInfo, mSpecialGuestAvatars[0], guestSeatInfo);
                        if (seatIndex >= 0) {
                            MLog.info("Time", "updateSpecialSeats" + System.currentTimeMillis());
                            mySeatIndex = seatIndex;
                        }
                        hasRichSeat = true;
                        break;
                    }
                    case SeatExtTypeCrystal: {
                        int seatIndex = updateSeatView(keyInfo, mSpecialGuestAvatars[1], guestSeatInfo);
                        if (seatIndex >= 0) {
                            mySeatIndex = seatIndex;
                        }
                        hasCrystalSeat = true;
                        break;
                    }
                    default:
                        break;
                }
            }
            if (hasRichSeat) {
                mSpecialGuestAvatars[0].setVisibility(View.VISIBLE);
            } else {
                mSpecialGuestAvatars[0].setVisibility(View.GONE);
            }
            if (hasCrystalSeat) {
                mSpecialGuestAvatars[1].setVisibility(View.VISIBLE);
            } else {
                mSpecialGuestAvatars[1].setVisibility(View.GONE);
            }
        } else {
            mSpecialGuestAvatars[0].setVisibility(View.GONE);
            mSpecialGuestAvatars[1].setVisibility(View.GONE);
        }
        return mySeatIndex;
    }

    private void showLoveButton(Types.SActivityKeyInfo keyInfo, long mySeatIndex) {
        // While the host has "over" checked, no love buttons change. Not seated: every listed seat
        // hides its button. Seated during EInVoted: buttons show only on occupied seats of the
        // opposite sex. Seated in other phases: every seat except mine hides its button, once my
        // uid is known.
        if (overControl.isChecked() && mEngagementModel.isHost()) {
            //主持人没有点击结束亮灯之前不显示红心
            return;
        }

        List<Types.SGuestSeatInfo> extSeatInfo = keyInfo.extSeatInfo != null ? keyInfo.extSeatInfo : new ArrayList<Types.SGuestSeatInfo>();
        if (mySeatIndex < 0) { //在候选和不在任何一个座位之前时
            for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                Types.SGuestSeatInfo info = keyInfo.guestSeatInfo.get(i);
                mGuestAvatars[(int) info.position].showLoveButton(false);
            }
            for (Types.SGuestSeatInfo info : extSeatInfo) {
                switch (info.seatExtType) {
                    case SeatExtTypeRichman: {
                        mSpecialGuestAvatars[0].showLoveButton(false);
                        break;
                    }
                    case SeatExtTypeCrystal: {
                        mSpecialGuestAvatars[1].showLoveButton(false);
                        break;
                    }
                    default:
                        break;
                }
            }
        } else {
            if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted) {//匹配阶段才会显示红心
                for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                    Types.SGuestSeatInfo info = keyInfo.guestSeatInfo.get(i);
                    mGuestAvatars[(int) info.position].showLoveButton((!(info.sex == mSex)) && info.uid > 0);
                }
                for (Types.SGuestSeatInfo info : extSeatInfo) {
                    switch (info.seatExtType) {
                        case SeatExtTypeRichman: {
                            mSpecialGuestAvatars[0].showLoveButton((!(info.sex == mSex)) && info.uid > 0);
                            break;
                        }
                        case SeatExtTypeCrystal: {
                            mSpecialGuestAvatars[1].showLoveButton((!(info.sex == mSex)) && info.uid > 0);
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                for (int i = 0; i < mGuestAvatars.length; i++) {
                    if (mGuestAvatars[i].getUid() != mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                        mGuestAvatars[i].showLoveButton(false);
                    }
                }
                for (Types.SGuestSeatInfo info : extSeatInfo) {
                    switch (info.seatExtType) {
                        case SeatExtTypeRichman: {
                            if (mSpecialGuestAvatars[0].getUid() != mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                                mSpecialGuestAvatars[0].showLoveButton(false);
                            }
                            break;
                        }
                        case SeatExtTypeCrystal: {
                            if (mSpecialGuestAvatars[1].getUid() != mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                                mSpecialGuestAvatars[1].showLoveButton(false);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void showOccupyCrystalSeat(Types.SActivityKeyInfo keyInfo) {
        if (canOccupyCrystalSeat(keyInfo) && !mEngagementModel.isInActOrCandidate(LoginApi.INSTANCE.getUid()) &&
                mSpecialGuestAvatars[1].getUid() > 0) {
            refreshCrystalTime();
        } else {
            handler.removeMessages(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT);
            mSpecialGuestAvatars[1].hideTimeTxt();
        }
    }

    /**
     * Each tick first removes any pending tick, so only one is ever queued. It then shows the
     * remaining seconds from the model and schedules the next tick in 500 ms while the seconds are
     * above 0. At 0 the text is hidden and ticking stops.
     */
    private void refreshCrystalTime() {
        if (mSpecialGuestAvatars != null) {
            int seconds = (int) NewMakeFriendsModel.getInstance().getCrystalSeatRestSeconds();
            handler.removeMessages(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT);
            mSpecialGuestAvatars[1].setTimeTxt(getString(R.string.engagement_crystal_time, seconds));
            if (seconds > 0) {
                handler.sendEmptyMessageDelayed(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT, MyHandler.REFRESH_CRYSTAL_SEAT_GAP);
            } else {
                mSpecialGuestAvatars[1].hideTimeTxt();
            }
        }
    }

    /**
     * Finds the seat of guestSeatInfo's lover among all seats. When publishing, there are three
     * outcomes: the lover has not published, the lover does not love this guest back, or both
     * published each other, which is a match that plays the explosion. All three set success, so a
     * missing lover is the only case that leaves it false.
     */
    private void onPublishLove(ArrayList<Types.SGuestSeatInfo> guestSeatInfos, Types.SGuestSeatInfo guestSeatInfo, GuestAvatar avatar, boolean publishing) {
        boolean success = false;
        int lovePosition = -1;
        long lovePos = (long) lovePosition;
        boolean publishedMatch = false;
        Types.SGuestSeatInfo loveInfo = null;
        for (int i = 0; i < guestSeatInfos.size(); i++) {
            Types.SGuestSeatInfo seatInfo = guestSeatInfos.get(i);
            if (seatInfo.uid == guestSeatInfo.lover) {
                lovePos = seatInfo.position;
                loveInfo = seatInfo;
                if (publishing) {
                    if (!seatInfo.published) {
                        MLog.error("onPublishLove", String.format("Lover does not published,please wait uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
                        success = true; // 场控和当前用户发起的公布，无论匹配失败成功都需要记录在公布名单中，这样不会出现弹框匹配成功
                    } else if (!guestSeatInfo.published || !(seatInfo.lover == guestSeatInfo.uid)) {
                        MLog.error("onPublishLove", String.format("Lover does not love you ,not match :%d lover:%d", seatInfo.uid, seatInfo.lover));
                        success = true;
                    } else {
                        MLog.info("onPublishLove", String.format("match uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
                        if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
                            publishLoverDialog.dismiss();
                        }
                        showMatchResult(seatInfo, guestSeatInfo);
                        success = true;
                        publishedMatch = true;
                    }
                }
            }
        }
        if (publishing && !success) {
            MLog.info("onPublishLove", String.format("Does not find lover of uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
        }

        // Then the avatar is updated. Lover not seated: unselected. Published: the marker points
        // at the lover's position, e.g. a guest whose lover sits at position 5 gets setLover(5).
        // Otherwise the guest stays selected and is tracked in loverUids.
        if (lovePos == -1) {
            avatar.showUnSelectState();
        } else if (guestSeatInfo.published) {
            avatar.setLover(lovePos);
            if (publishedMatch) {
                publishLoverUids.add(guestSeatInfo.uid); // 场控和当前用户发起的公布，无论匹配失败成功都需要记录在公布名单中，这样不会出现弹框匹配成功
            } else if (publishLoverUids.add(guestSeatInfo.uid) && success) { // 匹配失败，但是是公布了爱心第一次走这里
                if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
                    publishLoverDialog.dismiss();
                }
                if (checkActivityValid()) {
                    publishLoverDialog = new LoverPublishDialog(getActivity());
                    publishLoverDialog.show();
                    publishLoverDialog.setLoverUsers(guestSeatInfo, loveInfo); // 匹配失败
                }
            }
        } else {
            loverUids.add(guestSeatInfo.uid);
            avatar.showSelectState();
        }
    }

    /**
     * True only when my uid is positive and sits on an ordinary or special seat.
     */
    private boolean userInSeat() {
        for (GuestAvatar guestSeat : mGuestAvatars) {
            if (guestSeat.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() > 0L) {
                return true;
            }
        }
        for (SpecialGuestAvatar specialGuestAvatar : mSpecialGuestAvatars) {
            if (specialGuestAvatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() > 0L) {
                return true;
            }
        }
        return false;
    }


    private void showMatchResult(Types.SGuestSeatInfo leader, Types.SGuestSeatInfo member) {
        // Plays at most once per pair per round: if either uid is already in matchDealedList,
        // nothing happens. Both uids are added after the animation starts.
        for (int i = 0; i < matchDealedList.size(); i++) {
            long uid = matchDealedList.get(i);
            if (uid == member.uid || uid == leader.uid) {
                MLog.info("showMatchResult", String.format("Found Published Uid,would not publish match again...%d", uid));
                return;
            }
        }
        MLog.info("showMatchResult", "Published match");

        String[] femaleSeats = null;
        String[] maleSeats = null;
        // The explosion's parameters are always passed woman first, so the sides are swapped when
        // the leader is a man.
        if (leader.sex == Types.TSex.EFemale) {
            femaleSeats = getSeatPositionStrArray(leader);
            maleSeats = getSeatPositionStrArray(member);
        } else {
            femaleSeats = getSeatPositionStrArray(member);
            maleSeats = getSeatPositionStrArray(leader);
        }

        mExplosionLights.setShowParams(femaleSeats[0], femaleSeats[1],
                maleSeats[0], maleSeats[1], femaleSeats[2], maleSeats[2]);
        mExplosionLights.startAnimation();

        matchDealedList.add(member.uid);
        matchDealedList.add(leader.uid);
    }

    private String[] getSeatPositionStrArray(Types.SGuestSeatInfo leaderSeat) {
        // Returns the avatar, a label and the name. The label is the seat number p + 1 for an
        // ordinary seat, or the crystal or rich text for positions 20 and 21. Example: position 3
        // gives the label "4".
        String[] resultArray = new String[3];
        if (leaderSeat.position == 20) {
            resultArray[0] = mSpecialGuestAvatars[1].getAvatar();
            resultArray[1] = getString(R.string.engagement_send_gift_crystal);
            resultArray[2] = mSpecialGuestAvatars[1].getName();
        } else if (leaderSeat.position == 21) {
            resultArray[0] = mSpecialGuestAvatars[0].getAvatar();
            resultArray[1] = getString(R.string.engagement_send_gift_rich);
            resultArray[2] = mSpecialGuestAvatars[0].getName();
        } else {
            resultArray[0] = mGuestAvatars[(int) leaderSeat.position].getAvatar();
            resultArray[1] = "" + (leaderSeat.position + 1);
            resultArray[2] = mGuestAvatars[(int) leaderSeat.position].getName();
        }
        return resultArray;
    }

    /**
     * Marks each seat as in chorus or not from the given list, and refreshes the talk button
     * whenever my own seat is in chorus.
     */
    private void updateChorusStatus(List<Long> chorusList, Types.SActivityKeyInfo keyInfo) {
        for (GuestAvatar avatar : mGuestAvatars) {
            boolean isChorus = false;
            for (long uid : chorusList) {
                if (uid == avatar.getUid()) {
                    isChorus = true;
                    break;
                }
            }
            avatar.setChorusState(isChorus, mEngagementModel.getSeatInfoForGuest(avatar.getUid()));
            if (isChorus && avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            boolean isChorus = false;
            for (long uid : chorusList) {
                if (uid == avatar.getUid()) {
                    isChorus = true;
                    break;
                }
            }
            avatar.setChorusState(isChorus, mEngagementModel.getSeatInfoForGuest(avatar.getUid()));
            if (isChorus && avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
        }
    }

    private void reportLoveClickNumber() {
        // Nothing is sent when no clicks were taken. Example: a batch of 7 starts 3 animations; 3
        // clicks give 6, below the cap, so 6 is sent. A batch of 10 starts 6 animations; 6 clicks
        // give 12, capped to 10.
        if (loveClickedNum > 0) {
            loveClickedNum *= 2; // 2个为一份
            if (loveClickedNum > loveBatchMaxNumber) { // real renpin number
                loveClickedNum = loveBatchMaxNumber;
            }
            mEngagementModel.sendPickupFreeProps(loveClickedNum, loveBatchId);
        }
    }

    /**
     * Logs activity, grab and template status, each seat's position and uid, and the thunder and
     * question ids when present. Null key info is skipped.
     */
    void printKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if (null == keyInfo) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("activityStatus=").append(keyInfo.activityStatus)
                .append("; grabLoveStatus=").append(keyInfo.grabLoveStatus);
        builder.append(";templateType=").append(keyInfo.templateType);
        MLog.info("KeyInfo", builder.toString());
        if (keyInfo.guestSeatInfo != null) {
            for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.guestSeatInfo) {
                if (guestSeatInfo != null)
                    MLog.info("KeyInfo", "guestSeatInfo position=" + guestSeatInfo.position + ", uid=" + guestSeatInfo.uid);
            }
        }
        if (keyInfo.thunderInfo != null) {
            StringBuilder thunderInfoBuilder = new StringBuilder();
            thunderInfoBuilder.append("thunderStatus=").append(keyInfo.thunderInfo.thunderStatus);
            thunderInfoBuilder.append(";thunderGroupId=").append(keyInfo.thunderInfo.thunderGroupId);
            thunderInfoBuilder.append(";thunderId=").append(keyInfo.thunderInfo.thunderId);
            MLog.info("KeyInfo", thunderInfoBuilder.toString());
            if (keyInfo.thunderInfo.questionInfo != null) {
                builder = new StringBuilder();
                builder.append("questionInfoId=").append(keyInfo.thunderInfo.questionInfo.id);
                builder.append(";questionInfoType=").append(keyInfo.thunderInfo.questionInfo.type);
                MLog.info("KeyInfo", builder.toString());
            }
        }
    }

    @Override
    public void onJoinSuccess(long positionInList) {
        MLog.info("onJoinSuccess", "positionInList:" + positionInList);

        // positionInList is 0-based, so the shown rank is one higher: position 2 shows rank 3. A
        // negative position means no queue place, which gives the joined background rather than
        // the waiting one.
        if (positionInList >= 0) {
            PromptDialog promptDialog = new PromptDialog(getActivity());
            promptDialog.show(PromptDialog.PromptDialogType.joinSuccess,
                    String.format("你当前排名：%d", positionInList + 1));
        }
        showJoinCancelBtn(positionInList > -1);
        mEngagementModel.sendGetCandidateRequest(mSex);
        isCandidate = true;
    }

    /**
     * A failed join returns to the enabled join button.
     */
    @Override
    public void onJoinFailed() {
        showJoinBtn();
        isCandidate = false;
    }

    /**
     * A cancelled join resets the join button and seat status, and re-requests the candidate list
     * for my sex.
     */
    @Override
    public void onCancelJoinSuccess() {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        promptDialog.show(PromptDialog.PromptDialogType.joinCancel);
        showJoinBtn();
        mEngagementModel.sendGetCandidateRequest(mSex);
        isCandidate = false;
        mMyseatStatus = Types.TSeatStatus.ESeatEmpty;
        showTalkBtn();
    }

    @Override
    public void onKeyInfo(@Nullable Types.SActivityKeyInfo keyInfo) {
        // Key info without a seat list is ignored. Each mode first resets the other mode's views,
        // so switching modes mid-channel leaves no covers, frames or lover overlays behind.
        if (keyInfo == null || keyInfo.guestSeatInfo == null) {

            return;
        }

        printKeyInfo(keyInfo);

        if (mEngagementModel.isThrowThunderMode()) {
            resetCommonLoveViewState();

            updateThrowThunderLogic(keyInfo);
        } else {
            resetThrowThunderViewState();

            onGuestSeatInfo(keyInfo);
            onHolingMode(keyInfo);

            onChorus(keyInfo);
            updateCrystalSeatGiftDialog(keyInfo);
        }
    }

    /**
     * Thunder-round refresh. It hides both special seats, redraws the group covers, updates the
     * ordinary seats and my seated state, sets the join and talk buttons, marks chorus seats, and
     * plays or clears the cry frames. It needs thunderInfo and a seat list.
     */
    private void updateThrowThunderLogic(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo == null || keyInfo.thunderInfo == null || keyInfo.guestSeatInfo == null) {

            return;
        }

        mSpecialGuestAvatars[0].setVisibility(View.GONE);
        mSpecialGuestAvatars[1].setVisibility(View.GONE);

        setThunderInfo();

        // update avatar
        int mySeatIndex = -1;
        boolean imOnSeat = false;
        GuestAvatar seatView = null;
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
            if (guestSeatInfo == null)
                continue;

            int guestIndex = (int) guestSeatInfo.position;
            seatView = mGuestAvatars[guestIndex];
            updateThunderSeatView(keyInfo, seatView, guestSeatInfo);
            if (guestSeatInfo.seatStatus == Types.TSeatStatus.ESeatOccupied) {
                if (guestSeatInfo.uid == LoginApi.INSTANCE.getUid()) {
                    mySeatIndex = guestIndex;
                    imOnSeat = true;
                }
            }
        }

        boolean activityValid = keyInfo.activityStatus != Types.TActivityStatus.EActivityNotStart &&
                keyInfo.activityStatus != Types.TActivityStatus.EActivityPaused;

        if (mWCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EFemale);
        }

        if (mMCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EMale);
        }

        if (!activityValid) {
            mJoinBtn.setEnabled(false);
            showJoinNoStartBtn();

        } else {
            mJoinBtn.setEnabled(true);
            if (mySeatIndex < 0) {

                if (mEngagementModel.getWaitPosition() == -1) {
                    showJoinBtn();
                } else {
                    showJoinCancelBtn(true);
                }

            } else {
                mEngagementModel.resetWaitPosition();

                if (mEngagementModel.getChorusList() != null && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                    showTalkBtn();
                } else {
                    if (userInSeat()) {
                        showJoinCancelBtn(false);
                    } else {
                        showJoinBtn();
                    }
                }

                isCandidate = false;
            }
        }

        if (imOnSeat && !this.imOnSeat) {
            StatisticsLogic.getInstance().reportEvent("v2_SitDown_Show");
        }
        this.imOnSeat = imOnSeat;
        showTalkBtn();

        // Marks chorus on each ordinary seat, and refreshes the talk button when my own seat is in
        // chorus.
        List<Long> chorusList = mEngagementModel.getChorusList();
        for (int i = 0; i < mGuestAvatars.length; i++) {
            GuestAvatar guestAvatar = mGuestAvatars[i];
            boolean isChorus = false;
            for (long value : chorusList) {
                if (value == guestAvatar.getUid()) {
                    isChorus = true;
                    break;
                }
            }
            guestAvatar.setChorusState(isChorus, mEngagementModel.getSeatInfoForGuest(guestAvatar.getUid()));
            if (isChorus && guestAvatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
        }

        //show group anim
        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.resumeCallBack();
        }

        // show failure
        if (keyInfo.thunderInfo != null && keyInfo.thunderInfo.thunderStatus == Types.TThunderStatus.EThunderStatusBomb) {
            boolean needShow = !isEndThunderAnimShow();
            if (needShow) {
                playFailOneThunder(R.drawable.cry_thunder_anim);
            }
        }

        // show waiting
        if (keyInfo.grabLoveStatus == Types.TGrabLoveStatus.EGrabLoveStatusStop) {
            if (isEndThunderAnimShow()) {
                clearCryThunder();
            }
        }
    }

    /**
     * Reads key info from the model rather than from a caller. It always hides every group first,
     * then shows nothing for a bombed thunder or while the CP animation runs. Group ids 1–4 each
     * show one cover and its boom view; any other id shows none.
     */
    private void setThunderInfo() {
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo == null || keyInfo.thunderInfo == null) {
            return;
        }
        hideThunderAndGroup();

        if (keyInfo.thunderInfo.thunderStatus == Types.TThunderStatus.EThunderStatusBomb || !makeCPFinished) {
            return;
        }


        View lastView = null;
        int groupId = (int) keyInfo.thunderInfo.thunderGroupId;
        switch (groupId) {
            case 1: {
                coverGroupOne.setVisibility(View.VISIBLE);
                boomOne.setVisibility(View.VISIBLE);
                lastView = boomOne;

                break;
            }
            case 2: {
                coverGroupTwo.setVisibility(View.VISIBLE);
                boomTwo.setVisibility(View.VISIBLE);
                lastView = boomTwo;

                break;
            }
            case 3: {
                coverGroupThree.setVisibility(View.VISIBLE);
                boomThree.setVisibility(View.VISIBLE);
                lastView = boomThree;

                break;
            }
            case 4: {
                coverGroupFour.setVisibility(View.VISIBLE);
                boomFour.setVisibility(View.VISIBLE);
                lastView = boomFour;

                break;
            }
            default:
                break;
        }

        // The boom view's background must be an AnimationDrawable; it is started only when
        // present.
        if (lastView != null) {
            AnimationDrawable lastDrawable = (AnimationDrawable) lastView.getBackground();
            if (lastDrawable != null)
                lastDrawable.start();
        }

    }

    /**
     * Hides all four group covers and boom views.
     */
    private void hideThunderAndGroup() {
        coverGroupOne.setVisibility(View.GONE);
        boomOne.setVisibility(View.GONE);
        coverGroupTwo.setVisibility(View.GONE);
        boomTwo.setVisibility(View.GONE);
        coverGroupThree.setVisibility(View.GONE);
        boomThree.setVisibility(View.GONE);
        coverGroupFour.setVisibility(View.GONE);
        boomFour.setVisibility(View.GONE);
    }


    /**
     * Keeps an open crystal dialog in step with new key info: the minimum count is rewritten while
     * seizing is possible, and the dialog is closed once it is not.
     */
    private void updateCrystalSeatGiftDialog(@NonNull Types.SActivityKeyInfo keyInfo) {
        if (sendCrystalSeatGiftDialog != null) {
            if (canOccupyCrystalSeat(keyInfo)) {
                sendCrystalSeatGiftDialog.setText(getResources().getString(R.string.engagement_send_crystal_seat_gift_tip, (int) keyInfo.leastCrystalCount));
            } else {
                sendCrystalSeatGiftDialog.hideMsgBox();
                sendCrystalSeatGiftDialog = null;
            }
        }
    }

    /**
     * Leaving thunder mode hides every cover, resets each seat's thunder view, stops the cry
     * frames and clears the mission delegate.
     */
    private void resetThrowThunderViewState() {
        coverGroupOne.setVisibility(View.GONE);
        boomOne.setVisibility(View.GONE);
        coverGroupTwo.setVisibility(View.GONE);
        boomTwo.setVisibility(View.GONE);
        coverGroupThree.setVisibility(View.GONE);
        boomThree.setVisibility(View.GONE);
        coverGroupFour.setVisibility(View.GONE);
        boomFour.setVisibility(View.GONE);

        for (GuestAvatar guestAvatar : mGuestAvatars) {
            if (guestAvatar != null)
                guestAvatar.resetThrowThunderView();
        }
        clearCryThunder();

        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.clear();
        }
    }

    /**
     * Entering thunder mode resets the love-round overlays on every seat.
     */
    private void resetCommonLoveViewState() {
        for (GuestAvatar avatar : mGuestAvatars) {
            avatar.resetCommonLoverView();
        }

        for (SpecialGuestAvatar specialGuestAvatar : mSpecialGuestAvatars) {
            specialGuestAvatar.resetCommonLoverView();
        }
    }

    @BusEvent(scheduler = 2)
    public void onStopSpeak(SpeakCallback_OnStopSpeack_EventArgs arg) {
        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == arg.uid) {
                avatar.setShowTakingStates(false);
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == arg.uid) {
                avatar.setShowTakingStates(false);
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onAuidoMicUserVolumeNotification(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs arg) {
        // Seats with uid ≤ 0 never show speaking. Other seats look up their uid in the volume map
        // (the value may be absent), and the model's threshold decides whether they show speaking.
        // A null map changes nothing.
        if (arg.userVolumeList != null) {
            for (GuestAvatar avatar : mGuestAvatars) {
                if (avatar.getUid() <= 0) {
                    avatar.setShowTakingStates(false);
                } else {
                    Long value = arg.userVolumeList.get(avatar.getUid());
                    if (mEngagementModel.isExceedVolumeThreshold(value)) {
                        avatar.setShowTakingStates(true);
                    } else {
                        avatar.setShowTakingStates(false);
                    }
                }
            }

            for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
                if (avatar.getUid() <= 0) {
                    avatar.setShowTakingStates(false);
                } else {
                    Long value = arg.userVolumeList.get(avatar.getUid());
                    if (mEngagementModel.isExceedVolumeThreshold(value)) {
                        avatar.setShowTakingStates(true);
                    } else {
                        avatar.setShowTakingStates(false);
                    }
                }
            }
        }
    }

    /**
     * 爱心/上下麦消息广播
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onActivityInfoUpdated(IYYLoveCallback_onActivityInfoUpdated_EventArgs args) {
        // Converts the native acknowledgement into the wrapped broadcast type before handling it.
        MLog.info(TAG, "onActivityInfoUpdated");
        onActivityInfo(CydeMexTypesWrapperKt.wrap(args.ack));
    }

    private void onActivityInfo(Types.SActivityInfoBroadcast activity) {
        MLog.info(TAG, "onActivityInfo");
        Types.SShowLoveInfo clientshowLoveInfo = activity.clientShowLove;
        Types.SPublicLoveInfo publishLover = activity.publishLover;
        Types.SGuestLeaveInfo guestLeaveInfo = activity.guestLeave;

        boolean onSeat = false;
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo != null) {
            temporarySeatInfoList.clear();
            if (!FP.empty(keyInfo.guestSeatInfo)) {
                temporarySeatInfoList.addAll(keyInfo.guestSeatInfo);
            }
            if (keyInfo.extSeatInfo != null) {
                temporarySeatInfoList.addAll(keyInfo.extSeatInfo);
            }
            updatePublishAndLeaveGuest(publishLover, guestLeaveInfo);
            int guestIndex = -1;
            for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
                final GuestAvatar seatView = mGuestAvatars[(int) guestSeatInfo.position];
                if (publishLover != null && !publishLover.isNull && guestSeatInfo.uid == publishLover.guestUid) {
                    onPublishLove(temporarySeatInfoList, guestSeatInfo, seatView, true);
                }
                if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                    guestIndex = (int) guestSeatInfo.position;
                }
            }
            if (keyInfo.extSeatInfo != null) {
                for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo) {
                    GuestAvatar seatView = null;
                    switch (guestSeatInfo.seatExtType) {
                        case SeatExtTypeRichman:
                            seatView = mSpecialGuestAvatars[0];
                            break;
                        case SeatExtTypeCrystal:
                            seatView = mSpecialGuestAvatars[1];
                            break;
                        default:
                            break;
                    }
                    if (publishLover != null && !publishLover.isNull && guestSeatInfo.uid == publishLover.guestUid) {
                        onPublishLove(temporarySeatInfoList, guestSeatInfo, seatView, true);
                    }
                    if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                        guestIndex = (int) guestSeatInfo.position;
                    }
                }
            }
            if (keyInfo.compereInfo != null && keyInfo.compereInfo.uid == mEngagementModel.getMyUid()) {
                onSeat = true;
            } else {
                onSeat = guestIndex >= 0;
            }
        }

        startCharacterAnim(clientshowLoveInfo, onSeat, enterChannelTime > 0 && System.currentTimeMillis() - enterChannelTime < 5000);

    }

    /**
     * Works on the scratch list, whose entries are the key info's own. A publish sets the guest's
     * lover and marks it published. A leave zeroes the seat's uid, shows the kicked toast if it
     * was me and the reason is EGuestBingKicked, and closes a menu open on that guest.
     */
    private void updatePublishAndLeaveGuest(Types.SPublicLoveInfo publish, Types.SGuestLeaveInfo guestLeave) {
        for (Types.SGuestSeatInfo size : temporarySeatInfoList) {
            if (size == null)
                continue;

            if (publish != null && size.uid == publish.guestUid) {
                size.lover = publish.loveruid;
                size.published = true;
            }
            if (guestLeave != null && guestLeave.guestUid == size.uid) {
                size.uid = 0;
                long uid = LoginApi.INSTANCE.getUid();

                if (guestLeave.guestUid == uid && uid != 0) {
                    MLog.info(TAG, "[onActivityInfoUpdated], see you! reason: %d", guestLeave.reason.getValue());
                }

                if (guestLeave.guestUid == uid && uid > 0 &&
                        guestLeave.reason == Types.TGuestLeaveReason.EGuestBingKicked) {
                    MFToast.showInfo(getActivity(), R.string.engagement_kicked_by_compere);
                    MLog.info(TAG, "onActivityInfo 你已被主持人请离座位");
                    mMyseatStatus = Types.TSeatStatus.ESeatEmpty;
                }

                if (mFloatingMenu != null && mFloatingMenu.getUid() == guestLeave.guestUid) {
                    mFloatingMenu.close();
                }
            }
        }
    }

    private void startCharacterAnim(Types.SShowLoveInfo clientshowLoveInfo, boolean onSeat, boolean isFirstAnim) {
        // 如果人满了，不需要人品
        if (mEngagementMainActivity != null && mEngagementMainActivity.isRunning() &&
                !isFirstAnim && !onSeat && clientshowLoveInfo != null && !clientshowLoveInfo.isNull) {
            loveBatchId = clientshowLoveInfo.batchId;
            loveRemainNum = clientshowLoveInfo.number;
            loveClickedNum = 0;
            loveBatchMaxNumber = clientshowLoveInfo.number;
            // The animation count is half the batch, forced to match the batch's parity: an odd
            // batch gives an odd count capped at 11, an even batch an even count capped at 10.
            // Examples: 7 gives 3; 10 gives 5, then 6; 25 gives 12, then 13, capped to 11; 0 gives
            // no animations.
            int renpinNum = 10;
            int realRenpinNum = (int) (loveRemainNum / 2.0);

            if (loveRemainNum % 2 > 0) {
                if (realRenpinNum % 2 == 0) {
                    realRenpinNum += 1;
                }
                renpinNum = realRenpinNum > 11 ? 11 : realRenpinNum;
            } else {
                if (realRenpinNum % 2 > 0) {
                    realRenpinNum += 1;
                }
                renpinNum = realRenpinNum > 10 ? 10 : realRenpinNum;
            }

            loveRealMaxNum = loveRemainNum = renpinNum;
            MLog.info("onActivityInfo", "renpin num is:" + renpinNum);
            for (int i = 0; i < renpinNum; i++) {
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    break;
                }

                final CharacterAnimation characterAnimation = new CharacterAnimation(activity);
                mCharacterAnimations.add(characterAnimation);
                characterAnimation.setRenpinButtonClickedCallback(new CharacterAnimation.RenpinButtonClickedCallback() {
                    @Override
                    public void onRenpinButtonClicked() {
                        loveClickedNum += 1;
                        loveRemainNum -= 1;
                        if (loveRemainNum == 0) {
                            reportLoveClickNumber();
                        }
                        boolean lastOne = (loveRealMaxNum == loveClickedNum && loveRealMaxNum % 2 > 0);
                        characterAnimation.setCharacterImageReId(lastOne ? R.drawable.engagement_character2 : R.drawable.engagement_character4);
                    }
                });

                characterAnimation.setAnimationOverCallback(new CharacterAnimation.AnimationOverCallback() {
                    @Override
                    public void onAnimationOver() {
                        loveRemainNum -= 1;
                        if (loveRemainNum == 0) {
                            reportLoveClickNumber();
                        }
                        characterAnimation.release();
                        mCharacterAnimations.remove(characterAnimation);
                    }
                });
                characterAnimation.startAnimation();
            }
        }
    }

    @Override
    public void onSelectLover() {

    }

    @Override
    public void onPublishLover() {

    }

    @Override
    public void onSendLove(long selectUid) {
        // Records the pick in loverUids and highlights only the picked ordinary seat.
        loverUids.add(selectUid);
        for (GuestAvatar guest : mGuestAvatars) {
            guest.selectLoveButton(guest.getUid() == selectUid);
        }
    }


    @BusEvent(scheduler = 2)
    public void onChorusChanged(ChorusChangedCallback_OnChorusChanged_EventArgs args) {
        // Updates chorus on the seat holding the uid. For my own uid, losing chorus or a seat
        // turns off the mic tips and the mic, resets the join state, and clears my speaking
        // indicator; gaining chorus while seated shows the talk button and the mic tips.
        long uid = args.uid;
        boolean on = args.open;

        boolean userInSeat = false;

        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == uid) {
                userInSeat = true;
                avatar.setChorusState(on, mEngagementModel.getSeatInfoForGuest(uid));
                break;
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == uid) {
                userInSeat = true;
                avatar.setChorusState(on, mEngagementModel.getSeatInfoForGuest(uid));
                break;
            }
        }

        long myUid = mEngagementModel.getMyUid();
        MLog.info(TAG, "onChorusChanged (uid = myUid)=" + (uid == myUid) + " myUid=" + myUid + " open=" + on
                + " userInSeat=" + userInSeat);
        if (uid == myUid && myUid != 0) {
            if (!(on && userInSeat)) {
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(false);
                GameLogic.INSTANCE.openMic(false);
                if (userInSeat) {
                    showJoinCancelBtn(false);
                } else {
                    showJoinBtn();
                }

                mEngagementMainActivity.mEngagementMessageBroad.hideTalking();

                for (GuestAvatar avatar : mGuestAvatars) {
                    if (avatar.getUid() == myUid) {
                        avatar.setShowTakingStates(false);
                        showTalkBtn();
                        break;
                    }
                }

                for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
                    if (avatar.getUid() == myUid) {
                        avatar.setShowTakingStates(false);
                        showTalkBtn();
                        break;
                    }
                }
            } else {
                showTalkBtn();
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(true);
            }
        }
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onCandidateListUpdated(IYYLoveCallback_onCandidateListUpdated_EventArgs arg) {
        MLog.info(TAG, "onCandidateListUpdated");
        // Runs only when the love engagement model exists, and converts both candidate lists into
        // the wrapped type.
        LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
            @Override
            public void apply(LoveEngagementModel loveEngagementModel) {
                onCandidateListUpdate(CydeMexTypesWrapperKt.candidateListWrap(loveEngagementModel.getMManCandidates()),
                        CydeMexTypesWrapperKt.candidateListWrap(loveEngagementModel.getMWoManCandidates()));
            }
        });

    }

    /**
     * Fills any open candidate list. In thunder mode it reruns onKeyInfo. Otherwise the
     * not-started and paused states reset the stage, and the rest follows the join, waiting, talk
     * and joined rules used in onGuestSeatInfo.
     */
    private void onCandidateListUpdate(List<Types.SCandidateInfo> manCandidates, List<Types.SCandidateInfo> womanCandidates) {
        if (mMCView.isOpen()) {
            mMCView.onCandidateResponse(manCandidates, Types.TSex.EMale);
        }
        if (mWCView.isOpen()) {
            mWCView.onCandidateResponse(womanCandidates, Types.TSex.EFemale);
        }
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();

        if (mEngagementModel.isThrowThunderMode()) {
            onKeyInfo(keyInfo);
        } else if (keyInfo != null && (keyInfo.activityStatus == Types.TActivityStatus.EActivityNotStart
                || keyInfo.activityStatus == Types.TActivityStatus.EActivityPaused)) {
            showJoinNoStartBtn();
            showStage(LINK_NO_START);
        } else {
            boolean userInSeat = userInSeat();
            if (mEngagementModel.getWaitPosition() != -1) {
                showJoinCancelBtn(true);
                isCandidate = true;

            } else {
                if (userInSeat && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                    showTalkBtn();

                } else {
                    if (userInSeat) {
                        showJoinCancelBtn(false);
                    } else {
                        showJoinBtn();
                    }
                }

                isCandidate = false;
            }

        }
    }

    @BusEvent
    public void onJoinChannelStart(JoinChannelStartCallback_OnJoinChannelStart callback) {
        // Joining a channel clears every ordinary seat, resets the buttons and stage, and closes
        // open candidate lists, so nothing from the previous channel stays on screen.
        for (GuestAvatar avatar : mGuestAvatars) {
            avatar.closeAll();
        }

        showJoinNoStartBtn();
        showStage(LINK_NO_START);

        if (mWCView.isOpen()) {
            mWCView.close();
        }

        if (mMCView.isOpen()) {
            mMCView.close();
        }
    }

    /**
     * Host publish buttons appear only after the host checks "over". Each occupied seat shows
     * whether its guest has a lover in loverUids.
     */
    private void showHostControlLoveButton() {
        // 谈话环节中没有点击开始不显示爱心发布按钮
        if (mEngagementModel.isHost() && overControl.isChecked()) {

            for (int i = 0; i < mGuestAvatars.length; i++) {
                long uid = mGuestAvatars[i].getUid();
                if (uid > 0) {
                    mGuestAvatars[i].showHostControlLoveButton(loverUids.contains(uid), true);
                }
            }

            for (int i = 0; i < mSpecialGuestAvatars.length; i++) {
                long uid = mSpecialGuestAvatars[i].getUid();
                if (uid > 0) {
                    mSpecialGuestAvatars[i].showHostControlLoveButton(loverUids.contains(uid), true);
                }
            }
        }
    }

    /**
     * Non-static handler whose only message is the crystal countdown tick, repeated every 500 ms
     * by refreshCrystalTime.
     */
    class MyHandler extends Handler {
        final static int REFRESH_CRYSTAL_SEAT_WHAT = 1;
        final static int REFRESH_CRYSTAL_SEAT_GAP = 500;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_CRYSTAL_SEAT_WHAT:
                    refreshCrystalTime();
                    break;
            }
        }
    }

    @Override
    public void onCollectionLover() {
        showHostControlLoveButton();
    }

    @Override
    public void onNextAct() {
        loverUids.clear();
        clearControl.setChecked(false);
        handleNextStepControlEnabled(-1);
    }

    private void clearCryThunder() {
        // Stops and hides the thunder frame on every ordinary seat. It is skipped until the seats
        // are bound.
        if (mGuestAvatars == null) {
            return;
        }

        for (GuestAvatar avatar : mGuestAvatars) {
            ViewHolder viewHolder = (ViewHolder) avatar.getTag();
            if (viewHolder != null) {
                clearFrameAnim(viewHolder.mThunderAnimImage);
            }
        }
    }

    /**
     * Only acts when the image holds an AnimationDrawable: it stops a running animation, clears
     * view animations and hides the image.
     */
    private void clearFrameAnim(ImageView animImage) {
        if (animImage == null) {
            return;
        }

        if (animImage.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) animImage.getDrawable();
            if (anim.isRunning()) {
                anim.stop();
            }
            animImage.clearAnimation();
            animImage.setVisibility(View.GONE);
        }
    }

    /**
     * True if any ordinary seat's thunder frame is visible, which updateThrowThunderLogic uses to
     * avoid replaying or to clear the cry frame.
     */
    private boolean isEndThunderAnimShow() {
        for (GuestAvatar avatar : mGuestAvatars) {
            ViewHolder viewHolder = (ViewHolder) avatar.getTag();
            if (viewHolder != null && viewHolder.mThunderAnimImage != null && viewHolder.mThunderAnimImage.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays the boom frame, then the cry frame 800 ms later through the handler. The result dialog
     * opens only when the result's thunder id matches the cached thunder info: victory shows the
     * win count, and a failure passes -1.
     */
    private void showEndThunderAnim(Types.SThunderResultNoticeInfo resultInfoInfo) {
        // boom
        playFailOneThunder(R.drawable.thunder_guest_anim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // failure
                playFailOneThunder(R.drawable.cry_thunder_anim);
            }
        }, 800);

        // result
        Types.SThunderActivityInfo thunderActivityInfo = GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderInfoCache();
        if (resultInfoInfo != null && mEngagementMainActivity != null && thunderActivityInfo != null &&
                resultInfoInfo.thunderId == thunderActivityInfo.thunderId) {
            if (resultInfoInfo.isVictory) {
                ThunderResultDialog.showDialog(mEngagementMainActivity, R.raw.victory, (int) resultInfoInfo.winTimes);
            } else {
                ThunderResultDialog.showDialog(mEngagementMainActivity, R.raw.failure, -1);
            }
        }
    }

    private void playFailOneThunder(int resourceId) {
        // Plays the frame only on seats in my thunder group; every other seat hides its frame. A
        // group id of -1 hides the frame on all seats.
        long partGroupId = mEngagementModel.thunderGroupId();

        for (GuestAvatar avatar : mGuestAvatars) {
            ViewHolder viewHolder = (ViewHolder) avatar.getTag();
            if (viewHolder != null) {
                ImageView cryThunderImageView = viewHolder.mThunderAnimImage;
                if (partGroupId == -1 || partGroupId != avatar.getGroupNum()) {
                    cryThunderImageView.setVisibility(View.GONE);
                } else {
                    playFrameAnim(cryThunderImageView, resourceId);
                }
            }
        }
    }

    /**
     * The resource must be an animation list, since the drawable is cast to AnimationDrawable. A
     * running animation is stopped first, so the frames restart from the beginning.
     */
    private void playFrameAnim(ImageView animImage, int resourceId) {
        if (animImage == null) {
            return;
        }

        animImage.setVisibility(View.VISIBLE);
        animImage.setImageResource(resourceId);
        AnimationDrawable anim = (AnimationDrawable) animImage.getDrawable();
        if (anim.isRunning()) {
            anim.stop();
        }
        anim.start();
    }

    @Override
    protected ImageView getTargetImageView(long uid) {
        ImageView imageView = null;
        int index = getSeatIndex(uid);
        if (index >= 0 && index < mGuestAvatars.length) {
            final GuestAvatar seatView = mGuestAvatars[index];
            if (seatView != null && seatView.getTag() != null) {
                imageView = ((ViewHolder) seatView.getTag()).mEmotion;
            }
        } else if (index >= mGuestAvatars.length && index < mGuestAvatars.length + mSpecialGuestAvatars.length) {
            final SpecialGuestAvatar seatView = mSpecialGuestAvatars[index - mGuestAvatars.length];
            if (seatView != null && seatView.getTag() != null) {
                imageView = ((ViewHolder) seatView.getTag()).mEmotion;
            }
        } else if (index == mGuestAvatars.length + mSpecialGuestAvatars.length) {
            imageView = mCommonRootTile.emotionImageView;
        }
        return imageView;
    }

    @Override
    public void onSvgaFinish(SVGAPlayer svgaImageView) {
        // When the heart animation ends, the CP flag is released and the group covers are redrawn
        // from current key info.
        if (svgaImageView != null && svgaImageView.getId() == R.raw.heart) {
            makeCPFinished = true;
            setThunderInfo();
        }
    }

    @Override
    public void onThunderThrowNotification() {
        // A throw redraws the covers unless the CP animation is still playing; onSvgaFinish
        // redraws them afterwards.
        if (makeCPFinished) {
            setThunderInfo();
        }
    }

    @BusEvent
    public void onSealBoardcast(ChannelSeal_OnSealBoardcast_EventArg arg) {
        // Builds an image URL from the broadcast prefix and prop id, e.g. prefix "p" and prop 7
        // give "p/tilt7.png". It returns without a prefix, and shows the image only on ordinary
        // seats whose uid matches the receiver.
        if (arg == null) {
            return;
        }
        YyftsSeal.SealBroadcastInfo info = arg.mSealBroadcastInfo;
        if (info == null) {
            return;
        }

        long uid = info.getRecvUid();
        int propId = info.getPropId();
        String prefix = info.getCellPhoneUrlPrefix();
        String url = null;
        if (!StringUtils.isBlank(prefix)) {
            url = prefix.concat("/").concat("tilt").concat(String.valueOf(propId)).concat(".png");
        }
        MLog.info(TAG, "onSealBoardcast preifx: %s, url: %s", prefix, url);
        if (StringUtils.isBlank(url)) {
            return;
        }
        if (mGuestAvatars == null || mGuestAvatars.length <= 0) {
            return;
        }
        final String finalUrl = url;
        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar == null) {
                continue;
            }
            if (avatar.getUid() == uid) {
                SeatAnimController.getInstance().showView(avatar.getAvatarContainer(), new ViewMaker() {

                    private String tag;

                    @Override
                    public void buildView(final BuildViewCallback callback) {
                        final ImageView imageView = new ImageView(getContext());
                        Image.load(finalUrl, null, 0, 0,
                                false, new Image.ImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view,
                                                                  Bitmap loadedImage) {
                                        MLog.info(TAG, "onLoadingComplete");
                                        // The view and its maker share a tag made from the load
                                        // time, and the controller receives the view only after
                                        // loading succeeds. On failure it is only logged.
                                        String tag = String.valueOf(System.currentTimeMillis());
                                        imageView.setTag(tag);
                                        setTag(tag);
                                        imageView.setImageBitmap(loadedImage);
                                        if (callback != null) {
                                            callback.onSuc(imageView);
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view) {
                                        MLog.info(TAG, "onLoadingFailed");
                                    }
                                });
                    }

                    @Override
                    public RelativeLayout.LayoutParams getLayoutParams() {
                        // Fixed 45 × 35 dp image with no offset, placed inside the seat's avatar
                        // container.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                DimensionUtil.dipToPx(getContext(), 45), DimensionUtil
                                .dipToPx(getContext(), 35));
                        params.setMargins(0, DimensionUtil.dipToPx(getContext(), 0), 0, 0);
                        return params;

                    }

                    @Override
                    public String getTag() {
                        return tag;
                    }

                    @Override
                    public void setTag(String tag) {
                        this.tag = tag;
                    }
                });
            }

        }

    }

    private boolean canOccupyCrystalSeat(@NonNull Types.SActivityKeyInfo keyInfo) {
        // Seizing needs a deadline and a non-zero minimum crystal count.
        return keyInfo.hasCrystalSeizeDeadline && keyInfo.leastCrystalCount != 0;
    }

    @Override
    public void shouldShow(boolean show) {
        // Hides the whole seat container when told not to show it.
        mPkSeatsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppSeatAnimationNotification(Types.SAppSeatAnimationInfo appSeatAnimationInfo) {
        if (appSeatAnimationInfo == null) {
            return;
        }
        // 延迟3秒再显示座位动画
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (mGuestAvatars == null || mSpecialGuestAvatars == null) {
                    MLog.error(TAG, "onAppSeatAnimationNotification postDelayed mGuestAvatars is null");
                    return;
                }
                int guestIndex = getSeatIndex(appSeatAnimationInfo.uid);
                MLog.info(TAG, "guestIndex:" + guestIndex + ";toUid:" + appSeatAnimationInfo.uid);
                // 没有找到座位索引
                if (guestIndex == -1) {
                    return;
                }
                if (guestIndex < mGuestAvatars.length && guestIndex > -1) { // 普通座位
                    mGuestAvatars[guestIndex].showSeatAnimator(appSeatAnimationInfo.uid);
                } else if (guestIndex >= mGuestAvatars.length && guestIndex <= mGuestAvatars.length + 1) { //富贵和水晶座位
                    mSpecialGuestAvatars[guestIndex - mGuestAvatars.length].showSeatAnimator(appSeatAnimationInfo.uid);
                }
            }
        }, 3000);
    }

    @BusEvent
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs arg) {
        refreshHostControlView();
    }

    @Override
    public void onGiftNotification(Types.SSendGiftInfo sSendGiftInfo) {
        // Lights up the receiving seat or compere for each gift.
        if (sSendGiftInfo != null) {
            startGiftLightAnimation(sSendGiftInfo.recvUid);
        }
    }

    @Override
    public void onStartThunderProtectNotification(Types.SStartThunderProtectInfo startThunderProtectInfo) {
        hideThunderAndGroup();
    }

    @Override
    public void onThunderClearNotification() {
        clearCryThunder();
    }

    @Override
    public void onThunderResultNotification(Types.SThunderResultNoticeInfo result) {
        showEndThunderAnim(result);
    }
}
