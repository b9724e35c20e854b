/*
 * Runs the love-matching game screen of a channel. It binds eight numbered guest seats plus a rich
 * seat and a crystal seat, and repaints them whenever the engagement model delivers a key-info
 * snapshot; the model's throw-thunder flag decides whether the voting path or the thunder path
 * runs. Server notifications arrive through the implemented callback interfaces and drive seat,
 * chorus (linked-mic), lover, match, thunder and free-love animation state. Taps on seats, join
 * buttons and the host's step buttons go back out as model, native or mic-queue requests. Several
 * fields are shared across these paths: the avatars' uids, the lover and published-lover sets, the
 * matched-pair list, ImOnSeat and the host's pending chorus uid. initViews must run before any
 * callback, because it creates the handler, the candidate drawers and the explosion lights that
 * later methods use directly.
 */
package com.duowan.cydemex.engagement;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.TaskScheduler;
import com.duowan.cydemex.engagement.dialog.LoverPublishDialog;
import com.duowan.cydemex.engagement.dialog.MatchDialog;
import com.duowan.cydemex.engagement.dialog.PromptDialog;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.engagement.dialog.ThunderResultDialog;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.cydemex.engagement.plugin.RoomPluginDialog;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionCallback;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionUIDelegate;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.engagement.view.CandidateView;
import com.duowan.cydemex.engagement.view.CharacterAnimation;
import com.duowan.cydemex.engagement.view.ExplosionLights;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.engagement.view.SpecialGuestAvatar;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.svgaplay.SVGACallbacks;
import com.opensource.svgaplayer.SVGAPlayer;
import com.duowan.yylove.engagement.CommonRootTile;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.channel.SyriRelQueue;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

import org.jetbrains.annotations.NotNull;

/**
 * 恋爱游戏
 */
public class LoveFragment extends BaseTemplateFragment implements EngagementCallbacks.CompereInfoCallback, EngagementCallbacks.JoinGameCallback, EngagementCallbacks.SpeakCallback, EngagementCallbacks.KeyInfoCallback, EngagementCallbacks.PersonBaseInfoCallback,
        EngagementCallbacks.ActivityInfoCallback, EngagementCallbacks.SendLoveCallback, EngagementCallbacks.ChorusChangedCallback, EngagementCallbacks.CandidateListUpdateCallback, EngagementCallbacks.JoinChannelStartCallback, EngagementCallbacks.AuidoMicUserVolumeCallback, EngagementCallbacks.LoverActCallback,
        EngagementCallbacks.SeatContainerShouldShow, NativeMapModelCallback.ThunderExplodedNotification, NativeMapModelCallback.ThunderResultNotification,
        NativeMapModelCallback.ThunderClearNotification, NativeMapModelCallback.ThunderThrowNotification, NativeMapModelCallback.StartThunderProtectNotification,
        NativeMapModelCallback.AppSeatAnimationNotification, EngagementCallbacks.GiftNotification, SVGACallbacks.OnSvgaFinishListener, NativeMapModelCallback.ThunderMakeCPNotification, ChannelApiCallback.MicListChanged {

    private static final String TAG = "LoveFragment";

    /**
     * Stage indices for showStage. 0 dims all three stage labels, while 1, 2 and 3 highlight
     * introduce, select and result. initViews and onJoinChannelStart pass 0, and onGuestSeatInfo
     * passes the literals 1 to 3 according to the vote status.
     */
    public static final int LINK_NO_START = 0;
    public static final int LINK_START_1 = 1;
    public static final int LINK_START_2 = 2;
    public static final int LINK_START_3 = 3;

    /**
     * The eight regular seats in layout order. Index i shows number i + 1, and a server seat
     * position is used directly as an index here, so positions in guestSeatInfo must lie in 0 to
     * 7.
     */
    @BindViews({R.id.engagement_main_guest1, R.id.engagement_main_guest2, R.id.engagement_main_guest3, R.id.engagement_main_guest4,
            R.id.engagement_main_guest5, R.id.engagement_main_guest6, R.id.engagement_main_guest7, R.id.engagement_main_guest8})
    GuestAvatar[] mGuestAvatars;

    /**
     * Index 0 is the rich seat, numbered 9, and index 1 is the crystal seat, numbered 10.
     * getSeatIndex places them after the regular seats at slots 8 and 9, and getTargetImageView
     * and onAppSeatAnimationNotification subtract the regular seat count to get back to this
     * array.
     */
    @BindViews({R.id.engagement_main_guest_rich, R.id.engagement_main_guest_crystal})
    SpecialGuestAvatar[] mSpecialGuestAvatars;

    /**
     * Host-only three-step control: start selecting, end collection, clear for the next round.
     * hostControlBtn and refreshHostControlView decide whether the group is visible, and
     * handleNextStepControlEnabled keeps only the next step usable.
     */
    @BindView(R.id.rg_host_control)
    RadioGroup hostControlRG;
    @BindView(R.id.rb_control_start)
    RadioButton startControl;
    @BindView(R.id.rb_control_over)
    RadioButton overControl;
    @BindView(R.id.rb_control_clear)
    RadioButton clearControl;
    @BindView(R.id.engagement_main_action_host_control)
    View hostControlView;

    @BindView(R.id.engagement_main_action)
    View guestControlView;
    @BindView(R.id.btn_engagement_main_host_control)
    Button hostControlBtn;

    /**
     * Four group covers and their bomb views, paired with thunderGroupId 1 to 4 in setThunderInfo.
     * hideThunderAndGroup and resetThrowThunderViewState hide all eight views together.
     */
    @BindView(R.id.fl_group_one)
    View coverGroupOne;
    @BindView(R.id.fl_group_two)
    View coverGroupTwo;
    @BindView(R.id.fl_group_three)
    View coverGroupThree;
    @BindView(R.id.fl_group_four)
    View coverGroupFour;
    @BindView(R.id.view_boom_one)
    View boomOne;
    @BindView(R.id.view_boom_two)
    View boomTwo;
    @BindView(R.id.view_boom_three)
    View boomThree;
    @BindView(R.id.view_boom_four)
    View boomFour;

    /**
     * Cast from getActivity in initViews. Callbacks that forward to the activity check it for null
     * first.
     */
    private EngagementMainActivity mEngagementMainActivity;

    private CommonRootTile mCommonRootTile;

    @BindView(R.id.engagement_main_join)
    Button mJoinBtn;
    @BindView(R.id.engagement_main_joined)
    Button mJoinedBtn;
    @BindView(R.id.engagement_main_talk)
    Button mTalkBtn;

    /**
     * Registered in initViews against the activity and the root view, and unregistered in
     * onDestroy. onResume, the thunder refresh and the reset path call into it only when it is
     * non-null.
     */
    ThunderMissionUIDelegate mThunderMissionDelegate;

    /**
     * True while this user waits in the join queue rather than sitting on a seat. The join
     * callbacks and onCandidateListUpdate set it, and it is cleared once key info shows this user
     * on a seat.
     */
    private boolean isCandidate = false;

    private LoadingTipBox mLoadingTipBox;

    // 女嘉宾列表
    @BindView(R.id.engagement_main_candidate_woman)
    ImageButton mWCBtn;

    // 男嘉宾列表
    @BindView(R.id.engagement_main_candidate_man)
    ImageButton mMCBtn;

    @BindView(R.id.love_stage_line_introduce)
    View mLoveStageLineIntroduce;
    @BindView(R.id.love_stage_introduce)
    TextView mLoveStageIntroduce;

    @BindView(R.id.love_stage_line_select)
    View mLoveStageLineSelect;
    @BindView(R.id.love_stage_select)
    TextView mLoveStageSelect;

    @BindView(R.id.love_stage_line_result)
    View mLoveStageLineResult;
    @BindView(R.id.love_stage_result)
    TextView mLoveStageResult;

    /**
     * 麦牌列表
     **/
    private CandidateView mMCView;
    /**
     * mMCView is built with direction LEFT and opens from the man list button; this one is built
     * with direction RIGHT and opens from the woman button. Both are created in initCandidateView,
     * asked for fresh lists while open, closed on channel join and destroyed in onDestroy.
     */
    private CandidateView mWCView;

    /**
     * Read once in initViews and stays 0 when the activity has no action bar. It is handed to the
     * floating menus, the candidate drawers and the explosion lights.
     */
    private int actionBarHeight = 0;

    /**
     * Starts as the model's own sex and is overwritten by the sex in this user's own seat info. It
     * selects the join button colours, the candidate list refreshed after a join, and which seats
     * get a love button (those of a different sex).
     */
    private Types.TSex mSex = Types.TSex.EUnknown;

    /**
     * Uids already shown in a match explosion this round. showMatchResult skips any pair
     * containing one of them, and onGuestSeatInfo clears the list when the vote status is
     * before-vote or in-vote.
     */
    private List<Long> matchDealedList = new ArrayList<>();

    /**
     * Created in initViews with the seats at indices 4 and 7 as anchor views; showMatchResult
     * fills and starts it.
     */
    private ExplosionLights mExplosionLights;
    /**
     * Only one publish-lover dialog is kept. A new one dismisses the old one first, a match
     * dismisses it, and onPause dismisses it.
     */
    private LoverPublishDialog publishLoverDialog;
    ChannelThemeManager themeManager;

    private FloatingMenu mFloatingMenu;

    /**
     * This is the uid the host last pulled onto the mic, waiting to be added to the multi-mic
     * list. It is 0 when nothing is waiting.
     */
    private long mPendingChorusUid;

    private EngagementModel mEngagementModel;

    /**
     * Last holing mode other than unknown. onHolingMode forwards it to both drawers only when it
     * changes, and the seat updates show the became-guest toast only when it is manual.
     */
    private Types.THolingMode lastHolingMode = Types.THolingMode.EHolingModeUnknow;
    /**
     * Set by onCompereInfo. When it equals my uid the floating menu offers host actions and the
     * drawers open in host mode; getSeatIndex maps it to the slot after all guest seats.
     */
    private long mCompereUid;

    /**
     * Set at the end of initViews. onActivityInfo uses it to suppress free-love animations during
     * the first 5000 ms.
     */
    private long enterChannelTime = 0L;// 进入频道的时间

    /**
     * Whether the last key info put this user on any seat. The old value is compared before it is
     * overwritten, so the sit-down event is reported only on the change from off to on. The seat
     * tap handlers also use it to allow love during voting.
     */
    private boolean ImOnSeat = false;

    /**
     * Scratch list of regular plus extra seats. It is cleared and refilled before each
     * onPublishLove call, so the lover lookup can search every seat.
     */
    private ArrayList<Types.SGuestSeatInfo> temporarySeatInfoList = new ArrayList<>();


    /**
     * Uids of guests seen with a lover during voting or collection. The host's love buttons are
     * marked from it, seats without a lover drop out, and onNextAct clears it.
     */
    private Set<Long> loverUids = new HashSet<>();

    /**
     * Uids whose lover has already been published this round. add returning false stops the
     * publish dialog from reopening for the same guest, and the set is cleared when the vote
     * status is before-vote. While it is empty, a newly selected lover refreshes the host's love
     * buttons.
     */
    private Set<Long> publishLoverUids = new HashSet<>();

    // 点击爱心检测(心动光波特效播放时)
    private long loveBatchId;
    /**
     * State for one free-love batch. loveBatchId names the batch and loveRemainNum counts
     * animations not yet clicked or ended. loveClickedNum counts clicks, loveRealMaxNum is how
     * many animations were launched, and loveBatchMaxNumber caps the amount reportLoveClickNumber
     * claims.
     */
    private long loveRemainNum;
    private long loveClickedNum;
    private long loveRealMaxNum;
    private long loveBatchMaxNumber;

    /**
     * This user's last known seat status. A change from empty to occupied in manual holing mode
     * shows the became-guest toast, and being kicked resets it to empty.
     */
    private Types.TSeatStatus mMyseatStatus = Types.TSeatStatus.ESeatEmpty;

    /**
     * The open crystal-seat offer, or null. Each key info either updates its price or closes it,
     * and both of its buttons hide it and set this back to null.
     */
    MessageBox sendCrystalSeatGiftDialog;
    /**
     * MyHandler instance created in initViews. It runs the crystal countdown ticks and the delayed
     * crying thunder animation, and onDestroy removes all of its messages and runnables.
     */
    private Handler handler;

    /**
     * Fetched in initViews. Friend checks in the floating menu use it to hide add-friend and to
     * choose the chat screen.
     */
    private RelationModel mRelationModel;

    private PluginModel mPluginModel = PluginModel.getInstance();
    /**
     * Icon and listener pairs for the next floating menu. initFloatingMenu clears and refills it
     * on every seat tap, and each new FloatingMenu is built from it.
     */
    List<Pair<Integer, OnClickListener>> menuPairs = new ArrayList<>();

    RoomPluginDialog pluginDialog;
    /**
     * False from a make-CP notification until the heart SVGA animation finishes. While it is
     * false, setThunderInfo draws no group cover or bomb and onThunderThrowNotification does
     * nothing.
     */
    boolean makeCPFinished = true;

    public static LoveFragment newInstance() {
        return new LoveFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_love;
    }

    /**
     * Setup order matters. Models and the handler come first, then the header tile and the thunder
     * delegate, then seats, drawers and listeners; initCandidateView must run before initListener
     * completes any tap, and the measurements and initial buttons come last. It returns early with
     * nothing set if there is no activity yet.
     */
    @Override
    public void initViews() {
        mEngagementMainActivity = (EngagementMainActivity) getActivity();
        if (mEngagementMainActivity == null) {
            return;
        }

        mEngagementModel = getModel(EngagementModel.class);
        themeManager = ChannelThemeManager.instance();

        handler = new MyHandler();

        mCommonRootTile = (CommonRootTile) getChildFragmentManager().findFragmentById(R.id.compere_title);
        mThunderMissionDelegate = ThunderMissionUIDelegate.register(mEngagementMainActivity, mRootView);

        mRelationModel = getModel(RelationModel.class);

        initView();
        initCandidateView();
        initListener();

        // Reads the action bar's current height; without an action bar the value stays 0.
        actionBarHeight = mEngagementMainActivity.getActionBar() == null ? 0 : mEngagementMainActivity.getActionBar().getHeight();

        // Needs both the bound avatars and actionBarHeight, so it is created after both exist.
        mExplosionLights = new ExplosionLights(getActivity(), mGuestAvatars[4], mGuestAvatars[7], actionBarHeight);

        // mSex is read before showJoinNoStartBtn because that button's colour depends on it.
        mSex = mEngagementModel.getMySex();
        showJoinNoStartBtn();
        showStage(0);
        enterChannelTime = System.currentTimeMillis();

    }

    /**
     * Highlights at most one of the three stage labels. The active one gets full alpha on its line
     * and the select background, and the others get 0.5 alpha and the normal background. Stage 0
     * dims all three, and any value outside 0 to 3 leaves the views as they are.
     */
    private void showStage(int stage) {
        switch (stage) {
            case LINK_NO_START:
                mLoveStageLineIntroduce.setAlpha(0.5f);
                mLoveStageIntroduce.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineSelect.setAlpha(0.5f);
                mLoveStageSelect.setBackgroundResource(R.drawable.love_stage_bg_normal);

                mLoveStageLineResult.setAlpha(0.5f);
                mLoveStageResult.setBackgroundResource(R.drawable.love_stage_bg_normal);

                break;

            case LINK_START_1:
                mLoveStageLineIntroduce.setAlpha(1);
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

    @Override
    public void onPause() {
        super.onPause();

        // Dismissed here so the publish dialog is not left showing while the fragment is paused.
        if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
            publishLoverDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Teardown order: the candidate drawers, any running thunder frame animations, the thunder
     * mission registration and the result dialog. Last come all pending crystal ticks and delayed
     * thunder runnables on the handler, so none of them fires after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMCView.destroy();
        mWCView.destroy();
        clearCryThunder();
        mThunderMissionDelegate.unregister();
        ThunderResultDialog.clear();
        handler.removeCallbacksAndMessages(null);
        Logger.debug(TAG, "onDestroy");
    }

    /**
     * Numbers the regular seats 1 to 8 and the special seats 9 and 10. It gives every seat a
     * ViewHolder tag, which clearCryThunder, playFailOneThunder and getTargetImageView read back,
     * hides the host radio group and applies the channel theme.
     */
    private void initView() {

        for (int i = 0; i < mGuestAvatars.length; i++)
            mGuestAvatars[i].setNumber(i + 1);

        // The special seat numbers 9 and 10 match the kick toast numbering and the gift panel
        // selection.
        mSpecialGuestAvatars[0].setGusestType(SpecialGuestAvatar.GuestType.RICH);
        mSpecialGuestAvatars[0].setNumber(9);
        mSpecialGuestAvatars[1].setGusestType(SpecialGuestAvatar.GuestType.CRYSTAL);
        mSpecialGuestAvatars[1].setNumber(10);

        for (GuestAvatar avatar : mGuestAvatars) {
            initSeatHolder(avatar);
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            initSeatHolder(avatar);
        }

        hostControlRG.setVisibility(View.INVISIBLE);

        adaptTheme();
    }

    /**
     * Acts only when a theme is active. It replaces the candidate and talk button backgrounds, and
     * if the theme defines a text colour it applies that colour to the regular seat names and the
     * join and talk buttons. Special seat names keep their own colour.
     */
    private void adaptTheme() {
        if (themeManager.hasTheme()) {

            mWCBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_candidate_btn_woman));

            mMCBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_candidate_btn_man));

            mTalkBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_talk_btn));

            if (themeManager.hasNormalTextColor()) {

                int color = themeManager.getNormalTextColor();

                for (GuestAvatar avatar : mGuestAvatars) {
                    avatar.setNameColor(color);
                }

                mJoinBtn.setTextColor(color);

                mTalkBtn.setTextColor(color);
            }
        }
    }

    /**
     * Posts a bus event that stops the thunder mission countdown and hides every group cover and
     * bomb. Only a user who is not on a seat plays the end animation here, passing null so that no
     * result dialog is shown.
     */
    @Override
    public void onThunderExplodedNotification() {
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_cancelThunderMissionCountdown_EventArgs());
        hideThunderAndGroup();
        if (!mEngagementModel.isMeOnSeat()) {
            showEndThunderAnim(null);
        }
    }

    @Override
    public void onThunderResultNotification(Types.SThunderResultNoticeInfo notice) {
        // Plays the end animation and, when the notice matches the cached thunder, shows the
        // victory or failure dialog.
        showEndThunderAnim(notice);
    }

    @Override
    public void onThunderClearNotification() {
        // Stops and hides the thunder frame animations on the regular seats.
        clearCryThunder();
    }

    @Override
    public void onThunderMakeCPNotification() {
        // Clearing makeCPFinished before starting the heart animation keeps the thunder covers
        // hidden until onSvgaFinish sees that same animation end.
        if (mEngagementMainActivity != null) {
            makeCPFinished = false;
            mEngagementMainActivity.showSvgaAnim(R.raw.heart);
        }

    }

    /**
     * Waits 3000 ms on the main handler before looking up the uid, so the seat is found from the
     * avatars as they are at that moment. Indices 0 to 7 animate a regular seat and 8 or 9 a
     * special seat; -1 and the host index 10 do nothing. A null info posts nothing.
     */
    @Override
    public void onAppSeatAnimationNotification(final Types.SAppSeatAnimationInfo info) {
        if (info != null) {
            TaskScheduler.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mGuestAvatars != null && mSpecialGuestAvatars != null) {
                        int guestIndex = getSeatIndex(info.uid);
                        Log.d(TAG, "guestIndex:" + guestIndex + ";toUid:" + info.uid);
                        if (guestIndex != -1) {
                            if (guestIndex < mGuestAvatars.length && guestIndex > -1) {
                                mGuestAvatars[guestIndex].showSeatAnimator(info.uid);
                            } else if (guestIndex >= mGuestAvatars.length && guestIndex <= mGuestAvatars.length + 1) {
                                mSpecialGuestAvatars[guestIndex - mGuestAvatars.length].showSeatAnimator(info.uid);
                            }
                        }
                    } else {
                        Logger.error(TAG, "onAppSeatAnimationNotification postDelayed mGuestAvatars is null");
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void onGiftNotification(Types.SSendGiftInfo notice) {
        // Lights up the receiver's seat; a null notice is ignored.
        if (notice != null) {
            startGiftLightAnimation(notice.recvUid);
        }
    }


    @Override
    public void shouldShow(boolean isShow) {
        // Shows or hides the whole seat container in one step.
        mPkSeatsContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Counts only guest seats, 8 regular plus 2 special, so the host's slot from getSeatIndex
     * equals this value.
     */
    @Override
    public int getAvatarsLength() {
        return mGuestAvatars.length + mSpecialGuestAvatars.length;
    }

    /**
     * Maps a uid to a slot: 0 to 7 for regular seats, 8 and 9 for rich and crystal, the total seat
     * count (10) for the host, and -1 for a non-positive or unknown uid. The host check comes
     * first, so a host who also sits on a seat is reported at 10. With duplicates, the first
     * matching seat wins.
     */
    @Override
    public int getSeatIndex(long uid) {

        if (uid <= 0) {
            return -1;
        } else if (uid == mCompereUid) {
            // 主持人排在嘉宾最后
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

    @OnClick({R.id.love_stage_introduce, R.id.love_stage_select})
    public void onViewClicked(View v) {
        Types.TVoteStatus step = Types.TVoteStatus.EBeforeVoted;
        switch (v.getId()) {
            case R.id.love_stage_introduce:
                step = Types.TVoteStatus.EBeforeVoted;
                break;
            case R.id.love_stage_select:
                step = Types.TVoteStatus.EInVoted;
                break;
            default:
                break;
        }
        if (isAdded() && !mEngagementModel.isThrowThunderMode()) {
            MatchDialog matchDialog = new MatchDialog(getActivity());
            matchDialog.showStep(step);
        }
    }

    @Override
    public void onMicListChanged(@NotNull ArrayList<Long> arrayList) {
        // Fetches the mic queue first; a pending uid of 0 means no host pull is awaiting
        // completion.
        SyriRelQueue syriRelQueue = ChannelApi.INSTANCE.getMicQueue();
        // The user the host last pulled onto the mic is added to the multi-mic list once they are
        // in the mic queue, with the first mic-list entry as the chorus target.
        long uid = mPendingChorusUid;
        if (uid != 0 && syriRelQueue.isInMicQueue(uid)) {
            // The pending uid is cleared before anything is sent, so a later mic-list change does
            // not repeat the request. If the user already reached the multi-mic list, nothing is
            // sent at all.
            mPendingChorusUid = 0;
            if (!syriRelQueue.isOnMutiMicList(uid)) {
                syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(), true, uid, syriRelQueue.getMicList().get(0));
            }
        }
    }

    /**
     * holder用来保存表情和雷动画控件方便动画
     */
    static class ViewHolder {
        ImageView mEmotion;
        ImageView mThunderAnimImage;
    }

    /**
     * The holder is stored as the seat's tag, and callers cast getTag back to ViewHolder, so the
     * tag must not be replaced by anything else. Either image is null when the seat layout lacks
     * that id.
     */
    private void initSeatHolder(View seatView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mEmotion = (ImageView) seatView.findViewById(R.id.iv_emoticon);
        viewHolder.mThunderAnimImage = (ImageView) seatView.findViewById(R.id.iv_thunder_anim);
        seatView.setTag(viewHolder);
    }

    /**
     * Rebuilds menuPairs for one seat tap and picks one of three sets. The host gets kick,
     * whisper, profile and mic toggle; a guest tapping their own seat gets profile, plugin and
     * gift; anyone else gets add friend (only when not already a friend), whisper, profile and
     * gift. Every listener reads its target from mFloatingMenu.getUid rather than guestUid, so the
     * menu must be assigned before an item is tapped.
     */
    private void initFloatingMenu(final long guestUid) {
        menuPairs.clear();
        if (mCompereUid == NativeMapModel.myUid()) {
            menuPairs.add(new Pair<>(R.drawable.icon_force_leave, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The kick is sent only after the confirm dialog is accepted.
                    final SimpleDialog simpleDialog = new SimpleDialog(getActivity(), R.string.engegement_kick_confirm);
                    simpleDialog.show();
                    simpleDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                        @Override
                        public void onConfirm() {
                            mFloatingMenu.close();
                            // Finds the target's seat to get the sex and the 1-based number for
                            // the kick request and the toast. Regular seats give 1 to 8 and
                            // special seats 9 + index, so 9 or 10. If nothing matches, the sex
                            // stays unknown and the number stays 0.
                            Types.TSex targetSex = Types.TSex.EUnknown;
                            int callPosition = 0;
                            for (int i = 0; i < mGuestAvatars.length; i++) {
                                GuestAvatar avatar = mGuestAvatars[i];
                                if (avatar.getUid() == mFloatingMenu.getUid()) {
                                    if (avatar.mGender == GuestAvatar.Gender.MAN) {
                                        targetSex = Types.TSex.EMale;
                                    } else {
                                        targetSex = Types.TSex.EFemale;
                                    }
                                    callPosition = i + 1;
                                    break;
                                }
                            }
                            for (int i = 0; i < mSpecialGuestAvatars.length; i++) {
                                SpecialGuestAvatar avatar = mSpecialGuestAvatars[i];
                                // An empty special seat has uid 0 and is skipped, so a target uid
                                // of 0 cannot match it.
                                if (avatar.getUid() == mFloatingMenu.getUid() && avatar.getUid() != 0) {
                                    if (avatar.mGender == GuestAvatar.Gender.MAN) {
                                        targetSex = Types.TSex.EMale;
                                    } else {
                                        targetSex = Types.TSex.EFemale;
                                    }
                                    callPosition = 9 + i;
                                    break;
                                }
                            }

                            final int finalIndex = callPosition;
                            NativeMapModel.sendCompereKickUserReq(mFloatingMenu.getUid(),
                                    Types.TRoler.EGuest, targetSex, new NativeMapModelCallback.SendCompereKickUserReqCallback() {
                                        @Override
                                        public void sendCompereKickUserReq(Types.TResponseCode respCode) {
                                            // The one-shot callback removes itself before the
                                            // result is checked, so it is detached even on
                                            // failure. Only kRespOK shows the toast.
                                            NativeMapModel.removeCallback(this);
                                            if (Types.TResponseCode.kRespOK.equals(respCode)) {
                                                MFToast.showOK(getActivity(), finalIndex + "号嘉宾被移出座位");
                                            }
                                        }
                                    });
                        }
                    });
                }
            }));

            menuPairs.add(new Pair<>(R.drawable.whipser_menu, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports a statistics event under a different name depending on the mode.
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                    }
                    mFloatingMenu.close();
                    long uid = mFloatingMenu.getUid();
                    // Whispering to oneself only shows a failure toast. Friends in throw-thunder
                    // mode go to the message chat, and everyone else opens the whisper screen.
                    if (uid == NativeMapModel.myUid()) {
                        MFToast.makeText(getActivity(), 2,
                                getString(R.string.whisper_to_oneself_fail), 2000).show();
                    } else {
                        //频道里面跳私信聊天页面
                        if (mRelationModel.isFriend(uid) && mEngagementModel.isThrowThunderMode()) {
                            MsgUtil.visitMsgChat(getActivity(), uid, 0);
                        } else {
                            WhisperChatActivity.navigateFrom(getActivity(), uid, false);
                        }
                    }
                }

            }));

            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_card, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                    long uid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), uid);
                    mFloatingMenu.close();
                }
            }));

            // Linked-mic toggle, limited to 4 users on the multi-mic list. A target outside the
            // mic queue is pulled in and recorded in mPendingChorusUid so onMicListChanged can
            // finish the add. A target already queued is added at once, with the first mic-list
            // entry as the target. When the list already holds 4 the limit toast is shown, and the
            // final check still removes a target who is already on the list.
            menuPairs.add(new Pair<>(R.drawable.icon_allow_speak, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFloatingMenu.close();
                    SyriRelQueue syriRelQueue = ChannelApi.INSTANCE.getMicQueue();
                    MLog.debug(TAG, "syriRelQueue %s", syriRelQueue.getMicList().toString());
                    if (syriRelQueue.getMutiMicList().size() < 4) {
                        if (!syriRelQueue.isOnMutiMicList(mFloatingMenu.getUid())) {
                            if (!syriRelQueue.isInMicQueue(mFloatingMenu.getUid())) {
                                syriRelQueue.sendMicTuorenReq(ChannelApi.INSTANCE.getTopSid(), mFloatingMenu.getUid());
                                mPendingChorusUid = mFloatingMenu.getUid();
                            } else {
                                syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(), true, mFloatingMenu.getUid(), syriRelQueue.getMicList().get(0));
                            }
                        }
                    } else {
                        MFToast.showError(getActivity(), R.string.engagement_mic_number_limit);
                    }

                    if (syriRelQueue.isOnMutiMicList(mFloatingMenu.getUid())) {
                        syriRelQueue.sendAdminModChorusMic(ChannelApi.INSTANCE.getTopSid(), false, mFloatingMenu.getUid(), syriRelQueue.getMicList().get(0));
                    }
                }
            }));
        } else if (guestUid == NativeMapModel.myUid()) {
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_card, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                    long uid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), uid);
                    mFloatingMenu.close();
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_emotion_icon, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFloatingMenu.close();
                    if (mEngagementMainActivity != null) {
                        mEngagementMainActivity.showPluginDialog();
                    }
                }
            }));
            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_gift, new OnClickListener() {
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
            // Add friend is offered only when the target is not already a friend; after a tap it
            // is handled by the activity.
            if (!mRelationModel.isFriend(guestUid)) {
                menuPairs.add(new Pair<>(R.drawable.engagement_addfriend_icon, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsLogic.getInstance().reportEvent("v2_Praise_Show");
                        mFloatingMenu.close();
                        long uid = mFloatingMenu.getUid();
                        requestAddFriend(uid);
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_AddFriend");
                    }
                }));
            }

            menuPairs.add(new Pair<>(R.drawable.whipser_menu, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenuChat");
                    } else {
                        StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                    }
                    mFloatingMenu.close();
                    long uid = mFloatingMenu.getUid();
                    if (uid == NativeMapModel.myUid()) {
                        MFToast.makeText(getActivity(), 2,
                                getString(R.string.whisper_to_oneself_fail), 2000).show();
                    } else {
                        //频道里面跳私信聊天页面
                        if (mRelationModel.isFriend(uid) && mEngagementModel.isThrowThunderMode()) {
                            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderMsgListPage");
                            MsgUtil.visitMsgChat(getActivity(), uid, 0);
                        } else {
                            WhisperChatActivity.navigateFrom(getActivity(), uid, false);
                        }
                    }
                }

            }));

            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_card, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsLogic.getInstance().reportEvent("v2_PeopleInfo_Show");
                    long uid = mFloatingMenu.getUid();
                    PersonInfoActivity.navigateFrom(v.getContext(), uid);
                    mFloatingMenu.close();
                }
            }));

            menuPairs.add(new Pair<>(R.drawable.engagement_bubble_gift, new OnClickListener() {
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

    /**
     * Does nothing when the host activity is missing.
     */
    private void requestAddFriend(long uid){
        if (mEngagementMainActivity != null){
            mEngagementMainActivity.requestAddFriend(uid);
        }
    }

    public boolean isCandidate() {
        return isCandidate;
    }


    /**
     * The container for all seats; shouldShow switches it between visible and gone.
     */
    @BindView(R.id.love_seats_container)
    View mPkSeatsContainer;

    /**
     * Both drawers animate over 600 ms. Each button reports a statistics event, refreshes its list
     * and opens the drawer, in host mode when this user is the compere.
     */
    private void initCandidateView() {
        mMCView = new CandidateView.Builder(getActivity()).setDuration(600).setDirection(CandidateView.Direction.LEFT).setView(mMCBtn).build();
        mWCView = new CandidateView.Builder(getActivity()).setDuration(600).setDirection(CandidateView.Direction.RIGHT).setView(mWCBtn).build();

        mMCBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CandidateGuestMale");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_ViewLine_Show");
                }
                mMCView.refreshCandidate();
                mMCView.open(actionBarHeight, mCompereUid == NativeMapModel.myUid());
            }
        });

        mWCBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CandidateGuestFemale");
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_ViewLine_Show");
                }
                mWCView.refreshCandidate();
                mWCView.open(actionBarHeight, mCompereUid == NativeMapModel.myUid());
            }
        });
    }

    /**
     * In voting mode the host sees the host control bar and everyone else the guest bar. The radio
     * group shows only when a step is checked or clickControl records that the host opened it.
     * Throw-thunder mode always shows the guest bar and hides the host controls.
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
            if (hostControlView.getVisibility() == View.VISIBLE && (hostControlRG.getCheckedRadioButtonId() != -1 || clickControl)) {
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

        // Toggles the radio group and records the choice in clickControl, so
        // refreshHostControlView keeps the same visibility.
        hostControlBtn.setOnClickListener(new OnClickListener() {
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

        // Each step sets clickControl so the group stays open through later refreshes, then sends
        // that step.
        startControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickControl = true;
                handleControl(R.id.rb_control_start);
            }
        });

        overControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickControl = true;
                handleControl(R.id.rb_control_over);
            }
        });

        clearControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickControl = true;
                handleControl(R.id.rb_control_clear);
            }
        });

        // The literal 8 equals the number of bound regular seats.
        for (int i = 0; i < 8; i++) {
            mGuestAvatars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.debug(TAG, "mGuestAvatars onClick ");
                    if (mEngagementModel.isThrowThunderMode()) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_GuestMenu");
                    }
                    // When the login type is 1, the tap only opens the login screen.
                    if (getModel(PreLoginModel.class).getLoginType() == 1) {
                        LoginActivity.navigateForm(getActivity());
                    } else {
                        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                        GuestAvatar guestAvatar = (GuestAvatar) view;
                        int position = guestAvatar.getNumber() - 1;

                        if (keyInfo != null && ((keyInfo.voteStatus == Types.TVoteStatus.EInVoted && ImOnSeat) || (keyInfo.voteStatus == Types.TVoteStatus.EInCollected && mEngagementModel.isHost() && ((GuestAvatar) view).loveEnable()))) {
                            guestAvatar.onClickLove();
                        } else {
                            final long uid = guestAvatar.getUid();
                            initFloatingMenu(uid);
                            mFloatingMenu = new FloatingMenu(getActivity(),
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                    R.drawable.engagement_bubble,
                                    getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                    menuPairs, true);
                            if (position == 0 || position == 4) {
                                // 1和5位置的嘉宾，右边
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.RIGHT, actionBarHeight, getToggleIconId(uid));
                            } else if (position == 3 || position == 7) {
                                // 4和8位置的嘉宾，左边
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.LEFT, actionBarHeight, getToggleIconId(uid));
                            } else {
                                // 中间位置，上边
                                mFloatingMenu.toggle(view, FloatingMenu.Direction.TOP, actionBarHeight, getToggleIconId(uid));
                            }
                        }
                    }
                }
            });
            // The chosen lover is recorded locally before the request is sent, so the next seat
            // refresh keeps that seat's love button selected during voting. The host's publish
            // goes straight to the model.
            mGuestAvatars[i].setLoveCallback(new GuestAvatar.LoveCallback() {
                @Override
                public void onLoveCallback(long uid) {
                    mEngagementModel.setMyCurrentLoveUid(uid);
                    mEngagementModel.sendSelectLove(uid, false);
                }

                @Override
                public void onHostPublishLove(long lover) {
                    mEngagementModel.sendPublishLoverReq(lover);
                }
            });
        }

        // Unlike the regular seats, the rich seat does nothing without key info, and when empty it
        // shows a tip instead of a menu. Its menu always opens to the right.
        mSpecialGuestAvatars[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getModel(PreLoginModel.class).getLoginType() == 1) {
                    LoginActivity.navigateForm(getActivity());
                } else {
                    Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                    if (keyInfo != null) {
                        if ((keyInfo.voteStatus == Types.TVoteStatus.EInVoted && ImOnSeat) || (keyInfo.voteStatus == Types.TVoteStatus.EInCollected && mEngagementModel.isHost() && ((GuestAvatar) view).loveEnable())) {
                            ((GuestAvatar) view).onClickLove();
                        } else {
                            if (((GuestAvatar) view).getUid() > 0) {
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
                                ToastUtil.showSpecialSeatTip(R.drawable.engagement_rich_seat_tip, R.string.engagement_rich_seat_tip);
                            }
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
            public void onHostPublishLove(long lover) {
                mEngagementModel.sendPublishLoverReq(lover);
            }
        });

        // Only an occupied crystal seat reacts beyond the love action. A user who is neither
        // seated nor queued, while the crystal countdown still runs, is offered to outbid at the
        // least crystal count; anyone else gets the menu opening to the left. An empty crystal
        // seat shows a tip.
        mSpecialGuestAvatars[1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (getModel(PreLoginModel.class).getLoginType() == 1) {
                    LoginActivity.navigateForm(getActivity());
                } else {
                    Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                    if (keyInfo != null) {
                        if (((GuestAvatar) view).getUid() > 0) {
                            if ((keyInfo.voteStatus == Types.TVoteStatus.EInVoted && ImOnSeat)
                                    || (keyInfo.voteStatus == Types.TVoteStatus.EInCollected && mEngagementModel.isHost() && ((GuestAvatar) view).loveEnable())) {
                                ((GuestAvatar) view).onClickLove();
                            } else {
                                if (!mEngagementModel.isInActOrCandidate(NativeMapModel.myUid()) && NativeMapModel.getCrystalSeatRestSeconds() > 0) {
                                    StatisticsLogic.getInstance().reportEvent("v1_3_CrystalRob");
                                    sendCrystalSeatGiftDialog = new MessageBox(getActivity());
                                    sendCrystalSeatGiftDialog.setText(getResources().getString(R.string.engagement_send_crystal_seat_gift_tip,
                                            (int) keyInfo.leastCrystalCount));
                                    sendCrystalSeatGiftDialog.setButtonText(getResources().getString(R.string.engagement_compete), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming closes the offer and then reads the
                                            // latest key info again. The gift is sent only if
                                            // seizing is still allowed, at the least count current
                                            // at that moment rather than the price shown in the
                                            // offer.
                                            if (sendCrystalSeatGiftDialog != null) {
                                                sendCrystalSeatGiftDialog.hideMsgBox();
                                                sendCrystalSeatGiftDialog = null;
                                            }
                                            StatisticsLogic.getInstance().reportEvent("v1_3_CrystalRobConfirm");
                                            Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
                                            if (canOccupyCrystalSeat(keyInfo)) {
                                                if (mEngagementMainActivity != null)
                                                    mEngagementMainActivity.sendCrystalSeatGift((int) keyInfo.leastCrystalCount);
                                            }
                                        }
                                    }, getResources().getString(R.string.common_cancel), new OnClickListener() {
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
                                    initFloatingMenu(mSpecialGuestAvatars[1].getUid());

                                    mFloatingMenu = new FloatingMenu(getActivity(),
                                            getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                                            getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                                            R.drawable.engagement_bubble,
                                            getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                                            menuPairs, true);


                                    mFloatingMenu.toggle(view, FloatingMenu.Direction.LEFT, actionBarHeight,
                                            getToggleIconId(mSpecialGuestAvatars[1].getUid()));
                                }
                            }
                        } else {
                            StatisticsLogic.getInstance().reportEvent("v1_3_CrystalSeatEmpty");
                            ToastUtil.showSpecialSeatTip(R.drawable.engagement_crystal_seat_tip, R.string.engagement_crystal_seat_tip);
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
            public void onHostPublishLove(long lover) {
                mEngagementModel.sendPublishLoverReq(lover);
            }
        });


        // Unless the login type is 1, it posts the skipToStep4 guide event, reports and sends a
        // join request. The outcome comes back through onJoinSuccess or onJoinFailed.
        mJoinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getModel(PreLoginModel.class).getLoginType() == 1) {
                    LoginActivity.navigateForm(getActivity());
                } else {
                    Logger.error(TAG, "click " + getString(R.string.engagement_join));
                    getModel(GreenNewModel.class).postEvent("skipToStep4");
                    StatisticsLogic.getInstance().reportEvent(mEngagementModel.isThrowThunderMode() ?
                            "ThunderAct_IWillJoin" : "v2_Join_Show");
                    mEngagementModel.sendUserJoinActivity();
                }
            }
        });

        mJoinedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEngagementModel.isThrowThunderMode()) {
                    StatisticsLogic.getInstance().reportEvent("ThunderAct_CancelJoin");
                }
                // Leaving also clears my chosen lover, so no stale selection survives a later
                // return to a seat.
                mEngagementModel.sendUserLeaveActivity();
                mEngagementModel.setMyCurrentLoveUid(0);
            }
        });
    }


    /**
     * True when the host opened the radio group or picked a step. It keeps the group visible in
     * refreshHostControlView even while no button is checked.
     */
    private boolean clickControl;


    /**
     * Start and over send their requests and move the enabled step on. Clear sends the
     * next-activity request and leaves the buttons as they are until onNextAct resets them.
     */
    private void handleControl(int check) {
        switch (check) {
            case R.id.rb_control_start:
                mEngagementModel.sendStartSelectLoverReq();
                handleNextStepControlEnabled(check);
                break;
            case R.id.rb_control_over:
                mEngagementModel.sendCollectLoverReq();
                handleNextStepControlEnabled(check);
                break;
            case R.id.rb_control_clear:
                mEngagementModel.sendStartNextActivityReq();
                break;
            default:
                break;
        }
    }

    /**
     * Enables only the step after check: -1 or clear enables start, start enables over, and over
     * enables clear. Enabled and clickable are set together. For example, check = rb_control_start
     * leaves only over usable.
     */
    private void handleNextStepControlEnabled(int check) {
        startControl.setEnabled(check == -1 || check == R.id.rb_control_clear);
        startControl.setClickable(check == -1 || check == R.id.rb_control_clear);
        overControl.setEnabled(check == R.id.rb_control_start);
        overControl.setClickable(check == R.id.rb_control_start);
        clearControl.setEnabled(check == R.id.rb_control_over);
        clearControl.setClickable(check == R.id.rb_control_over);
    }

    /**
     * Centre icon for the floating menu. For the host it is forbid-speak when the target is on the
     * multi-mic list and allow-speak otherwise; everyone else gets the gift icon.
     */
    private int getToggleIconId(long uid) {
        int iconId = R.drawable.engagement_bubble_gift;
        if (mCompereUid == NativeMapModel.myUid()) {
            if (ChannelApi.INSTANCE.getMicQueue().isOnMutiMicList(uid)) {
                iconId = R.drawable.icon_forbid_speak;
            } else {
                iconId = R.drawable.icon_allow_speak;
            }
        }
        return iconId;
    }

    @Override
    public void onResume() {
        // Replays the cached key info so the seats catch up with changes made while paused. In
        // throw-thunder mode updateThrowThunderLogic runs again after onKeyInfo, and it returns at
        // once if the info is null.
        super.onResume();
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo != null) {
            onKeyInfo(keyInfo);
        }

        if (mEngagementModel.isThrowThunderMode()) {
            updateThrowThunderLogic(keyInfo);
            StatisticsLogic.getInstance().reportEvent("v2_0_0_ThunderChannelPage");
        }

        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.onResume();
        }
        Log.e("hotfix", "EngagemnetActivity onResume");
    }


    /**
     * The header tile gets the first try and stops the search when it returns true. Otherwise the
     * first regular seat holding the uid animates, and then the first special seat holding it. A
     * non-positive uid is ignored.
     */
    void startGiftLightAnimation(long uid) {
        // 找到uid对应的麦上嘉宾View，启动仙女散花
        Logger.info(this, "start light: %d", uid);
        if (uid <= 0) {
            return;
        }
        if (mCommonRootTile.startGiftLightAnimation(uid)) {
            return;
        }

        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == uid) {
                avatar.startGiftLightAnimation();
                break;
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == uid) {
                avatar.startGiftLightAnimation();
                break;
            }
        }
    }


    /**
     * Shows an enabled join button coloured by sex: blue text for male, red for anything else,
     * unless the theme supplies a text colour. The joined and talk buttons are hidden.
     */
    private void showJoinBtn() {
        if (mSex == Types.TSex.EMale) {
            mJoinBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_join_btn_man));
            if (!themeManager.hasTheme() || !themeManager.hasNormalTextColor()) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            }
        } else {
            mJoinBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_join_btn_woman));
            if (!themeManager.hasTheme() || !themeManager.hasNormalTextColor()) {
                mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
        }
        mJoinBtn.setText(getString(R.string.engagement_join));
        mJoinedBtn.setVisibility(View.GONE);
        mJoinBtn.setVisibility(View.VISIBLE);
        mTalkBtn.setVisibility(View.GONE);
        mJoinBtn.setEnabled(true);
    }

    private void showTalkBtn() {
        if (mEngagementMainActivity != null) {
            mEngagementMainActivity.showSwitchSpeakButton(ImOnSeat);
        }
    }

    /**
     * isWait true shows the waiting background (queued) and false shows the joined background
     * (seated); the join and talk buttons are hidden either way.
     */
    private void showJoinCancelBtn(boolean isWait) {
        if (isWait) {
            mJoinedBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_wait_btn));
        } else {
            mJoinedBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_joined_btn));
        }
        mJoinedBtn.setVisibility(View.VISIBLE);
        mJoinBtn.setVisibility(View.GONE);
        mTalkBtn.setVisibility(View.GONE);
    }

    /**
     * Shows a disabled not-started join button, but only when this user is on no seat; a seated
     * user keeps their current buttons.
     */
    private void showJoinNoStartBtn() {
        if (!userInSeat()) {
            if (mSex == Types.TSex.EMale) {
                mJoinBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_join_btn_man));
                if (!themeManager.hasTheme() || !themeManager.hasNormalTextColor()) {
                    mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
                }
            } else {
                mJoinBtn.setBackgroundDrawable(themeManager.getDrawable(R.drawable.engagement_join_btn_woman));
                if (!themeManager.hasTheme() || !themeManager.hasNormalTextColor()) {
                    mJoinBtn.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
                }
            }
            mJoinBtn.setText(getString(R.string.engagement_no_start));
            mJoinBtn.setVisibility(View.VISIBLE);
            mTalkBtn.setVisibility(View.GONE);
            mJoinedBtn.setVisibility(View.GONE);
            mJoinBtn.setEnabled(false);
        }
    }

    /**
     * number is the 1-based seat number that the gift panel preselects. It does nothing while the
     * activity or its gift layout is missing.
     */
    public void showGift(int number) {
        if (mEngagementMainActivity != null && mEngagementMainActivity.mQuadeLioLayout != null) {
            mEngagementMainActivity.showGift();
            mEngagementMainActivity.mQuadeLioLayout.selectPerson(number);
        }
    }

    /**
     * Seizing is allowed only with a seize deadline and a non-zero least crystal count; both the
     * offer and the countdown depend on this.
     */
    private boolean canOccupyCrystalSeat(Types.SActivityKeyInfo keyInfo) {
        return keyInfo.hasCrystalSeizeDeadline && keyInfo.leastCrystalCount != 0;
    }

    /**
     * Asks the model for the chorus list, then refreshes the talk control.
     */
    private void onChorus(Types.SActivityKeyInfo keyInfo) {
        mEngagementModel.getChorusList();
        showTalkBtn();
    }

    private void onHolingMode(Types.SActivityKeyInfo keyInfo) {
        // An unknown mode is ignored so it never overwrites a known one, and both drawers are
        // updated only on a real change.
        if (keyInfo.holingMode != Types.THolingMode.EHolingModeUnknow) {
            if (lastHolingMode != keyInfo.holingMode) {
                lastHolingMode = keyInfo.holingMode;
                mWCView.updatePatten(lastHolingMode);
                mMCView.updatePatten(lastHolingMode);
            }
        }
    }

    /**
     * 处理扔雷模式下的嘉宾座位信息
     *
     * @param keyInfo       关键房间信息
     * @param guestAvatar   嘉宾座位控件
     * @param guestSeatInfo 嘉宾位置信息
     */
    private void updateThunderSeatView(Types.SActivityKeyInfo keyInfo, GuestAvatar guestAvatar, Types.SGuestSeatInfo guestSeatInfo) {
        // Thunder-mode seat paint. Unlike updateSeatView it draws no hat, lover or love-button
        // state: hat and swing are closed, the group number is stored for playFailOneThunder, and
        // an empty seat is fully cleared.
        if (keyInfo == null || guestSeatInfo == null) {
            return;
        }
        guestAvatar.setThrowThunderStyle(guestSeatInfo);
        guestAvatar.setUid(guestSeatInfo.uid);
        guestAvatar.setGroupNum(guestSeatInfo.groupNo);
        // The became-guest toast shows only when my seat changes from empty to occupied in manual
        // holing mode; the status is then saved for the next comparison.
        if (guestSeatInfo.uid == NativeMapModel.myUid()) {
            if (Types.TSeatStatus.ESeatOccupied.equals(guestSeatInfo.seatStatus)
                    && Types.TSeatStatus.ESeatEmpty.equals(mMyseatStatus)
                    && Types.THolingMode.EHolingModeManual.equals(lastHolingMode)) {
                MFToast.showInfo(getActivity(), R.string.engagement_be_guest);
            }
            mMyseatStatus = guestSeatInfo.seatStatus;
        }
        // My sex follows my seat so the join colours and love buttons match it.
        if (mEngagementModel.getMyUid() != 0 && mEngagementModel.getMyUid() == guestSeatInfo.uid) {
            mSex = guestSeatInfo.sex;
        }
        if (guestSeatInfo.uid > 0) {
            guestAvatar.setEnabled(true);
            // 设置嘉宾姓名和头像
            if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                guestAvatar.setName(getResources().getString(R.string.engagement_me));
                guestAvatar.setAvatar(mEngagementModel.getMyPortrait());
                Logger.error("onGuestSeatInfo", "my portrait:" + mEngagementModel.getMyPortrait() + ";;" + System.currentTimeMillis());
            } else {
                Types.SPersonBaseInfo baseInfo = mEngagementModel.getUserBaseInfo(guestSeatInfo.uid);
                if (baseInfo != null) {
                    guestAvatar.setName(baseInfo.nickname);
                    guestAvatar.setAvatar(baseInfo.portrait);
                }
            }
        } else if (!(guestAvatar instanceof SpecialGuestAvatar)) {
            guestAvatar.setEnabled(false);
        }

        guestAvatar.closeHat();
        guestAvatar.showSwing(false);
        if (guestSeatInfo.uid == 0) {
            guestAvatar.closeAll();
        }
    }

    /**
     * 处理嘉宾信息
     *
     * @param keyInfo       关键房间信息
     * @param guestAvatar   嘉宾座位控件
     * @param guestSeatInfo 嘉宾位置信息
     * @return 嘉宾自己的位置
     */
    private int updateSeatView(Types.SActivityKeyInfo keyInfo, GuestAvatar guestAvatar, Types.SGuestSeatInfo guestSeatInfo) {
        // Returns this seat's position when it is my seat and -1 otherwise; a null seat info
        // returns -1 and changes nothing.
        int joinedPos = -1;
        if (guestSeatInfo != null) {
            // 设置嘉宾性别和编号
            guestAvatar.setGender(guestSeatInfo.sex == Types.TSex.EMale ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN, (int) guestSeatInfo.position + 1);
            guestAvatar.setUid(guestSeatInfo.uid);
            // 设置嘉宾是否连麦
            guestAvatar.setChorusState(mEngagementModel.isMicLinked(guestSeatInfo.uid), guestSeatInfo);

            // Same became-guest toast rule as in thunder mode.
            if (guestSeatInfo.uid == NativeMapModel.myUid()) {
                if (Types.TSeatStatus.ESeatOccupied.equals(guestSeatInfo.seatStatus)
                        && Types.TSeatStatus.ESeatEmpty.equals(mMyseatStatus)
                        && Types.THolingMode.EHolingModeManual.equals(lastHolingMode)) {
                    MFToast.showInfo(getActivity(), R.string.engagement_be_guest);
                }
                mMyseatStatus = guestSeatInfo.seatStatus;
            }

            // A special seat that is empty while no crystal price is set runs its guest-leave
            // handling.
            if (guestAvatar instanceof SpecialGuestAvatar && guestSeatInfo.uid == 0 && keyInfo.leastCrystalCount == 0) {
                ((SpecialGuestAvatar) guestAvatar).onGuestLeave();
            }

            if (mEngagementModel.getMyUid() != 0 && mEngagementModel.getMyUid() == guestSeatInfo.uid) {
                joinedPos = (int) guestSeatInfo.position;
                mSex = guestSeatInfo.sex;
            }
            if (guestSeatInfo.uid > 0) {
                guestAvatar.setEnabled(true);
                // 设置嘉宾姓名和头像
                if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                    guestAvatar.setName(getResources().getString(R.string.engagement_me));
                    guestAvatar.setAvatar(mEngagementModel.getMyPortrait());
                    Logger.error("onGuestSeatInfo", "my portrait:" + mEngagementModel.getMyPortrait() + ";;" + System.currentTimeMillis());
                } else {
                    Types.SPersonBaseInfo baseInfo = mEngagementModel.getUserBaseInfo(guestSeatInfo.uid);
                    if (baseInfo != null) {
                        guestAvatar.setName(baseInfo.nickname);
                        guestAvatar.setAvatar(baseInfo.portrait);
                    }
                }
            } else if (!(guestAvatar instanceof SpecialGuestAvatar)) {
                guestAvatar.setEnabled(false);
            }
            // 显示嘉宾头饰，1-4号位和富豪位一个方向，其它位置另一个方向
            if (guestSeatInfo.bestExtInfo.bestIcon.length() > 0) {
                // Positions 21 (rich) and 0 to 3 use direction 0 and are not leftward; 20
                // (crystal) and 4 to 7 use direction 1 and are leftward. The direction also
                // selects the hat URL variant.
                boolean isAvatarLeftward = true;
                int avatarDirection = 0;
                if (guestSeatInfo.position == 21) {
                    //富豪位置
                    avatarDirection = 0;
                    isAvatarLeftward = false;
                } else if (guestSeatInfo.position == 20) {
                    //水晶位置
                    avatarDirection = 1;
                    isAvatarLeftward = true;
                } else if (guestSeatInfo.position <= 3) {
                    avatarDirection = 0;
                    isAvatarLeftward = false;
                } else {
                    avatarDirection = 1;
                    isAvatarLeftward = true;
                }
                String hatUrl = mEngagementModel.getFullGodUrl(guestSeatInfo.bestExtInfo.bestIcon,
                        guestSeatInfo.sex.getValue(),
                        (int) guestSeatInfo.bestExtInfo.bestLevel,
                        avatarDirection);
                guestAvatar.showHat(hatUrl, isAvatarLeftward, guestSeatInfo.bestExtInfo.bestLevel, guestSeatInfo.uid);

                // avaterLevel keeps each uid's last hat level, so the flower animation runs only
                // when a level first appears or changes, not on every refresh.
                if (!mEngagementModel.avaterLevel.containsKey(guestSeatInfo.uid)
                        || mEngagementModel.avaterLevel.get(guestSeatInfo.uid) != guestSeatInfo.bestExtInfo.bestLevel) {
                    mEngagementModel.avaterLevel.put(guestSeatInfo.uid, guestSeatInfo.bestExtInfo.bestLevel);
                    guestAvatar.startFlowerAnimation();
                }
            } else {
                guestAvatar.closeHat();
            }

            // During voting or collection, a guest with a lover shows the selected state. The
            // first time their uid enters loverUids while nothing is published, the host's love
            // buttons are refreshed. A guest without a lover shows unselected and leaves
            // loverUids; other statuses close the selection state.
            if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted || keyInfo.voteStatus == Types.TVoteStatus.EInCollected) {
                if (guestSeatInfo.uid != 0 && guestSeatInfo.lover > 0) {
                    if (loverUids.add(guestSeatInfo.uid)) {
                        if (publishLoverUids.size() == 0) {
                            showHostControlLoveButton();
                        }
                    }
                    guestAvatar.showSelectState();
                } else if (guestSeatInfo.uid != 0 && guestSeatInfo.lover == 0) {
                    guestAvatar.showUnSelectState();
                    if (loverUids.contains(guestSeatInfo.uid)) {
                        loverUids.remove(guestSeatInfo.uid);
                    }
                }
            } else {
                guestAvatar.closeSelectState();
            }

            // The swing is shown only for a positive charm level.
            guestAvatar.showSwing(guestSeatInfo.bestExtInfo.charmLevel > 0);
            // A published guest gets temporarySeatInfoList rebuilt from all seats, and
            // onPublishLove is called with showLoveMatch false. That sets only the lover index and
            // sets membership; no match animation or dialog runs. An unpublished seat clears its
            // lover with -1.
            if (guestSeatInfo.published) {
                Log.e("onKeyInfo", String.format("onKeyInfoNotice guest is published uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
                temporarySeatInfoList.clear();
                temporarySeatInfoList.addAll(keyInfo.guestSeatInfo);
                if (keyInfo.extSeatInfo != null) {
                    temporarySeatInfoList.addAll(keyInfo.extSeatInfo);
                }
                onPublishLove(temporarySeatInfoList, guestSeatInfo, guestAvatar, false);
            } else {
                guestAvatar.setLover(-1);
            }

            // Empty seats are cleared after the updates above, so nothing drawn for uid 0 remains.
            if (guestSeatInfo.uid == 0) {
                guestAvatar.closeAll();
            }

            // Before voting every love button is cleared. During voting only the seat holding my
            // chosen lover stays selected, and any other status forgets the chosen lover.
            if (keyInfo.voteStatus == Types.TVoteStatus.EBeforeVoted) {
                guestAvatar.selectLoveButton(false);
            }

            if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted) {
                // 我送出爱心的在这个时候不取消
                if (mEngagementModel.getMyCurrentLoveUid() != 0
                        && mEngagementModel.getMyCurrentLoveUid() == guestSeatInfo.uid) {
                    guestAvatar.selectLoveButton(true);
                } else {
                    guestAvatar.selectLoveButton(false);
                }
            } else {
                mEngagementModel.setMyCurrentLoveUid(0);
            }
        }
        return joinedPos;
    }

    /**
     * Full refresh for voting mode. It refreshes open drawers and repaints regular then special
     * seats, so a special-seat hit wins as my position. It sets the stage and host step from the
     * vote status and picks the join, waiting, joined or talk control. Then it updates ImOnSeat,
     * drops my chosen lover once that uid is on no seat, and finally updates love buttons and the
     * crystal countdown.
     */
    private void onGuestSeatInfo(Types.SActivityKeyInfo keyInfo) {
        Logger.info("Time", "onGuestSeatInfo" + System.currentTimeMillis());
        int joinedPos = -1;
        boolean bHaveMe = false;
        if (mWCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EFemale);
        }
        if (mMCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EMale);
        }

        int normalSeatPos = updateNormalSeats(keyInfo);
        if (normalSeatPos >= 0) {
            joinedPos = normalSeatPos;
            bHaveMe = true;
        }
        int specialSeatPos = updateSpecialSeats(keyInfo);
        if (specialSeatPos >= 0) {
            joinedPos = specialSeatPos;
            bHaveMe = true;
        }
        if (keyInfo.activityStatus == Types.TActivityStatus.EActivityNotStart || keyInfo.activityStatus == Types.TActivityStatus.EActivityPaused) {
            mJoinBtn.setEnabled(false);
            showJoinNoStartBtn();
        } else {
            mJoinBtn.setEnabled(true);
            // lastVoteStatus is only written here.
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
                // A host step is auto-selected only while no radio button is checked, so an
                // explicit host choice is never overwritten by a refresh.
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

            // Not seated: a wait position of -1 means not queued and gets the join button;
            // anything else gets the waiting button.
            if (joinedPos < 0) {
                if (mEngagementModel.getWaitPosition() == -1) {
                    showJoinBtn();
                } else {
                    showJoinCancelBtn(true);
                }
            } else {
                // Seated: the wait position is reset, chorus members get the talk control and
                // others the joined button, and the candidate flag is cleared.
                mEngagementModel.resetWaitPosition();
                if (mEngagementModel.getChorusList() != null
                        && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                    showTalkBtn();
                } else if (userInSeat()) {
                    showJoinCancelBtn(false);
                } else {
                    showJoinBtn();
                }
                isCandidate = false;
            }
        }
        if (bHaveMe && !ImOnSeat) {
            StatisticsLogic.getInstance().reportEvent("v2_SitDown_Show");
        }
        ImOnSeat = bHaveMe;
        // My chosen lover is kept only while that uid still sits on a regular or extra seat.
        if (mEngagementModel.getMyCurrentLoveUid() != 0) {
            boolean hasLover = false;
            for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
                if (mEngagementModel.getMyCurrentLoveUid() == guestSeatInfo.uid) {
                    hasLover = true;
                    break;
                }
            }
            Logger.debug(TAG, "before specail my current love uid");
            for (int i = 0; keyInfo.extSeatInfo != null && i < keyInfo.extSeatInfo.size(); i++) {
                Types.SGuestSeatInfo guestSeatInfo = keyInfo.extSeatInfo.get(i);
                if (mEngagementModel.getMyCurrentLoveUid() == guestSeatInfo.uid) {
                    hasLover = true;
                    break;
                }
            }
            Logger.debug(TAG, "after specail my current love uid");
            if (!hasLover) {
                mEngagementModel.setMyCurrentLoveUid(0);
            }
        }

        // 显示送爱心按钮
        showLoveButton(keyInfo, joinedPos);

        // 处理水晶位信息显示
        showOccupyCrystalSeat(keyInfo);
    }

    /**
     * Each entry's position indexes mGuestAvatars directly. The return value is my position or -1,
     * and the last match wins.
     */
    private int updateNormalSeats(Types.SActivityKeyInfo keyInfo) {
        int pos = -1;
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
            int seatPos = (int) guestSeatInfo.position;
            int ret = updateSeatView(keyInfo, mGuestAvatars[seatPos], guestSeatInfo);
            if (ret >= 0) {
                pos = ret;
            }
        }
        return pos;
    }


    /**
     * Extra seats are routed by seatExtType, not by position. A special seat stays visible only
     * when its type appears in this key info, and both are hidden when there is no extra list.
     * Other types are ignored.
     */
    private int updateSpecialSeats(Types.SActivityKeyInfo keyInfo) {
        int pos = -1;
        boolean hasRichSeat = false;
        boolean hasCrystal = false;
        if (keyInfo.extSeatInfo != null) {
            for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo) {
                switch (guestSeatInfo.seatExtType) {
                    case SeatExtTypeRichman:
                        hasRichSeat = true;
                        int richPos = updateSeatView(keyInfo, mSpecialGuestAvatars[0], guestSeatInfo);
                        if (richPos >= 0) {
                            pos = richPos;
                            Logger.info("Time", "updateSpecialSeats" + System.currentTimeMillis());
                        }
                        break;
                    case SeatExtTypeCrystal:
                        hasCrystal = true;
                        int crystalPos = updateSeatView(keyInfo, mSpecialGuestAvatars[1], guestSeatInfo);
                        if (crystalPos >= 0) {
                            pos = crystalPos;
                        }
                        break;
                    default:
                        break;
                }
            }

            mSpecialGuestAvatars[0].setVisibility(hasRichSeat ? View.VISIBLE : View.GONE);
            mSpecialGuestAvatars[1].setVisibility(hasCrystal ? View.VISIBLE : View.GONE);

        } else {
            mSpecialGuestAvatars[0].setVisibility(View.GONE);
            mSpecialGuestAvatars[1].setVisibility(View.GONE);
        }

        return pos;
    }

    // 控制嘉宾头像上面送爱心是否显示
    private void showLoveButton(Types.SActivityKeyInfo keyInfo, long mySeatPos) {

        // Skipped entirely while the host has the collect step checked, leaving the buttons from
        // showHostControlLoveButton in place. During voting a seated user gets a button on every
        // occupied seat of a different sex. At other times a seated user loses every button except
        // on their own seat. A user on no seat loses them all.
        if (!overControl.isChecked() || !mEngagementModel.isHost()) {
            if (mySeatPos >= 0) {
                // 我上麦的状态
                if (keyInfo.voteStatus == Types.TVoteStatus.EInVoted) {
                    for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                        Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
                        // Example: with mSex male, occupied female seats show the button, while
                        // male seats and empty seats hide it.
                        mGuestAvatars[(int) guestSeatInfo.position].showLoveButton(guestSeatInfo.sex != mSex && guestSeatInfo.uid > 0);
                    }

                    for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo) {
                        switch (guestSeatInfo.seatExtType) {
                            case SeatExtTypeRichman:
                                mSpecialGuestAvatars[0].showLoveButton(guestSeatInfo.sex != mSex && guestSeatInfo.uid > 0);
                                break;
                            case SeatExtTypeCrystal:
                                mSpecialGuestAvatars[1].showLoveButton(guestSeatInfo.sex != mSex && guestSeatInfo.uid > 0);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    for (int i = 0; i < mGuestAvatars.length; i++) {
                        if (mGuestAvatars[i].getUid() != mEngagementModel.getMyUid()
                                && mEngagementModel.getMyUid() != 0) {
                            mGuestAvatars[i].showLoveButton(false);
                        }
                    }

                    for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo) {
                        switch (guestSeatInfo.seatExtType) {
                            case SeatExtTypeRichman:
                                if (mSpecialGuestAvatars[0].getUid() != mEngagementModel.getMyUid()
                                        && mEngagementModel.getMyUid() != 0) {
                                    mSpecialGuestAvatars[0].showLoveButton(false);
                                }
                                break;
                            case SeatExtTypeCrystal:
                                if (mSpecialGuestAvatars[1].getUid() != mEngagementModel.getMyUid()
                                        && mEngagementModel.getMyUid() != 0) {
                                    mSpecialGuestAvatars[1].showLoveButton(false);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                // 我不在麦上，隐藏所有送爱心按钮
                for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
                    Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
                    mGuestAvatars[(int) guestSeatInfo.position].showLoveButton(false);
                }
                for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo != null ? keyInfo.extSeatInfo : new ArrayList<Types.SGuestSeatInfo>()) {
                    switch (guestSeatInfo.seatExtType) {
                        case SeatExtTypeRichman:
                            mSpecialGuestAvatars[0].showLoveButton(false);
                            break;
                        case SeatExtTypeCrystal:
                            mSpecialGuestAvatars[1].showLoveButton(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    private void showOccupyCrystalSeat(Types.SActivityKeyInfo keyInfo) {
        if (canOccupyCrystalSeat(keyInfo) && !mEngagementModel.isInActOrCandidate(NativeMapModel.myUid()) && mSpecialGuestAvatars[1].getUid() > 0) {
            refreshCrystalTime();
        } else {
            handler.removeMessages(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT);
            mSpecialGuestAvatars[1].hideTimeTxt();
        }
    }


    /**
     * Each tick removes any queued tick before drawing, so at most one refresh message is pending.
     * It reschedules every 500 ms while the rest seconds stay positive; at 0 it hides the text and
     * stops.
     */
    private void refreshCrystalTime() {
        if (mSpecialGuestAvatars != null) {
            int time = NativeMapModel.getCrystalSeatRestSeconds();
            handler.removeMessages(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT);
            mSpecialGuestAvatars[1].setTimeTxt(getString(R.string.engagement_crystal_time, time));
            if (time > 0) {
                handler.sendEmptyMessageDelayed(MyHandler.REFRESH_CRYSTAL_SEAT_WHAT, MyHandler.REFRESH_CRYSTAL_SEAT_GAP);
            } else {
                mSpecialGuestAvatars[1].hideTimeTxt();
            }
        }
    }

    /**
     * Finds guestSeatInfo's lover among all seats. With showLoveMatch, a match animation plays and
     * the publish dialog closes only when both sides are published and point at each other; other
     * outcomes are only logged. A lover not on any seat shows unselected. A found lover gives a
     * published guest the lover index, and an unpublished one joins loverUids.
     */
    private void onPublishLove(ArrayList<Types.SGuestSeatInfo> temporarySeatInfoList, Types.SGuestSeatInfo guestSeatInfo, GuestAvatar guestAvatar, boolean showLoveMatch) {
        long loverIndex = -1;
        boolean foundloveruid = false;
        Types.SGuestSeatInfo loveredSeat = null;
        boolean match = false;
        for (int j = 0; j < temporarySeatInfoList.size(); j++) {
            Types.SGuestSeatInfo tempGuestSeatInfo = temporarySeatInfoList.get(j);
            if (tempGuestSeatInfo.uid == guestSeatInfo.lover) {
                // 被爱者更新
                loveredSeat = tempGuestSeatInfo;
                loverIndex = tempGuestSeatInfo.position;
                if (showLoveMatch) {
                    if (tempGuestSeatInfo.published) {
                        //双向配对才能显示匹配的信封
                        if (guestSeatInfo.published && tempGuestSeatInfo.lover == guestSeatInfo.uid) {
                            Log.e("onPublishLove", String.format("match uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));

                            if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
                                publishLoverDialog.dismiss();
                            }

                            showMatchResult(tempGuestSeatInfo, guestSeatInfo);
                            match = true;
                        } else {
                            Log.e("onPublishLove", String.format("Lover does not love you ,not match :%d lover:%d",
                                    tempGuestSeatInfo.uid, tempGuestSeatInfo.lover));
                        }
                    } else {
                        Log.e("onPublishLove", String.format("Lover does not published,please wait uid:%d lover:%d",
                                guestSeatInfo.uid, guestSeatInfo.lover));
                    }
                    foundloveruid = true;
                }
            }
        }
        if (showLoveMatch) {
            if (!foundloveruid) {
                Log.e("onPublishLove", String.format("Does not find lover of uid:%d lover:%d", guestSeatInfo.uid, guestSeatInfo.lover));
            }
        }

        if (loverIndex == -1) {
            guestAvatar.showUnSelectState();
        } else {
            if (guestSeatInfo.published) {
                // On a match the uid is added without a dialog. Otherwise the first publish in the
                // round opens a dialog naming both, but only when the live broadcast path found
                // the lover.
                guestAvatar.setLover(loverIndex);
                if (match) {
                    // 开始有动画的时候不检测第二次发布爱心
                    publishLoverUids.add(guestSeatInfo.uid);
                } else {
                    if (publishLoverUids.add(guestSeatInfo.uid)) {
                        if (foundloveruid) {
                            // 发布爱心的时候不检测第二次发布爱心
                            if (publishLoverDialog != null && publishLoverDialog.isShowing()) {
                                publishLoverDialog.dismiss();
                            }
                            publishLoverDialog = new LoverPublishDialog(getActivity());
                            publishLoverDialog.show();
                            publishLoverDialog.setLoverUsers(guestSeatInfo, loveredSeat);
                        }
                    }
                }
            } else {
                loverUids.add(guestSeatInfo.uid);
                guestAvatar.showSelectState();
            }
        }
    }

    /**
     * True when my positive uid sits on any regular or special seat; a uid of 0 never counts.
     */
    private boolean userInSeat() {

        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() > 0) {
                return true;
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Plays at most once per pair per round: if either uid is already in matchDealedList, nothing
     * happens. The female guest goes into the girl slot whichever side she is on, and any other
     * sex counts as the man side.
     */
    private void showMatchResult(Types.SGuestSeatInfo tempGuestSeatInfo, Types.SGuestSeatInfo guestSeatInfo) {
        for (int k = 0; k < matchDealedList.size(); k++) {
            long unum = matchDealedList.get(k);
            if ((unum == guestSeatInfo.uid) || (unum == tempGuestSeatInfo.uid)) {
                Log.e("showMatchResult", String.format("Found Published Uid,would not publish match again...%d", unum));
                return;
            }
        }
        Log.e("showMatchResult", "Published match");

        String[] girlIcon;
        String[] manIcon;
        if (tempGuestSeatInfo.sex == Types.TSex.EFemale) {
            girlIcon = getSeatPositionStrArray(tempGuestSeatInfo);
            manIcon = getSeatPositionStrArray(guestSeatInfo);
        } else {
            girlIcon = getSeatPositionStrArray(guestSeatInfo);
            manIcon = getSeatPositionStrArray(tempGuestSeatInfo);
        }
        mExplosionLights.setShowParams(girlIcon[0], girlIcon[1], manIcon[0], manIcon[1],
                girlIcon[2], manIcon[2]);
        mExplosionLights.startAnimation();
        // 放进去防止下次重播
        matchDealedList.add(guestSeatInfo.uid);
        matchDealedList.add(tempGuestSeatInfo.uid);
    }

    /**
     * Returns avatar, label and name. Position 20 uses the crystal seat with its label, 21 the
     * rich seat with its label, and any other position the regular seat labelled position + 1; for
     * example, position 3 gives "4".
     */
    private String[] getSeatPositionStrArray(Types.SGuestSeatInfo SGuestSeatInfo) {
        String[] strs = new String[3];
        if (SGuestSeatInfo.position == 20) {
            strs[0] = mSpecialGuestAvatars[1].getAvatar();
            strs[1] = getString(R.string.engagement_send_gift_crystal);
            strs[2] = mSpecialGuestAvatars[1].getName();
        } else if (SGuestSeatInfo.position == 21) {
            strs[0] = mSpecialGuestAvatars[0].getAvatar();
            strs[1] = getString(R.string.engagement_send_gift_rich);
            strs[2] = mSpecialGuestAvatars[0].getName();
        } else {
            strs[0] = mGuestAvatars[(int) SGuestSeatInfo.position].getAvatar();
            strs[1] = "" + (SGuestSeatInfo.position + 1);
            strs[2] = mGuestAvatars[(int) SGuestSeatInfo.position].getName();
        }
        return strs;
    }

    /**
     * Marks each seat linked or not by whether its uid is in chorusList; the flag is reset after
     * every seat. When my own seat is linked, the talk control is refreshed.
     */
    private void updateChorusStatus(List<Long> chorusList, Types.SActivityKeyInfo keyInfo) {
        boolean inChorus = false;
        for (GuestAvatar avatar : mGuestAvatars) {
            for (Long uid : chorusList) {
                if (uid == avatar.getUid()) {
                    inChorus = true;
                    break;
                }
            }
            Types.SGuestSeatInfo seatInfo = mEngagementModel.getSeatInfoForGuest(avatar.getUid(), mEngagementModel.getKeyInfo());
            avatar.setChorusState(inChorus, seatInfo);
            if (inChorus && avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
            inChorus = false;
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            for (Long uid : chorusList) {
                if (uid == avatar.getUid()) {
                    inChorus = true;
                    break;
                }
            }
            Types.SGuestSeatInfo seatInfo = mEngagementModel.getSeatInfoForGuest(avatar.getUid(), mEngagementModel.getKeyInfo());
            avatar.setChorusState(inChorus, seatInfo);
            if (inChorus && avatar.getUid() == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
            inChorus = false;
        }
    }


    /**
     * Claims twice the clicked count, capped at the batch size, and sends nothing when nothing was
     * clicked. Example: a batch of 10 launches 6 animations, and clicking all 6 claims 12, which
     * is capped to 10.
     */
    private void reportLoveClickNumber() {
        if (loveClickedNum > 0) {
            loveClickedNum = loveClickedNum * 2;
            if (loveClickedNum > loveBatchMaxNumber) {
                loveClickedNum = loveBatchMaxNumber;
            }
            mEngagementModel.sendPickupFreeProps(loveClickedNum, loveBatchId);
        }
    }

    /**
     * Logs the main key-info fields and each seat's position and uid at error level; a null key
     * info logs nothing.
     */
    void printKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo != null) {
            Log.e("KeyInfo", "activityStatus=" + keyInfo.activityStatus);
            Log.e("KeyInfo", "grabLoveStatus=" + keyInfo.grabLoveStatus);
            Log.e("KeyInfo", "templateType=" + keyInfo.templateType);
            if (keyInfo.guestSeatInfo != null) {
                for (Types.SGuestSeatInfo seatInfo : keyInfo.guestSeatInfo) {
                    if (seatInfo != null) {
                        Log.e("KeyInfo", "guestSeatInfo position=" + seatInfo.position + ", uid=" + seatInfo.uid);
                    }
                }
            }
            if (keyInfo.thunderInfo != null) {
                Log.e("KeyInfo", "thunderStatus=" + keyInfo.thunderInfo.thunderStatus);
                Log.e("KeyInfo", "thunderGroupId=" + keyInfo.thunderInfo.thunderGroupId);
                Log.e("KeyInfo", "thunderId=" + keyInfo.thunderInfo.thunderId);
                if (keyInfo.thunderInfo.questionInfo != null) {
                    Log.e("KeyInfo", "questionInfoId=" + keyInfo.thunderInfo.questionInfo.id);
                    Log.e("KeyInfo", "questionInfoType=" + keyInfo.thunderInfo.questionInfo.type);
                }
            }
        }
    }

    /**
     * Last vote status seen by onGuestSeatInfo.
     */
    private Types.TVoteStatus lastVoteStatus;


    @Override
    public void onJoinSuccess(long pos) {
        Log.e("onJoinSuccess", "positionInList:" + pos);
        PromptDialog promptDialog = new PromptDialog(getActivity());
        promptDialog.show(PromptDialog.PromptDialogType.joinSuccess, String.format("你当前排名：%d", pos + 1));
        showJoinCancelBtn(pos > -1);
        mEngagementModel.sendGetCandidateRequest(mSex);
        isCandidate = true;
    }

    @Override
    public void onJoinFailed() {
        showJoinBtn();
        isCandidate = false;
    }

    @Override
    public void onCancelJoinSuccess() {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        promptDialog.show(PromptDialog.PromptDialogType.joinCancel);
        showJoinBtn();
        mEngagementModel.sendGetCandidateRequest(mSex);
        isCandidate = false;
    }

    @Override
    public void onKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo != null) {
            if (keyInfo.guestSeatInfo == null) {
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
                if (keyInfo.compereInfo != null) {
                    Types.SPersonBaseInfo compere = VLApplication.instance().getModel(CommonModel.class).getBaseUserInfo(keyInfo.compereInfo.uid);
                    if (compere != null) {
                        onCompereInfo(compere.uid, compere.nickname, compere.portrait);
                    }
                }
            }
        }
    }

    /**
     * Thunder-mode refresh. It hides the special seats and redraws the group cover, repaints the
     * seats and finds my seat from occupied status only, then updates the buttons, ImOnSeat, the
     * linked state of regular seats and the mission delegate. A bomb status plays the crying
     * animation unless one already shows, and a stopped grab-love status clears it.
     */
    private void updateThrowThunderLogic(Types.SActivityKeyInfo keyInfo) {
        if (keyInfo == null || keyInfo.thunderInfo == null || keyInfo.guestSeatInfo == null) {
            return;
        }
        mSpecialGuestAvatars[0].setVisibility(View.GONE);
        mSpecialGuestAvatars[1].setVisibility(View.GONE);
        setThunderInfo();

        int partySeatPos = -1;
        boolean hasPartySeat = false;
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo seatInfo = keyInfo.guestSeatInfo.get(i);
            if (seatInfo != null) {
                int seatPos = (int) seatInfo.position;
                updateThunderSeatView(keyInfo, mGuestAvatars[seatPos], seatInfo);
                if (seatInfo.seatStatus == Types.TSeatStatus.ESeatOccupied &&
                        seatInfo.uid == NativeMapModel.myUid()) {
                    partySeatPos = (int) seatInfo.position;
                    hasPartySeat = true;
                }
            }
        }
        if (mWCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EFemale);
        }
        if (mMCView.isOpen()) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EMale);
        }

        if (keyInfo.activityStatus == Types.TActivityStatus.EActivityNotStart || keyInfo.activityStatus == Types.TActivityStatus.EActivityPaused) {
            mJoinBtn.setEnabled(false);
            showJoinNoStartBtn();
        } else {
            mJoinBtn.setEnabled(true);
            if (partySeatPos < 0) {
                if (mEngagementModel.getWaitPosition() == -1) {
                    showJoinBtn();
                } else {
                    showJoinCancelBtn(true);
                }
            } else {
                mEngagementModel.resetWaitPosition();
                if (mEngagementModel.getChorusList() != null
                        && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                    showTalkBtn();
                } else if (userInSeat()) {
                    showJoinCancelBtn(false);
                } else {
                    showJoinBtn();
                }
                isCandidate = false;
            }
        }
        if (hasPartySeat && !ImOnSeat) {
            StatisticsLogic.getInstance().reportEvent("v2_SitDown_Show");
        }
        ImOnSeat = hasPartySeat;
        showTalkBtn();


        // Only regular seats are updated here, since both special seats are hidden in this mode.
        List<Long> chorusList = mEngagementModel.getChorusList();
        boolean inChorus = false;
        for (int i = 0; i < mGuestAvatars.length; i++) {
            GuestAvatar avatar = mGuestAvatars[i];
            for (Long uid : chorusList) {
                if (uid == avatar.getUid()) {
                    inChorus = true;
                    break;
                }
            }
            Types.SGuestSeatInfo seatInfo = mEngagementModel.getSeatInfoForGuest(avatar.getUid(),
                    mEngagementModel.getKeyInfo());
            avatar.setChorusState(inChorus, seatInfo);
            if (inChorus && avatar.getUid() == mEngagementModel.getMyUid()
                    && mEngagementModel.getMyUid() != 0) {
                showTalkBtn();
            }
            inChorus = false;
        }

        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.resumeCallBack();
        }

        if (keyInfo.thunderInfo != null && keyInfo.thunderInfo.thunderStatus == Types.TThunderStatus.EThunderStatusBomb) {
            if (!isEndThunderAnimShow()) {
                playFailOneThunder(R.drawable.cry_thunder_anim);
            }
        }

        if (keyInfo.grabLoveStatus == Types.TGrabLoveStatus.EGrabLoveStatusStop && isEndThunderAnimShow()) {
            clearCryThunder();
        }
    }

    private void setThunderInfo() {
        // Reads the model's cached key info rather than a parameter.
        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
        if (info == null) {
            return;
        }
        if (info.thunderInfo == null) {
            return;
        }
        // All groups are hidden first. Unless the thunder has exploded or the heart animation is
        // still running, the cover and bomb for group 1 to 4 are shown and the bomb's frame
        // animation started; any other group id shows nothing.
        hideThunderAndGroup();

        if (info.thunderInfo.thunderStatus != Types.TThunderStatus.EThunderStatusBomb && makeCPFinished) {
            View boom = null;
            switch ((int) info.thunderInfo.thunderGroupId) {
                case 1:
                    coverGroupOne.setVisibility(View.VISIBLE);
                    boomOne.setVisibility(View.VISIBLE);
                    boom = boomOne;
                    break;
                case 2:
                    coverGroupTwo.setVisibility(View.VISIBLE);
                    boomTwo.setVisibility(View.VISIBLE);
                    boom = boomTwo;
                    break;
                case 3:
                    coverGroupThree.setVisibility(View.VISIBLE);
                    boomThree.setVisibility(View.VISIBLE);
                    boom = boomThree;
                    break;
                case 4:
                    coverGroupFour.setVisibility(View.VISIBLE);
                    boomFour.setVisibility(View.VISIBLE);
                    boom = boomFour;
                    break;
                default:
                    break;
            }
            if (boom != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) boom.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        }
    }

    /**
     * Hides the covers and bombs only; seat animations are not touched.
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
     * Keeps an open crystal offer in step with each key info: the price text is updated while
     * seizing is allowed, and otherwise the offer closes and the field is nulled.
     */
    private void updateCrystalSeatGiftDialog(Types.SActivityKeyInfo keyInfo) {
        if (sendCrystalSeatGiftDialog != null) {
            if (canOccupyCrystalSeat(keyInfo)) {
                sendCrystalSeatGiftDialog.setText(getResources().getString(R.string.engagement_send_crystal_seat_gift_tip,
                        (int) keyInfo.leastCrystalCount));
            } else {
                sendCrystalSeatGiftDialog.hideMsgBox();
                sendCrystalSeatGiftDialog = null;
            }
        }
    }

    /**
     * Leaves the thunder state behind when voting mode takes over: covers and bombs are hidden,
     * each regular seat's thunder view is reset, crying animations are stopped and the mission
     * delegate is cleared.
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
            if (guestAvatar != null) {
                guestAvatar.resetThrowThunderView();
            }
        }
        clearCryThunder();
        if (mThunderMissionDelegate != null) {
            mThunderMissionDelegate.clear();
        }
    }

    /**
     * The opposite reset, run before the thunder path; regular and special seats drop their
     * voting-mode decorations.
     */
    private void resetCommonLoveViewState() {
        for (GuestAvatar guestAvatar : mGuestAvatars) {
            guestAvatar.resetCommonLoverView();
        }

        for (SpecialGuestAvatar specialGuestAvatar : mSpecialGuestAvatars) {
            specialGuestAvatar.resetCommonLoverView();
        }
    }


    @Override
    public void onPersonBaseInfo(long uid, Types.SPersonBaseInfo personBaseInfo) {
        // Fills in the name and portrait on every seat holding the uid, regular or special; a
        // non-positive uid changes nothing.
        for (GuestAvatar guestAvatar : mGuestAvatars) {
            if (guestAvatar.getUid() == uid && uid > 0) {
                guestAvatar.setName(personBaseInfo.nickname);
                guestAvatar.setAvatar(personBaseInfo.portrait);
            }
        }

        for (SpecialGuestAvatar specialGuestAvatar : mSpecialGuestAvatars) {
            if (specialGuestAvatar.getUid() == uid && uid > 0) {
                specialGuestAvatar.setName(personBaseInfo.nickname);
                specialGuestAvatar.setAvatar(personBaseInfo.portrait);
            }
        }
    }


    /**
     * Does nothing; the speaking indicator is turned on only from volume notifications.
     */
    @Override
    public void onStartSpeak(long uid) {
    }

    @Override
    public void onStopSpeak(long uid) {
        // Turns the speaking indicator off on every seat holding the uid.
        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == uid) {
                avatar.setShowTakingStates(false);
            }
        }

        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == uid) {
                avatar.setShowTakingStates(false);
            }
        }
    }

    @Override
    public void onAuidoMicUserVolumeNotification(Map<Long, Long> userVolumeList) {
        // Each seat's speaking indicator follows its uid's volume. A uid missing from the map is
        // looked up as null and passed to isExceedVolumeThreshold; a null map changes nothing.
        if (userVolumeList != null) {
            for (GuestAvatar avatar : mGuestAvatars) {
                Long uVoice = userVolumeList.get(avatar.getUid());
                if (mEngagementModel.isExceedVolumeThreshold(uVoice)) {
                    avatar.setShowTakingStates(true);
                } else {
                    avatar.setShowTakingStates(false);
                }
            }
            for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
                Long uVoice = userVolumeList.get(avatar.getUid());
                if (mEngagementModel.isExceedVolumeThreshold(uVoice)) {
                    avatar.setShowTakingStates(true);
                } else {
                    avatar.setShowTakingStates(false);
                }
            }
        }
    }

    @Override
    public void onActivityInfo(Types.SActivityInfoBroadcast info) {
        Types.SShowLoveInfo showLoveInfo = info.clientShowLove;
        Types.SPublicLoveInfo publishLoverId = info.publishLover;

        // 如果自己被踢，清除状态，可以直接报名
        Types.SGuestLeaveInfo guestLeaveInfo = info.guestLeave;
        if (guestLeaveInfo != null && !guestLeaveInfo.isNull && guestLeaveInfo.guestUid == NativeMapModel.myUid()
                && Types.TGuestLeaveReason.EGuestBingKicked.equals(guestLeaveInfo.reason)) {
            MFToast.showInfo(getActivity(), R.string.engagement_kicked_by_compere);
            mMyseatStatus = Types.TSeatStatus.ESeatEmpty;
        }
        boolean alreadyJoined = false;
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        // The lookup list covers regular and extra seats so a lover on a special seat is found
        // too.
        temporarySeatInfoList.clear();
        temporarySeatInfoList.addAll(keyInfo.guestSeatInfo);
        if (keyInfo.extSeatInfo != null) {
            temporarySeatInfoList.addAll(keyInfo.extSeatInfo);
        }
        for (int i = 0; i < keyInfo.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guestSeatInfo = keyInfo.guestSeatInfo.get(i);
            GuestAvatar avatar = mGuestAvatars[(int) guestSeatInfo.position];
            if (publishLoverId != null && !publishLoverId.isNull && guestSeatInfo.uid == publishLoverId.guestUid) {
                onPublishLove(temporarySeatInfoList, guestSeatInfo, avatar, true);
            }
            if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                alreadyJoined = true;
            }
        }
        // Extra seats are matched by type to the rich or crystal avatar.
        for (Types.SGuestSeatInfo guestSeatInfo : keyInfo.extSeatInfo != null ? keyInfo.extSeatInfo : new ArrayList<Types.SGuestSeatInfo>()) {
            GuestAvatar avatar = null;
            switch (guestSeatInfo.seatExtType) {
                case SeatExtTypeRichman:
                    avatar = mSpecialGuestAvatars[0];
                    break;
                case SeatExtTypeCrystal:
                    avatar = mSpecialGuestAvatars[1];
                    break;
                default:
                    break;
            }
            if (publishLoverId != null && !publishLoverId.isNull && guestSeatInfo.uid == publishLoverId.guestUid) {
                onPublishLove(temporarySeatInfoList, guestSeatInfo, avatar, true);
            }
            if (guestSeatInfo.uid == mEngagementModel.getMyUid()) {
                alreadyJoined = true;
            }
        }
        if (keyInfo.compereInfo != null && keyInfo.compereInfo.uid == mEngagementModel.getMyUid()) {
            alreadyJoined = true;
        }
        boolean showAnimation = false;
        //如果没有进入频道几秒钟，不播放动画
        if (enterChannelTime > 0) {
            if ((System.currentTimeMillis() - enterChannelTime) < 5000) {
                showAnimation = true;
            }
        }
        if (mEngagementMainActivity != null) {
            if (mEngagementMainActivity.isRunning() && !showAnimation && !alreadyJoined) {
                if (showLoveInfo != null && !showLoveInfo.isNull) {
                    loveBatchId = showLoveInfo.batchId;
                    loveRemainNum = showLoveInfo.number;
                    loveClickedNum = 0;
                    loveBatchMaxNumber = showLoveInfo.number;

                    // Animation count from batch size N: half of N rounded down. An odd N forces
                    // an odd count capped at 11, and an even N an even count capped at 10.
                    // Examples: N = 7 gives 3, N = 10 gives 5 raised to 6, N = 25 gives 12 raised
                    // to 13 then capped to 11, and N = 30 gives 16 capped to 10.
                    int remainNum = (int) (loveRemainNum / (double) 2);

                    if (loveRemainNum % 2 > 0) {
                        //这里需要取奇数！！！
                        if (remainNum % 2 == 0) {
                            remainNum++;
                        }

                        if (remainNum > 11) {
                            remainNum = 11;
                        }
                    } else {
                        if (remainNum % 2 > 0) {
                            remainNum++;
                        }

                        if (remainNum > 10) {
                            remainNum = 10;
                        }
                    }

                    loveRemainNum = remainNum;
                    loveRealMaxNum = remainNum;

                    Logger.error("onActivityInfo", "renpin num is:" + remainNum);

                    for (int i = 0; i < remainNum; i++) {
                        final CharacterAnimation characterAnimation = new CharacterAnimation(getActivity());
                        // Each click adds to the clicked count and lowers the remaining count, and
                        // the claim is sent when the remaining count reaches 0. The final click of
                        // an odd-sized set shows the second character image; other clicks show the
                        // fourth.
                        characterAnimation.setRenpinButtonClickedCallback(new CharacterAnimation.RenpinButtonClickedCallback() {
                            @Override
                            public void onRenpinButtonClicked() {
                                loveClickedNum++;
                                loveRemainNum--;

                                if (loveRemainNum == 0) {
                                    reportLoveClickNumber();
                                }

                                boolean last = false;
                                if (loveRealMaxNum == loveClickedNum && loveRealMaxNum % 2 > 0) {
                                    last = true;
                                }
                                characterAnimation.setCharacterImageReId(last ? R.drawable.engagement_character2 : R.drawable.engagement_character4);
                            }
                        });
                        // An animation ending also lowers the remaining count and reports at 0.
                        // Clicks and endings together therefore decide when the claim is sent.
                        characterAnimation.setAnimationOverCallback(new CharacterAnimation.AnimationOverCallback() {
                            @Override
                            public void onAnimationOver() {
                                loveRemainNum--;
                                if (loveRemainNum == 0) {
                                    reportLoveClickNumber();
                                }
                            }
                        });
                        characterAnimation.startAnimation();
                    }
                }
            }
        }
    }


    @Override
    public void onSendLove(long uid) {
        // Records the uid as a lover and selects only that regular seat's love button.
        loverUids.add(uid);
        for (GuestAvatar avatar : mGuestAvatars) {
            avatar.selectLoveButton(avatar.getUid() == uid);

        }
    }


    @Override
    public void onChorusChanged(long uid, boolean start) {
        boolean userInSeat = false;
        for (GuestAvatar avatar : mGuestAvatars) {
            if (avatar.getUid() == uid) {
                Types.SGuestSeatInfo seatInfo = mEngagementModel.getSeatInfoForGuest(uid, mEngagementModel.getKeyInfo());
                avatar.setChorusState(start, seatInfo);
                userInSeat = true;
                break;
            }
        }
        for (SpecialGuestAvatar avatar : mSpecialGuestAvatars) {
            if (avatar.getUid() == uid) {
                Types.SGuestSeatInfo seatInfo = mEngagementModel.getSeatInfoForGuest(uid, mEngagementModel.getKeyInfo());
                avatar.setChorusState(start, seatInfo);
                userInSeat = true;
                break;
            }
        }
        long myUid = mEngagementModel.getMyUid();
        MLog.info(TAG, "onChorusChanged (uid = myUid)=" + (uid == myUid) + " myUid=" + myUid + " open=" + start + " userInSeat=" + userInSeat);
        if (uid == myUid && myUid != 0) {
            if (start & userInSeat) {
                showTalkBtn();
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(true);
            } else {
                mEngagementMainActivity.mEngagementMessageBroad.connectMicTips(false);
                mEngagementModel.openMic(false);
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
            }
        }
    }

    @Override
    public void onCandidateListUpdate(List<Types.SCandidateInfo> malelist, List<Types.SCandidateInfo> femalelist) {
        if (mMCView.isOpen()) {
            mMCView.onCandidateResponse(malelist, Types.TSex.EMale);
        }
        if (mWCView.isOpen()) {
            mWCView.onCandidateResponse(femalelist, Types.TSex.EFemale);
        }
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();

        if (mEngagementModel.isThrowThunderMode()) {
            onKeyInfo(keyInfo);
        } else {
            if (keyInfo != null && (keyInfo.activityStatus == Types.TActivityStatus.EActivityNotStart || keyInfo.activityStatus == Types.TActivityStatus.EActivityPaused)) {
                showJoinNoStartBtn();
                showStage(0);
            } else {
                boolean inSeat = userInSeat();
                if (mEngagementModel.getWaitPosition() != -1) {
                    showJoinCancelBtn(true);
                    isCandidate = true;
                } else {
                    if (inSeat && mEngagementModel.getChorusList().contains(mEngagementModel.getMyUid())) {
                        showTalkBtn();
                    } else if (inSeat) {
                        showJoinCancelBtn(false);
                    } else {
                        showJoinBtn();
                    }

                    isCandidate = false;
                }
            }
        }
    }

    @Override
    public void onJoinChannelStart() {
        // Clears every regular seat, resets the buttons and stage to not started, and closes any
        // open drawer before the new channel's data arrives.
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

    @Override
    public void onCompereInfo(long uid, String nickName, String portrait) {
        // Only the uid is kept; the name and portrait are not used here.
        mCompereUid = uid;
        refreshHostControlView();
    }

    @Override
    public void onSelectLover() {

    }

    @Override
    public void onCollectionLover() {
        // Collection has begun, so the host's love buttons are shown.
        showHostControlLoveButton();
    }

    @Override
    public void onPublishLover() {
    }

    /**
     * Acts only for the host and only while the collect step is checked. Every occupied seat shows
     * the host love button, marked when its uid is in loverUids.
     */
    private void showHostControlLoveButton() {
        if (mEngagementModel.isHost()) {
            long uid = 0;
            if (overControl.isChecked()) {
                for (int i = 0; i < mGuestAvatars.length; i++) {
                    uid = mGuestAvatars[i].getUid();
                    if (uid > 0) {
                        mGuestAvatars[i].showHostControlLoveButton(loverUids.contains(uid), true);
                    }
                }
                for (int i = 0; i < mSpecialGuestAvatars.length; i++) {
                    uid = mSpecialGuestAvatars[i].getUid();
                    if (uid > 0) {
                        mSpecialGuestAvatars[i].showHostControlLoveButton(loverUids.contains(uid), true);
                    }
                }
            }
        }
    }

    @Override
    public void onNextAct() {
        // A new round empties loverUids, unchecks clear and re-enables only the start step.
        loverUids.clear();
        clearControl.setChecked(false);
        handleNextStepControlEnabled(-1);
    }

    /**
     * Inner handler so it can call refreshCrystalTime; it uses the looper of the thread that
     * created it in initViews.
     */
    class MyHandler extends Handler {

        /**
         * 刷新水晶座的时间
         */
        static final int REFRESH_CRYSTAL_SEAT_WHAT = 1;
        static final int REFRESH_CRYSTAL_SEAT_GAP = 500;//刷新一次0.5秒

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_CRYSTAL_SEAT_WHAT:
                    refreshCrystalTime();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Stops and hides the thunder frame animation on every regular seat; special seats are not
     * touched.
     */
    private void clearCryThunder() {
        if (mGuestAvatars != null) {
            for (GuestAvatar guestAvatar : mGuestAvatars) {
                ViewHolder holder = (ViewHolder) guestAvatar.getTag();
                if (holder != null) {
                    clearFrameAnim(holder.mThunderAnimImage);
                }

            }
        }
    }

    /**
     * Acts only when the image holds an AnimationDrawable, so a seat that never played a thunder
     * animation keeps its visibility.
     */
    private void clearFrameAnim(ImageView imageView) {
        if (imageView != null && imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * True when any regular seat's thunder image is visible; it guards both replaying and clearing
     * the crying animation.
     */
    private boolean isEndThunderAnimShow() {
        for (GuestAvatar guestAvatar : mGuestAvatars) {
            ViewHolder holder = (ViewHolder) guestAvatar.getTag();
            if (holder != null && holder.mThunderAnimImage != null
                    && holder.mThunderAnimImage.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays the guest explosion on the thundered group and switches to the crying animation 800 ms
     * later. The result dialog shows only when the notice matches the cached thunder id: victory
     * with the win count, failure with -1.
     */
    private void showEndThunderAnim(Types.SThunderResultNoticeInfo info) {
        playFailOneThunder(R.drawable.thunder_guest_anim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playFailOneThunder(R.drawable.cry_thunder_anim);
            }
        }, 800);

        Types.SThunderActivityInfo thunderInfo = VLApplication.instance().getModel(ThunderQuestionModel.class).getThunderInfoCache();
        if (info != null && mEngagementMainActivity != null && thunderInfo != null) {
            if (info.thunderId == thunderInfo.thunderId) {
                if (info.isVictory) {
                    ThunderResultDialog.showDialog(mEngagementMainActivity, R.raw.victory, (int) info.winTimes);
                } else {
                    ThunderResultDialog.showDialog(mEngagementMainActivity, R.raw.failure, -1);
                }
            }
        }
    }

    /**
     * A group id of -1 hides every seat's thunder image; otherwise only seats whose group number
     * matches play resId, and all others are hidden.
     */
    private void playFailOneThunder(int resId) {
        long groupId = mEngagementModel.thunderGroupId();
        for (GuestAvatar guestAvatar : mGuestAvatars) {
            ViewHolder holder = (ViewHolder) guestAvatar.getTag();
            if (holder != null) {
                ImageView imageView = holder.mThunderAnimImage;
                if (groupId == -1 || groupId != guestAvatar.getGroupNum()) {
                    imageView.setVisibility(View.GONE);
                } else {
                    playFrameAnim(imageView, resId);
                }
            }
        }
    }

    /**
     * Makes the image visible and loads the frames, then stops a running drawable before starting
     * so the sequence begins from its first frame.
     */
    private void playFrameAnim(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    @Override
    protected ImageView getTargetImageView(long toId) {
        ImageView targetImage = null;
        int index = getSeatIndex(toId);
        if (index >= 0 && index < mGuestAvatars.length) {
            GuestAvatar avatar = mGuestAvatars[index];
            if (avatar == null || avatar.getTag() == null) {
                return null;
            }
            ViewHolder holder = (ViewHolder) avatar.getTag();
            targetImage = holder.mEmotion;
        } else if (index >= mGuestAvatars.length && index < mGuestAvatars.length + mSpecialGuestAvatars.length) {
            GuestAvatar avatar = mSpecialGuestAvatars[index - mGuestAvatars.length];
            if (avatar == null || avatar.getTag() == null) {
                return null;
            }
            ViewHolder holder = (ViewHolder) avatar.getTag();
            targetImage = holder.mEmotion;
        } else if (index == mGuestAvatars.length + mSpecialGuestAvatars.length) {
            // 主持人的表情位置
            targetImage = mCommonRootTile.emotionImageView;
        }
        return targetImage;
    }


    @Override
    public void onSvgaFinish(SVGAPlayer player) {
        // Only the end of the heart animation re-enables thunder drawing, and the cover is redrawn
        // at once from the cached key info.
        if (player != null && player.getId() == R.raw.heart) {
            makeCPFinished = true;
            setThunderInfo();
        }
    }

    @Override
    public void onThunderThrowNotification() {
        // A throw during the heart animation is drawn later by onSvgaFinish instead of here.
        if (makeCPFinished) {
            setThunderInfo();
        }
    }

    @Override
    public void onStartThunderProtectNotification(Types.SStartThunderProtectInfo notice) {
        // Hides every cover and bomb when thunder protection starts.
        hideThunderAndGroup();
    }

}
