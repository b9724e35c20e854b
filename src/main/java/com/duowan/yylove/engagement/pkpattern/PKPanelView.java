/*
 * Shows a two-team PK battle panel with the remaining battle time. Each team gets a charm counter
 * and bar, a skill icon with level and countdown ring, a member count and a join button. Data
 * arrives through bus handlers that the generated binder attaches in onAttachedToWindow and
 * detaches in onDetachedFromWindow: onTeamFiightInfo replaces mInfos and updateTeamView redraws
 * both holders, while status and remaining-time events update the clock and reset the view or
 * re-query the model. mViewHolders and mInfos are parallel lists indexed by YELLOW_TEAM (0) and
 * GREEN_TEAM (1). Tapping a skill icon posts a show-skill event and schedules a hide event three
 * seconds later, latched per team.
 */
package com.duowan.yylove.engagement.pkpattern;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.yylove.common.Utils;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.common.log.MLog;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.cydemex.mobile.gamewidget.CircleProgressView;
import com.duowan.cydemex.common.view.MultiScrollNumber;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onHidePkSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onSendGift_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowGetSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPkSkill_EventArgs;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.midatia.entity.FightTeam;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMyTeamChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaInfo_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaStatusChange_EventArgs;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.yylove.util.JsonPreference;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.CydeMexTypesWrapperKt;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PKPanelView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "PKPanelView";


    /**
     * Yellow is the left team and green the right: getTeamHolder maps FIGHT_TEAM_LEFT to index 0
     * and FIGHT_TEAM_RIGHT to index 1, matching the order findView adds them.
     */
    ViewHolder mYellowHolder;
    ViewHolder mGreenHolder;
    List<ViewHolder> mViewHolders = new ArrayList<>();
    /**
     * Per-team battle data in the same order as mViewHolders; onMidaTiaInfo clears and refills it
     * with exactly two entries, so index 0 and 1 are always present.
     */
    List<Types.SBattleGroupInfo> mInfos = new ArrayList<>();
    /**
     * Placeholders created in findView, used before the first info event and whenever the server
     * sends no info for that side.
     */
    Types.SBattleGroupInfo yellowInfo;
    Types.SBattleGroupInfo greenInfo;


    View mRootView;
    TextView mBattleTimeView;

    EngagementModel mEngagementModel;
    long mRemainTime;
    /**
     * Latest battle status; updateTeamView marks the user's own team only while it equals 1.
     */
    long mGameStatus;
    Context mContext;
    /**
     * Shared animation view, created lazily in playSkillAnim and moved between the two team
     * containers.
     */
    SVGAImageView mSvgaImageView;



    public static final int YELLOW_TEAM = 0;
    public static final int GREEN_TEAM = 1;

    /**
     * Set when a team's skill tip is shown and cleared by that team's dismiss runnable; while
     * true, further taps on that skill icon are ignored.
     */
    boolean mYellowShow = false;
    boolean mGreenShow = false;

    /**
     * Bound to the main looper so the dismiss runnables change view state and post events on the
     * UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires three seconds after a yellow skill tap, releasing the tap latch and posting a hide
     * event for the shown tip.
     */
    Runnable mYellowDismiss = new Runnable() {
        @Override
        public void run() {
            mYellowShow = false;
            RxBus.getDefault().post(new PkCallBack_onHidePkSkill_EventArgs(YELLOW_TEAM));
        }
    };
    Runnable mGreenDismiss = new Runnable() {
        @Override
        public void run() {
            mGreenShow = false;
            RxBus.getDefault().post(new PkCallBack_onHidePkSkill_EventArgs(GREEN_TEAM));

        }
    };

    public PKPanelView(@NonNull Context context) {
        this(context, null);
    }

    public PKPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout is added to this FrameLayout and the returned root is
        // this view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.fragment_battle_panel, this, true);

        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        mContext = context;
        // Order matters: findView creates the holders and info placeholders that initView and
        // setEnterOnClickListener iterate over.
        findView(mRootView);
        initView();
        setEnterOnClickListener();
        // Paired with removeObserver in onDetachedFromWindow.
        NotificationCenter.INSTANCE.addObserver(this);
    }


    public void findView(View view) {

        mBattleTimeView = (TextView) view.findViewById(R.id.tv_battle_time);
        mYellowHolder = new ViewHolder();
        mYellowHolder.team = YELLOW_TEAM;
        mYellowHolder.charmCountView = view.findViewById(R.id.tv_yellow_charm_count);
        mYellowHolder.charmProgress = view.findViewById(R.id.progress_yellow);
        mYellowHolder.skillView = view.findViewById(R.id.iv_yellow_skill);
        mYellowHolder.skillLevel = view.findViewById(R.id.tv_yellow_level);
        // Only digit characters are supplied to the ticker, which suits the numeric level text set
        // later.
        mYellowHolder.skillLevel.setCharacterLists(TickerUtils.provideNumberList());
        mYellowHolder.skillProgress = view.findViewById(R.id.progress_yellow_skill);
        mYellowHolder.skillContainer = view.findViewById(R.id.yellow_skill_svga_wrap);
        mYellowHolder.enterTeamView = view.findViewById(R.id.enter_battle_yellow);
        mYellowHolder.teamCountView = view.findViewById(R.id.yellow_team_count);
        mYellowHolder.enterImageView = view.findViewById(R.id.iv_enter_yellow_portrait);
        // Both icons use the same listener class, which tells the teams apart by view id.
        mYellowHolder.skillView.setOnClickListener(new SkillBtnListener());
        mViewHolders.add(mYellowHolder);


        mGreenHolder = new ViewHolder();
        mGreenHolder.team = GREEN_TEAM;
        mGreenHolder.charmCountView = view.findViewById(R.id.tv_green_charm_count);
        mGreenHolder.charmProgress = view.findViewById(R.id.progress_green);
        mGreenHolder.skillView = view.findViewById(R.id.iv_green_skill);
        mGreenHolder.skillLevel = view.findViewById(R.id.tv_green_level);
        mGreenHolder.skillProgress = view.findViewById(R.id.progress_green_skill);
        mGreenHolder.skillLevel.setCharacterLists(TickerUtils.provideNumberList());
        mGreenHolder.skillContainer = view.findViewById(R.id.green_skill_svga_wrap);
        mGreenHolder.enterTeamView = view.findViewById(R.id.enter_battle_green);
        mGreenHolder.teamCountView = view.findViewById(R.id.green_team_count);
        mGreenHolder.enterImageView = view.findViewById(R.id.iv_enter_green_portrait);
        mGreenHolder.skillView.setOnClickListener(new SkillBtnListener());
        mViewHolders.add(mGreenHolder);
        yellowInfo = new Types.SBattleGroupInfo();
        greenInfo = new Types.SBattleGroupInfo();
        mInfos.add(yellowInfo);
        mInfos.add(greenInfo);
    }


    private void initView() {

        mBattleTimeView.setText(R.string.pk_no_start);

        for (ViewHolder viewHolder : mViewHolders) {
            viewHolder.charmCountView.setTextColors(R.color.white);
            // Posted so the size is computed after layout, when getWidth returns the real width
            // rather than 0.
            viewHolder.charmCountView.post(new Runnable() {
                @Override
                public void run() {
                    adjustTextSize(viewHolder.charmCountView);
                }
            });
            viewHolder.skillLevel.setText("0");
        }
    }

    private void adjustTextSize(MultiScrollNumber scrollNumber) {
        int width = scrollNumber.getWidth();
        // Integer arithmetic, e.g. a 210 px wide counter gives 210 / 7 + 14 = 44 px; it is applied
        // only when smaller than 17 dp in pixels, and converted back to dp because setTextSize is
        // given dp here.
        int textSize = (width / 7) + 14;
        if (textSize < Utils.dipToPx(mContext, 17)) {
            scrollNumber.setTextSize(DimensionUtil.pxToDip(mContext, textSize));
        }
        scrollNumber.setStartNumber(getContext().getString(R.string.pk_panel_charm));
    }

    /**
     * Views and skill state for one team. oldSkill starts at -1 so the first skill value seen
     * after creation or resetView is only recorded as a baseline and plays no animation.
     */
    static class ViewHolder {
        MultiScrollNumber charmCountView;
        ProgressBar charmProgress;
        CircleImageView skillView;
        TickerView skillLevel;
        CircleProgressView skillProgress;
        FrameLayout skillContainer;
        TextView enterTeamView;
        CircleImageView enterImageView;
        TextView teamCountView;
        int skill;
        int oldSkill = -1;
        int team;
    }


    private class SkillBtnListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Any view id other than the yellow icon counts as the green team.
            int team = v.getId() == R.id.iv_yellow_skill ? YELLOW_TEAM : GREEN_TEAM;
            if (getTeamSkillShow(team)) {
                return;
            }
            setTeamSkillShow(team);
            // A dragonSkillType of 0 is treated as no active skill, so the locked type is reported
            // instead; e.g. dragonSkillType 0 and lockedDragonSkillType 3 posts skill 3 with
            // isLock true.
            boolean isLock = mInfos.get(team).dragonSkillType == 0;
            int skillId = (int) (isLock ? mInfos.get(team).lockedDragonSkillType : mInfos.get(team).dragonSkillType);
            RxBus.getDefault().post(new PkCallBack_onShowPkSkill_EventArgs(team, skillId, isLock));
            if (YELLOW_TEAM == team) {
                // The latch holds until this runnable fires; onDetachedFromWindow cancels it and
                // onAttachedToWindow reposts it if the flag is still set.
                mHandler.postDelayed(mYellowDismiss, 3000);
            } else {
                mHandler.postDelayed(mGreenDismiss, 3000);
            }
        }
    }

    private boolean getTeamSkillShow(int team) {
        return team == YELLOW_TEAM ? mYellowShow : mGreenShow;
    }

    private void setTeamSkillShow(int team) {
        if (team == YELLOW_TEAM) {
            mYellowShow = true;
        } else {
            mGreenShow = true;
        }
    }

    private void setEnter(ViewHolder holder, long count) {
        // Caps the shown member count at 99, e.g. 150 is displayed as 99.
        if (count > 99) {
            count = 99;
        }
        if (holder != null) {
            holder.teamCountView.setText(String.valueOf(count));
        }
    }

    private void setEnterOnClickListener() {
        for (final ViewHolder viewHolder : mViewHolders) {
            viewHolder.enterTeamView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: no network shows an error, no login opens the login
                    // screen, and only then is the join request sent.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtil.showNetworkError(getContext());
                        return;
                    }
                    boolean login = LoginApi.INSTANCE.isUserLogin();
                    if (!login) {
                        LoginNewActivity.navigateForm(getContext());
                        return;
                    }
                    // The model receives 1-based team numbers: yellow (0) sends 1 and green (1)
                    // sends 2. The outcome comes back later through onTeamCallBack.
                    mEngagementModel.joinBattleGroupTeam(viewHolder.team + 1);
                }
            });
        }
    }

    private void showMyTeam(ViewHolder viewHolder) {
        viewHolder.enterImageView.setVisibility(VISIBLE);
        // If the model has no info for the logged-in user, the avatar view is made visible without
        // loading an image.
        Types.SPersonBaseInfo myBaseInfo = GlobalAppManager.getModel(EngagementModel.class).getUserBaseInfo(LoginApi.INSTANCE.getUid());
        if (myBaseInfo != null) {
            Image.loadAvatar(myBaseInfo.portrait, viewHolder.enterImageView);
        }
    }

    private void setCharm(ViewHolder holder, Types.SBattleGroupInfo data) {
        if (holder != null) {
            // Charm text is formatted by PKHelper, and levelPercent is truncated to int for the
            // progress bar.
            String charmStr = PKHelper.formatCharmCount(data.charm);
            holder.charmCountView.setNumber(charmStr);
            holder.charmProgress.setProgress((int) data.levelPercent);
        }
    }

    /**
     * Divisor for the skill countdown ring, on the same scale as skillEndTime minus the server
     * time.
     */
    private static final int SKILL_TIME = 120;

    private void setSkill(ViewHolder holder, Types.SBattleGroupInfo data) {
        if (holder != null) {
            holder.skillView.setImageResource(getSkillIconId(data));
            holder.skillLevel.setText(String.valueOf(data.level));
            if (data.dragonSkillType == 0) {
                holder.skillProgress.setProgress(0);
            }
            if (data.dragonSkillType != 0) {
                // Fraction of skill time left, e.g. skillEndTime 60 ahead of the server time gives
                // 60 / 120 = 0.5.
                float percent = (data.skillEndTime - mEngagementModel.getServerTime()) / (float) SKILL_TIME;
                holder.skillProgress.setProgress(percent);
            }
            holder.skill = (int) data.dragonSkillType;
            // Plays only when a non-zero skill differs from a recorded baseline: with oldSkill -1
            // the first value is just stored, and repeated updates with the same skill do not
            // replay it.
            if (holder.skill != 0 && holder.skill != holder.oldSkill && holder.oldSkill != -1) {
                playSkillAnim(holder);
            }
            holder.oldSkill = holder.skill;
        }
    }

    private int getSkillIconId(Types.SBattleGroupInfo info) {
        // An active skill shows its normal icon; otherwise the locked skill type is shown with its
        // lock variant.
        if (info.dragonSkillType != 0) {
            return getLockSkillIconId(info.dragonSkillType, false);
        }
        return getLockSkillIconId(info.lockedDragonSkillType, true);
    }

    private int getLockSkillIconId(long skill, boolean lock) {
        switch ((int) skill) {
            case 1://幸运
                return lock ? R.drawable.battle_skill_luck_lock : R.drawable.battle_skill_luck;
            case 2://祝福
                return lock ? R.drawable.battle_skill_wish_lock : R.drawable.battle_skill_wish;
            case 3://复活
                return lock ? R.drawable.battle_skill_resurgence_lock : R.drawable.battle_skill_resurgence;
            case 4://静默
                return lock ? R.drawable.battle_skill_silence_lock : R.drawable.battle_skill_silence;
            default:
                // Unrecognised skill types fall back to the locked icon of type 1.
                return R.drawable.battle_skill_luck_lock;
        }
    }


    /**
     * A single SVGAImageView is created on first use and is moved into the container of the team
     * that plays. Later plays for either team reuse it. When the animation
     * finishes, the callback is cleared and the team's container is hidden.
     */
    private void playSkillAnim(final ViewHolder viewHolder) {
        viewHolder.skillContainer.setVisibility(VISIBLE);
        viewHolder.skillContainer.setBackgroundDrawable(null);
        if (mSvgaImageView == null) {
            mSvgaImageView = new SVGAImageView(getContext());
        }
        // The view is moved only when its parent differs, so repeated plays for the same team
        // don't re-add it; it is removed from the old parent first because a view can have only
        // one parent.
        if (mSvgaImageView.getParent() != viewHolder.skillContainer) {
            if (mSvgaImageView.getParent() != null) {
                ((ViewGroup) mSvgaImageView.getParent()).removeView(mSvgaImageView);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            viewHolder.skillContainer.addView(mSvgaImageView, lp);
        }
        SvgaPlayerNewUtil.playSimpleSvga(mSvgaImageView, R.raw.kill_switch, 1, new SvgaNewHelper.SimpleSvgaCallBack() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The callback is cleared before hiding so the finished listener of this play is
                // not kept on the shared view.
                mSvgaImageView.setCallback(null);
                closeWeapon(viewHolder);
            }
        });
    }

    private void closeWeapon(ViewHolder viewHolder) {
        // Stops the shared animation whichever container holds it, then hides only this team's
        // container.
        if (mSvgaImageView != null) {
            mSvgaImageView.stopAnimation();
        }
        viewHolder.skillContainer.setVisibility(GONE);
    }

    @Nullable
    private ViewHolder getTeamHolder(FightTeam team) {
        // Returns null for any other team value or if the list does not hold exactly two holders;
        // callers skip a null holder.
        if (mViewHolders.size() == 2) {
            if (team == FightTeam.FIGHT_TEAM_LEFT) {
                return mViewHolders.get(0);
            } else if (team == FightTeam.FIGHT_TEAM_RIGHT) {
                return mViewHolders.get(1);
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hides both skill containers, cancels pending dismiss runnables so none run after detach,
        // and unbinds the bus subscriptions. The show flags stay as they are, which is why
        // onAttachedToWindow reposts the dismissals.
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
        for (ViewHolder viewHolder : mViewHolders) {
            closeWeapon(viewHolder);
        }
        if (mSvgaImageView != null) {
            mSvgaImageView.stopAnimation();
        }
        mHandler.removeCallbacks(mYellowDismiss);
        mHandler.removeCallbacks(mGreenDismiss);
        if (mPKPanelViewSniperEventBinder != null) {
            mPKPanelViewSniperEventBinder.unBindEvent();
        }
    }



    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onTeamFiightInfo(IYYLoveCallback_onMidaTiaInfo_EventArgs eventArgs) {

        LoveEngagementModel engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        // If the model is unavailable, serverTime stays 0 and is still passed to wrap.
        long serverTime = 0;
        if (engagementModel != null) {
            serverTime = engagementModel.getMServerTime();
        }

        onMidaTiaInfo(CydeMexTypesWrapperKt.wrap(eventArgs.grabInfo, serverTime));

    }

    private void onMidaTiaInfo(Types.SGrabLoveActivityInfo info) {
        MLog.info(TAG, "onMidaTiaInfo: " + JsonPreference.toJson(info));
        // Rebuilt with the left side at index 0 and the right at index 1, matching the holder
        // order that updateTeamView relies on.
        mInfos.clear();
        if (info.leftBattleGroupInfo != null) {
            mInfos.add(info.leftBattleGroupInfo);
        } else {
            mInfos.add(yellowInfo);
        }
        if (info.rightBattleGroupInfo != null) {
            mInfos.add(info.rightBattleGroupInfo);
        } else {
            mInfos.add(greenInfo);
        }
        // Stored before updateTeamView because that method reads the status to decide whether to
        // mark the user's team.
        mGameStatus = info.grabLoveStatus;
        updateTeamView();
    }

    private void updateTeamViewCommon(ViewHolder holder, int index) {
        if (holder != null) {
            setCharm(holder, mInfos.get(index));
            setSkill(holder, mInfos.get(index));
            setEnter(holder, mInfos.get(index).numberOfTeams);
        }
    }

    private void updateTeamView() {
        updateTeamViewCommon(getTeamHolder(FightTeam.FIGHT_TEAM_LEFT), 0);
        updateTeamViewCommon(getTeamHolder(FightTeam.FIGHT_TEAM_RIGHT), 1);
        if (mGameStatus == 1) {
            // getMyTeam may return a team with no holder, in which case nothing is marked.
            ViewHolder viewHolder = getTeamHolder(mEngagementModel.getMyTeam());
            if (viewHolder != null) {
                showMyTeam(viewHolder);
            }
        }
    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onMidaTiaRemainChange(IYYLoveCallback_onMidaTiaRemainChange_EventArgs eventArgs) {

        long remainTime = eventArgs.remainTime;

        // A value of -1 restores the not-started text and leaves mRemainTime unchanged.
        if (remainTime == -1) { // 未开始
            mBattleTimeView.setText(R.string.pk_no_start);
            return;
        }
        mRemainTime = remainTime;
        // Seconds are converted to milliseconds for formatting, e.g. 125 becomes 125000.
        long mills = remainTime * 1000L;
        mBattleTimeView.setText(TimeUtil.getMinSecTimeTip(mills));
        MLog.info(this, "%s:%d", "remainTime", remainTime);

    }

    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onMidaTiaStatusChange(IYYLoveCallback_onMidaTiaStatusChange_EventArgs eventArgs) {

        int newStatus = eventArgs.newStatus;
        int oldStatus = eventArgs.oldStatus;


        MLog.info("PKPanelView", "onMidaTiaStatusChange: oldStatus" + oldStatus + "  newStatus" + newStatus);
        mGameStatus = newStatus;
        // Leaving status 1 resets skill baselines, avatars and the clock; entering status 1 asks
        // the model for team info, which later arrives as an info event.
        if (oldStatus == 1 && newStatus != 1) {
            resetView();
        }
        if (oldStatus != 1 && newStatus == 1) {
            //拉取还需要信息
            mEngagementModel.queryBattleGroupTeamInfo();
        }
    }

    private void resetView() {
        for (ViewHolder viewHolder : mViewHolders) {
            viewHolder.skill = 0;
            // Back to -1 so the first skill value of the next battle sets a baseline instead of
            // triggering the animation.
            viewHolder.oldSkill = -1;
            viewHolder.enterImageView.setImageResource(0);
            viewHolder.enterImageView.setVisibility(GONE);
        }
        mBattleTimeView.setText("00:00");
    }


    @BusEvent(busName = "yylovemodel", busType = 1)
    public void onTeamCallBack(IYYLoveCallback_onMyTeamChange_EventArgs eventArgs) {

        Types.TResponseCode responseCode = CydeMexTypesWrapperKt.toTResponseCode(eventArgs.code);

        // On success every team's marker is hidden first, so the avatar shows only on the team
        // just joined; the listed failure codes show a toast and leave the view unchanged, and any
        // other code does nothing.
        if (responseCode == Types.TResponseCode.kRespOK) {
            for (ViewHolder viewHolder : mViewHolders) {
                viewHolder.enterImageView.setImageResource(0);
                viewHolder.enterImageView.setVisibility(GONE);
            }
            ViewHolder viewHolder = getTeamHolder(eventArgs.team);
            if (viewHolder != null) {
                showMyTeam(viewHolder);
            }
        } else if (responseCode == Types.TResponseCode.kRespAlreadyJoinBattleGroup) {// 已经加入该战队
            MFToastUtil.showToast("你已经加入这个战队啦");
        } else if (responseCode == Types.TResponseCode.kRespCanntJoinOppositeTeam) {// 给对手赠送礼物没成功，不能加入该战队
            MFToastUtil.showToast("赠送飞吻给对方成员后，才可加入对方战队");
        } else if (responseCode == Types.TResponseCode.kRespActivityLessThan10) {// 活动结束前10分钟，用户不能加入该战队
            MFToastUtil.showToast("活动时间小于10分钟，不能加入战队");
        } else if (responseCode == Types.TResponseCode.kRespActivityNotStartCanntJoinTeam) {// 活动没开始，用户不能加入该战队
            MFToastUtil.showToast("活动未开始不能加入战队");
        } else if (responseCode == Types.TResponseCode.kRespGuestCanntJoinTeam) {// 嘉宾身份，用户不能加入该战队
            MFToastUtil.showToast("场上嘉宾不能加入战队");
        } else if (responseCode == Types.TResponseCode.kRespNoCompereCanntJoinBattleGroup) {
            MFToastUtil.showToast("没有主持不能加入战队");
        }
    }

    @Override
    public void onClick(View view) {

    }

    @BusEvent
    public void onSendGift(PkCallBack_onSendGift_EventArgs obj) {
        // The team comes from comparing the receiver name with one fixed name: a match gives
        // yellow, anything else, including a different name, gives green.
        int team = "富贵橙队".equals(obj.info.receiverName) ? YELLOW_TEAM : GREEN_TEAM;
        int skillId = 0;
        // Gift count picks the skill id: 10 gives 1, 30 gives 2, 66 gives 3, 188 gives 4, and any
        // other count, e.g. 20, also gives 1.
        switch ((int) obj.info.giftCount) {
            case 10: {
                skillId = 1;
                break;
            }
            case 30: {
                skillId = 2;
                break;
            }
            case 66: {
                skillId = 3;
                break;
            }
            case 188: {
                skillId = 4;
                break;
            }
            default: {
                skillId = 1;
                break;
            }
        }
        MLog.info(this, "%s team:%d,skill:%d", "onSendGift", team, skillId);
        showGetSkill(team, skillId);
    }

    private void showGetSkill(int team, long skillId) {
        // Posted on the default bus; this panel's binder does not subscribe to this event type.
        RxBus.getDefault().post(new PkCallBack_onShowGetSkill_EventArgs(team, skillId));
    }


    private EventBinder mPKPanelViewSniperEventBinder;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The binder is created once and reused across attach cycles; bindEvent returns early
        // while already bound.
        if (mPKPanelViewSniperEventBinder == null) {
            mPKPanelViewSniperEventBinder = new PKPanelView$$EventBinder();
        }
        mPKPanelViewSniperEventBinder.bindEvent(this);
        // A tip still flagged as shown gets a fresh three-second dismissal, since detaching
        // cancelled the earlier one.
        if (mYellowShow) {
            mHandler.postDelayed(mYellowDismiss, 3000);
        }
        if (mGreenShow) {
            mHandler.postDelayed(mGreenDismiss, 3000);
        }
    }
}
