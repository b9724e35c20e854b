/*
 * Runs the live dating room screen as an Android activity. Static entry points check the network,
 * may show a one-time mic permission dialog, and then either open the screen for the current
 * channel or ask the shared EngagementModel to join another one. Static fields carry state between
 * those calls and each new instance: the pending mFrom action, the first-entry flag and the shared
 * model. Once created, the activity registers with NotificationCenter and a generated event
 * binder. It places a template fragment chosen from LiveTemplateManager and moves the video by
 * posting bus events as the keyboard, emoji page and gift panel open and close. It also switches a
 * camera preview between four sizes and ends the room through confirmation dialogs.
 */
package com.duowan.cydemex.engagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.SafeDispatchHandler;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.lovebase.utils.FragmentUtils;
import com.duowan.cydemex.dialog.CommonOneSureDialog;
import com.duowan.cydemex.engagement.dialog.OnKickOffChannel_EventArgs;
import com.duowan.cydemex.engagement.dialog.PromptDialog;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedFailed_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLivePreviewStartedSucc_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_onSetVisibility_EventArgs;
import com.duowan.cydemex.engagement.eventargs.Engagement_toNoPreviewMode_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToBottom_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_onSetVideoToCenter_EventArgs;
import com.duowan.cydemex.engagement.eventargs.MediaView_removeAllViews_EventArgs;
import com.duowan.cydemex.engagement.fight.FightComponent;
import com.duowan.cydemex.engagement.fight.FightMatchedComponentHelper;
import com.duowan.cydemex.engagement.fight.FightResultComponentHelper;
import com.duowan.cydemex.engagement.giftanimate.GiftAnimationComponent;
import com.duowan.yylove.engagement.love.LoveFragment;
import com.duowan.cydemex.engagement.model.LiveRoomConfigModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs;
import com.duowan.cydemex.engagement.notification.VideoSizeChanged_onVideoErlarged_EventArgs;
import com.duowan.yylove.engagement.pkpattern.PKFragment;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.engagement.pkpattern.PKResultData;
import com.duowan.cydemex.engagement.pkpattern.PKResultView;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGuidShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPKResult_EventArgs;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.yylove.engagement.EngagementMessageBroad;
import com.duowan.cydemex.engagement.plugin.PluginsAdapter;
import com.duowan.cydemex.engagement.plugin.RoomPluginDialog;
import com.duowan.cydemex.engagement.video.MediaView2;
import com.duowan.cydemex.engagement.video.VideoComponent;
import com.duowan.cydemex.engagement.view.HotChangeView;
import com.duowan.cydemex.engagement.view.ImeAwareRelativeLayout;
import com.duowan.yylove.engagement.view.LoadingTip;
import com.duowan.cydemex.engagement.view.StartLiveDragableLayout;
import com.duowan.cydemex.engagement.web.BusinessType;
import com.duowan.cydemex.engagement.web.Param;
import com.duowan.cydemex.engagement.web.EvnoDorViewContainer;
import com.duowan.cydemex.engagement.cydemexAct.actView.ActComponentManager;
import com.duowan.cydemex.event.SendGift_LargeConsumeWarning_EventArgs;
import com.duowan.cydemex.gift.QuadeLioLayout;
import com.duowan.cydemex.gift.RechargeManager;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.live.StartLiveModule;
import com.duowan.yylove.modulestate.model.LoveModuleStateModel;
import com.duowan.cydemex.msg.model.BuddyAddResult;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorResult_EventArgs;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.protomodel.FtsBehaviorModel;
import com.duowan.yylove.protomodel.FtsBroadcastModel;
import com.duowan.yylove.protomodel.YyFtsHatKingModel;
import com.duowan.cydemex.report.LoveLiveRoomReportCenterController;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.vl.VLUtils;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.ChannelActivityLogic;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.NewFtsCenterModel;
import com.ixrozo.model.SwitchManager;
import com.ixrozo.model.event.Get_AnimEmoticon_EventArgs;
import com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.hiidostatis.api.WellatoSDK;
import com.yy.mobile.RxBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EngagementMainActivity extends MakeFriendsActivity
        implements CameraPreviewClickCallback,
        GreenNewCallback.GreenNewStep1Callback,
        EngagementCallbacks.GiftNotification,
        EngagementCallbacks.KeyInfoCallback,
        EngagementCallbacks.QuitChannelCallback,
        EngagementCallbacks.SendSayHiCallback,
        EngagementCallbacks.SendUserLikeGuestCallback,
        EngagementCallbacks.StatusVisibleCallback,
        ImeAwareRelativeLayout.ImeListener,
        ChannelApiCallback.KickOffChannel,
        NativeMapModelCallback.AnimEmotionNotification,
        NativeMapModelCallback.BillBoardChangedNotification,
        NativeMapModelCallback.DecorationUsedNotification,
        NativeMapModelCallback.K520ActivityNotification,
        NativeMapModelCallback.SeatDecorationNotification,
        NativeMapModelCallback.SubChannelChangedNotificationCallback {

    private static final String TAG = "EngagementMainActivity";
    /**
     * Key saved per login uid through SwitchManager; the value "1" means the user has already
     * tapped past the video guide, so initView keeps the guide hidden.
     */
    private static final String VIDEO_GUIDE = "VIDEO_GUIDE";

    /**
     * Kick types passed to onKickOffChannel and turned into a message by getKickTip; BAN_ID and
     * BAN_PC share one text, and any other value falls back to the kick-off text.
     */
    public static final int KICK_OFF = 0;
    public static final int BAN_ID = 1;
    public static final int BAN_IP = 2;
    public static final int BAN_PC = 3;

    /**
     * Main-thread handler that holds the gift guide dismiss runnable and the punish-result
     * runnable; onDestroy removes every callback and message queued on it.
     */
    Handler mHandler = new SafeDispatchHandler(Looper.getMainLooper());
    /**
     * Lets the PK result person view be shown only once per result animation: onStep clears it at
     * the first frame from 50 on, and onFinished sets it back.
     */
    boolean isCanPlay = true;
    private Runnable showResult;
    /**
     * Static so it can be set before the activity exists: the navigateFrom overload stores it, and
     * onResume acts on FROM_HATS or FROM_TURNTABLE, then resets it to 0.
     */
    private static int mFrom = 0;
    private static int FROM_TURNTABLE = 1;
    private static int FROM_HATS = 2;

    private EvnoDorViewContainer mEvnoDorViewContainer;

    private ToolsPanelController mToolsPanelController;

    @Nullable
    public EngagementMessageBroad mEngagementMessageBroad;

    /**
     * Static and shared by the static entry points and every instance; fetched lazily from
     * GlobalAppManager by internalNavigateFrom or onCreate, whichever runs first.
     */
    private static EngagementModel mEngagementModel;
    private PluginModel mPluginModel;
    private RelationModel mRelationModel;

    private EventBinder mEngagementMainActivitySniperEventBinder;

    /**
     * Counts keyboard show transitions; onImeHidden returns before touching the status views while
     * it is still 0.
     */
    private int imeShowtimes = 0;

    private ActComponentManager mActComponentManager;
    @BindView(R.id.normal_layout)
    ViewGroup mNormalLayout;

    @BindView(R.id.fl_camera_preview)
    ViewGroup mCameraViewLayout;

    @BindView(R.id.fl_camera_preview_container)
    StartLiveDragableLayout mCameraViewLayoutContainer;

    private Fragment mTemplateFragment;

    /**
     * Template type whose fragment is in engagement_main_scene, -1 before the first load; saved
     * under KEY_TEMPLATE_ID so a recreated activity can skip reloading the same template.
     */
    private int mCurTemplateType = -1;


    private CameraPreviewFragment mCameraPreviewFragment;

    /**
     * Set by the live started and stopped events; it picks the end-live dialog in showBackDialog
     * and lets the preview container intercept touches.
     */
    private boolean mIsLiveStarted;

    private GiftAnimationController mGiftAnimationController;

    public enum CameraPreviewSize {
        SIZE_NONE, SIZE_SMALL, SIZE_BIG, SIZE_FULL_SCREEN
    }

    /**
     * Starts as SIZE_SMALL even before any preview fragment exists, which is why onKeyDown checks
     * the fragment as well as the mode.
     */
    private CameraPreviewSize cameraViewSizeMode = CameraPreviewSize.SIZE_SMALL;

    ChannelThemeManager themeManager;
    public FrameLayout mExplosionLightContainer;
    public QuadeLioLayout mQuadeLioLayout;
    @BindView(R.id.fight_anim_container)
    FrameLayout matchContainer;
    private SvgaPlayerNewUtil svgaPlayerUtil;
    @BindView(R.id.gift_stream_layout)
    FrameLayout mGiftStreamLayout;
    @BindView(R.id.gift_plane_stream_layout)
    FrameLayout mGiftPlaneStreamLayout;
    @BindView(R.id.tools_layout)
    ViewGroup mToolsLayout;
    @BindView(R.id.tv_gift_guide)
    TextView mGiftGuide;
    @BindView(R.id.pk_svga_container)
    FrameLayout mResultContainer;
    @BindView(R.id.pk_result_win_person_view)
    PKResultView mResultPerson;
    @BindView(R.id.channel_web_layout)
    FrameLayout mChannelWebLayout;
    private FrameLayout mGuideView;
    private View mVideoStartIv;
    private View mInputDismissView;
    @BindView(R.id.layout_pk_result)
    View mResultBGView;
    private SVGAImageView mSvgaImageView;
    private SvgaNewHelper.SimpleSvgaCallBack mSimpleSvgaCallBack;
    public ImeAwareRelativeLayout imeAwareRelativeLayout;

    @BindView(R.id.mission_container)
    public ViewGroup mMissionContainer;


    private AlertDialog mKickOffChannelAlertDialog;
    private LoadingTipBox mLoadingTipBox;

    private HotChangeView hotChangeView;
    private boolean isCandidate = false;
    /**
     * Queue of fortune billboard changes waiting for the rank animation; the synchronized wrapper
     * guards each add and remove, and startRankChangeAnim takes one item from the head per call.
     */
    private List<Types.SBillBoardChangeInfo> items = Collections.synchronizedList(new ArrayList<>());
    private boolean mStatusViewShouldShow = true;
    /**
     * Pixel offsets passed to MediaView_onSetVideoToBottom events, set in initView from 239dp,
     * 45dp and 229dp; at density 2.0 these come to 478, 90 and 458 px.
     */
    private int mGiftVideoBottom;
    private int mImeVideoBottom;
    private int mEmojiVideoBottom;
    /**
     * Makes onImeShown and onImeHidden act once per transition, because repeated callbacks in the
     * same state return at once.
     */
    private boolean mIsImmeShowing;

    private static final String CHANNEL_WEB_TAG = "ChannelWeb";

    RoomPluginDialog pluginDialog;
    private MessageBox messageBox;

    /**
     * Stores the requested follow-up action in the static mFrom before the normal navigation, so
     * the next onResume of this activity opens the turntable or hat page.
     */
    public static void navigateFrom(Context context,
                                    long sid,
                                    long subSid,
                                    String title,
                                    String logoUrl,
                                    int from) {
        mFrom = from;
        navigateFrom(context, sid, subSid, title, logoUrl);
    }

    /**
     * Entry point: without a network it only shows a toast. Otherwise it marks a fresh entry,
     * prepares the broadcast models and reaches internalNavigateFrom, either at once or after the
     * mic tip dialog is confirmed.
     */
    public static void navigateFrom(final Context context,
                                    final long sid,
                                    final long subSid,
                                    final String title,
                                    final String logoUrl) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showNetworkError(context);
            return;
        }
        // A fresh entry makes the next clearOldData drop the previous channel's key info and
        // whisper data.
        sIsFirstIn = true;
        MediaView2.isNarrowed = true;

        // The module-state request and the three broadcast models are started before any join
        // request, so they are in place when the room opens.
        LoveModuleStateModel.getInstance().sendGetModuleStatReq();
        YyFtsHatKingModel.getInstance().initToReceiveBroadcast();
        FtsBroadcastModel.getInstance().initToReceiveBroadcast();
        FtsBehaviorModel.getInstance().initToReceiveBroadcast();

        CommonModel commonModel = GlobalAppManager.getModel(CommonModel.class);
        // The mic tip is disabled before it is shown, so it appears at most once. Navigation
        // continues only on confirm, and when there is no top activity neither the dialog nor the
        // navigation happens.
        if (commonModel.needShowMicTip(context)) {
            commonModel.disableMicTip(context);
            VLActivity activity = GlobalAppManager.getTopActivity();
            if (activity != null) {
                // Held weakly so the pending dialog does not keep the caller alive; if the context
                // has been collected by the time of confirm, nothing happens.
                final WeakReference<Context> weakActivity = new WeakReference<>(context);
                new CommonOneSureDialog()
                        .setCanCancelable(false)
                        .setTitleId(R.string.common_dialog_title)
                        .setMsgId(R.string.channel_mic_permission_tip)
                        .setOkTextId(R.string.common_known)
                        .setOnActionListener(new CommonOneSureDialog.SimpleActionListener() {
                            @Override
                            public void onConfirm() {
                                Context ct = weakActivity.get();
                                if (ct != null) {
                                    internalNavigateFrom(ct, sid, subSid, title, logoUrl);
                                }
                            }
                        }).show(activity);
            }
        } else {
            internalNavigateFrom(context, sid, subSid, title, logoUrl);
        }
    }

    /**
     * When the model says the user is already in this sid and subSid, it opens the screen at once
     * and keeps the old data. Otherwise it shows the loading tip and asks the model to join,
     * storing the title and logo for display; this branch does not start the activity itself.
     */
    private static void internalNavigateFrom(Context context,
                                             long sid,
                                             long subSid,
                                             String title,
                                             String logoUrl) {
        if (null == mEngagementModel) {
            mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
            if (null == mEngagementModel) {
                MLog.info(TAG, "why mEngagementModel always is null? can't go into the live");
                return;
            }
        }

        if (mEngagementModel.isInSameChannel(sid, subSid)) {
            navigateFrom(context);
        } else {
            LoadingTip.showLoadingTip();
            MLog.info(TAG, "entering...");
            mEngagementModel.joinChannel(sid, subSid, "");
            mEngagementModel.setDisplayChannelTitle(title);
            mEngagementModel.setDisplayChannelLogo(logoUrl);
        }
    }

    /**
     * True when the next screen is for a newly joined channel; clearOldData reads it, and
     * navigateFrom(Context) and onCreate set it back to false.
     */
    private static boolean sIsFirstIn = true;

    /**
     * Used when the channel is already joined; clearing the first-entry flag makes clearOldData
     * keep the current key info.
     */
    public static void navigateFrom(Context context) {
        sIsFirstIn = false;
        goInto(context);
    }

    /**
     * Same channel check as internalNavigateFrom, but with no mic tip, loading tip, null model
     * check or change to sIsFirstIn on the join branch.
     */
    public static void backFrom(Context context,
                                long sid,
                                long subSid,
                                String title,
                                String logoUrl) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showNetworkError(context);
            return;
        }

        EngagementModel model = GlobalAppManager.getModel(EngagementModel.class);
        if (model.isInSameChannel(sid, subSid)) {
            navigateFrom(context);
        } else {
            model.joinChannel(sid, subSid, "");
            model.setDisplayChannelTitle(title);
            model.setDisplayChannelLogo(logoUrl);
        }
    }

    /**
     * Starts from the top activity when there is one; otherwise it starts from the application
     * context, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void goInto() {
        Activity activity = GlobalAppManager.getTopActivity();
        if (activity != null) {// app is running
            activity.startActivity(new Intent(activity, EngagementMainActivity.class));
        } else {
            Intent it = new Intent(GlobalAppManager.application(), EngagementMainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalAppManager.application().startActivity(it);
        }
    }

    public static void goInto(Context context) {
        context.startActivity(new Intent(context, EngagementMainActivity.class));
    }

    /**
     * Records that the live stream is on and shows the message board's tool view; onLiveStoped
     * below reverses both.
     */
    @BusEvent(scheduler = 2)
    public void onLiveStarted(LiveCallback_OnLiveStarted_EventArgs args) {
        mIsLiveStarted = true;

        if (checkMessageBroadExits()) {
            this.mEngagementMessageBroad.showToolView();
        }
    }

    @BusEvent(scheduler = 2)
    public void onLiveStoped(LiveCallback_OnLiveStoped_EventArgs args) {
        mIsLiveStarted = false;

        if (checkMessageBroadExits()) {
            this.mEngagementMessageBroad.hideToolView();
        }
    }
    /**
     * A successful preview start moves the camera preview into its small corner window; a failed
     * one shows a toast and removes the preview.
     */
    @BusEvent(scheduler = 2)
    public void onLivePreviewStartedSucc(LiveCallback_OnLivePreviewStartedSucc_EventArgs args) {
        MFToast.showOK(this, R.string.engagement_compere_success);
        toSmallPreviewMode();
    }

    @BusEvent(scheduler = 2)
    public void onLivePreviewStartedFail(LiveCallback_OnLivePreviewStartedFailed_EventArgs args) {
        ToastUtil.show(this, "请等待当前麦上主持下麦再开播");
        toNoPreviewMode(null);
    }

    /**
     * Key info is cleared only on a fresh channel entry, while the whisper data is told which kind
     * of entry this is; onCreate and onNewIntent call it before sIsFirstIn is reset.
     */
    private void clearOldData() {
        if (sIsFirstIn && mEngagementModel != null) {
            mEngagementModel.clearKeyInfo();
        }

        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.clearWhisperData(sIsFirstIn);
        }
    }

    private void initLoveReportCenterController() {
        mLoveLiveRoomReportCenterController = new LoveLiveRoomReportCenterController(this);
        mLoveLiveRoomReportCenterController.onCreate();
    }

    private LoveLiveRoomReportCenterController mLoveLiveRoomReportCenterController;

    /**
     * Shows the room shell, binds its views, takes the models it talks to and starts listening to
     * the room's notifications and bus events; the template and act parts follow in onPostCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.info(TAG, "onCreate called");
        setContentView(R.layout.engagement_main_activity);
        ButterKnife.bind(this);
        // The static model may already be set by internalNavigateFrom; it is fetched here only
        // when the activity is opened without that path.
        if (mEngagementModel == null) {
            mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        }
        mPluginModel = GlobalAppManager.getModel(PluginModel.class);
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        NotificationCenter.INSTANCE.addObserver(this);
        // The generated binder is created once per instance; bindEvent wires every @BusEvent
        // method of this activity, and onDestroy unbinds it.
        if (mEngagementMainActivitySniperEventBinder == null) {
            mEngagementMainActivitySniperEventBinder = new EngagementMainActivity$$EventBinder();
        }
        mEngagementMainActivitySniperEventBinder.bindEvent(this);
        initView();
        initListener();
        initLoveReportCenterController();
        // Must run before sIsFirstIn is cleared on the next line, or a fresh entry would keep the
        // previous channel's key info.
        clearOldData();
        sIsFirstIn = false;
    }

    /**
     * Runs after onCreate has bound the views: base fragments first, then the act components, then
     * the template. loadTemplate only acts in the started or resumed state, and onResume calls it
     * again.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MLog.info(TAG,"onPostCreate called ");
        super.onPostCreate(savedInstanceState);
        loadBaseTemplate();
        if (mActComponentManager == null) {
            mActComponentManager = new ActComponentManager(this);
        }
        mActComponentManager.onCreate();
        loadTemplate();
    }

    /**
     * Places the shared web container into top_layout and the SVGA gift animation component into
     * svga_gift_layout; doOnTurntableClicked and doOnHatKingClicked need the container reference
     * kept here.
     */
    private void loadBaseTemplate() {
        mEvnoDorViewContainer = EvnoDorViewContainer.getInstance();
        FragmentUtils.add(getSupportFragmentManager(), mEvnoDorViewContainer,R.id.top_layout);

        //加载svgaanim
        GiftAnimationComponent giftAnimationComponent = GiftAnimationComponent.getInstance();
        FragmentUtils.add(getSupportFragmentManager(), giftAnimationComponent,R.id.svga_gift_layout);
    }

    /**
     * A reused instance gets the new intent, clears old data using the flag set by the entry point
     * that fired it, and pauses the gift panel.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        clearOldData();
        if (this.mQuadeLioLayout != null){
            this.mQuadeLioLayout.onPause();
        }
    }

    /**
     * Both save overloads store the current template type, so a recreated activity can match it
     * against the fragment the framework restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt(KEY_TEMPLATE_ID, mCurTemplateType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TEMPLATE_ID, mCurTemplateType);
    }

    private static final String KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID";

    /**
     * Reads back the template type and finds the restored fragment in engagement_main_scene, so
     * the next loadTemplate sees the same type and does not replace it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurTemplateType = savedInstanceState.getInt(KEY_TEMPLATE_ID);
        mTemplateFragment = getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
    }

    /**
     * Leaves at once when GameLogic reports no channel. Otherwise it resumes gift animations,
     * reloads the template if it changed and replays the cached key info. When the gift panel is
     * still open it also keeps the video at the gift offset with the status views hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MLog.info(TAG, "onResume called ");

        ChannelActivityLogic.getInstance().sendQuery520ActivityInfo();

        // Entry time kept on the elapsed-realtime clock, which does not jump when the wall clock
        // is changed.
        mIntoTime = SystemClock.elapsedRealtime();
        boolean inChannel = GameLogic.INSTANCE.isInChannel();
        MLog.info(TAG, "onResume called inChannel:%s", inChannel);
        if (!inChannel) {
            finish();
            return;
        }
        if (mGiftAnimationController != null) mGiftAnimationController.onResume();
        loadTemplate();
        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
        if (info != null) {
            onKeyInfo(info);
        }
        if (mQuadeLioLayout != null) {
            mQuadeLioLayout.refreshQuadeLio();
            if (mQuadeLioLayout.getVisibility() == View.VISIBLE) {
                RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mGiftVideoBottom));
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onDismiss();
            }
        }
        MLog.info(TAG, "EngagemnetActivity onResume");

        if (LoginApi.INSTANCE.isUserLogin()) {
            // The pending action runs only for a logged-in user, but mFrom is reset to 0 in every
            // case, so a request made while logged out is dropped.
            if (mFrom == FROM_HATS) {
                doOnHatKingClicked();
            } else if (mFrom == FROM_TURNTABLE) {
                doOnTurntableClicked();
            }
        }
        MLog.debug(TAG, "mFrom:%d", mFrom);
        mFrom = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGiftAnimationController != null) {
            mGiftAnimationController.onPause();
        }
        if (mQuadeLioLayout != null) {
            mQuadeLioLayout.onPause();
        }
    }

    /**
     * Closes the loading box shown by requestAddFriend so it does not outlive the visible screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideLoadingDialog();
    }

    /**
     * Undoes onCreate and onPostCreate: no notification, bus event or posted runnable reaches the
     * destroyed room.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy called");
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mEngagementMainActivitySniperEventBinder != null) {
            mEngagementMainActivitySniperEventBinder.unBindEvent();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mActComponentManager != null) {
            mActComponentManager.onDestroy();
        }
        if (mLoveLiveRoomReportCenterController != null) {
            mLoveLiveRoomReportCenterController.onDestroy();
        }
        if (mQuadeLioLayout != null) {
            mQuadeLioLayout.onDestroy();
        }
        if (svgaPlayerUtil != null) {
            svgaPlayerUtil.stopSvga();
        }
    }

    /**
     * Looks up the views ButterKnife does not bind and wires the message board's tool, turntable
     * and hat buttons. It shows the first-time guide, computes the video offsets and places the
     * shared VideoComponent into video_container.
     */
    private void initView() {
        mExplosionLightContainer = (FrameLayout) findViewById(R.id.fl_explosion_light_container);
        initToolsPanel();
        mQuadeLioLayout = (QuadeLioLayout) findViewById(R.id.gift_panel_layout);
        mInputDismissView = findViewById(R.id.engagement_main_input_dismiss);
        mEngagementMessageBroad = (EngagementMessageBroad) getSupportFragmentManager().findFragmentById(R.id.engagement_main_broad);
        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.setOnToolsButtonClickeListener(new EngagementMessageBroad.OnToolsButtonClickeListener() {
                @Override
                public void onClicked(View view) {
                    if (mToolsPanelController != null) {
                        mToolsPanelController.show();
                    }
                }
            });
            mEngagementMessageBroad.setOnTurntableClickListener(new EngagementMessageBroad.OnTurntableClickListener() {
                @Override
                public boolean onClick(View v) {
                    return doOnTurntableClicked();
                }
            });

            mEngagementMessageBroad.setOnHatKingClickListener(new EngagementMessageBroad.OnHatKingClickListener() {
                @Override
                public boolean onClick(View v) {
                    return doOnHatKingClicked();
                }
            });
        }
        imeAwareRelativeLayout = (ImeAwareRelativeLayout) findViewById(R.id.engagement_main);
        mGiftAnimationController = new GiftAnimationController(this, mGiftStreamLayout);
        mGuideView = (FrameLayout) findViewById(R.id.fl_guide_container);
        mGuideView.setClickable(false);
        // Returning true takes every touch, so while the guide is visible nothing under it reacts;
        // only the knownTv button inside closes it.
        mGuideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The guide stays until knownTv is tapped. That saves "1" for this login uid, hides the
        // guide and posts the PK guide event.
        if ("1".equals(SwitchManager.INSTANCE.getSettingByLoginUidShare(VIDEO_GUIDE))) {
            mGuideView.setVisibility(View.GONE);
        } else {
            getLayoutInflater().inflate(R.layout.room_guide_my_room, mGuideView, true).findViewById(R.id.knownTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGuideView.setVisibility(View.GONE);
                    SwitchManager.INSTANCE.setSettingToLoginUidShare(VIDEO_GUIDE, "1");
                    RxBus.getDefault().post(new PkCallBack_onGuidShow_EventArgs());
                }
            });
            mGuideView.setVisibility(View.VISIBLE);
        }
        mVideoStartIv = findViewById(R.id.video_startIv);

        mImeVideoBottom = DimensionUtil.dipToPx(this, 45.0F);
        mGiftVideoBottom = DimensionUtil.dipToPx(this, 239.0F);
        mEmojiVideoBottom = DimensionUtil.dipToPx(this, 229.0F);

        FragmentUtils.replace(getSupportFragmentManager(), VideoComponent.instance(), R.id.video_container, true);
    }

    /**
     *
     * @return true 消费 false不消费
     */
    private boolean doOnTurntableClicked() {
        // Returns false after sending a logged-out user to the login screen, and false when there
        // is no web container. Otherwise it appends platform, sid, ssid and deviceId to the
        // configured draw URL, for example sid 123 and ssid 456, and opens it as a turntable page.
        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(this);
        } else if (mEvnoDorViewContainer != null) {
            StatisticsLogic.getInstance().reportEvent("click_choujiang");
            mEvnoDorViewContainer.setBusinessType(BusinessType.TURNTABLE);

            Param config = new Param(false, false, "");
            Map<String, String> maps = new HashMap<>();
            maps.put("platform", "android");
            maps.put("sid", String.valueOf(GameLogic.INSTANCE.getSid()));
            maps.put("ssid", String.valueOf(GameLogic.INSTANCE.getSubSid()));
            maps.put("deviceId", WellatoSDK.instance().getHdid(this));
            String drawUrl = GlobalAppManager.getModel(LiveRoomConfigModel.class).getAppDrawJumpUrl();
            drawUrl = UrlProvider.appendParams(drawUrl, maps);
            mEvnoDorViewContainer.openWeb(drawUrl, config);
            return true;
        }
        return false;
    }

    private boolean doOnHatKingClicked() {
        // The statistic is reported before the login check, so it counts taps from logged-out
        // users too; the page URL is built from HostEnum.JY with the same four parameters as the
        // turntable.
        WellatoStatisticUtil.reportEventStatistic("20026531", "1001");
        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(this);
        } else if (mEvnoDorViewContainer != null) {
            mEvnoDorViewContainer.setBusinessType(BusinessType.HATKING);
            Param config = new Param(false, false, "");
            Map<String, String> maps = new HashMap<>();
            maps.put("platform", "android");
            maps.put("sid", String.valueOf(GameLogic.INSTANCE.getSid()));
            maps.put("ssid", String.valueOf(GameLogic.INSTANCE.getSubSid()));
            maps.put("deviceId", WellatoSDK.instance().getHdid(this));
            String drawUrl = UrlProvider.generateUrl(HostEnum.JY,"page/hat-single-201806-feat-m/", maps);
            mEvnoDorViewContainer.openWeb(drawUrl, config);
            return true;
        }
        return false;
    }

    /**
     * Builds the tools panel into mToolsLayout only once, so repeated calls keep the same
     * controller.
     */
    private void initToolsPanel() {
        if (mToolsPanelController == null) {
            mToolsPanelController = new ToolsPanelController();
            mToolsPanelController.createViewAndAttach(this, mToolsLayout);
        }
    }

    @Override
    public void onKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo == null) {
            return;
        }
        VLActivity.ActivityState state = getActivityState();
        if (state != VLActivity.ActivityState.ActivityStarted && state != VLActivity.ActivityState.ActivityResumed) {
            return;
        }
    }


    /**
     * Delivered on the yylovemodel bus when the room's play type changes. It swaps the template
     * fragment and refreshes the gift panel, which initView must already have set.
     */
    @BusEvent(busName = "yylovemodel", busType = 1, scheduler = 2)
    public void onLiveTemplateChanged(GrabLoveTypeChangeNotify info) {
        MLog.info(TAG, "onLiveTemplateChanged called ");
        loadTemplate();

        mQuadeLioLayout.refreshQuadeLio();
    }

    /**
     * Does nothing unless the activity is started or resumed, and then only when the type differs.
     * In that case it records the type and picks a PK, fight or love fragment. An existing
     * fragment of that class is reused so none are duplicated before the replace. For example, a
     * change from type 1 to 2 while paused is ignored here and applied by the loadTemplate call in
     * onResume.
     */
    private void loadTemplate() {
        MLog.info(TAG, "loadTemplate activity state:" + getActivityState());
        int newCurTemplate = LiveTemplateManager.INSTANCE.getCurrentTemplateType();
        MLog.info(TAG, "mCurTemplateType = %d newCurTemplate = %d", mCurTemplateType, newCurTemplate);
        VLActivity.ActivityState state = getActivityState();
        if (state == VLActivity.ActivityState.ActivityStarted || state == VLActivity.ActivityState.ActivityResumed) {
            if (mCurTemplateType == newCurTemplate) {
                return;
            }
        } else {
            MLog.warn(TAG, "loadTemplate activity state illegal");
            return;
        }

        mCurTemplateType = newCurTemplate;
        if (LiveTemplateManager.INSTANCE.isMidaTiaTemplate()) {
            mTemplateFragment = FragmentUtils.findFragment(getSupportFragmentManager(), PKFragment.class);
            if (mTemplateFragment == null) {
                mTemplateFragment = PKFragment.newInstance();
            }
        } else if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            mTemplateFragment = FragmentUtils.findFragment(getSupportFragmentManager(), FightComponent.class);
            if (mTemplateFragment == null) {
                mTemplateFragment = FightComponent.newInstance();
            }
        } else {
            mTemplateFragment = FragmentUtils.findFragment(getSupportFragmentManager(), LoveFragment.class);
            if (mTemplateFragment == null) {
                mTemplateFragment = LoveFragment.newInstance();
            }
        }
        // The multi-person mic template has no mobile layout; the user only gets a notice, and the
        // fragment chosen above is still placed.
        if(LiveTemplateManager.INSTANCE.isMulPersonMicTemplate()){
            MFToast.showInfo(this, "主持开启多人视频,暂不支持移动端");
        }
        MLog.info(TAG, "loadTemplate " + mTemplateFragment.toString());
        FragmentUtils.replace(getSupportFragmentManager(), mTemplateFragment, R.id.engagement_main_scene, true);
    }

    @Override
    public void onBillBoardChangedNotification(List<Types.SBillBoardChangeInfo> billBoardInfos) {
        MLog.info(TAG, "onBillBoardChangedNotification called");
        // In thunder mode billboard changes are ignored. Otherwise only fortune billboard entries
        // are queued, and an animation starts only when none is showing, so a busy view leaves new
        // items waiting in the queue.
        if (mEngagementModel.isThrowThunderMode()) {
            return;
        }
        if (billBoardInfos != null) {

            for (Types.SBillBoardChangeInfo info : billBoardInfos) {
                if (info.boardType == Types.TBillBoardType.EFortuneBillboardInfoType) {
                    items.add(info);
                }
            }
        }
        if (hotChangeView == null || !hotChangeView.isShowing) {
            startRankChangeAnim();
        }
    }

    /**
     * Takes one queued item per call and plays it in a new HotChangeView; an empty queue does
     * nothing.
     */
    public void startRankChangeAnim() {
        MLog.info(TAG, "startRankChangeAnim called");
        if (items != null && items.size() > 0) {
            MLog.info(TAG, "startRankChangeAnim called 1");
            hotChangeView = new HotChangeView(this);
            hotChangeView.setItem(items.remove(0));
            hotChangeView.startAnimator();
        }
    }

    /**
     * svgaPlayerUtil is shared with onAllaDorMatchBroadcast, which replaces it with one
     * attached to matchContainer. After that, animations added here go to that container.
     */
    public void showSvgaAnim(int resId) {
        if (svgaPlayerUtil == null) {
            svgaPlayerUtil = new SvgaPlayerNewUtil(imeAwareRelativeLayout, this);
        }
        svgaPlayerUtil.addSvga(resId, -1);
    }

    @BusEvent(scheduler = 2)
    public void onVerifyResult(RequestAddFriendCallback_OnVerifyResp_EventArgs args) {
        // Only result code 303 is handled, with a toast telling the user to bind a phone first.
        if (args.resCode == 303) {
            MFToast.showInfo(this, getString(R.string.person_addfriend_no_bind_phone));
            return;
        }
    }


    /**
     * Ignored unless the screen is resumed; otherwise it shows the verify result and closes the
     * loading box opened by requestAddFriend.
     */
    @BusEvent(scheduler = 2)
    public void onVerify(GetBuddyVerifyCallback_OnVerify_EventArgs args) {
        if (getActivityState() != VLActivity.ActivityState.ActivityResumed) {
            return;
        }

        BuddyAddResult buddyAddResult = new BuddyAddResult();
        buddyAddResult.show(this,args);
        hideLoadingDialog();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Tapping the dismiss layer hides the keyboard, the smile page and quick send, returns the
        // video to the keyboard offset and shows the status views.
        imeAwareRelativeLayout.addImeListener(this);
        mInputDismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImeUtil.hideIME(EngagementMainActivity.this);
                mInputDismissView.setVisibility(View.GONE);
                if (checkMessageBroadExits()) {
                    mEngagementMessageBroad.hideSmilePager();
                    mEngagementMessageBroad.showQuickSend(false);
                    mEngagementMessageBroad.onImeHide();
                }

                RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mImeVideoBottom));
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onShow();
            }
        });

        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.setSmilePageListener(new EngagementMessageBroad.SmilePageListener() {
                @Override
                public void smilePageHide() {
                    // When the smile page closes, the dismiss layer shrinks back to input height
                    // plus quick-send margin and the seat container is shown again.
                    mInputDismissView.setLayoutParams(VLUtils.paramsRelative(
                            (int) getResources().getDimension(R.dimen.engagement_input_height) +
                                    (int) getResources().getDimension(R.dimen.engagement_quick_send_bottom)));
                    mInputDismissView.setVisibility(View.GONE);
                    NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SeatContainerShouldShow.class).shouldShow(true);
                }
            });
        }

        // Runs onImeHidden after 5 s; it only has an effect if the keyboard was reported shown in
        // the meantime, since onImeHidden returns while mIsImmeShowing is false.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                onImeHidden();
            }
        }, 5000L);
    }

    /**
     * Both exits post MediaView_removeAllViews before the default handling, so the video views are
     * removed whichever way the screen closes.
     */
    @Override
    public void onBackPressed() {
        removeVideoView();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        removeVideoView();
        super.finish();
    }

    /**
     * 显示送礼界面
     */
    public void showGift(int index) {
        // The seat is passed to the fight model first; seats 5 to 8 inclusive also preselect a
        // gift in the panel before it opens.
        GlobalAppManager.getModel(EngagementModel.class).fightUpdateSeat(index);
        if (mQuadeLioLayout != null && 5 <= index && index <= 8) {
            mQuadeLioLayout.setSlectedGift();
        }

        showGift();
    }

    /**
     * Lifts the video to the emoji offset and hides the status views while the emoji page is up.
     */
    public void showEmojiVideo() {
        RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mEmojiVideoBottom));
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onDismiss();
    }

    public void showGift() {
        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();

        // mCompereUid stays 0 until onCompereInfo arrives, so no gift panel opens before a host is
        // known or while the activity is not started.
        if (mCompereUid == 0 || (info != null && info.activityStatus != Types.TActivityStatus.EActivityStarted)) {
            MFToastUtil.showToast(R.string.engagement_send_gift_not_started);
            return;
        }

        // With no key info the panel stays closed, but the video still moves to the gift offset
        // below.
        if (mQuadeLioLayout != null) {
            if (info != null && info.compereInfo != null) {
                mQuadeLioLayout.show(info.compereInfo.uid);
            }
        }

        RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mGiftVideoBottom));
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onDismiss();
    }

    /**
     * Asks the candidate state from the model of the current template: love and PK share
     * LoveEngagementModel, fight uses FenreNiaFightModel, any other template uses the isCandidate
     * field.
     */
    public boolean isCandidate() {
        if (mTemplateFragment instanceof LoveFragment || mTemplateFragment instanceof PKFragment) {
            return LoveModelManager.getModelNullable(LoveEngagementModel.class).isInCandidate();
        } else if (mTemplateFragment instanceof FightComponent) {
            return LoveModelManager.getModelNullable(FenreNiaFightModel.class).isInCandidates();
        } else {
            return isCandidate;
        }
    }

    /**
     * 给座位送礼物
     */
    public void sendCrystalSeatGift(int locId) {
        // Users in the activity or in the candidate list cannot send this seat gift. Everyone else
        // sends prop 20038 to locId with person 0 selected and the host uid, or 0 when no host is
        // known.
        if (mEngagementModel.isInActOrCandidate(GlobalAppManager.getModel(PersonModel.class).myUid())) {
            MFToast.showWarning(this, R.string.engagement_compete_crystal_tip);
            return;
        }
        Types.PropInfo propInfo = new Types.PropInfo();
        propInfo.propsId = 20038;

        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
        mQuadeLioLayout.selectPerson(0);
        mQuadeLioLayout.setCompereUid((info != null && info.compereInfo != null) ? info.compereInfo.uid : 0L);
        mQuadeLioLayout.sendSelectedGift(propInfo, locId);
    }

    public void showSwitchSpeakButton(boolean show) {
        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.showSwitchSpeakButton();
        }
    }

    /**
     * listener when user select user does not have same sex
     */
    @Override
    public void onGuestCannotSupportSameSex() {
        // Each of these callbacks builds a new PromptDialog and shows the dialog type that matches
        // the event.
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.chooseIsomerism);
    }

    @Override
    public void sendSayHiFail() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.sendHiFail);
    }

    @Override
    public void sendSayHiSend() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.sendHi);
    }

    @Override
    public void sendSayHiSuccess() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.sayHi);
    }

    @Override
    public void onSendUserSuccess() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.loved);
    }

    @Override
    public void onSendUserSupport() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.show(PromptDialog.PromptDialogType.lovedMore);
    }

    /**
     * Does nothing without a RelationModel. Otherwise it starts the verify query and a 3000 ms
     * loading box whose timeout shows the timeout toast; onVerify closes the box.
     */
    public void requestAddFriend(final long uid) {
        if (mRelationModel == null) {
            return;
        }

        mRelationModel.queryUserVerify(uid);
        showLoadingDialog(R.string.msg_friend_search_finding, 3000, R.string.person_fav_add_friend_timeout);
    }

    /**
     * On back: closing an open web page consumes the key. So does leaving the full-screen
     * start-live preview. While publishing, showing the end-live dialog consumes the key too.
     * Otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(hideWebView()){
                return true;
            }
            if (mCameraPreviewFragment != null && cameraViewSizeMode.equals(CameraPreviewSize.SIZE_FULL_SCREEN)) {
                toNoPreviewMode(null);
                return true;
            }
            if (StartLiveModule.instance().isPublishingStream()) {
                showBackDialog(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private long mIntoTime;//记录进入交友房间的时间.

    @BusEvent(scheduler = 2)
    public void onCompereLeave(LiveCallback_OnCompereLeave_EventArgs event) {
        MLog.info(TAG, "onCompereLeave called isSuccess: %s", event.isSuccess);
        // On success it drops the preview if the live had started and opens LiveEndActivity,
        // leaving this screen open behind it; on failure it only shows a toast.
        if (event.isSuccess) {
            if (mIsLiveStarted) {
                toNoPreviewMode(null);

            }
            startActivity(new Intent(this, LiveEndActivity.class));
        } else {
            ToastUtil.show(this, "下播出现异常，请稍后再试！");
        }
    }

    /**
     * Reuses one LoadingTipBox; each call sets new text and a new timeout listener before showing
     * it through the inherited mFragmentManager for time milliseconds.
     */
    private void showLoadingDialog(int resId, int time, final int timeOutTipId) {
        if (mLoadingTipBox == null) {
            mLoadingTipBox = new LoadingTipBox();
        }
        mLoadingTipBox.setText(getString(resId));
        mLoadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                MFToastUtil.showLongToast(timeOutTipId);
            }
        });
        mLoadingTipBox.showDialog(mFragmentManager, null, time);
    }

    private void hideLoadingDialog() {
        if (mLoadingTipBox != null) {
            mLoadingTipBox.hideLoadingDialog();
        }
    }

    /**
     * Shows the start marker, which hides itself when tapped.
     */
    public void videoGuideShow() {
        mVideoStartIv.setVisibility(View.VISIBLE);
        mVideoStartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoGuideDismiss();
            }
        });
    }

    public void videoGuideDismiss() {
        mVideoStartIv.setVisibility(View.GONE);
    }

    /**
     * 礼物消息隐藏事件处理
     */
    @BusEvent
    public void onGiftHide(MessageBroadVideoCallBack_onGiftShow_EventArgs eventArgs) {
        // Puts the video back at the keyboard offset and shows the status views again.
        RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mImeVideoBottom));
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onShow();
    }

    /**
     * 视频放大断过处理
     */
    @BusEvent
    public void onVideoErlarged(VideoSizeChanged_onVideoErlarged_EventArgs args) {
        // When the video is enlarged, the smile page and the gift panel are closed.
        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.hideSmilePager();
        }

        if (mQuadeLioLayout != null) {
            mQuadeLioLayout.hide();
        }
    }

    /**
     * 动画表情接收回调
     */
    @BusEvent
    public void onAnimEmotionReceive(Get_AnimEmoticon_EventArgs args) {
        // On success the emotion id, the send time in wall-clock milliseconds and the remaining
        // cooldown from the server are stored in PluginModel; any other response code only shows a
        // toast.
        if (args.getResult() != Types.TResponseCode.kRespOK) {
            ToastUtil.show(this, "send emotion failed");
        } else {
            mPluginModel.lastSendEmotionId = args.getAnimConfig().emotionId;
            mPluginModel.lastSendEmotionTime = System.currentTimeMillis();
            mPluginModel.lastRemainCdTime = args.getRemainCdTime();
        }
    }

    /**
     * 动画表情接收 回调
     *
     * @param animEmoticonInfo
     */
    @Override
    public void onAnimEmotionNotification(Types.SAnimEmoticonInfo animEmoticonInfo) {
        // Only big emotions are drawn, on the sender's seat image from the current template. The
        // frame index is the server's animNumber plus the config's start index: animNumber 3 with
        // start 10 shows frame 13.
        if (mTemplateFragment instanceof BaseTemplateFragment && animEmoticonInfo != null && animEmoticonInfo.emotionConfig != null && animEmoticonInfo.emotionConfig.type == Types.TAnimEmotionType.EAnimEmotionTypeBig) {
            ImageView emotionIv = ((BaseTemplateFragment) mTemplateFragment).getTargetImageView(animEmoticonInfo.senderUid);
            if (emotionIv != null) {
                mPluginModel.showEmotion(emotionIv, animEmoticonInfo.emotionConfig, (int) (animEmoticonInfo.animNumber + animEmoticonInfo.emotionConfig.emotionAnimResultStartIndex));
            }
        }
    }

    /**
     * 我消费了表情给谁变脸消息接收
     */
    @Override
    public void onDecorationUsedNotification(Types.SSeatDecorationInfo seatDecorationInfo) {
        // Draws the decoration on the target's seat image and posts a chat line about it. A
        // success toast appears only when the current user sent it, and nothing happens when the
        // target has no seat image.
        if (mTemplateFragment instanceof BaseTemplateFragment && seatDecorationInfo != null) {
            ImageView decorationIv = ((BaseTemplateFragment) mTemplateFragment).getTargetImageView(seatDecorationInfo.toUid);
            if (decorationIv != null) {
                mPluginModel.showDecoration(decorationIv, seatDecorationInfo.decorationId);
                sendSeatDecorationMessage(String.format("%s给%s脸上放了一个%s，快来围观ta（有效期1天）", seatDecorationInfo.fromNick, seatDecorationInfo.toNick, mPluginModel.getDecorationName(seatDecorationInfo.decorationId)));
                if (seatDecorationInfo.fromUid == LoginApi.INSTANCE.getUid()) {
                    MFToast.showOK(this, "给ta变脸成功");
                }
            }

        }
    }


    /**
     * 麦位变脸消息接收
     *
     * @param seatDecorationInfo
     */
    @Override
    public void onSeatDecorationNotification(Types.SSeatDecorationInfo seatDecorationInfo) {
        // Same seat image lookup as above, but the chat line says the decorated user took a seat,
        // and no toast is shown.
        if (mTemplateFragment instanceof BaseTemplateFragment && seatDecorationInfo != null) {
            ImageView decorationIv = ((BaseTemplateFragment) mTemplateFragment).getTargetImageView(seatDecorationInfo.toUid);
            if (decorationIv != null) {
                sendSeatDecorationMessage(String.format("%s顶着%s送ta的%s上座了", seatDecorationInfo.toNick, seatDecorationInfo.fromNick, mPluginModel.getDecorationName(seatDecorationInfo.decorationId)));
                mPluginModel.showDecoration(decorationIv, seatDecorationInfo.decorationId);
            }
        }
    }

    /**
     * Chat lines are dropped when there is no message board.
     */
    private void sendSeatDecorationMessage(String ctx) {
        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.onEnterMessageText(ctx);
        }
    }


    /**
     * pk礼物提示框显示事件处理
     */
    @BusEvent
    public void onGiftGuideShow(PkCallBack_onGiftGuideShow_EventArgs args) {
        MLog.debug(this, "onGiftGuideShow,msg:%s", args.msg);
        showGiftGuide(args.msg);
    }



    /**
     * 聊天消息输入框弹出处理
     */
    @Override
    public void onImeShown() {
        // Hides the status views and the seat container, lifts the video to the keyboard offset
        // and shows the dismiss layer at input height plus quick-send margin. Quick send is turned
        // on only when the gift panel is not visible.
        if (mIsImmeShowing) return;
        mIsImmeShowing = true;
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onDismiss();
        ++imeShowtimes;
        if (imeShowtimes > 0) {
            RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mImeVideoBottom));
        }
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SeatContainerShouldShow.class).shouldShow(false);
        mInputDismissView.setLayoutParams(VLUtils.paramsRelative(
                (int) getResources().getDimension(R.dimen.engagement_input_height) +
                        (int) getResources().getDimension(R.dimen.engagement_quick_send_bottom)));
        mInputDismissView.setVisibility(View.VISIBLE);
        if (checkMessageBroadExits()) {
            mEngagementMessageBroad.switchSmileButton();
            if (mQuadeLioLayout != null && mQuadeLioLayout.getVisibility() == View.VISIBLE) {
                mEngagementMessageBroad.showQuickSend(false);
            } else {
                mEngagementMessageBroad.showQuickSend(true);
            }
        }
    }


    /**
     * 聊天消息输入框收起处理
     */
    @Override
    public void onImeHidden() {
        // When the smile page stays open, the dismiss layer grows by the page height: 100 px
        // input, 500 px page and 20 px margin give 620 px. Otherwise the layer, smile page and
        // quick send are hidden and the seats shown. The video is centred when enlarged, otherwise
        // placed at the keyboard offset.
        if (!mIsImmeShowing) return;
        mIsImmeShowing = false;
        ImeUtil.hideIME(this);
        if (checkMessageBroadExits()) {
            if (mEngagementMessageBroad.smilePageVisible()) {
                mInputDismissView.setLayoutParams(VLUtils.paramsRelative(
                        (int) getResources().getDimension(R.dimen.engagement_input_height) +
                                mEngagementMessageBroad.getSmilePageHigh() +
                                (int) getResources().getDimension(R.dimen.engagement_quick_send_bottom)));
                mInputDismissView.setVisibility(View.VISIBLE);
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SeatContainerShouldShow.class).shouldShow(false);
            } else {
                mInputDismissView.setVisibility(View.GONE);
                mEngagementMessageBroad.hideSmilePager();
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SeatContainerShouldShow.class).shouldShow(true);
                mEngagementMessageBroad.showQuickSend(false);
            }
            mEngagementMessageBroad.onImeHide();
        }
        MLog.debug(TAG,"当前模版类型"+LiveTemplateManager.INSTANCE.isAllaDorTemplate());
        if (MediaView2.isLagerVideo()) {
            MLog.debug(TAG,"isLagerVideo");
            RxBus.getDefault().post(new MediaView_onSetVideoToCenter_EventArgs());
        } else {
            RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mImeVideoBottom));
        }

        if (imeShowtimes == 0) return;

        // The emoji container's visibility decides the final state: emoji offset with status views
        // hidden, or status views shown.
        if (checkMessageBroadExits() && mEngagementMessageBroad.mSmileContainer.getVisibility() == View.VISIBLE) {
            RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mEmojiVideoBottom));
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onDismiss();
        } else {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onShow();
        }
    }

    @Override
    public void onShow() {
        mStatusViewShouldShow = true;
    }

    @Override
    public void onDismiss() {
        mStatusViewShouldShow = false;
    }

    /**
     * 监听房间已关闭广播
     */
    @Override
    public void onQuitChannel() {
        finish();
    }

    /**
     * 获取好友回调
     */
    @BusEvent(scheduler = 2)
    public void onRelationResponse(PersonCallback_OnRelationResponse_EventArgs relationChangeEventArgs) {
        MFToast.showInfo(this, getString(relationChangeEventArgs.responseTypeId));
    }

    /**
     * 开始直播点击处理
     */
    @Override
    public void onStartLiveClick() {

    }

    /**
     * 关闭摄像头预览
     */
    @Override
    public void onCloseClick() {
        toNoPreviewMode(null);
    }

    /**
     * 预览视频小窗口点击事件处理
     */
    @Override
    public void onCameraPreviewClick() {
        if (cameraViewSizeMode.equals(CameraPreviewSize.SIZE_SMALL)) {
            toBigPreviewMode();
        } else if (cameraViewSizeMode.equals(CameraPreviewSize.SIZE_BIG)) {
            toSmallPreviewMode();
        } else if (cameraViewSizeMode.equals(CameraPreviewSize.SIZE_FULL_SCREEN)) {
            return;
        }
    }

    /**
     * 摄像头小窗口预览模式
     */
    void toSmallPreviewMode() {
        // A 120 x 180 dp window at the right edge, its top 230 dp above the bottom of the usable
        // height. At density 3.0 with a 1080 px width and 1800 px height, that is 360 x 540 px at
        // left 720 and top 1110.
        MLog.info(TAG, "toSmallPreviewMode");
        initCameraPreviewFragment();
        mCameraPreviewFragment.hideStartLiveUI();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimensionUtil.dipToPx(this, 120.0F), DimensionUtil.dipToPx(this, 180.0F));
        params.setMargins(getScreenSize()[0] - DimensionUtil.dipToPx(this, 120.0F), getScreenSize()[1] - DimensionUtil.dipToPx(this, 230.0F), 0, DimensionUtil.dipToPx(this, 50.0F));
        mCameraViewLayout.setLayoutParams(params);
        cameraViewSizeMode = CameraPreviewSize.SIZE_SMALL;

    }

    /**
     * 摄像头大窗口预览模式
     */
    void toBigPreviewMode() {
        MLog.info(TAG, "toBigPreviewMode");
        initCameraPreviewFragment();
        mCameraPreviewFragment.hideStartLiveUI();
        // Full width with height 1.5 times the width, placed 50 dp above the bottom. At density
        // 3.0, width 1080 gives height 1620, and a usable height of 1800 gives top 1800 - 1620 -
        // 150 = 30; a negative top is clamped to 0.
        int width = getScreenSize()[0];
        int height = (int) ((getScreenSize()[0]) * 1.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        int marginBottom = DimensionUtil.dipToPx(this, 50.0F);
        int topMargin = getScreenSize()[1] - height - marginBottom;
        params.setMargins(0, topMargin < 0 ? 0 : topMargin, 0, marginBottom);
        mCameraViewLayout.setLayoutParams(params);
        cameraViewSizeMode = CameraPreviewSize.SIZE_BIG;
    }

    /**
     * 开始直播预览模式
     */
    public void toStartLivePreviewNode() {

        // Fills the whole layout with -1 (MATCH_PARENT) and shows the start-live UI; while in this
        // mode the back key closes the preview.
        MLog.info(TAG, "toStartLivePreviewNode");
        initCameraPreviewFragment();
        showStartLiveUI();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        mCameraViewLayout.setLayoutParams(params);
        cameraViewSizeMode = CameraPreviewSize.SIZE_FULL_SCREEN;
    }

    /**
     * Shows the start-live UI only when a preview exists and the UI is not already shown.
     */
    private void showStartLiveUI() {
        if (null == mCameraPreviewFragment) {
            return;
        }
        if (mCameraPreviewFragment.isShowStartLiveUI()) {
            return;
        }
        mCameraPreviewFragment.showStartLiveUI();
    }

    /**
     * 退出摄像头预览模式
     */
    @BusEvent
    public void toNoPreviewMode(Engagement_toNoPreviewMode_EventArgs args) {
        // Also called directly with null. It stops the camera and removes the fragment with
        // commitAllowingStateLoss, so it still works after the state has been saved. The mode
        // becomes SIZE_NONE only when a preview existed.
        MLog.info(TAG, "toNoPreviewMode");
        if (mCameraPreviewFragment != null) {
            mCameraPreviewFragment.stopCameraPreview();
            getSupportFragmentManager().beginTransaction().remove(mCameraPreviewFragment).commitAllowingStateLoss();
            mCameraPreviewFragment = null;
            cameraViewSizeMode = CameraPreviewSize.SIZE_NONE;
        }
    }

    void initCameraPreviewFragment() {
        // Creates the preview only once and places it into fl_camera_preview. The container
        // intercepts touches only while live and while the start-live UI is hidden.
        if (mCameraPreviewFragment == null) {
            MLog.info(TAG, "initCameraPreviewFragment");
            mCameraPreviewFragment = new CameraPreviewFragment();
            mCameraPreviewFragment.setCameraPreviewCallback(this);
            mCameraViewLayoutContainer.setCameraPreviewClickCallback(this);
            mCameraViewLayoutContainer.setOnInterceptTouchEventListener(new StartLiveDragableLayout.OnInterceptTouchEventListener() {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return mIsLiveStarted && mCameraPreviewFragment != null && !mCameraPreviewFragment.isShowStartLiveUI();
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_camera_preview, mCameraPreviewFragment).commitAllowingStateLoss();
        }
    }

    public void showPluginDialog() {
        // The dialog lists only big emotions. It is reused after the first call, which creates it
        // with the click listener and shows it with 0.
        List<Types.SAnimEmotionConfig> targetList = new ArrayList<>();
        for (Types.SAnimEmotionConfig config : mPluginModel.getAllEmotionConfig()) {
            if (config.type == Types.TAnimEmotionType.EAnimEmotionTypeBig) {
                targetList.add(config);
            }
        }
        if (pluginDialog != null) {
            pluginDialog.updateData(targetList);
            pluginDialog.show();
        } else {
            pluginDialog = new RoomPluginDialog(this);
            pluginDialog.updateData(targetList);
            pluginDialog.setItemClickListener(new MyItemClickListener());
            pluginDialog.show(0);
        }
    }

    public class MyItemClickListener implements PluginsAdapter.ItemClickListener {
        @Override
        public void onEmotionClickListener(Types.SAnimEmotionConfig config) {
            if (!(mTemplateFragment instanceof BaseTemplateFragment)) {
                return;
            }
            // The user's seat index must fall between 0 and the avatar count, or a join-first
            // toast is shown; the dialog closes either way once the template check has passed.
            int myIndex = ((BaseTemplateFragment) mTemplateFragment).getSeatIndex(LoginApi.INSTANCE.getUid());
            boolean isOnSeat = myIndex >= 0 && myIndex < ((BaseTemplateFragment) mTemplateFragment).getAvatarsLength();
            if (!isOnSeat) {
                MFToast.makeText(EngagementMainActivity.this, 3, getString(R.string.room_please_join), 2000).show();
            } else {
                if (config.type == Types.TAnimEmotionType.EAnimEmotionTypeBig) {
                    NewFtsCenterModel.getInstance().sendAnimEmotionReq(LoginApi.INSTANCE.getUid(), config.emotionId);
                }
            }
            if (pluginDialog != null) {
                pluginDialog.dismiss();
            }
        }
    }

    /**
     * The guide text is parsed as HTML and hidden after 6 s; hideGiftGuide removes any pending
     * dismiss, so a manual hide leaves nothing queued.
     */
    private void showGiftGuide(String msg) {
        mGiftGuide.setVisibility(View.VISIBLE);

        mGiftGuide.setText(Html.fromHtml(msg));
        mHandler.postDelayed(dismissGuide, 6 * 1000);
    }

    private Runnable dismissGuide = new Runnable() {
        @Override
        public void run() {
            hideGiftGuide();
        }
    };

    private void hideGiftGuide() {
        mGiftGuide.setVisibility(View.GONE);
        mHandler.removeCallbacks(dismissGuide);
    }

    /**
     * Host uid from onCompereInfo; showGift refuses while it is 0.
     */
    private long mCompereUid;

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onAllaDorMatchBroadcast(AllaDor_AllaDorMatchBroadcast_EventArgs args) {
        MLog.info(TAG, "onAllaDorMatchBroadcast %s", args);
        // Replaces the shared svgaPlayerUtil with one drawing into matchContainer, so showSvgaAnim
        // uses that container afterwards; the container is hidden again when the match animation
        // finishes.
        matchContainer.setVisibility(View.VISIBLE);
        svgaPlayerUtil = new SvgaPlayerNewUtil(matchContainer, this);
        FightMatchedComponentHelper helper = new FightMatchedComponentHelper(matchContainer, svgaPlayerUtil);
        helper.playMatchedAnim(args, new FightMatchedComponentHelper.SVGACallback() {
            @Override
            public void onFinished() {
                matchContainer.setVisibility(View.GONE);
            }
        });
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onFightResult(AllaDor_AllaDorResult_EventArgs args) {
        List<FightResultData> datas = args.data;
        MLog.info(TAG, "onFightResult");
        // A null or empty result list is ignored; otherwise the result animation plays in the same
        // container as the match animation.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        matchContainer.setVisibility(View.VISIBLE);
        FightResultComponentHelper helper = new FightResultComponentHelper(this, matchContainer);

        helper.showGameResultAnim(datas);
    }

    @BusEvent
    public void onShowPKResult(PkCallBack_onShowPKResult_EventArgs event) {
        showGameOverAnim(event.datas);
    }

    private void showGameOverAnim(final List<PKResultData> datas) {
        MLog.info(TAG, "showGameOverAnim");
        // The SVGA view is created once and added full size; any running animation is stopped and
        // its callback cleared before this run.
        mResultBGView.setVisibility(View.VISIBLE);
        mResultContainer.setVisibility(View.VISIBLE);
        mResultContainer.setBackgroundDrawable(null);
        if (mSvgaImageView == null) {
            mSvgaImageView = new SVGAImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mResultContainer.addView(mSvgaImageView, layoutParams);
        }
        mSvgaImageView.stopAnimation(true);
        mSvgaImageView.setCallback(null);
        // The callback is shared across runs. onFinished clears the view, the callback and the
        // container, so the next result builds everything again.
        if (mSimpleSvgaCallBack == null) {
            mSimpleSvgaCallBack = new SvgaNewHelper.SimpleSvgaCallBack() {

                /***
                 * done playing animation
                 */
                @Override
                public void onFinished() {
                    MLog.info(TAG, "showGameOverAnim onFinished");
                    super.onFinished();
                    showPunishResult();
                    isCanPlay = true;
                    mResultBGView.setVisibility(View.GONE);
                    mResultContainer.setVisibility(View.GONE);
                    mResultPerson.setVisibility(View.GONE);
                    if (mSvgaImageView != null) {
                        mSvgaImageView.setCallback(null);
                    }
                    mSvgaImageView = null;
                    mSimpleSvgaCallBack = null;
                    mResultContainer.removeAllViews();
                }

                /**
                 * step in animation
                 * @param frameIndex
                 * @param percentage
                 */
                @Override
                public void onStep(int frameIndex, double percentage) {
                    super.onStep(frameIndex, percentage);
                    // The winner view appears at the first step from frame 50 on, and only once
                    // per run, because isCanPlay is cleared here and set again in onFinished.
                    if (frameIndex < 50) return;
                    if (isCanPlay) {
                        isCanPlay = false;
                    } else {
                        return;
                    }
                    mResultPerson.setVisibility(View.VISIBLE);
                    mResultPerson.setData(datas);
                    mResultPerson.showAnim();
                }
            };
        }
        SvgaNewHelper.playSimpleSvga(mSvgaImageView, R.raw.cydemex_pk_result, 1, mSimpleSvgaCallBack);
        // Resets the user's selected gift seat to -1 once the result animation has started.
        mEngagementModel.updateMySelectGiftSeat(-1);
    }

    private void showPunishResult() {
        MFToastUtil.showToast("loser请做好准备，8秒后公布惩罚结果");
        // The runnable waits 10000 ms, then shows the punishment only when the saved turntable
        // result has a uid above 0.
        showResult = new Runnable() {
            @Override
            public void run() {
                Types.STurntableResult result = mEngagementModel.getSaveTurnResult();
                if (result != null && result.uid > 0) {
                    MFToastUtil.showToast(PKHelper.getPunishString(result.result));
                }
            }
        };
        mHandler.postDelayed(showResult, 10000);
    }

    @Override
    public void showGNStep1() {
        MLog.info(TAG, "showGNStep1");
        // Adds a full-size FrameLayout with id green_new_layout to the root and places
        // GreenNewFragment in it; any exception is only logged.
        try {
            if (imeAwareRelativeLayout != null) {
                FrameLayout frameLayout = new FrameLayout(this);
                frameLayout.setId(R.id.green_new_layout);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                frameLayout.setLayoutParams(params);
                imeAwareRelativeLayout.addView(frameLayout);
                getSupportFragmentManager().beginTransaction().replace(R.id.green_new_layout, GreenNewFragment.newInstance()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    private void showBackDialog() {

        // Confirm dialog that stops and reports video, leaves the activity when the user is a
        // candidate, quits the channel and finishes.
        final Dialog dialog = new AlertDialog.Builder(this).setMessage("您确定要结束直播吗？").setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (MediaWatchApi.INSTANCE.hasVideo()) {
                    MediaView2.videoStopAndReport();
                }
                if (isCandidate()) {
                    mEngagementModel.sendUserLeaveActivity();
                }
                mEngagementModel.quitChannel();
                EngagementMainActivity.this.finish();
                dialogInterface.dismiss();
            }
        }).create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void connectMicTips(boolean muteLocalStream) {
        if (checkMessageBroadExits())
            mEngagementMessageBroad.connectMicTips(muteLocalStream);
    }

    public void hideTalking() {
        if (checkMessageBroadExits())
            mEngagementMessageBroad.hideTalking();
    }

    /**
     * Does nothing while finishing. The seat state is read before the dialog, so confirm uses the
     * state at show time. When live, or when leaving by back key while taking part, the dialog
     * ends live or leaves. A host only sends a leave request and stays, since onCompereLeave
     * handles the rest; others quit and finish. Uninvolved users leave at once, and calls not from
     * the back key just finish.
     */
    private void showBackDialog(final boolean fromBackKey) {
        if (isFinishing() || isFinished()) {
            return;
        }
        final boolean isGuestSeat = isGuestSeat();
        if (mIsLiveStarted) {
            final Dialog dialog = new AlertDialog.Builder(this).setMessage("您确定要结束直播吗？").setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    if (MediaWatchApi.INSTANCE.hasVideo()) {
                        MediaView2.videoStopAndReport();
                    }
                    if (isCandidate() && !isGuestSeat) {
                        mEngagementModel.sendUserLeaveActivity();
                    }
                    if (mEngagementModel.getCompereUid() == LoginApi.INSTANCE.getUid()) {
                        CompereHelper helper = LoveModelManager.getModelNullable(CompereHelper.class);
                        if (helper != null) {
                            helper.sendCompereLeaveReq(null);
                        }
                    } else {
                        mEngagementModel.quitChannel();
                        EngagementMainActivity.this.finish();
                    }


                    dialogInterface.dismiss();
                }
            }).create();
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (fromBackKey) {
                if (isGuestSeat || isCandidate() || mEngagementModel.getCompereUid() == LoginApi.INSTANCE.getUid()) {
                    final Dialog dialog = new AlertDialog.Builder(this).setMessage("你正在交友活动中，是否要离开?").setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (MediaWatchApi.INSTANCE.hasVideo()) {
                                MediaView2.videoStopAndReport();
                            }
                            if (isCandidate() && !isGuestSeat) {
                                mEngagementModel.sendUserLeaveActivity();
                            }
                            if (mEngagementModel.getCompereUid() == LoginApi.INSTANCE.getUid()) {
                                CompereHelper helper = LoveModelManager.getModelNullable(CompereHelper.class);
                                if (helper != null) {
                                    helper.sendCompereLeaveReq(null);
                                }
                            } else {
                                mEngagementModel.quitChannel();
                                EngagementMainActivity.this.finish();
                            }


                            dialogInterface.dismiss();
                        }
                    }).create();
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    if (MediaWatchApi.INSTANCE.hasVideo()) {
                        MediaView2.videoStopAndReport();
                    }
                    finish();
                    mEngagementModel.quitChannel();
                }
            } else {
                finish();
            }
        }
    }

    private boolean isGuestSeat() {
        // Linear scan of the guest seats for the user's uid; a uid of 0 never counts as seated.
        Types.SActivityKeyInfo mKeyInfo = mEngagementModel.getKeyInfo();
        if (mKeyInfo != null) {
            for (int i = 0; i < mKeyInfo.guestSeatInfo.size(); i++) {
                if (mKeyInfo.guestSeatInfo.get(i).uid == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0)
                    return true;

            }
        }
        return false;
    }

    /**
     * Returns width and height in pixels, the height minus the status bar, read from the
     * application's default display so it works without an activity.
     */
    public static int[] getScreenSize() {
        int[] res = new int[2];
        WindowManager wm = (WindowManager) GlobalAppManager.application().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        res[0] = dm.widthPixels;
        res[1] = dm.heightPixels - DimensionUtil.getStatusBarHeight();
        return res;
    }

    @Override
    public void onKickOffChannel(long channelId, long subId, long kickUid, long opUid,
                                 long operatorSid, int code, int kickType, @NotNull String reason) {
        // Ignored once checkActivityValid fails. The dialog is created once and reused; its
        // handler finishes the screen and then quits the channel.
        if (!checkActivityValid()) {
            return;
        }
        if(mKickOffChannelAlertDialog == null){
            mKickOffChannelAlertDialog = new AlertDialog.Builder(this).create();
        }
        showAlertDialog(mKickOffChannelAlertDialog, "", getKickTip(kickType), false, new VLResHandler() {
            @Override
            protected void handler(boolean t) {
                finish();
                mEngagementModel.quitChannel();
            }
        });
    }

    private String getKickTip(int type) {
        // BAN_ID and BAN_PC share one text, and any other value uses the kick-off text.
        switch (type) {
            case KICK_OFF:
                return getResources().getString(R.string.channel_user_kick_off);

            case BAN_ID:
            case BAN_PC:
                return getResources().getString(R.string.channel_ban_id_tip);

            case BAN_IP:
                return getResources().getString(R.string.channel_ban_ip_tip);
        }
        return getResources().getString(R.string.channel_user_kick_off);
    }

    @Override
    public void onSubChannelChangedNotification() {
        ChannelActivityLogic.getInstance().sendQuery520ActivityInfo();
    }

    @Override
    public void onk520ActivityNotification(Types.S520ActInfo s520ActInfo) {
    }

    @BusEvent(scheduler = 2)
    public void onSendGiftUnBindPhoneWarningReceive(SendGift_LargeConsumeWarning_EventArgs event) {
        MLog.info(TAG, "onSendGiftUnBindPhoneWarningReceive called");
        RechargeManager.showBindPhoneDialog(this, event.getMsg());
    }

    /**
     * The board comes from the layout and may be missing; callers check it before touching
     * mEngagementMessageBroad.
     */
    private boolean checkMessageBroadExits() {
        return mEngagementMessageBroad != null;
    }

    /**
     * True only when a web container exists and its closeWeb returns true; onKeyDown then consumes
     * the back key.
     */
    private boolean hideWebView() {
        return mEvnoDorViewContainer != null && mEvnoDorViewContainer.closeWeb();
    }

    private boolean isWifiNet() {
        return com.duowan.mobile.utils.NetworkUtils.getMyNetworkType(getApplicationContext()) == 1;
    }


    private void removeVideoView() {
        RxBus.getDefault().post(new MediaView_removeAllViews_EventArgs());
    }

    public EvnoDorViewContainer getEvnoDorViewContainer() {
        return mEvnoDorViewContainer;
    }

    public void hideGiftVideo() {
        RxBus.getDefault().post(new MediaView_onSetVideoToBottom_EventArgs(mImeVideoBottom));
    }

    @BusEvent
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs args) {
        mCompereUid = args.uid;
    }

    @BusEvent
    public void onGiftGuideHide(PkCallBack_onGiftGuideHide_EventArgs args) {
        hideGiftGuide();
    }

    @BusEvent
    public void onSetVisible(Engagement_onSetVisibility_EventArgs args) {
        // The event carries a View visibility value that is applied to the start marker as is.
        mVideoStartIv.setVisibility(args.visible);
    }

    @Override
    public void onGiftNotification(final Types.SSendGiftInfo info) {
        // Null gifts are dropped; the rest go to the controller created in initView.
        if (info != null) {
            mGiftAnimationController.addGiftNotification(info);
        }
    }

    @BusEvent(scheduler = 2)
    public void onKickOffChannel(OnKickOffChannel_EventArgs args) {
        LoginApi.INSTANCE.getUid();
    }

}
