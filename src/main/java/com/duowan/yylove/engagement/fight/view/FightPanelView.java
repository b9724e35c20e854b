/*
 * Renders a two-team battle panel: charm count and level progress, weapon level ticker, a skill
 * icon with a circular countdown, team member counts, the battle clock and a punishment tip, plus
 * the left team's join entry. Callers push server state through updateTeamKeyInfo, which caches
 * each team's weapon, skill and card info in SparseArrays keyed by team and then redraws both
 * ViewHolders through updateTeamView. Skill changes play one shared SVGA animation and start a
 * per-team one-second timer stored in mWeaponProgressDis. Skill taps and obtained skills are
 * forwarded as RxBus events. resetTeamView, also run on detach, stops every timer and animation
 * and clears the per-team skill memory.
 */
package com.duowan.yylove.engagement.fight.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.cydemex.mobile.gamewidget.CircleProgressView;
import com.duowan.cydemex.common.view.MultiScrollNumber;
import com.duowan.cydemex.engagement.fight.view.CountDownView;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.pkpattern.PKHelper;
import com.duowan.cydemex.fight.eventarg.IYYLoveCallback_onShowGetSkill_EventArgs;
import com.duowan.cydemex.fight.eventarg.IYYLoveCallback_onShowPKSkill_EventArgs;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import nativemap.java.Types;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FightPanelView extends FrameLayout {
    private static final String TAG = "FightPanelView";
    private static final int YELLOW_TEAM = 0;
    private static final int MY_TEAM = YELLOW_TEAM;
    private static final int GREEN_TEAM = 1;
    /**
     * Full scale of the skill countdown in seconds; a remaining time above this is capped so the
     * ring starts full, and each one-second tick removes 1/120 of it.
     */
    public static final int SKILL_TIME = 120;//技能持续时间
    /**
     * Holds exactly two holders, keyed by YELLOW_TEAM (0) and GREEN_TEAM (1); every per-team loop
     * and lookup goes through these keys.
     */
    private SparseArray<ViewHolder> mTeamViewHolders = new SparseArray<>();
    private View mBottomLayout;
    private TextView mBattleTimeView;
    private CountDownView mCountDownView;
    private TextView mChengfaTxtView;
    private View mChengfaLayout;
    private int mGameStatus;
    private Relay<Integer> mUpdateTeamViewRelay;
    /**
     * Latest server info per team, replaced on each updateTeamKeyInfo and read by updateTeamView
     * and the skill click handler; a missing or null entry makes that part of the team view keep
     * its old state.
     */
    private SparseArray<FtsAllaDor.AllaDorWeaponInfo> mTeamWeaponInfos = new SparseArray<>();
    private SparseArray<FtsAllaDor.AllaDorDragonSkillInfo> mTeamSkillInfos = new SparseArray<>();
    private SparseArray<FtsAllaDor.AllaDorDragonCardUid> mTeamCardInfos = new SparseArray<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private View.OnClickListener mOnPunishmentClickListener;
    private SVGAImageView mSvgaImageView;
    /**
     * At most one running countdown per holder; ViewHolder keeps Object equality, so entries are
     * keyed by holder identity, and disposeWeaponProgress is the only place entries are removed.
     */
    private Map<ViewHolder, Disposable> mWeaponProgressDis = new HashMap<>();//技能倒计时

    public FightPanelView(@NonNull Context context) {
        this(context, null);
    }

    public FightPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.cydemex_fight_team_battle_panel, this, true);
        findView(contentView);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The CompositeDisposable only holds the relay subscription; skill timers live in
        // mWeaponProgressDis and are stopped by resetTeamView.
        mCompositeDisposable.dispose();
        resetTeamView();
    }

    private void findView(View contentView) {
        mBottomLayout = contentView.findViewById(R.id.battle_bottom);
        mBattleTimeView = contentView.findViewById(R.id.tv_battle_time);
        mChengfaTxtView = contentView.findViewById(R.id.chengfa_tip);
        mChengfaLayout = contentView.findViewById(R.id.chengfa_layout);
        mCountDownView = contentView.findViewById(R.id.countdown_num);

        // The left (yellow) holder also acts as MY_TEAM, so the join entry and the user's own
        // portrait belong to it.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.team = YELLOW_TEAM;
        viewHolder.charmCountView = contentView.findViewById(R.id.tv_yellow_charm_count);
        viewHolder.charmProgress = contentView.findViewById(R.id.progress_yellow);
        viewHolder.weaponIcon = contentView.findViewById(R.id.iv_yellow_skill);
        viewHolder.weaponLevel = contentView.findViewById(R.id.tv_yellow_level);
        viewHolder.weaponProgress = contentView.findViewById(R.id.progress_yellow_skill);
        viewHolder.skillContainer = contentView.findViewById(R.id.yellow_skill_svga_wrap);
        viewHolder.enterTeamView = contentView.findViewById(R.id.enter_battle_yellow);
        viewHolder.teamCountView = contentView.findViewById(R.id.yellow_team_count);
        viewHolder.enterImageView = contentView.findViewById(R.id.iv_enter_yellow_portrait);

        mTeamViewHolders.put(viewHolder.team, viewHolder);

        ViewHolder viewHolder2 = new ViewHolder();
        viewHolder2.team = GREEN_TEAM;
        viewHolder2.charmCountView = contentView.findViewById(R.id.tv_green_charm_count);
        viewHolder2.charmProgress = contentView.findViewById(R.id.progress_green);
        viewHolder2.weaponIcon = contentView.findViewById(R.id.iv_green_skill);
        viewHolder2.weaponLevel = contentView.findViewById(R.id.tv_green_level);
        viewHolder2.weaponProgress = contentView.findViewById(R.id.progress_green_skill);
        viewHolder2.skillContainer = contentView.findViewById(R.id.green_skill_svga_wrap);
        viewHolder2.enterTeamView = contentView.findViewById(R.id.enter_battle_green);
        // The right team's entry is display-only: disabled and its portrait hidden, and initView
        // attaches a join listener only for the yellow key.
        viewHolder2.enterTeamView.setEnabled(false);
        viewHolder2.teamCountView = contentView.findViewById(R.id.green_team_count);
        viewHolder2.enterImageView = contentView.findViewById(R.id.iv_enter_green_portrait);
        viewHolder2.enterImageView.setVisibility(GONE);//右边只显示，没有点击进入事件

        mTeamViewHolders.put(viewHolder2.team, viewHolder2);
    }


    private void initView() {
        mBattleTimeView.setText("00:00");
        mCountDownView.setScaleX(0.9f);
        mCountDownView.setScaleY(0.9f);
        mChengfaLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPunishmentClickListener != null) {
                    mOnPunishmentClickListener.onClick(v);
                }
            }
        });

        for (int i = 0; i < mTeamViewHolders.size(); i++) {
            final ViewHolder viewHolder = mTeamViewHolders.valueAt(i);
            int key = mTeamViewHolders.keyAt(i);
            //set charm
            viewHolder.charmCountView.setTextColors(R.color.white);
            // Posted so it runs after layout, when the charm view has a measured width; if the
            // width is still 0, only the starting text is set and the size is left unchanged.
            viewHolder.charmCountView.post(new Runnable() {
                @Override
                public void run() {
                    if (viewHolder == null || viewHolder.charmCountView == null) {
                        return;
                    }
                    if (viewHolder.charmCountView.getWidth() != 0) {
                        // The font target grows with the view width, for example 210 px wide gives
                        // 210 / 7 + 14 = 44 px, which adjustTextSize applies only if it is below
                        // 13 dp.
                        int width = viewHolder.charmCountView.getWidth() / 7 + 14;
                        adjustTextSize(width, viewHolder.charmCountView);
                    } else {
                        viewHolder.charmCountView.setStartNumber(getContext().getString(R.string.cydemex_pk_panel_charm));
                    }
                }
            });

            //set weapon level
            viewHolder.weaponLevel.setCharacterLists(TickerUtils.provideNumberList());
            viewHolder.weaponLevel.setAnimationInterpolator(new LinearInterpolator());
            viewHolder.weaponLevel.setText("0");


            if (key == YELLOW_TEAM) {//黄党，自己可以加入
                viewHolder.enterTeamView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Network is checked before login; without a connection the user sees a
                        // toast and neither a join request nor the login screen is started.
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtil.showNetworkError(getContext());
                            return;
                        }
                        if (LoginApi.INSTANCE.isUserLogin()) {
                            // The join request is sent only if the fight model is currently
                            // available; otherwise the tap does nothing further.
                            LoveModelManager.getOptionalModel(FenreNiaFightModel.class).notNull(new CompatOptional.Function<FenreNiaFightModel>() {
                                @Override
                                public void apply(FenreNiaFightModel fenreNiaFightModel) {
                                    fenreNiaFightModel.joinAllaDorTeamReq();
                                }
                            });
                        } else {
                            LoginNewActivity.navigateForm(getContext());
                        }
                    }
                });
            }
            viewHolder.weaponIcon.setOnClickListener(new OnSkillBtnClickListener());
        }

        // Serialized so values can be pushed from any thread; throttleFirst keeps the first value
        // in each 100 ms window and the redraw runs on the main thread, so bursts cause at most
        // one updateTeamView per window.
        mUpdateTeamViewRelay = PublishRelay.<Integer>create().toSerialized();
        mCompositeDisposable.add(mUpdateTeamViewRelay.throttleFirst(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        updateTeamView();
                    }
                }));
    }


    /**
     * 刷新左侧我的入队信息
     *
     * @param isInQueue
     */
    public void updateMyTeamView(boolean isInQueue) {
        MLog.info(TAG, "updateMyTeamView:" + isInQueue);
        // Always clearing first makes the call idempotent: the entry button shows when not queued,
        // and the portrait replaces it when queued.
        clearAndHideMyTeamView();
        if (isInQueue) {
            showMyTeam();
        }
    }


    /**
     * 显示惩罚倒计时
     *
     * @param numDays
     */
    public void updatePunishmentCountDown(@IntRange(from = 0L, to = 999L) int numDays) {
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.updateNum(numDays);
    }


    /**
     * 显示比赛时长
     *
     * @param battleTimeS
     */
    public void updateCountDown(long battleTimeS) {
        // Both -1 and 0 mean no running clock; any other value is seconds and is converted to
        // milliseconds for formatting, so 75 becomes 75000 ms.
        if (battleTimeS == -1 || battleTimeS == 0) {
            mBattleTimeView.setText("00:00");
        } else {
            mBattleTimeView.setText(PKHelper.getMinSecTimeTip(battleTimeS * 1000));
            Log.i("FightDebug", "--开始显示时间" + PKHelper.getMinSecTimeTip(battleTimeS * 1000));
        }
    }

    /**
     * 显示惩罚信息
     *
     * @param punishmentTxt
     */
    public void updatePunishmentView(@NonNull String punishmentTxt) {
        mChengfaLayout.setVisibility(VISIBLE);
        mChengfaTxtView.setText(getPunishmentSpannable(punishmentTxt));
    }

    private Spannable getPunishmentSpannable(@NonNull String punishmentTxt) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("本场惩罚: ");
        spannable.append(punishmentTxt);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#80ffffff"));
        // The prefix "本场惩罚: " is exactly six characters (four ideographs, a colon and a space), so
        // the span colours only the prefix and leaves the punishment text in the view's default
        // colour.
        spannable.setSpan(foregroundColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * 更新队伍关键信息
     */
    public void updateTeamKeyInfo(@NonNull FtsAllaDor.AllaDorKeyInfo keyInfo) {
        MLog.debug(TAG, "updateTeamKeyInfo :" + keyInfo);
        // The status is kept for updateTeamView, which lets a skill countdown keep running only
        // while the status equals 2.
        mGameStatus = keyInfo.getStatus();
        // Weapon and skill maps are cleared while the card map is only overwritten; since both
        // keys are written again right after, the result is the same, and null values from keyInfo
        // are skipped during drawing.
        mTeamWeaponInfos.clear();
        mTeamSkillInfos.clear();

        mTeamWeaponInfos.put(YELLOW_TEAM, keyInfo.leftWeaponInfo);
        mTeamWeaponInfos.put(GREEN_TEAM, keyInfo.rightWeaponInfo);
        mTeamSkillInfos.put(YELLOW_TEAM, keyInfo.leftSkillInfo);
        mTeamSkillInfos.put(GREEN_TEAM, keyInfo.rightSkillInfo);

        mTeamCardInfos.put(YELLOW_TEAM, keyInfo.leftDragonCardUid);
        mTeamCardInfos.put(GREEN_TEAM, keyInfo.rightDragonCardUid);
        // Redraws directly on the caller's thread rather than through the throttled relay, so
        // callers must be on the main thread.
        updateTeamView();

    }


    /**
     * 更新队伍信息
     */
    private void updateTeamView() {
        // For each team, cards update the member count, weapon info updates charm and level, and
        // skill info updates icon, animation and countdown; each part is drawn only if its info is
        // present.
        for (int i = 0; i < mTeamViewHolders.size(); i++) {
            int key = mTeamViewHolders.keyAt(i);
            ViewHolder viewHolder = mTeamViewHolders.get(key);
            FtsAllaDor.AllaDorWeaponInfo weaponInfo = mTeamWeaponInfos.get(key);
            FtsAllaDor.AllaDorDragonSkillInfo skillInfo = mTeamSkillInfos.get(key);
            FtsAllaDor.AllaDorDragonCardUid cardInfo = mTeamCardInfos.get(key);

            if (viewHolder != null) {
                if (null != cardInfo) {
                    updateTeamCountView(viewHolder, cardInfo.getNumberOfTeams());
                }
                if (null != weaponInfo) {
                    updateCharmView(viewHolder, weaponInfo);
                }
                if (null != skillInfo) {
                    updateSkillView(viewHolder, skillInfo);
                    // Runs after updateSkillView, so in any status other than 2 a countdown it
                    // just started is cancelled at once and the ring is emptied.
                    if (mGameStatus != 2) {
                        //set progress
                        disposeWeaponProgress(viewHolder);
                        viewHolder.weaponProgress.setProgress(0);
                    }
                }
            }
        }
    }

    /**
     * 更新战斗队伍人数
     *
     * @param viewHolder
     * @param count
     */
    private void updateTeamCountView(@NonNull ViewHolder viewHolder, long count) {
        // Counts above 99 are capped for display, so 150 shows as "99"; smaller values, including
        // 0, are shown as they are.
        viewHolder.teamCountView.setText(String.valueOf(count > 99 ? 99 : count));
    }

    /**
     * 更新魅力值
     *
     * @param viewHolder
     * @param weaponInfo
     */
    private void updateCharmView(@NonNull ViewHolder viewHolder, @NonNull FtsAllaDor.AllaDorWeaponInfo weaponInfo) {

        // 显示魅力值
        String countStr = PKHelper.formatCharmCount(weaponInfo.getCharm());
        viewHolder.charmCountView.setNumber(countStr);


        // The bar shows progress within the current level, not total charm.
        viewHolder.charmProgress.setProgress(weaponInfo.getLevelPercent());//武器升级每级的进度条

        // The ticker text changes only when the level changes; since lastWeaponLevelNum starts at
        // 0 and the ticker starts at "0", a level of 0 never sets the text again.
        if (viewHolder.lastWeaponLevelNum != weaponInfo.getLevel()) {
            viewHolder.lastWeaponLevelNum = weaponInfo.getLevel();
            viewHolder.weaponLevel.setText(String.valueOf(weaponInfo.getLevel()));
        }

    }


    /**
     * 刷新技能
     *
     * @param viewHolder
     * @param skillInfo
     */
    private void updateSkillView(ViewHolder viewHolder, FtsAllaDor.AllaDorDragonSkillInfo skillInfo) {
        viewHolder.skill = skillInfo.getDragonSkillType();
        //消除技能锁和播放技能动画
        viewHolder.weaponIcon.setImageResource(PKHelper.getLockSkillIconId(skillInfo.getDragonSkillType(), false));
        viewHolder.curSkillEndTime = skillInfo.getSkillEndTime();
        // The switch animation plays only for a non-zero skill that differs from the last non-zero
        // skill seen; while oldSkill is -1 (initially and after reset) the first skill is only
        // recorded. Because disposeWeaponProgress zeroes lastSkillEndTime, the countdown check
        // below then starts a fresh timer even if the end time did not change.
        if (viewHolder.skill != 0 && (viewHolder.skill != viewHolder.oldSkill) && viewHolder.oldSkill != -1/*noSkill*/) {
            disposeWeaponProgress(viewHolder);
            viewHolder.weaponProgress.setProgress(0);
            playSkillAnim(viewHolder);
        }
        //技能倒计时
        if (skillInfo.getDragonSkillType() != 0 && viewHolder.curSkillEndTime > 0 &&
                viewHolder.curSkillEndTime != viewHolder.lastSkillEndTime) {

            // Disposing also zeroes lastSkillEndTime, so the new end time must be stored after
            // this call, not before.
            disposeWeaponProgress(viewHolder);
            viewHolder.lastSkillEndTime = viewHolder.curSkillEndTime;

            LoveEngagementModel loveEngagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
            long mServerTimeNow = loveEngagementModel != null ? loveEngagementModel.getMServerTimeDeltaS() : 0;

            // The value is in seconds: local epoch seconds shifted by the model's server time
            // delta, or by 0 when the model is unavailable, so it can be compared with the
            // server's skill end time.
            long timeCurrentTimeMillis = System.currentTimeMillis() / 1000 + mServerTimeNow;

            final long remainTime = skillInfo.getSkillEndTime() - timeCurrentTimeMillis;
            if (remainTime > 0) {

                Disposable disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            // Example: 200 s remaining caps to 120, so the first tick one second
                            // later shows 119/120; 30 s remaining starts at 30 and first shows
                            // 29/120, a ring already mostly empty.
                            private long countdown = (remainTime > SKILL_TIME ? SKILL_TIME : remainTime);
                            float percent = 0;

                            @Override
                            public void accept(Long aLong) throws Exception {
                                countdown--;
                                percent = (float) countdown / SKILL_TIME;
                                viewHolder.weaponProgress.setProgress(percent);
                                // The timer stops itself at zero, which also removes its map entry
                                // and clears lastSkillEndTime.
                                if (countdown == 0) {
                                    disposeWeaponProgress(viewHolder);
                                }
                            }
                        }, Functions.ERROR_CONSUMER);
                mWeaponProgressDis.put(viewHolder, disposable);
            } else {
                disposeWeaponProgress(viewHolder);
                viewHolder.weaponProgress.setProgress(0);
            }


        } else if (skillInfo.getDragonSkillType() == 0 || viewHolder.curSkillEndTime == 0) {
            disposeWeaponProgress(viewHolder);
            viewHolder.weaponProgress.setProgress(0);
        }

        // oldSkill ignores updates with no skill, so a team that goes from skill 3 to no skill and
        // back to 3 does not replay the switch animation.
        if (viewHolder.skill != 0)
            viewHolder.oldSkill = viewHolder.skill;
    }

    private void disposeWeaponProgress(ViewHolder viewHolder) {
        Disposable disposable = mWeaponProgressDis.remove(viewHolder);
        // Clearing lastSkillEndTime makes the next update with any positive end time start a new
        // countdown.
        viewHolder.lastSkillEndTime = 0;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 调整文字大小
     *
     * @param textWidth
     * @param charmCountView
     */
    private void adjustTextSize(int textWidth, MultiScrollNumber charmCountView) {
        // Only shrinks: the computed width is used as a font size, converted from px to dip, when
        // it is under 13 dp; otherwise the view keeps its configured size.
        if (getContext() != null && textWidth < DimensionUtil.dipToPx(getContext(), 13f)) {

            charmCountView.setTextSize(DimensionUtil.pxToDip(getContext(), textWidth));
        }
        charmCountView.setStartNumber(getContext().getString(R.string.cydemex_pk_panel_charm));
    }

    public boolean isMyTeamShown() {
        ViewHolder viewHolder = getTeamViewHolder(MY_TEAM);
        if (null != viewHolder) {
            // The portrait is visible only after showMyTeam, and clearAndHideMyTeamView hides it,
            // so its visibility stands for the queued state.
            return viewHolder.enterImageView.getVisibility() == VISIBLE;
        }
        return false;
    }


    /**
     * 清除左侧我的耍帅入口
     */
    private void clearAndHideMyTeamView() {
        ViewHolder viewHolder = getTeamViewHolder(MY_TEAM);
        if (null != viewHolder) {
            // Clearing the image first keeps a previous portrait from flashing when the view is
            // shown again.
            viewHolder.enterImageView.setImageResource(0);
            viewHolder.enterImageView.setVisibility(GONE);
            viewHolder.enterTeamView.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化或者修改我的战斗信息
     */
    private void showMyTeam() {

        ViewHolder viewHolder = getTeamViewHolder(MY_TEAM);
        if (null != viewHolder) {
            viewHolder.enterTeamView.setVisibility(GONE);
            viewHolder.enterImageView.setVisibility(VISIBLE);
            // The portrait comes from the logged-in uid's base info; if that info is not loaded
            // yet the portrait stays visible but empty.
            Types.SPersonBaseInfo sPersonBaseInfo = GlobalAppManager.getModel(EngagementModel.class).getUserBaseInfo(LoginApi.INSTANCE.getUid());

            if (sPersonBaseInfo != null) {
                Image.loadAvatar(sPersonBaseInfo.portrait, viewHolder.enterImageView);
            }
        }
    }


    /**
     * 挑战成功，获取技能
     *
     * @param skillType 技能类型
     */
    public void showGetSkill(int skillType, long totalEffectTime) {
        // The panel shows nothing itself; it only posts the skill type and total effect time on
        // the RxBus for a subscriber to handle.
        RxBus.getDefault().post(new IYYLoveCallback_onShowGetSkill_EventArgs(skillType, totalEffectTime));
    }

    /**
     * 播放技能切换动画
     *
     * @param viewHolder
     */
    private void playSkillAnim(final ViewHolder viewHolder) {
        viewHolder.skillContainer.setVisibility(View.VISIBLE);
        // A single SVGAImageView is created once and moved into the container of the team that
        // animates; Android forbids a view with two parents, so it is detached from the other
        // team's container before being added.
        viewHolder.skillContainer.setBackgroundDrawable(null);
        // A single SVGAImageView is created once and moved into the container of the team that
        // animates. Later animations reuse it.
        if (null == mSvgaImageView) {
            mSvgaImageView = new SVGAImageView(getContext());
        }
        if (mSvgaImageView.getParent() != viewHolder.skillContainer) {
            if (mSvgaImageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mSvgaImageView.getParent()).removeView(mSvgaImageView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            viewHolder.skillContainer.addView(mSvgaImageView, layoutParams);
        }
        // Plays once; on finish the callback is removed and the container hidden, so the last
        // frame does not stay over the skill icon.
        SvgaPlayerNewUtil.playSimpleSvga(mSvgaImageView, R.raw.cydemex_kill_switch, 1,
                new SvgaNewHelper.SimpleSvgaCallBack() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        mSvgaImageView.setCallback(null);
                        closeWeapon(viewHolder);
                    }
                });
    }


    /**
     * One instance per team icon; the tapped team is chosen from the view id.
     */
    private class OnSkillBtnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                ToastUtil.showNetworkError(getContext());
                return;
            }
            int id = v.getId();
            // Any id other than the yellow icon is treated as the green team.
            int clickTeam = id == R.id.iv_yellow_skill ? YELLOW_TEAM : GREEN_TEAM;//点击的是哪个队伍的技能
            FtsAllaDor.AllaDorDragonSkillInfo info = mTeamSkillInfos.get(clickTeam);
            // Before the first updateTeamKeyInfo there is no skill info, and taps are ignored.
            if (null != info) {
                boolean noSkill = info.getDragonSkillType() == 0;
                // With no skill the event carries type 1 and noSkill true; otherwise it carries
                // the team's actual skill type.
                int jishuActiveType = noSkill ? 1 : info.getDragonSkillType();
                RxBus.getDefault().post(new IYYLoveCallback_onShowPKSkill_EventArgs(clickTeam, jishuActiveType, noSkill));
            }
        }


    }

    private void closeWeapon(@NonNull final ViewHolder viewHolder) {
        if (null != mSvgaImageView) {
            mSvgaImageView.stopAnimation();
        }
        viewHolder.skillContainer.setVisibility(View.GONE);
    }

    /**
     * Also called from onDetachedFromWindow; setting oldSkill to -1 makes the first skill after a
     * reset be recorded without the switch animation.
     */
    public void resetTeamView() {
        mBattleTimeView.setText("00:00");
        for (int i = 0; i < mTeamViewHolders.size(); i++) {
            ViewHolder viewHolder = mTeamViewHolders.valueAt(i);
            if (null != viewHolder) {
                closeWeapon(viewHolder);
                disposeWeaponProgress(viewHolder);
                viewHolder.weaponProgress.setProgress(0f);
                viewHolder.oldSkill = -1;
            }
        }
    }

    @Nullable
    private ViewHolder getTeamViewHolder(int team) {
        return (null != mTeamViewHolders) ? mTeamViewHolders.get(team) : null;
    }

    public int getBottomLayoutHeight() {
        // Falls back to 12 dp only if the bottom layout is missing; before layout the real view
        // reports height 0.
        return (null != mBottomLayout) ? mBottomLayout.getHeight() : DimensionUtil.dipToPx(getContext(), 12f);
    }

    public void hidePunishmentCountDownView() {
        mCountDownView.setVisibility(GONE);
    }

    public void setOnPunishmentClickListener(OnClickListener punishmentClickListener) {
        this.mOnPunishmentClickListener = punishmentClickListener;
    }

    /**
     * View references are bound once in findView; the fields below them are per-team memory used
     * by updateSkillView and updateCharmView to detect changes between updates.
     */
    static class ViewHolder {
        MultiScrollNumber charmCountView;
        ProgressBar charmProgress;
        CircleImageView weaponIcon;
        TickerView weaponLevel;
        CircleProgressView weaponProgress;
        FrameLayout skillContainer;
        TextView enterTeamView;
        TextView teamCountView;
        CircleImageView enterImageView;

        /**
         * skill is the latest skill type, with 0 meaning none; oldSkill is the last non-zero type,
         * and -1 means none has been seen since creation or reset.
         */
        int skill;
        long curSkillEndTime;
        /**
         * End time the running countdown was started for; 0 whenever no timer is active, because
         * disposeWeaponProgress clears it.
         */
        long lastSkillEndTime;
        int oldSkill = -1;
        int team;

        int lastWeaponLevelNum;
    }
}
