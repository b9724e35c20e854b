/*
 * Runs the bottom message board of the engagement room screen: a channel chat list fed by text,
 * gift, seal, noble-expiry, magic-bean and user-enter callbacks, plus an input bar with emoji
 * pages, quick-send "1" and "666" buttons, a push-to-talk button and entry icons for the turntable
 * and hat-king games. onCreateView registers the fragment with NotificationCenter, builds views in
 * initView and then wires clicks in initListener, while onViewCreated binds the @BusEvent handlers
 * that onDestroyView unbinds. Every chat line goes through mTextAdapter, and most additions end
 * with scrollToChatListBottom, which only follows new lines when the list is already near its end.
 * Reward broadcasts show bubbles that a delayed runnable hides after DELAY_TIME_FOR_BUBBLE_TIP.
 * Microphone permission requests are kept to one at a time by repeatCallFlag and finish through
 * the retry listener or onActivityResult.
 */
package com.duowan.yylove.engagement;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementMessageBroad$$EventBinder;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.yylove.activitymedal.CydeMexActivityMedalModel;
import com.duowan.yylove.bubble.BubbleLayout;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.yylove.engagement.adapter.TextAdapter;
import com.duowan.yylove.engagement.data.InOutMessage;
import com.duowan.cydemex.engagement.GreenNewCallback;
import com.duowan.cydemex.engagement.data.TextMessage;
import com.duowan.cydemex.engagement.event.AppDrawServerConfigEvent;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.engagement.model.LiveRoomConfigModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideHide_EventArgs;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.cydemex.engagement.screenmessage.message.ChannelTextFactory;
import com.duowan.cydemex.engagement.screenmessage.message.IActivityMedal;
import com.duowan.yylove.engagement.view.viewcallback.InOutChannelViewCallback;
import com.duowan.cydemex.engagement.web.BusinessType;
import com.duowan.cydemex.engagement.web.EvnoDorViewContainer;
import com.duowan.cydemex.event.RefreshHatKingIconEvent;
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.yylove.modulestate.event.Channel_GetModuleStat_EventArg;
import com.duowan.yylove.modulestate.model.LoveModuleStateModel;
import com.duowan.yylove.msg.AssistMsgActivity;
import com.duowan.yylove.msg.MsgListActivity;
import com.duowan.yylove.msg.MsgNewFriendActivity;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.WhisperListActivity;
import com.duowan.cydemex.msg.adapter.SmileFaceGvAdapter;
import com.duowan.cydemex.msg.adapter.SmileFacePagerAdapter;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.msg.model.WhisperModel;
import com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.yylove.noble.entity.NobleTip;
import com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg;
import com.duowan.yylove.noble.model.LovePluginNobleModel;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.permission.PermissionManager;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg;
import com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserLeave_EventArg;
import com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg;
import com.duowan.cydemex.protoEvent.HatKing_SettleWinNotice_EventArg;
import com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg;
import com.duowan.cydemex.protocol.nano.FtsBehavior;
import com.duowan.cydemex.protocol.nano.FtsBroadcast;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.cydemex.protocol.nano.Yyftshatking;
import com.duowan.yylove.protomodel.YyFtsHatKingModel;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.duowan.yylove.seal.eventarg.Channel_GetIssueMagicBeanNotice_EventArg;
import com.duowan.yylove.seal.model.LovePluginSealModel;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnSendScreenTextErrorEvent;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.SwitchManager;
import com.yanzhenjie.permission.AndPermission;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Fragment that is its own click listener and implements four callbacks: GreenNewGNStep4 drives
 * the gift-button guide, StatusViewAdded re-creates the mic tip, TextMessageCallback feeds
 * onTextMessage and onSendGiftMessage, and onQuitChannel is empty. The gift and emoji paths cast
 * the host to EngagementMainActivity without a check, so they need that host.
 */
public class EngagementMessageBroad extends BaseFragment implements View.OnClickListener,
        GreenNewCallback.GreenNewGNStep4, EngagementCallbacks.QuitChannelCallback, EngagementCallbacks.StatusViewAdded, EngagementCallbacks.TextMessageCallback {
    private static final String TAG = "EngagementMessageBroad";

    /**
     * Request code given to the permission manager; onActivityResult matches it to resume the
     * microphone permission flow when the user comes back from the settings page.
     */
    private static final int REQUEST_CODE_SETTING = 102;

    /**
     * 振动模式：等待、振动交替（毫秒）
     */
    private static final long[] PATTERN = {
            0, 200, 0, 200
    };

    /**
     * 提示气泡5秒后消失
     */
    private static final long DELAY_TIME_FOR_BUBBLE_TIP = 5000L;


    /**
     * Inflated love_msg_board root; hideSmilePager moves focus here so the input field loses it,
     * and showGNStep4 looks up the guide views inside it.
     */
    private View rootView;
    private ListView mChatListBrowser;
    private TextView mMsgSingle;
    private TextView mMsgDouble;
    /**
     * Field whose text the send button posts; emoji clicks insert ImageSpan codes at its cursor,
     * and it is the anchor for the ImeUtil show and hide calls.
     */
    private EditText mInput;
    private TextView mBottomInput;
    private ImageView mEmjoi;
    private Button mSend;
    private Animation animationEnter;
    private ViewPager mViewPager;
    private LinearLayout mPagerSelector;
    private ImageView mGift;
    private TextView quickSend1;
    private TextView quickSend666;
    /**
     * Whole input bar; sendText and onImeHide hide it, the bottom input click shows it, and
     * showQuickSend only reveals the quick-send buttons while it is visible.
     */
    private View mLoveInputContainer;
    /**
     * Push-to-talk indicator created in code rather than from the layout; showTalking adds it to
     * the activity's content frame and hideTalking removes it, with its parent telling whether it
     * is attached.
     */
    private ImageView mTalking;
    /**
     * True between onResume and onStop; onMsgArrived only vibrates while it is set.
     */
    private boolean isShowing = false;

    /**
     * Hold-to-speak button whose visibility doubles as the board's mode: visible means speak mode,
     * gone means text-input mode, which the mic switch and showSwitchSpeakButton both read.
     */
    public Button speakButton;

    private ImageView switchSpeakButton;

    private WhisperModel mWhisperModel;
    private RelationModel mRelationModel;
    private MiscModel mMiscModel;
    private EngagementModel engagementModel;
    /**
     * External handlers read on each click; a null listener turns the matching click into a no-op
     * after its checks.
     */
    private OnToolsButtonClickeListener mOnToolsButtonClickeListener;
    private OnHatKingClickListener mOnHatKingClickListener;
    /**
     * Target of the whisper entry in thunder mode: a positive value opens that user's chat, 0
     * opens MsgListActivity with a temporary session, -1 MsgNewFriendActivity and -2 the assist
     * page; other negative values open nothing. onMsgArrived and showMsgCount overwrite it.
     */
    private long mTopMsgUid;
    private View mToolsView;
    /**
     * Tip inside the board layout, hidden by mShowRunnable DelayShowTime after setMicConnectedTip
     * posts it.
     */
    private View mMicConnectedTips;
    /**
     * Tip inflated from view_mic_connected and added to the activity's content by
     * setMicConnectedTip; it is replaced when the tip is re-created and stays null before the
     * first one.
     */
    private View mActivityMicConnectedTip;

    /**
     * 应用绘tab
     */
    private View mTurnableLayout;

    /**
     * 猜猜乐tab
     */
    private View mHatKingLayout;

    /**
     * 应用绘气泡提示
     */
    private BubbleLayout mTurnableBubbleTip;
    private BubbleLayout mHatKingBubbleTip;

    /**
     * 猜猜乐中奖气泡
     */
    private TextView mHatKingTipText;

    /**
     * 应用绘中奖气泡
     */
    private TextView mTurnableTipText;

    /**
     * 猜猜乐红点
     */
    private View mHatKingRed;
    /**
     * Icon of the app-draw entry; setAppDrawEntry swaps in the downloaded bitmap, and clicks go
     * through mTurntableClickListener.
     */
    private ImageView mTurntable;
    /**
     * Red dot on that entry, shown by queryToShowTurntableRedDot and cleared only when the click
     * listener returns true while it is visible.
     */
    private View mTurntableRedDot;
    private View mHatKing;

    /**
     * Adapter of the chat list; every chat line, notices and gift lines included, is added here,
     * and clearWhisperData empties it on quitting.
     */
    private TextAdapter mTextAdapter;

    private MsgModel mMsgModel;

    /**
     * Pulse animators of the gift guide built in showGNStep4; the plain ones drive gift_ring, the
     * Big ones gift_ring_big, and hideGNStep4 cancels each of them.
     */
    private ObjectAnimator mAlpha;
    private ObjectAnimator mAlphaBig;

    private ObjectAnimator mScaleX;
    private ObjectAnimator mScaleY;

    private ObjectAnimator mScaleBigX;
    private ObjectAnimator mScaleBigY;
    /**
     * Slide-in of the guide tip text, also cancelled by hideGNStep4.
     */
    private ObjectAnimator mTranslationX;
    private PayModel mPayModel;
    /**
     * Hides both mic tips and resets mMicTipsShowed; setMicConnectedTip posts it with
     * DelayShowTime and connectMicTips removes it when the link ends.
     */
    private Runnable mShowRunnable;

    /**
     * Emoji pager panel; its visibility alone answers smilePageVisible, which onImeHide and
     * connectMicTips consult.
     */
    public View mSmileContainer;
    /**
     * Set once the activity-level mic tip has been added, so later setMicConnectedTip calls only
     * post the hide unless told to re-create.
     */
    private boolean mTipViewAdded;
    /**
     * Whether the mic tip is showing; connectMicTips sets it on a new link and clears it when the
     * link ends, and mShowRunnable clears it after the delay.
     */
    private boolean mMicTipsShowed;
    private EventBinder mEngagementMessageBroadSniperEventBinder;

    /**
     * Starts true and is read in onDestroyView, which then stores the "noble expiry shown today"
     * flag for the current uid.
     */
    private boolean mHasShowNobleExpired = true;
    /**
     * Show-mode flag set through setShowType; initView reads it once, so it must be set before the
     * view is created. It hides the whisper entry, switches statistics keys and stops onImeHide
     * from restoring the whisper entry.
     */
    private boolean mIsShowType;

    /**
     * One adapter per emoji page, appended by genSmilePager in page order.
     */
    private List<SmileFaceGvAdapter> mAdapters = new ArrayList<>();
    /**
     * Emoji pages from SmileFace.gridViewData; each inner list backs one grid page and is expected
     * to be non-empty.
     */
    public List<List<SmileFace>> mGridViewDatas;
    /**
     * Medal lookup passed to ChannelTextFactory for text lines; it queries the medal model on
     * every call instead of holding it.
     */
    @NonNull
    private IActivityMedal mIActivityMedal;

    /**
     * Result of the last runtime RECORD_AUDIO check done by the mic switch on Android M and later.
     */
    private boolean mHasAudioPermissions;
    /**
     * Built on first use by initPermissionManager and reused for every later request.
     */
    private PermissionManager mPermissionManager;
    // 只针对录音权限是否需要重复调用申请方法的标识
    private boolean repeatCallFlag = false;
    // 重试权限的申请次数
    private int retryPermissionCount = 0;

    /**
     * Registers with NotificationCenter before inflating, then builds views and wires listeners.
     * initListener must run after initView because it attaches to views such as mWhisperView that
     * initView looks up; the registration is undone in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationCenter.INSTANCE.addObserver(this);
        rootView = inflater.inflate(R.layout.love_msg_board, container, false);
        initView(rootView);
        initListener();
        return rootView;
    }

    /**
     * 退出频道时调用
     *
     * @param isQuitChannel
     */
    public void clearWhisperData(boolean isQuitChannel) {
        // Does nothing unless isQuitChannel is true; then the whisper model is cleared and, if the
        // view was built, the chat list emptied.
        if (isQuitChannel && mWhisperModel != null) {
            mWhisperModel.quitClear();
            if (mTextAdapter != null) {
                mTextAdapter.clear();
            }
        }
    }

    /**
     * Tears down in order: removes the talking overlay, leaves NotificationCenter, stores today's
     * noble flag on YYTaskExecutor, drops pending bubble hide tasks, calls super and finally
     * unbinds the bus events.
     */
    @Override
    public void onDestroyView() {
        hideTalking();
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mHasShowNobleExpired) {
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    setHasShowNobleExpiredToday();
                }
            });
        }
        // Removing the queued five-second hide tasks keeps them from running against a destroyed
        // view.
        if (mHatKingBubbleTipRunnable != null) {
            YYTaskExecutor.removeRunnableFromMainThread(mHatKingBubbleTipRunnable);
        }
        if (mTurnableBubbleTip != null) {
            YYTaskExecutor.removeRunnableFromMainThread(mTurnableBubbleTipRunnable);
        }
        super.onDestroyView();

        if (mEngagementMessageBroadSniperEventBinder != null) {
            mEngagementMessageBroadSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Looks up views and models, builds the emoji pager, applies show mode, installs the mic
     * switch and push-to-talk handlers, then applies the theme and sets the hat-king, app-draw and
     * noble-expiry state. Those last three read mHatKingLayout, mTurnableLayout and mTextAdapter,
     * so they must come after those are assigned.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(View contentView) {
        mMsgModel = GlobalAppManager.getModel(MsgModel.class);
        animationEnter = AnimationUtils.loadAnimation(getActivity(),
                R.anim.misc_come_in_user);
        mChatListBrowser = (ListView) contentView.findViewById(R.id.engagement_message_list);
        // Created before the list gets it a few lines below; all chat additions go through it.
        mTextAdapter = new TextAdapter(50);
        // Returns null when CydeMexActivityMedalModel is not available.
        mIActivityMedal = new IActivityMedal() {
            @Nullable
            @Override
            public String getMedal(String uid) {
                CydeMexActivityMedalModel cydeMexActivityMedalModel = LoveModelManager.getModelNullable(CydeMexActivityMedalModel.class);
                if (cydeMexActivityMedalModel != null) {
                    return cydeMexActivityMedalModel.getActivityMedal(uid);
                }

                return null;
            }
        };
        mChatListBrowser.setAdapter(mTextAdapter);
        mGift = (ImageView) contentView.findViewById(R.id.love_board_gift);
        mEmjoi = (ImageView) contentView.findViewById(R.id.engagement_message_gift);
        mInput = (EditText) contentView.findViewById(R.id.engagement_message_input);
        mBottomInput = (TextView) contentView.findViewById(R.id.love_board_input);
        mLoveInputContainer = contentView.findViewById(R.id.love_input);
        mSend = (Button) contentView.findViewById(R.id.engagement_message_send);
        this.mMsgSingle = (TextView) contentView.findViewById(R.id.whisper_msg_single);
        this.mMsgDouble = (TextView) contentView.findViewById(R.id.whisper_msg_double);
        this.mWhisperView = contentView.findViewById(R.id.love_whisper_container);
        mWhisperModel = GlobalAppManager.getModel(WhisperModel.class);
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        mMiscModel = GlobalAppManager.getModel(MiscModel.class);
        engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        mPagerSelector = (LinearLayout) contentView.findViewById(R.id.engagement_message_smilefacePagerSelect);
        mViewPager = (ViewPager) contentView.findViewById(R.id.engagement_message_smilefacePager);
        mSmileContainer = contentView.findViewById(R.id.engagement_message_smileContainer);
        quickSend1 = (TextView) contentView.findViewById(R.id.quick_send_1);
        // getSpanQuickText styles the first character smaller in the first color and the rest
        // larger in the second, so only the quoted part stands out.
        quickSend1.setText(getSpanQuickText("扣“1”", "#5b5f76", "#6191f9"));
        quickSend666 = (TextView) contentView.findViewById(R.id.quick_send_666);
        quickSend666.setText(getSpanQuickText("扣“666”", "#5b5f76", "#fc587b"));
        mTalking = new ImageView(contentView.getContext());
        mTalking.setBackgroundResource(R.drawable.engagement_talking);

        mMicConnectedTips = contentView.findViewById(R.id.tv_mic_connected_tip);

        mTurntable = (ImageView) contentView.findViewById(R.id.love_turntable);
        mTurntableRedDot = contentView.findViewById(R.id.truntable_red);
        mHatKing = contentView.findViewById(R.id.love_hat_king);

        mHatKingLayout = contentView.findViewById(R.id.hat_king_layout);
        mToolsView = contentView.findViewById(R.id.tools);
        // The tools button only forwards to the external listener; with none set a tap does
        // nothing.
        mToolsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnToolsButtonClickeListener != null) {
                    mOnToolsButtonClickeListener.onClicked(v);
                }
            }
        });

        mTurnableLayout = contentView.findViewById(R.id.turntable_layout);
        mHatKingBubbleTip = (BubbleLayout) contentView.findViewById(R.id.hatking_bubble_tip);
        mHatKingTipText = (TextView) contentView.findViewById(R.id.hat_king_tip_text);
        mTurnableBubbleTip = (BubbleLayout) contentView.findViewById(R.id.turnable_bubble_tip);
        mTurnableTipText = (TextView) contentView.findViewById(R.id.turnable_tip_text);
        mHatKingRed = contentView.findViewById(R.id.hat_king_red);


        // Tapping either reward bubble hides it at once; its scheduled hide still runs later and
        // finds it already gone.
        mHatKingBubbleTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHatKingBubbleTip.setVisibility(View.GONE);
            }
        });
        mTurnableBubbleTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTurnableBubbleTip.setVisibility(View.GONE);
            }
        });
        mPayModel = GlobalAppManager.getModel(PayModel.class);

        // Only the bottom input uses the fragment itself as listener; onClick dispatches it by
        // view id.
        mBottomInput.setOnClickListener(this);

        // genSmilePager creates views with getActivity(), so it relies on the fragment being
        // attached, which holds inside onCreateView.
        genSmilePager();
        // Show mode hides the whisper entry and gives the chat list the main background.
        if (mIsShowType) {
            mWhisperView.setVisibility(View.GONE);
            mChatListBrowser.setBackgroundResource(R.color.main_background);
        }
        speakButton = (Button) contentView.findViewById(R.id.btn_speak);
        switchSpeakButton = (ImageView) contentView.findViewById(R.id.love_mic_switch);
        // Acts only for a mic-linked user: speak mode goes back to text input; text mode goes to
        // speak mode directly below Android M, after a RECORD_AUDIO check on M and later, or else
        // starts a fresh permission request with the retry count reset. An unlinked user gets the
        // closed-mic icon, a toast, and showSwitchSpeakButton restores text mode.
        switchSpeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isInChorus = engagementModel.isMicLinked(LoginApi.INSTANCE.getUid());
                if (isInChorus) {
                    // The keyboard is hidden before either mode change.
                    ImeUtil.hideIME(mInput);
                    if (speakButton.getVisibility() == View.VISIBLE) {
                        showInputModel();
                    } else {
                        if (MobileUtils.INSTANCE.isBelowM()) {
                            showSpeakViewModel();
                        } else {
                            mHasAudioPermissions = AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO);
                            if (mHasAudioPermissions) {
                                showSpeakViewModel();
                            } else {
                                retryPermissionCount = 0;
                                // android 6.0以上，没有权限的时候采用这种请求权限的方式
                                requestPermission(false);
                            }
                        }

                    }
                } else {
                    switchSpeakButton.setImageResource(R.drawable.love_board_mic_close);
                    ToastUtil.show(switchSpeakButton.getContext(), R.string.not_link_mic);
                    showSwitchSpeakButton();
                }
            }
        });
        // Push-to-talk: login is required first. On press the mic is opened only for a user in the
        // chorus list whose mic is still closed; on release or cancel the overlay goes and an open
        // mic is closed. Returning false leaves the event to the button's own handling.
        speakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    if (getActivity() != null) {
                        LoginNewActivity.navigateForm(getActivity());
                    }
                    return false;
                }
                // This local model shadows the field; the statistics check below reaches the field
                // through EngagementMessageBroad.this.
                EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (EngagementMessageBroad.this.engagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("ThunderAct_PressAndHold2Speak");
                        } else if (!mIsShowType) {
                            StatisticsLogic.getInstance().reportEvent("v2_Speak_Show");
                        }

                        // Linear scan of the chorus list against the model's own uid; an empty
                        // list keeps the user out of the chorus and the mic closed.
                        boolean isInChorus = false;
                        for (Long uid : engagementModel.getChorusList()) {
                            if (engagementModel.getMyUid() == uid) {
                                isInChorus = true;
                                break;
                            }
                        }
                        if (isInChorus && !GameLogic.INSTANCE.isMicOpened()) {
                            showTalking();
                            GameLogic.INSTANCE.openMic(true);
                        }

                        break;
                    }
                    // CANCEL is handled like UP, so a gesture taken over by a parent still closes
                    // the mic and removes the overlay.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        hideTalking();
                        if (GameLogic.INSTANCE.isMicOpened()) {
                            GameLogic.INSTANCE.openMic(false);
                        }
                        break;
                    }
                }
                return false;
            }
        });
        mShowRunnable = new Runnable() {
            @Override
            public void run() {
                mMicConnectedTips.setVisibility(View.GONE);
                if (mActivityMicConnectedTip != null) {
                    mActivityMicConnectedTip.setVisibility(View.GONE);
                }
                mMicTipsShowed = false;
            }
        };

        // Runs after the views exist because it clears mChatListBrowser's background.
        adaptTheme();

        setSealAndHatKingEntry();
        setAppDrawEntry();
        // Checks noble expiry once at creation; onGetNoblePrivilegeResp repeats the same check on
        // later notices.
        setNobleExpire(LovePluginNobleModel.getInstance().isNobleToBeExpired());
    }

    /**
     * Text-input mode: speak button gone, bottom input shown, and the switch shows the mic icon
     * for going back to speaking.
     */
    private void showInputModel() {
        speakButton.setVisibility(View.GONE);
        mBottomInput.setVisibility(View.VISIBLE);
        switchSpeakButton.setImageResource(R.drawable.love_board_mic);
    }

    /**
     * Speak mode, the reverse of showInputModel, with the keyboard icon on the switch.
     */
    private void showSpeakViewModel() {
        mBottomInput.setVisibility(View.GONE);
        speakButton.setVisibility(View.VISIBLE);
        switchSpeakButton.setImageResource(R.drawable.love_board_keyboard);
    }

    /**
     * 6.0以上申请麦克风权限的时候会调用
     *
     * @param isFromOnActivityResult 是否是从onActivityResult()回调中调用的
     */
    private void requestPermission(boolean isFromOnActivityResult) {
        MLog.info(TAG, "requestPermission called with isFromOnActivityResult:%s, repeatCallFlag:%s",
                isFromOnActivityResult, repeatCallFlag);
        // repeatCallFlag makes requests non-reentrant: a call while one is pending returns at
        // once. It is cleared in the onActivityResult branch below and in each retry-listener
        // callback.
        if (repeatCallFlag) {
            // 不允许并发调用
            return;
        }
        repeatCallFlag = true;

        PermissionManager permissionManager = initPermissionManager();
        // Coming back from settings only re-checks the permission and never prompts again; either
        // outcome ends the request.
        if (isFromOnActivityResult) {
            // 从系统设置页面返回时的回调
            if (AndPermission.hasPermissions(getContext(), android.Manifest.permission.RECORD_AUDIO)) {
                // 完成所有权限申请
                showSpeakViewModel();
            } else {
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
            }
            repeatCallFlag = false;
        } else {
            // If an earlier request was recorded, the user gets a business tip that leads to
            // settings; otherwise the permission is recorded and requested directly.
            if (PermissionManager.hasRecordPermission(android.Manifest.permission.RECORD_AUDIO)) {
                // 已经请求过，先给用户弹一个业务上的提示，引导去设置页面
                permissionManager.showBusinessTipWithPermissionToSetting(new ArrayList<>(Arrays.asList(
                        android.Manifest.permission.RECORD_AUDIO)));
            } else {
                // 还没有请求过，直接开始请求
                PermissionManager.recordPermission(android.Manifest.permission.RECORD_AUDIO);
                permissionManager.request(android.Manifest.permission.RECORD_AUDIO);
            }
        }

    }

    /**
     * Lazily builds one manager bound to this fragment with REQUEST_CODE_SETTING. Its listener
     * clears repeatCallFlag on every outcome, switching to speak mode on grant and showing a toast
     * on a business denial.
     */
    private PermissionManager initPermissionManager() {
        if (mPermissionManager != null) {
            return mPermissionManager;
        }
        mPermissionManager = new com.duowan.cydemex.permission.PermissionManager();
        mPermissionManager.with(this);
        mPermissionManager.setRequestCode(REQUEST_CODE_SETTING);
        PermissionManager.RetryPermissionAdapter retryPermissionListener = new com.duowan.cydemex.permission.PermissionManager.RetryPermissionAdapter() {
            @Override
            public void onGranted() {
                repeatCallFlag = false;
                showSpeakViewModel();
            }

            @Override
            public void onDenied() {
                repeatCallFlag = false;
            }

            @Override
            public void onBusinessDenied() {
                repeatCallFlag = false;
                ToastUtil.showToast(R.string.str_no_permission_tip_in_business);
            }
        };
        mPermissionManager.setRetryListener(retryPermissionListener);
        return mPermissionManager;
    }

    /**
     * Only REQUEST_CODE_SETTING results continue the mic flow, and the true argument makes
     * requestPermission re-check instead of request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING) {
            requestPermission(true);
        }
    }

    /**
     * Splits the text at index 1: the first character gets 12sp in colorNum, the rest 15sp in
     * colorText. For "扣“666”" (length 6), index 0 is small and indices 1 to 5 are large. An empty
     * text would put the first span out of range.
     */
    private SpannableString getSpanQuickText(String text, String colorNum, String colorText) {
        SpannableString spanQuick = new SpannableString(text);
        spanQuick.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanQuick.setSpan(new ForegroundColorSpan(Color.parseColor(colorNum)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanQuick.setSpan(new AbsoluteSizeSpan(15, true), 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanQuick.setSpan(new ForegroundColorSpan(Color.parseColor(colorText)), 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanQuick;
    }

    /**
     * Does nothing without a channel theme. With one, the list background is removed and the
     * themed in/out drawable is loaded on the IO scheduler, then passed on the main thread to the
     * InOutChannelViewCallback observer with the theme text color, cast from long to int and
     * flagged by isValidColor.
     */
    @SuppressLint("CheckResult")
    private void adaptTheme() {
        final ChannelThemeManager themeManager = ChannelThemeManager.instance();
        if (themeManager.hasTheme()) {
            mChatListBrowser.setBackgroundDrawable(null);

            final long inOutTxtColor = themeManager.getInOutTxtColor();

            themeManager.getDrawableObservable(R.drawable.in_out_channel_msg_bg_ic)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Drawable>bindToLifecycle())
                    .subscribe(new Consumer<Drawable>() {
                        @Override
                        public void accept(Drawable drawable) throws Exception {
                            NotificationCenter.INSTANCE.getObserver(InOutChannelViewCallback.class)
                                    .adaptTheme(drawable,
                                            themeManager.isValidColor(inOutTxtColor), (int) inOutTxtColor);
                        }
                    });
        }
    }

    /**
     * Wires the whisper entry, send, gift, quick-send, turntable and hat-king clicks; each reads
     * views that initView assigned.
     */
    private void initListener() {
        mWhisperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v1_2_Engagement_Bottom_Whisper");
                // Statistics are reported before the activity check, so a click on a detached
                // fragment is still counted.
                if (getActivity() == null) {
                    return;
                }
                // Thunder mode routes by mTopMsgUid; every other mode opens the whisper list.
                if (engagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_MessageEntrance");
                    if (mTopMsgUid > 0) {
                        WhisperChatActivity.navigateFrom(getActivity(), mTopMsgUid, true);
                    } else if (mTopMsgUid == 0) {
                        Intent intent = new Intent(getActivity(), MsgListActivity.class);
                        intent.putExtra("tmp_session", true);
                        startActivity(intent);
                    } else if (mTopMsgUid == -1L) {
                        Intent intent = new Intent(getActivity(), MsgNewFriendActivity.class);
                        intent.putExtra("FROM_WHISPER", true);
                        startActivity(intent);
                    } else if (mTopMsgUid == -2L) {
                        AssistMsgActivity.navigateFrom(getActivity());
                    }
                } else {
                    WhisperListActivity.navigateFrom(getActivity());
                }
            }
        });
        // Send: a logged-out user goes to login, empty input only shows a toast, and otherwise the
        // text is sent and the field cleared whatever the send result.
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowType) {
                    StatisticsLogic.getInstance().reportEvent("VarietyLive_SendChannelChat");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_SendPublic_Show");
                }
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(v.getContext());
                } else {
                    if (StringUtils.isNullOrEmpty(mInput.getText().toString())) {
                        ToastUtil.show(GlobalAppManager.application(), R.string.person_input_empty);
                        return;
                    }
                    sendText(mInput.getText().toString());
                    mInput.setText("");
                }
            }
        });
        // Casts the host to EngagementMainActivity to open the gift panel, then posts
        // PkCallBack_onGiftGuideHide_EventArgs on RxBus.
        mGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (engagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_QuadeLioEntrance");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v1_2_Engagement_Bottom_Gift");
                }
                ((EngagementMainActivity) getActivity()).showGift();
                RxBus.getDefault().post(new PkCallBack_onGiftGuideHide_EventArgs());
            }
        });
        // Quick sends call sendText with a fixed string and leave the input field untouched.
        quickSend1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowType) {
                    StatisticsLogic.getInstance().reportEvent("VarietyLive_SendChannelChat");
                }
                sendText("1");
            }
        });
        quickSend666.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowType) {
                    StatisticsLogic.getInstance().reportEvent("VarietyLive_SendChannelChat");
                }
                sendText("666");
            }
        });
        // Network comes first; the red dot is cleared, and marked in the model, only when the
        // listener reports true and the dot is currently visible.
        mTurntable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showNetworkError(getContext());
                } else {
                    if (mTurntableClickListener != null) {
                        if (mTurntableClickListener.onClick(v)) {
                            //需求：点击转盘时不开启webviewactivity时，不需要清除红点
                            if (mTurntableRedDot.getVisibility() == View.VISIBLE) {
                                GlobalAppManager.getModel(EngagementModel.class).markTurntableRedDot();
                                mTurntableRedDot.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        // Offline shows a network toast; when the module state asks for an update only its extra
        // tip is shown; otherwise the listener's return decides whether the red dot goes.
        mHatKing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showNetworkError(getContext());
                    return;
                }
                // 当猜猜乐不能用时，只提示更新
                if (LoveModuleStateModel.getInstance().hatKingIsUpdate()) {
                    MFToast.showInfo(getContext(), LoveModuleStateModel.getInstance().getHatKingExtraTip());
                    return;
                }

                if (mOnHatKingClickListener != null) {
                    if (mOnHatKingClickListener.onClick(v)) {
                        //需求：点击猜猜乐时不开启webviewactivity时，不需要清除红点
                        setHatKingRedVisibility(false);
                    }
                }
            }
        });
    }

    /**
     * 发送频道文字消息。
     *
     * @param str
     */
    public void sendText(String str) {
        // Sends through EngagementModel, jumps to the list end on ESendTextResultOk and otherwise
        // shows a dialog mapped from the result. In every case the input bar, keyboard, emoji
        // panel and quick-send buttons are then hidden.
        MLog.info(TAG, "sendText :" + str);
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        Types.TSendTextResult result = engagementModel.sendText(str);

        MLog.info(TAG, "sendText result :" + result);
        if (result == Types.TSendTextResult.ESendTextResultOk) {
            mChatListBrowser.setSelection(mTextAdapter.getCount());
        } else {
            showErrorMessage(result);
        }
        mLoveInputContainer.setVisibility(View.GONE);
        ImeUtil.hideIME(mInput);
        hideSmilePager();
        showQuickSend(false);
    }

    /**
     * Server-side send errors arrive here; nothing happens once the activity is gone or finishing,
     * otherwise the reason is shown in a toast.
     */
    @BusEvent(scheduler = 2)
    public void onRevSendScreenTextError(OnSendScreenTextErrorEvent sendTextErrorEvent) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final String reason = sendTextErrorEvent.getReason();
        if (!FP.empty(reason)) {
            ToastUtil.show(getActivity(), reason);
        }
    }

    /**
     * Milliseconds the mic tips stay up before mShowRunnable hides them.
     */
    private static final int DelayShowTime = 2000;

    /**
     * mic tips show
     *
     * @param activity
     * @param reCreate
     */
    private void setMicConnectedTip(@NonNull Activity activity, boolean reCreate) {
        // A hide is posted on every call, before anything else, so a hide always follows
        // DelayShowTime after the call even when no view is created.
        mMicConnectedTips.postDelayed(mShowRunnable, DelayShowTime);
        // The activity-level tip is added once; only reCreate true builds a new one after that.
        if (mTipViewAdded && !reCreate) {
            return;
        }

        if (activity == null) {
            return;
        }
        mTipViewAdded = true;
        // When re-creating, the old tip is hidden and dropped before the new one is inflated.
        if (mActivityMicConnectedTip != null) {
            mActivityMicConnectedTip.setVisibility(View.GONE);
            mActivityMicConnectedTip = null;
        }
        mActivityMicConnectedTip = View.inflate(activity, R.layout.view_mic_connected, null);
        // The new tip sits at the bottom-left of the activity content, 10dp from the left and 45dp
        // above the bottom.
        int left = DimensionUtil.dipToPx(activity, 10.0f);
        int bottom = DimensionUtil.dipToPx(activity, 45.0f);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.LEFT;
        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = bottom;
        ((FrameLayout.LayoutParams) layoutParams).leftMargin = left;
        activity.addContentView(mActivityMicConnectedTip, layoutParams);
        // A user who is not mic-linked gets the tip added but hidden.
        boolean isInChorus = engagementModel.isMicLinked(LoginApi.INSTANCE.getUid());
        if (!isInChorus) {
            mActivityMicConnectedTip.setVisibility(View.GONE);
        }
    }

    /**
     * 根据是否连麦情况来显示连麦的tip
     */
    public void connectMicTips(boolean isActive) {
        // Shows the tip only on a change to active: the first active call sets mMicTipsShowed,
        // adds or reuses the tip and shows it unless the emoji panel is open. Any other call while
        // a tip is showing cancels the pending hide and hides both tips, and that includes a
        // second active call.
        if (isActive && !mMicTipsShowed) {
            mMicTipsShowed = true;
            setMicConnectedTip(getActivity(), false);
            if (!smilePageVisible()) {
                if (mActivityMicConnectedTip != null) {
                    mActivityMicConnectedTip.setVisibility(View.VISIBLE);
                }
            }
        } else if (mMicTipsShowed && mActivityMicConnectedTip != null) {
            mMicConnectedTips.removeCallbacks(mShowRunnable);
            mMicConnectedTips.setVisibility(View.GONE);
            mActivityMicConnectedTip.setVisibility(View.GONE);
            mMicTipsShowed = false;
        }

    }

    /**
     * 显示和隐藏麦克风和键盘的切换按钮 设置图标
     */

    public void showSwitchSpeakButton() {
        // A linked user already in speak mode is left as is. Otherwise the switch shows the mic
        // icon and is visible when linked; when unlinked it is gone and text input is forced,
        // hiding the speak button.
        boolean isInChorus = engagementModel.isMicLinked(LoginApi.INSTANCE.getUid());

        if (isInChorus && speakButton.getVisibility() == View.VISIBLE) {
            return;
        }
        switchSpeakButton.setImageResource(isInChorus ? R.drawable.love_board_mic : R.drawable.love_board_mic_close);
        switchSpeakButton.setVisibility(isInChorus ? View.VISIBLE : View.GONE);
        if (!isInChorus) {
            speakButton.setVisibility(View.GONE);
            mBottomInput.setVisibility(View.VISIBLE);
            mInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 软键盘收缩的时候。显示原来的UI
     */
    public void onImeHide() {
        // Keeps the input bar while the emoji panel is open, because showSmilePage closes the
        // keyboard as part of switching to emoji; otherwise hides the bar and, outside show mode,
        // restores the whisper entry.
        if (smilePageVisible()) {
            return;
        }
        mLoveInputContainer.setVisibility(View.GONE);
        if (!mIsShowType) {
            mWhisperView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Needs an attached activity. An indicator that is still attached is removed first, because
     * addView rejects a view that already has a parent. Margins center a square of
     * engagement_taking_size on the display: with 1080 by 1920 pixels and a 200px size, left is
     * (1080-200)/2 = 440 and top is (1920-200)/2 = 860.
     */
    private void showTalking() {
        if (getActivity() == null) {
            return;
        }
        if (mTalking.getParent() != null) {
            hideTalking();
        }

        int selfWidth = getResources().getDisplayMetrics().widthPixels;
        int selfHeight = getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                (int) (getResources().getDimension(R.dimen.engagement_taking_size)),
                (int) (getResources().getDimension(R.dimen.engagement_taking_size)));
        lps.leftMargin = (selfWidth - (int) (getResources().getDimension(R.dimen.engagement_taking_size))) / 2;
        lps.topMargin = (selfHeight - (int) (getResources().getDimension(R.dimen.engagement_taking_size))) / 2;
        mTalking.setLayoutParams(lps);

        // The content frame is the activity's android.R.id.content, cast to FrameLayout so the
        // margins apply.
        FrameLayout content = (FrameLayout) getActivity()
                .getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(mTalking);
    }

    /**
     * Removes the indicator only when it is attached and the activity still exists; otherwise a
     * no-op.
     */
    public void hideTalking() {
        if (mTalking.getParent() != null && getActivity() != null) {
            FrameLayout content = (FrameLayout) getActivity()
                    .getWindow().getDecorView().findViewById(android.R.id.content);
            content.removeView(mTalking);
        }
    }

    /**
     * Maps each failure result to its string; unknown results, and ESendTextResultOk if passed,
     * fall back to the generic send error.
     */
    private void showErrorMessage(Types.TSendTextResult result) {
        String errorMessage;
        switch (result) {
            case ESendTextResultNotInChannel:
                errorMessage = getString(R.string.engagement_send_text_not_in_channel);
                break;
            case ESendTextResultChannelErr:
                errorMessage = getString(R.string.engagement_send_text_channel_error);
                break;
            case ESendTextResultTimeLimit:
                errorMessage = getString(R.string.engagement_send_text_time_limit);
                break;
            case ESendTextResultDisableAll:
                errorMessage = getString(R.string.engagement_send_text_disable_all);
                break;
            case ESendTextResultDisbaleGuest:
                errorMessage = getString(R.string.engagement_send_text_disable_guest);
                break;
            case ESendTextResultForbiddenByAdmin:
                errorMessage = getString(R.string.engagement_send_text_forbidden_by_admin);
                break;
            case ESendTextResultWaitTime:
                errorMessage = getString(R.string.engagement_send_text_wait_time);
                break;
            case ESendTextResultMaxLengthErr:
                // Only the max-length case formats in a value, the channel's textLimit.
                errorMessage = getString(R.string.engagement_send_text_max_length_format, GlobalAppManager.getModel(EngagementModel.class).getChannelInfo().textLimit);
                break;
            default:
                errorMessage = getString(R.string.engagement_send_text_error);
                break;
        }
        showMessage(errorMessage);
    }

    /**
     * One-button dialog whose confirm button only dismisses it.
     */
    private void showMessage(String msg) {
        final MessageBox msgBox = new MessageBox(getActivity());
        msgBox.setText(msg);
        msgBox.setButtonText(getString(R.string.common_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msgBox.hideMsgBox();
                    }
                });
        msgBox.showMsgBox();
    }

    /**
     * Channel text arrives through TextMessageCallback; a detached fragment has no context and
     * drops the message.
     */
    @Override
    public void onTextMessage(TextMessage message) {
        Context context = getContext();
        if (null == context) {
            return;
        }
        // The medal lookup is passed so the factory can resolve a sender's activity medal for this
        // line.
        mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, message, mIActivityMedal));
        scrollToChatListBottom();
    }

    /**
     * Enter texts built by msgNewCome are added without a context check.
     */
    public void onEnterMessageText(String enterText) {
        mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(enterText));
        scrollToChatListBottom();
    }

    /**
     * Gift lines carry an optional activity medal expansion supplied by the caller.
     */
    @Override
    public void onSendGiftMessage(Types.SSendGiftInfo giftInfo, @Nullable ActivityMedalExpand activityMedalExpand) {
        Context context = getContext();
        if (null == context) {
            return;
        }
        mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, giftInfo, activityMedalExpand));
        scrollToChatListBottom();
    }

    /**
     * Readies the input for typing and installs the emoji button behaviour: with the panel showing
     * the keyboard comes back, otherwise the panel opens. Calling it again replaces the listener.
     */
    public void switchSmileButton() {
        mInput.setCursorVisible(true);
        mSmileContainer.setVisibility(View.GONE);
        mEmjoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (engagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_QuadeLioEntrance");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v1_2_Engagement_Bottom_Gift");
                }
                int isShowing = mSmileContainer.getVisibility();
                switch (isShowing) {
                    case View.VISIBLE:
                        ImeUtil.showIME(mInput);
                        break;
                    case View.INVISIBLE:
                        showSmilePage();
                        break;
                    case View.GONE:
                        showSmilePage();
                        break;
                }
            }
        });
    }

    /**
     * Hides the keyboard before showing the panel, then casts the host to EngagementMainActivity
     * to call showEmojiVideo.
     */
    private void showSmilePage() {
        ImeUtil.hideIME(mInput);
        mSmileContainer.setVisibility(View.VISIBLE);
        ((EngagementMainActivity) getActivity()).showEmojiVideo();
    }

    /**
     * Moves focus to the root so the input loses cursor and focus, hides the panel, tells
     * mSmilePageListener if set, jumps to the list end and hides quick send.
     */
    public void hideSmilePager() {
        mInput.setCursorVisible(false);
        mInput.clearFocus();
        rootView.requestFocus();
        mSmileContainer.setVisibility(View.GONE);
        if (mSmilePageListener != null)
            mSmilePageListener.smilePageHide();
        mChatListBrowser.setSelection(mTextAdapter.getCount());
        showQuickSend(false);
    }

    public boolean smilePageVisible() {
        return mSmileContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds one GridView per page, each with its own adapter and item listener, and one indicator
     * dot per page in mPagerSelector with the first dot selected. The ViewPager gets the grids and
     * a listener that moves the selected dot, so dots and pages share one order.
     */
    private void genSmilePager() {
        mGridViewDatas = SmileFace.gridViewData(7, 3);
        // VLDebug assertions state the expectations that at least one page exists and that every
        // page has faces.
        VLDebug.assertCondition(!mGridViewDatas.isEmpty());


        List<GridView> mGridViews = new ArrayList<GridView>();
        for (int i = 0; i < mGridViewDatas.size(); i++) {
            List<SmileFace> data = mGridViewDatas.get(i);
            VLDebug.assertCondition(!data.isEmpty());

            GridView gridView = new GridView(getActivity());
            // The column count comes from the msg_smileface_column resource, not from the
            // arguments above.
            gridView.setNumColumns(getResources().getInteger(
                    R.integer.msg_smileface_column));
            gridView.setGravity(Gravity.CENTER);
            gridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            SmileFaceGvAdapter adapter = new SmileFaceGvAdapter(getActivity(),
                    data);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new InternalItemClickListener(data));
            mAdapters.add(adapter);
            mGridViews.add(gridView);

            ImageView img = new ImageView(getActivity());
            LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivlp.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.margin_tiny), 0,
                    getResources().getDimensionPixelSize(R.dimen.margin_tiny), 0);
            img.setLayoutParams(ivlp);
            if (i == 0) {
                img.setBackgroundResource(
                        R.drawable.msg_smileface_pager_selected);
            } else {
                img.setBackgroundResource(
                        R.drawable.msg_smileface_pager_normal);

            }
            mPagerSelector.addView(img);
        }

        SmileFacePagerAdapter adapter = new SmileFacePagerAdapter(mGridViews);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new SmilePgerChangeListener(
                mPagerSelector));
    }

    /**
     * Item click
     */
    private class InternalItemClickListener implements
            AdapterView.OnItemClickListener {
        /**
         * Faces of the single page this listener serves, indexed by grid position.
         */
        public List<SmileFace> smileFaces;

        InternalItemClickListener(List<SmileFace> smileFaces) {
            this.smileFaces = smileFaces;
        }

        /**
         * Inserts the face at the cursor as its text code covered by an ImageSpan, so the field
         * shows the image while its text keeps the code that sendText later posts.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            VLDebug.assertCondition(smileFaces != null
                    && mInput != null);
            SmileFace smileFace = smileFaces.get(position);
            int index = mInput.getSelectionStart();
            Editable editable = mInput.getEditableText();
            // The drawable is bounded to its intrinsic size; an ImageSpan with zero bounds would
            // take no space.
            Drawable d = getResources().getDrawable(smileFace.getDrawableId());
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(d, smileFace.getCode());
            SpannableString spannableString = new SpannableString(
                    smileFace.getCode());
            spannableString.setSpan(imageSpan, 0, smileFace.getCode().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A cursor of -1 or at or past the end appends; a cursor of 3 in a 10-character text
            // inserts at 3.
            if (index < 0 || index >= editable.length()) {
                editable.append(spannableString);
            } else {
                editable.insert(index, spannableString);
            }
        }
    }


    /**
     * Marks the board as showing, posts a badge refresh to the single-badge view's queue, and
     * clears the in/out messages held by the InOutChannelViewCallback observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;
        mMsgSingle.post(new Runnable() {
            @Override
            public void run() {
                int allUnreadWhisperMsgCount = mWhisperModel.getAllUnreadWhisperMsgCount();
                showMsgCount(allUnreadWhisperMsgCount);
            }
        });
        NotificationCenter.INSTANCE.getObserver(InOutChannelViewCallback.class).clearInOutMessages();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops vibration on new whispers; the keyboard is also closed when the input exists.
        isShowing = false;
        if (mInput != null) {
            ImeUtil.hideIME(mInput);
        }
    }

    /**
     * Module state changes can toggle both game entries, so both are re-evaluated.
     */
    @BusEvent(scheduler = 2)
    public void onGetModuleStatResp(Channel_GetModuleStat_EventArg arg) {
        setSealAndHatKingEntry();
        setAppDrawEntry();
    }

    /**
     * Shows the hat-king entry only when the module state and the hat-king model both allow it. A
     * missing model makes requireNonNull throw; the catch logs and leaves the entry as it was.
     */
    private void setSealAndHatKingEntry() {
        try {
            if (mHatKingLayout != null) {
                if (Objects.requireNonNull(LoveModuleStateModel.getInstance()).isShowHatKing()
                        && Objects.requireNonNull(LoveModelManager.getModelNullable(YyFtsHatKingModel.class)).isShowHatKing()) {
                    mHatKingLayout.setVisibility(View.VISIBLE);
                } else {
                    mHatKingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, "LovePluginNobleModel or YyFtsHatKingModel is null");
        }
    }

    /**
     * Only successful configs re-run setAppDrawEntry; a failure leaves the entry unchanged.
     */
    @BusEvent
    public void onGraffitiServerConfig(AppDrawServerConfigEvent event) {
        if (event.getSuccess()) {
            setAppDrawEntry();
        }
    }


    /**
     * Needs the layout, the module state and the room config. With app-draw enabled and both URLs
     * valid, the icon is downloaded to the disk cache and the entry appears only once the bitmap
     * arrives; a failed load is logged and the entry keeps its visibility. Otherwise the entry is
     * hidden.
     */
    private void setAppDrawEntry() {
        final LoveModuleStateModel instance = LoveModuleStateModel.getInstance();
        final LiveRoomConfigModel liveRoomConfigModel = GlobalAppManager.getModel(LiveRoomConfigModel.class);
        if (mTurnableLayout == null || instance == null || liveRoomConfigModel == null) {
            return;
        }

        // 需要显示应用绘，且icon地址、跳转页面地址都合法时，才显示转盘入口。
        if (instance.isShowAppDraw() && liveRoomConfigModel.isAppDrawJumpUrlAndIconUrlLegal()) {
            String adImageUrl = liveRoomConfigModel.getAppDrawIconUrl();
            Image.loadImageToDiskCache(adImageUrl, new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(@Nullable String imageUri, View view) {
                    MLog.warn(TAG, "adImageUrl onLoadingFailed...");
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    mTurntable.setImageBitmap(bitmap);
                    mTurnableLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mTurnableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 贵族过期提示
     *
     * @param isExpire
     */
    private void setNobleExpire(boolean isExpire) {
        // Adds the expiry notice only when the noble is about to expire and today's flag for this
        // uid is unset; the flag itself is written in onDestroyView, not here.
        if (isExpire && !hasShowNobleExpireToday()) {
            String nobelName = LovePluginNobleModel.getInstance().getNobleName();
            String nobleLeftTime = LovePluginNobleModel.getInstance().getNobleLeftTime();
            MLog.info(TAG, "setNobleExpire nobelName: %s, nobleLeftTime: %s", nobelName, nobleLeftTime);
            showExpireTip(nobelName, nobleLeftTime);
        }
    }

    /**
     * 今天是否有显示过贵族过期
     *
     * @return
     */
    private boolean hasShowNobleExpireToday() {
        // Reads the per-user, per-day key from user preferences, with false when it is absent.
        String todayDateStr = genShowNobelExpireTodayKey();
        return CommonModel.getUserPreference().getBoolean(todayDateStr, false);
    }

    /**
     * Stores true under the same key; apply writes it asynchronously.
     */
    private void setHasShowNobleExpiredToday() {
        String todayDateStr = genShowNobelExpireTodayKey();
        CommonModel.getUserPreference().edit().putBoolean(todayDateStr, true).apply();
    }

    /**
     * Key is the uid, an underscore and the yyyyMMdd date string, so uid 42 gives "42_" followed
     * by eight digits and each user and day has its own flag.
     */
    private String genShowNobelExpireTodayKey() {
        return String.valueOf(LoginApi.INSTANCE.getUid()).concat("_")
                .concat(LovePluginNobleModel.getInstance().getTodayDateStr("yyyyMMdd"));
    }

    /**
     * 展示贵族过期
     *
     * @param nickName
     * @param expiredLeftTime
     */
    private void showExpireTip(String nickName, String expiredLeftTime) {
        // Both strings must be non-blank. The notice joins the "你的" prefix to the noble name, adds
        // the remaining time and the "过期" suffix, and goes in as one chat line.
        if (!StringUtils.isBlank(nickName) && !StringUtils.isBlank(expiredLeftTime)) {
            String prospectContent = "你的".concat(nickName);
            Context context = getContext();
            if (null == context) {
                return;
            }
            NobleTip nobleTip = new NobleTip(prospectContent, expiredLeftTime, "过期");
            mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, nobleTip));
            scrollToChatListBottom();
        }
    }

    /**
     * Shows only notices for the current uid, and each seqId once; the id set lives in
     * LovePluginSealModel rather than in this fragment. Unlike the other chat additions this one
     * does not scroll the list.
     */
    @BusEvent
    public void onGetIssueMagicBeanNotice(Channel_GetIssueMagicBeanNotice_EventArg argument) {
        if (argument == null || argument.mIssueMagicBeanNotice == null) {
            return;
        }

        FtsBroadcast.IssueMagicBeanNotice issueMagicBeanNotice = argument.mIssueMagicBeanNotice;
        if (issueMagicBeanNotice.getUid() == LoginApi.INSTANCE.getUid()) {
            if (!isContianSeqId(issueMagicBeanNotice.getSeqId())) {
                addSeqId(issueMagicBeanNotice.getSeqId());
                mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(issueMagicBeanNotice.getIssueCount()));
            }
        }
    }

    /**
     * 猜猜乐频道内抽奖播报。需要展示气泡，进行播报。
     *
     * @param arg
     */
    @BusEvent
    public void onGetHatKingRewardBroadcast(HatKing_RewardBroadcast_EventArg arg) {
        // Strips HTML tags, then fills placeholders by notice type: 0, 1 and 2 pick rules 1, 2 and
        // 3, other types keep the text, and blank text leaves the old bubble text. The bubble is
        // then aligned, shown and its hide re-posted. An event with no broadcast hides the bubble.
        if (arg != null && arg.mBroadcast != null) {
                if (mHatKingBubbleTip != null) {
                    String content = arg.mBroadcast.getContext();
                    MLog.info(TAG, "onGetHatKingRewardBoardcast content: %s", content);
                    if (!StringUtils.isBlank(content)) {
                        content = dealHatKingRewardBroadcastHtml(content);
                        MLog.info(TAG, "onGetHatKingRewardBoardcast content 1: %s, noticeType: %d", content, arg.mBroadcast.getNoticeType());
                        if (arg.mBroadcast.getNoticeType() == 0) {
                            content = dealHatKingPrizeByRule1(content, arg.mBroadcast);
                        } else if (arg.mBroadcast.getNoticeType() == 1) {
                            content = dealHatKingPrizeByRule2(content, arg.mBroadcast);
                        } else if (arg.mBroadcast.getNoticeType() == 2) {
                            content = dealHatKingPrizeByRule3(content, arg.mBroadcast);
                        }
                        MLog.info(TAG, "onGetHatKingRewardBoardcast content 2: %s", content);

                        if (mHatKingTipText != null) {
                            mHatKingTipText.setText(content);
                         }
                    }
                    //刷新气泡位置
                    if (mHatKingLayout != null) {
                        // The bubble's left margin follows the hat-king entry's on-screen x, with
                        // a 2dp bottom margin.
                        int viewLocationX = getLocationX(mHatKingLayout);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHatKingBubbleTip.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.setMargins(viewLocationX, 0, 0, DimensionUtil.dipToPx(getContext(), 2.0f));
                            mHatKingBubbleTip.setLayoutParams(layoutParams);
                        }
                    }
                    mHatKingBubbleTip.setVisibility(View.VISIBLE);

                    //5秒后气泡消失
                    YYTaskExecutor.removeRunnableFromMainThread(mHatKingBubbleTipRunnable);
                    // Removing first keeps a single pending hide, so each broadcast restarts the
                    // five-second timer.
                    YYTaskExecutor.postToMainThread(mHatKingBubbleTipRunnable, DELAY_TIME_FOR_BUBBLE_TIP);
                }
        } else if (arg != null) {
            if (mHatKingBubbleTip != null) {
                mHatKingBubbleTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes anything shaped like an opening or closing tag with the regex </?[^>]+>; for example
     * "<b>Ann</b> won" becomes "Ann won".
     */
    private String dealHatKingRewardBroadcastHtml(String content) {
        if (!StringUtils.isBlank(content)) {
            //去掉HTML标签
            String htmlStr = "</?[^>]+>";
            content = content.replaceAll(htmlStr, "");
        }
        return content;
    }

    /**
     * %1 becomes the asid when positive, %2 the nick and %3 the prize name, with blank fields
     * becoming empty. "%1 %2 got %3" with asid 1001, nick Ann and prize Cup gives "1001 Ann got
     * Cup"; an asid of 0 gives " Ann got Cup".
     */
    private String dealHatKingPrizeByRule3(String content, Yyftshatking.HatkingRewardBroadcast broadcast) {
        if (!StringUtils.isBlank(content) && broadcast != null) {
            long uid = broadcast.getAsid();
            String nick = broadcast.getNick();
            String prizeName = broadcast.getPrizeName();
            content = content.replaceAll("%1", uid > 0L ? String.valueOf(uid) : "");
            content = content.replace("%2", StringUtils.isBlank(nick) ? "" : nick);
            content = content.replace("%3", StringUtils.isBlank(prizeName) ? "" : prizeName);
        }
        return content;
    }

    /**
     * %1 becomes the nick and %2 the asid when positive, so "%1 (%2) won" with Ann and 1001 gives
     * "Ann (1001) won".
     */
    private String dealHatKingPrizeByRule1(@NonNull String content, @NonNull Yyftshatking.HatkingRewardBroadcast broadcast) {
        if (!StringUtils.isBlank(content) && broadcast != null) {
            String nick = broadcast.getNick();
            long uid = broadcast.getAsid();
            content = content.replace("%1", StringUtils.isBlank(nick) ? "" : nick);
            content = content.replaceAll("%2", uid > 0 ? String.valueOf(uid) : "");
        }
        return content;
    }

    /**
     * %1 becomes the nick and %2 the prize name; no id is inserted.
     */
    private String dealHatKingPrizeByRule2(@NonNull String content, @NonNull Yyftshatking.HatkingRewardBroadcast broadcast) {
        if (!StringUtils.isBlank(content) && broadcast != null) {
            String nick = broadcast.getNick();
            String prizeName = broadcast.getPrizeName();
            content = content.replace("%1", StringUtils.isBlank(nick) ? "" : nick);
            content = content.replace("%2", StringUtils.isBlank(prizeName) ? "" : prizeName);
        }
        return content;
    }

    /**
     * Hides the hat-king bubble; each reward broadcast posts it with DELAY_TIME_FOR_BUBBLE_TIP.
     */
    private Runnable mHatKingBubbleTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHatKingBubbleTip != null) {
                mHatKingBubbleTip.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Hides the turntable bubble; each lottery broadcast posts it the same way.
     */
    private Runnable mTurnableBubbleTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTurnableBubbleTip != null) {
                mTurnableBubbleTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 猜猜乐是否中奖
     *
     * @param arg
     */
    @BusEvent
    public void onGetHatKingRoundWinBroadcast(HatKing_SettleWinNotice_EventArg arg) {
        // Only a win notice for the current uid may show the red dot; every other notice, one for
        // another user included, hides it.
        if (arg != null && arg.mNotice != null && arg.mNotice.getUid() == LoginApi.INSTANCE.getUid()) {
            //需要判断当前是否在猜猜乐频道内点开了页面，如果还未点开页面，就显示红点，否则不显示。
            showHatKingRedDot();
        } else {
            setHatKingRedVisibility(false);
        }
    }

    /**
     * The dot appears only when the host is EngagementMainActivity, its web container's business
     * type is HATKING and the web view is not showing; in every other state nothing changes.
     */
    private void showHatKingRedDot() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null && fragmentActivity instanceof EngagementMainActivity) {
            EngagementMainActivity engagementMainActivity = (EngagementMainActivity) fragmentActivity;
            EvnoDorViewContainer webViewContainer = engagementMainActivity.getEvnoDorViewContainer();
            MLog.info("test_hat_king", "EvnoDorViewContainer is null: %b", webViewContainer == null);
            if (webViewContainer != null) {
                //如果猜猜乐显示出来了，不需要显示猜猜乐全收的红点
                BusinessType businessType = webViewContainer.getBusinessType();
                boolean showed = webViewContainer.isWebViewShowed();
                if (BusinessType.HATKING == businessType && !showed) {
                    setHatKingRedVisibility(true);
                }
            }
        }
    }

    private void setHatKingRedVisibility(boolean visibility) {
        if (mHatKingRed != null) {
            if (visibility) {
                mHatKingRed.setVisibility(View.VISIBLE);
            } else {
                mHatKingRed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 转盘中奖推送
     *
     * @param arg
     */
    @BusEvent
    public void onGetLotteryRewardBroadcast(LotteryRewardBroadcast_EventArg arg) {
        // Same flow as the hat-king bubble, except the text comes from
        // dealLotteryRewardBroadcastPlaceHolder without HTML stripping and the bubble is made
        // visible before being positioned.
        if (arg != null && arg.mBroadcast != null) {
            if (mTurnableBubbleTip != null) {
                String content = dealLotteryRewardBroadcastPlaceHolder(arg.mBroadcast);
                // A null or blank result keeps the previous bubble text while the bubble still
                // shows.
                if (!StringUtils.isBlank(content) && mTurnableTipText != null) {
                    mTurnableTipText.setText(content);
                }

                mTurnableBubbleTip.setVisibility(View.VISIBLE);

                //刷新气泡位置
                if (mTurnableLayout != null) {
                    int viewLocationX = getLocationX(mTurnableLayout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTurnableBubbleTip.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.setMargins(viewLocationX, 0, 0, DimensionUtil.dipToPx(getContext(), 2.0f));
                        mTurnableBubbleTip.setLayoutParams(layoutParams);
                    }
                }
                //5秒后气泡消失
                YYTaskExecutor.removeRunnableFromMainThread(mTurnableBubbleTipRunnable);
                YYTaskExecutor.postToMainThread(mTurnableBubbleTipRunnable, DELAY_TIME_FOR_BUBBLE_TIP);
            }
        } else if (arg != null) {
            if (mTurnableBubbleTip != null) {
                mTurnableBubbleTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the view's left edge in screen coordinates from getLocationOnScreen.
     */
    private int getLocationX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }


    /**
     * Returns null for a null broadcast and the raw text when it is blank. Otherwise %1 becomes
     * the nick, %2 the asid when positive, %3 the value and %4 the prize name, blank fields
     * becoming empty.
     */
    private String dealLotteryRewardBroadcastPlaceHolder(FtsBroadcast.LotteryRewardBroadcast broadcast) {
        String content = null;
        if (broadcast != null) {
            content = broadcast.getContext();
            if (!StringUtils.isBlank(content)) {
                String nick = broadcast.getNick();
                long uid = broadcast.getAsid();
                String value = broadcast.getValue();
                String prizeName = broadcast.getPrizeName();

                content = content.replace("%1", StringUtils.isBlank(nick) ? "" : nick);
                content = content.replaceAll("%2", uid > 0L ? String.valueOf(uid) : "");
                content = content.replace("%3", StringUtils.isBlank(value) ? "" : value);
                content = content.replace("%4", StringUtils.isBlank(prizeName) ? "" : prizeName);
            }
        }
        return content;
    }

    /**
     * Seal broadcasts become chat lines; a detached fragment drops them.
     */
    @BusEvent(scheduler = 2)
    public void onSealBoardcast(ChannelSeal_OnSealBoardcast_EventArg argument) {
        if (argument == null || argument.mSealBroadcastInfo == null) {
            return;
        }

        YyftsSeal.SealBroadcastInfo sealBroadcastInfo = argument.mSealBroadcastInfo;
        Context context = getContext();
        if (null == context) {
            return;
        }
        mTextAdapter.addItem(ChannelTextFactory.INSTANCE.createChannelText(context, sealBroadcastInfo));
        scrollToChatListBottom();
    }

    /**
     * Refreshes the badge for every arrival, then ignores read or self-sent messages. Otherwise
     * the sender becomes mTopMsgUid and, while the board is showing with unread messages and the
     * push-vibrate switch on, the device vibrates.
     */
    @BusEvent
    public void onMsgArrived(final WhisperCallbacks_onMsgArrived_EventArgs args) {
        if (getActivity() == null) {
            return;
        }
        showMsgCount(args.unReadCount);
        if (args.msg.isRead() || args.msg.isSendByMe()) {
            return;
        }
        mTopMsgUid = args.msg.getUid();
        if (args.unReadCount > 0 && isShowing && SwitchManager.INSTANCE.isPushVibrateOpen()) {
            // PATTERN alternates wait and vibrate times in milliseconds, here two 200 ms pulses
            // with zero wait; repeat index -1 plays it once.
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // 振动
            vibrator.vibrate(PATTERN, -1);
        }
    }

    /**
     * In thunder mode adds the message model's unread count and takes its top uid, resetting the
     * model's value to 0 so it is used once. Counts above 9 use the double badge, 1 to 9 the
     * single one, and 0 or less hide both: 3 whispers plus 8 messages give 11 in the double badge.
     */
    private void showMsgCount(int msgCount) {
        if (engagementModel.isThrowThunderMode()) {
            msgCount += mMsgModel.getAllUnReadMessageCount();
            mTopMsgUid = mMsgModel.getTopMsgUid();
            mMsgModel.setTopMsgUid(0);
        }

        if (msgCount > 9) {
            this.mMsgSingle.setVisibility(View.GONE);
            this.mMsgDouble.setVisibility(View.VISIBLE);
            this.mMsgDouble.setText(String.valueOf(msgCount));
        } else if (msgCount > 0) {
            this.mMsgSingle.setVisibility(View.VISIBLE);
            this.mMsgDouble.setVisibility(View.GONE);
            this.mMsgSingle.setText(String.valueOf(msgCount));
        } else {
            this.mMsgSingle.setVisibility(View.GONE);
            this.mMsgDouble.setVisibility(View.GONE);
        }
    }

    /**
     * Whisper entry; looked up in initView, clicked through initListener and hidden in show mode.
     */
    private View mWhisperView;

    /**
     * With a decoration the line is the name, new_come_top and the decoration's name; without one
     * it is new_come_1 then the name. Both end with new_come_this.
     */
    private String msgNewCome(String userName, long decorationId) {
        StringBuilder sb = new StringBuilder();
        if (decorationId > 0) {
            sb.append(userName).append(getString(R.string.new_come_top))
                    .append(GlobalAppManager.getModel(PluginModel.class).getDecorationName(decorationId));

        } else {
            sb.append(getString(R.string.new_come_1)).append(userName);
        }
        sb.append(getString(R.string.new_come_this));
        return sb.toString();
    }

    /**
     * The quick-send buttons appear only when asked and while the input bar is open; every other
     * case hides them.
     */
    public void showQuickSend(boolean open) {
        if (open && mLoveInputContainer.getVisibility() == View.VISIBLE) {
            quickSend1.setVisibility(View.VISIBLE);
            quickSend666.setVisibility(View.VISIBLE);
        } else {
            quickSend1.setVisibility(View.GONE);
            quickSend666.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the enter line, then starts the in/out animation. Decoration id and sender nick come
     * from portraitDecorationEnterInfo when present, else 0 and empty. Decorated entries and the
     * user's own entry pass 0 as the second argument, everyone else -1.
     */
    @BusEvent(scheduler = 2)
    public void onUserEnterNewBroadcast(BehaviorNewBroadcast_UserEnter_EventArg argument) {
        FtsBehavior.UserEnterNewBroadcast userEnterNewBroadcast = argument.mUserEnterNewBroadcast;
        if (userEnterNewBroadcast != null) {
            String nick = "";
            int decorationId = 0;
            FtsBehavior.PortraitDecorationEnterInfo portraitDecorationEnterInfo = userEnterNewBroadcast.portraitDecorationEnterInfo;
            if (portraitDecorationEnterInfo != null) {
                nick = portraitDecorationEnterInfo.getFromNick();
                decorationId = portraitDecorationEnterInfo.getPortraitDecorationId();
            }

            String userName = userEnterNewBroadcast.getNick();
            // A decoration id of 0 picks the plain wording in msgNewCome.
            final String newComeText = msgNewCome(userName, decorationId);
            onEnterMessageText(newComeText);

            if (decorationId > 0 || userEnterNewBroadcast.getUid() == GlobalAppManager.getModel(PersonModel.class).myUid()) {//本人进入也豪华动画
                // 尊贵入场动画
                NotificationCenter.INSTANCE.getObserver(InOutChannelViewCallback.class)
                        .startComeUserAnimation(new InOutMessage(
                                        userEnterNewBroadcast.getUid(),
                                        userEnterNewBroadcast.getSex(),
                                        userEnterNewBroadcast.getNick(),
                                        userEnterNewBroadcast.getLevel(),
                                        userEnterNewBroadcast.getLevelDesc(),
                                        decorationId, nick),
                                0);
            } else {
                // 普通入场动画
                NotificationCenter.INSTANCE.getObserver(InOutChannelViewCallback.class)
                        .startComeUserAnimation(new InOutMessage(
                                        userEnterNewBroadcast.getUid(),
                                        userEnterNewBroadcast.getSex(),
                                        userEnterNewBroadcast.getNick(),
                                        userEnterNewBroadcast.getLevel(),
                                        userEnterNewBroadcast.getLevelDesc(),
                                        decorationId, nick),
                                -1);
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onUserLeaveNewBroadcast(BehaviorNewBroadcast_UserLeave_EventArg argument) {
        FtsBehavior.UserLeaveNewBroadcast userLeaveNewBroadcast = argument.mUserLeaveNewBroadcast;
        if (userLeaveNewBroadcast != null) {

            // The user's own leave is ignored; others start the same animation with -1 and an
            // InOutMessage that has no decoration.
            if (userLeaveNewBroadcast.getUid() == GlobalAppManager.getModel(PersonModel.class).myUid()) {
                return;
            }
            NotificationCenter.INSTANCE.getObserver(InOutChannelViewCallback.class)
                    .startComeUserAnimation(new InOutMessage(
                                    userLeaveNewBroadcast.getUid(),
                                    userLeaveNewBroadcast.getSex(),
                                    userLeaveNewBroadcast.getNick(),
                                    userLeaveNewBroadcast.getLevel(),
                                    userLeaveNewBroadcast.getLevelDesc()),
                            -1);
        }
    }


    /**
     * Gift-button guide: shows the guide layout, pulses two rings together through one
     * AnimatorSet, slides the tip in from 197dp to 0 after a 2-second delay and schedules
     * hideGNStep4 after 5500 ms. An exception is logged and may leave the guide partly set up.
     */
    @Override
    public void showGNStep4() {
        MLog.info(TAG, "showGNStep4");
        try {
            mGreenNew4Layout = rootView.findViewById(R.id.cydemex_gift_btn_layout);
            mGreenNew4Layout.setOnClickListener(this);
            mGreenNew4Layout.setVisibility(View.VISIBLE);
            mGiftRingView = rootView.findViewById(R.id.gift_ring);
            mAlpha = ObjectAnimator.ofFloat(mGiftRingView, "alpha", 0.1f, 0.6f);
            // Each pulse lasts 500 ms and reverses, repeating 3600 times, about 30 minutes in all;
            // the 5500 ms hide cancels them long before.
            mAlpha.setRepeatCount(3600);
            mAlpha.setDuration(500);
            mAlpha.setRepeatMode(ValueAnimator.REVERSE);
            mAlpha.setInterpolator(new AccelerateInterpolator(0.3f));

            mScaleX = ObjectAnimator.ofFloat(mGiftRingView, "scaleX", 0.6f, 1f);
            mScaleX.setRepeatCount(3600);
            mScaleX.setDuration(500);
            mScaleX.setRepeatMode(ValueAnimator.REVERSE);
            mScaleX.setInterpolator(new AccelerateInterpolator(0.3f));
            mScaleY = ObjectAnimator.ofFloat(mGiftRingView, "scaleY", 0.6f, 1f);
            mScaleY.setRepeatCount(3600);
            mScaleY.setDuration(500);
            mScaleY.setRepeatMode(ValueAnimator.REVERSE);
            mScaleY.setInterpolator(new AccelerateInterpolator(0.3f));

            mGiftRingBigView = rootView.findViewById(R.id.gift_ring_big);
            mAlphaBig = ObjectAnimator.ofFloat(mGiftRingBigView, "alpha", 0.01f, 0.3f);
            mAlphaBig.setRepeatCount(3600);
            mAlphaBig.setDuration(500);
            mAlphaBig.setRepeatMode(ValueAnimator.REVERSE);
            mAlphaBig.setInterpolator(new AccelerateInterpolator(1f));
            // The big ring starts 50 ms later with a stronger acceleration, so the two rings pulse
            // slightly out of step.
            mAlphaBig.setStartDelay(50);
            mScaleBigX = ObjectAnimator.ofFloat(mGiftRingBigView, "scaleX", 0.6f,
                    1f);
            mScaleBigX.setRepeatCount(3600);
            mScaleBigX.setDuration(500);
            mScaleBigX.setRepeatMode(ValueAnimator.REVERSE);
            mScaleBigX.setInterpolator(new AccelerateInterpolator(1f));
            mScaleBigX.setStartDelay(50);
            mScaleBigY = ObjectAnimator.ofFloat(mGiftRingBigView, "scaleY", 0.6f,
                    1f);
            mScaleBigY.setRepeatCount(3600);
            mScaleBigY.setDuration(500);
            mScaleBigY.setRepeatMode(ValueAnimator.REVERSE);
            mScaleBigY.setInterpolator(new AccelerateInterpolator(1f));
            mScaleBigY.setStartDelay(50);

            AnimatorSet scaleSet = new AnimatorSet();
            scaleSet.play(mScaleX).with(mScaleY).with(mScaleBigX).with(mScaleBigY).with(mAlpha).with(mAlphaBig);
            scaleSet.start();

            mGreenNewTips = rootView.findViewById(R.id.green_new_tips);
            float translationX = DimensionUtil.dipToPx(getActivity(), 197.f);
            mTranslationX = ObjectAnimator.ofFloat(mGreenNewTips, "translationX", translationX, 0f);
            mTranslationX.setDuration(500);
            mTranslationX.setInterpolator(new AccelerateInterpolator(1f));
            mTranslationX.setStartDelay(2000);
            // The tip is made visible only when the slide starts, after the 2-second delay.
            mTranslationX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mGreenNewTips.setVisibility(View.VISIBLE);
                }
            });
            mTranslationX.start();
            // Timed hide; a tap on the guide layout also reaches hideGNStep4 through onClick.
            mGreenNew4Layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideGNStep4();
                }
            }, 5500);
        } catch (Exception e) {
            MLog.error(TAG, "showGNStep4", e);
        }
    }

    /**
     * Hides the layout, cancels every guide animator that exists and then calls
     * GreenNewModel.fireRules; it runs from both the timer and the guide tap, and exceptions are
     * only logged.
     */
    public void hideGNStep4() {
        try {
            if (mGreenNew4Layout != null) {
                mGreenNew4Layout.setVisibility(View.GONE);
            }
            if (mScaleX != null) {
                mScaleX.cancel();
            }
            if (mScaleY != null) {
                mScaleY.cancel();
            }
            if (mScaleBigX != null) {
                mScaleBigX.cancel();
            }
            if (mScaleBigY != null) {
                mScaleBigY.cancel();
            }
            if (mAlpha != null) {
                mAlpha.cancel();
            }
            if (mAlphaBig != null) {
                mAlphaBig.cancel();
            }
            if (mTranslationX != null) {
                mTranslationX.cancel();
            }
            GlobalAppManager.getModel(GreenNewModel.class).fireRules();
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }


    /**
     * Guide views looked up in showGNStep4; null until then, which hideGNStep4 checks.
     */
    private View mGreenNew4Layout;
    private View mGiftRingView;
    private View mGreenNewTips;
    private View mGiftRingBigView;

    /**
     * Handles only the bottom input and the guide layout. The input opens the bar and keyboard
     * when online, else shows a network toast; the guide closes itself and forwards to the gift
     * button's click.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.love_board_input:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    mLoveInputContainer.setVisibility(View.VISIBLE);
                    ImeUtil.showIME(mInput);
                } else {
                    ToastUtil.showNetworkError(getContext());
                }
                break;
            case R.id.cydemex_gift_btn_layout: // 第四步
                hideGNStep4();
                mGift.performClick();
                WellatoStatisticUtil.reportEventStatistic("20026531", "1002");
                break;
        }
    }

    /**
     * Stored in LovePluginSealModel's set rather than in this fragment, so it outlives the view.
     */
    private void addSeqId(String seqId) {
        LovePluginSealModel.getInstance().getIssueNoticSeqIdSet().add(seqId);
    }

    /**
     * True when the seqId was already handled.
     */
    private boolean isContianSeqId(String seqId) {
        if (LovePluginSealModel.getInstance().getIssueNoticSeqIdSet().contains(seqId)) {
            return true;
        }
        return false;
    }

    /**
     * 在后台线程查询是否需要显示转盘红点，再回到主线程显示。
     */
    private void queryToShowTurntableRedDot() {
        // Computes shouldShowTurntableRedDot in the outer block and applies it in a second
        // scheduled block; it only ever shows the dot, which the turntable click later clears.
        VLScheduler.instance.schedule(0, 2, new VLBlock() {
            @Override
            public void process(boolean inMainThread) {
                final boolean shouldShowTurntableRedDot = GlobalAppManager.getModel(EngagementModel.class).shouldShowTurntableRedDot();
                VLScheduler.instance.schedule(0, 0, new VLBlock() {
                    @Override
                    public void process(boolean inMainThread) {
                        if (shouldShowTurntableRedDot) {
                            mTurntableRedDot.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

    }

    /**
     * 保持最新消息在视图的底部
     */
    private void scrollToChatListBottom() {
        // Posted so it runs after the adapter change reaches the list. With more than 2 items it
        // follows new lines only when the last visible position is within the final two: with 10
        // items, last visible 8 jumps to 9 but last visible 5 stays put. With 2 or fewer it always
        // selects the last item.
        mChatListBrowser.post(new Runnable() {
            @Override
            public void run() {
                int count = mChatListBrowser.getCount();
                if (count > 2) {
                    if (mChatListBrowser.getLastVisiblePosition() >= count - 2) {
                        mChatListBrowser.setSelection(mChatListBrowser.getCount() - 1);
                    }
                } else {
                    mChatListBrowser.setSelection(mChatListBrowser.getCount() - 1);
                }
            }
        });
    }

    /**
     * Measured height of the emoji panel, 0 until it has been measured.
     */
    public int getSmilePageHigh() {
        return mSmileContainer.getMeasuredHeight();
    }


    /**
     * INVISIBLE keeps the tools button's space in the layout, unlike GONE.
     */
    public void hideToolView() {
        mToolsView.setVisibility(View.INVISIBLE);
    }

    public void showToolView() {
        mToolsView.setVisibility(View.VISIBLE);
    }

    public void setOnHatKingClickListener(OnHatKingClickListener onHatKingClickListener) {
        mOnHatKingClickListener = onHatKingClickListener;
    }

    public void setOnToolsButtonClickeListener(OnToolsButtonClickeListener onToolsButtonClickeListener) {
        mOnToolsButtonClickeListener = onToolsButtonClickeListener;
    }

    public interface OnToolsButtonClickeListener {
        public void onClicked(View v);
    }

    /**
     * Turntable click handler; its return value decides whether the red dot is cleared.
     */
    private OnTurntableClickListener mTurntableClickListener;

    public void setOnTurntableClickListener(OnTurntableClickListener onTurntableClickListener) {
        mTurntableClickListener = onTurntableClickListener;
    }

    public interface OnTurntableClickListener {
        /**
         * 如果执行了清除红点的操作，返回true
         *
         * @param view
         * @return 如果执行了清除红点的操作，返回true
         */
        public boolean onClick(View view);
    }

    public interface OnHatKingClickListener {
        /**
         * 如果执行了清除红点的操作，返回true
         *
         * @param view
         * @return 如果执行了清除红点的操作，返回true
         */
        public boolean onClick(View view);
    }

    /**
     * Re-checks noble expiry each time the privilege notice arrives.
     */
    @BusEvent(scheduler = 2)
    public void onGetNoblePrivilegeResp(Channel_NoblePrivilegeToBeExpired_EventArg argument) {
        setNobleExpire(LovePluginNobleModel.getInstance().isNobleToBeExpired());
    }

    @Override
    public void onQuitChannel() {
    }

    /**
     * 猜猜乐状态从无效变为有效，重新显示入口
     *
     * @param event
     */
    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onRefreshHatKingIconEvent(RefreshHatKingIconEvent event) {
        // Re-evaluates the hat-king entry when the refresh event arrives on the yylovemodel bus.
        setSealAndHatKingEntry();
    }

    /**
     * A status view was added, so the activity-level mic tip is forced to re-create with reCreate
     * true.
     */
    @Override
    public void onStatusViewAdded() {
        setMicConnectedTip(getActivity(), true);
    }

    /**
     * Recomputes the badge from the whisper model's unread count; showMsgCount adds thunder-mode
     * messages.
     */
    @BusEvent(scheduler = 2)
    public void onUpdateTopMsgNotification(UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs args) {
        showMsgCount(mWhisperModel.getAllUnreadWhisperMsgCount());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mEngagementMessageBroadSniperEventBinder == null) {
            mEngagementMessageBroadSniperEventBinder = new EngagementMessageBroad$$EventBinder();
        }
        mEngagementMessageBroadSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Listener told by hideSmilePager each time the panel is hidden.
     */
    public void setSmilePageListener(SmilePageListener smilePageListener) {
        mSmilePageListener = smilePageListener;
    }

    public void setShowType(boolean showType) {
        this.mIsShowType = showType;
    }

    private SmilePageListener mSmilePageListener;

    public interface SmilePageListener {
        void smilePageHide();
    }

    /**
     * Keeps the indicator dots in step with the pager: on selection the dot at that position gets
     * the selected background and every other dot the normal one, while scroll callbacks are
     * ignored.
     */
    private class SmilePgerChangeListener implements ViewPager.OnPageChangeListener {

        LinearLayout parent;

        SmilePgerChangeListener(LinearLayout parent) {
            this.parent = parent;

        }

        public void onPageScrollStateChanged(int position) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPageSelected(int position) {
            int childCount = parent.getChildCount();
            VLDebug.assertCondition(childCount > 0);
            for (int i = 0; i < childCount; i++) {
                if (i == position) {
                    parent.getChildAt(i).setBackgroundResource(
                            R.drawable.msg_smileface_pager_selected);
                } else {
                    parent.getChildAt(i).setBackgroundResource(
                            R.drawable.msg_smileface_pager_normal);
                }
            }
        }
    }
}
