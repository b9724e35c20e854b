/*
 * A seat view for the fight room. It inflates its layout, binds child views through ButterKnife,
 * and shows the avatar, name, number, gender badge and SVGA effects: a weapon animation that
 * WeaponTask replays every 15 s on the main thread, plus alarm, death, revive and lead-ring
 * animations. The seat and weapon players share mSvgaId, which records the animation last started
 * and decides what may play next; mDead, mAlarming and isShowingDeathAnim block weapon and lead
 * effects. One reused callback turns the end of a death or revive animation into setDeath state.
 * Attaching binds the event binder; detaching clears all state, tasks and observers.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.event.HideForType;
import com.duowan.cydemex.engagement.event.HideLeadingRing_EventArgs;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.cydemex.mobile.widget.RippleBackground;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p/>
 * Avatar of fight room
 */
public class FightSeat extends RelativeLayout {


    private static final String TAG = "FightSeat";

    /**
     * Created on the first attach and kept; bound on every attach and unbound on every detach.
     */
    private EventBinder mFightSeatSniperEventBinder;
    @BindView(R.id.guest_avatar_rippleBackground)
    RippleBackground mRippleBackground;
    @BindView(R.id.rich_bg)
    View mRichBg;
    @BindView(R.id.guest_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.gender)
    TextView mGenderTV;
    @BindView(R.id.guest_avatar_GiftBackground)
    FrameLayout mGiftLight;
    @BindView(R.id.pk_avatar_name)
    TextView mGuestName;
    @BindView(R.id.seat_svga)
    SVGAImageView mSeatSvga;
    @BindView(R.id.lead_ring)
    SVGAImageView mLeadRingView;
    @BindView(R.id.death_view)
    View mDeathView;
    @BindView(R.id.mvp)
    View mMvpView;
    @BindView(R.id.weapon_svga)
    SVGAImageView mWeaponSvga;


    @BindView(R.id.avatar_container)
    public RelativeLayout mAvatarContainer;


    /**
     * Stays MAN until updateGenderView sets it.
     */
    public GuestAvatar.Gender mGender = GuestAvatar.Gender.MAN;

    /**
     * Last URL passed to setAvatar, which may be null; clean resets it to empty.
     */
    String mUrl = "";

    /**
     * Zero marks an empty seat; alarm, weapon, lead and revive effects all require a nonzero uid.
     */
    public long mUid;

    /**
     * False at construction, so initView draws a 2 dp border and hides the rich background.
     */
    private boolean mIsRicher;

    /**
     * Set by any setDeath(true) and cleared only by clearDecorate; revive requires it.
     */
    private boolean mIsDeaded; //是否死亡的

    /**
     * Makes showLeadAnim ignore a repeat lead request, and lets WeaponTask show the ring again.
     */
    boolean mLead; //是否是队长

    private AlarmTask mAlarmTask = new AlarmTask(); //警报task


    /**
     * Both shorter constructors chain down to the three-argument one with R.layout.fight_avatar.
     */
    public FightSeat(Context context) {
        this(context, null);
    }

    public FightSeat(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.fight_avatar);
    }

    /**
     * Plays the weapon SVGA once when allowed and then reposts itself after 15 s, so the loop ends
     * only when a removeRunnableFromMainThread call removes it.
     */
    private class WeaponTask implements Runnable {

        /**
         * Resource id from getWeaponResId; 0 means there is nothing to play.
         */
        int mWeaponId;

        @Override
        public void run() {
            if (mWeaponId != 0 && !mDead && !mAlarming) {
                showWeaponOrAvatarAnimator(mWeaponSvga, mWeaponId, 1);
                // mLevel is the seat's last weapon level, so a lead seat with a nonzero level gets
                // its ring shown again on each tick.
                if (mLead && mLevel != 0) {
                    mLeadRingView.setVisibility(VISIBLE);
                    mLeadRingView.startAnimation();
                }
            }
            // The repost happens even while the seat is dead or alarming; those ticks play
            // nothing.
            YYTaskExecutor.postToMainThread(this, 15 * 1000);

        }

        void setWeaponId(int weaponId) {
            mWeaponId = weaponId;
        }
    }

    private WeaponTask mSvgaTask;

    public FightSeat(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, which looks the children up; initView comes
        // after binding because setRich touches mAvatar and mRichBg.
        LayoutInflater.from(context).inflate(layoutId, this, true);

        ButterKnife.bind(this, this);
        NotificationCenter.INSTANCE.addObserver(this);

        initView();
        setEnabled(false);
        mSvgaTask = new WeaponTask();

    }


    protected void initView() {
        setRich(mIsRicher);
    }


    /**************************************************/
//                           internal animation/svga control
    /*************************************************/


    boolean isShowingDeathAnim; //是否正在播放死亡动画

    /**
     * True once the full death state is applied. It blocks weapon, alarm and lead effects, and
     * revive requires it.
     */
    boolean mDead;
    boolean mAlarming;
    boolean inChorus;

    /**
     * Shown as text in the gender badge and written to log lines.
     */
    int mNumber;


    /**
     * 设置号码
     *
     * @param num
     */
    public void setNumber(int num) {
        mNumber = num;
        mGenderTV.setText(String.valueOf(mNumber));
    }


    /**
     * 开始呼吸警报
     */
    public void startAlarm(boolean isAlarming) {
        // Turning a running alarm off stops the seat animation; every call then stores the new
        // flag and goes on to showAlarmUntilDead.
        if (mAlarming && !isAlarming) {
            syncWeapon();
            stopSeatSvga();
        }
        mAlarming = isAlarming;
        showAlarmUntilDead();
    }

    private void showAlarmUntilDead() {
        // The alarm animation plays only when the alarm is on, the seat is occupied and the player
        // is not dead.
        if (mAlarming && mUid != 0 && !mDead) {
            MLog.info(TAG, "startAlarm seat: %d uid : %d", mNumber, mUid);
            showAvatarAnimator(R.raw.newalarm, 0);
            YYTaskExecutor.postToMainThread(mAlarmTask, 300);
        }
        YYTaskExecutor.removeRunnableFromMainThread(mAlarmTask);
    }

    private class AlarmTask implements Runnable {

        @Override
        public void run() {
            showAlarmUntilDead();
        }
    }


    /**
     * Last level passed to useWeapon, stored even when the weapon is blocked; clearDecorate resets
     * it.
     */
    private int mLevel;

    /**
     * 使用武器进行攻击
     *
     * @param level 武器等级
     */
    public void useWeapon(int level, boolean alwaysShow) {
        // Nothing is played or stopped while the seat is alarming or dead.
        mLevel = level;
        if (!mAlarming && !mDead) {
            int weaponResId = getWeaponResId(level);
            if (level == 0) {
                stopWeaponPlaying();
                // Level 0 stops the weapon loop. mSvgaId is kept when it holds the death, alarm or
                // revive animation, so those keep blocking new animations.
                if (!(mSvgaId == R.raw.death || mSvgaId == R.raw.newalarm || mSvgaId == R.raw.newrevive)) {
                    mSvgaId = 0;
                }
            } else {
                // An empty seat, or an unmapped level such as 8 (which gives 0), leaves everything
                // as it was.
                if (mUid == 0 || weaponResId == 0) {
                    return;
                }
                // Restarts only for a different animation or when alwaysShow is set. Example:
                // useWeapon(3, false) twice does nothing the second time because mSvgaId already
                // holds level3. run() plays the animation right away and queues the next tick.
                if (mSvgaId != weaponResId || alwaysShow) {
                    YYTaskExecutor.removeRunnableFromMainThread(mSvgaTask);
                    mSvgaTask.setWeaponId(weaponResId);
                    mSvgaTask.run();
                    MLog.info(TAG, "user new weapon level %d", level);
                }
            }
        }
    }


    /**
     * Resource id of the last animation started by showWeaponOrAvatarAnimator, shared by the seat
     * and weapon players; 0 means none. While it holds death or revive, every new animation is
     * refused.
     */
    private int mSvgaId;

    public void setWeaponSvgaPosition(boolean isLeft) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mWeaponSvga.getLayoutParams();
        // The negative margin pulls the weapon back over the avatar by pk_weapon_margin.
        int marginOut = getResources().getDimensionPixelOffset(R.dimen.pk_weapon_margin) * -1;
        int margintop = getResources().getDimensionPixelOffset(R.dimen.rhythm_5);
        // A left seat places the weapon right of the avatar; a right seat places it on the left
        // with the margins mirrored.
        if (isLeft) {
            layoutParams.addRule(RIGHT_OF, R.id.guest_avatar);
            layoutParams.setMargins(marginOut, margintop, 0, 0);
        } else {
            layoutParams.addRule(LEFT_OF, R.id.guest_avatar);
            layoutParams.setMargins(0, margintop, marginOut, 0);
        }
        mWeaponSvga.setLayoutParams(layoutParams);
    }


    /**
     * 头像成为领导, 显示领导光圈等光效
     *
     * @param lead  true 队长, falst 取消队长身份
     * @param level 队长等级
     */
    public void showLeadAnim(boolean lead, int level) {
        // Returns when a lead seat is asked to lead again, when the seat is empty, or when it is
        // dead, so a level change alone never replays the ring.
        if ((mLead && lead)
                || mUid == 0 || mDead) {
            return;
        }
        MLog.info(TAG, "showLeadAnim lead %b level %d", lead, level);

        mLead = lead;

        if (mLead) {
            // Lead with level 0 or below hides the ring but still leaves mLead true.
            if (level <= 0) {
                stopLeadRingEffect();
                return;
            }
            stopSeatSvga();
            mLeadRingView.setVisibility(VISIBLE);
            mLeadRingView.stopAnimation();
            int ringId = getRingResId(level);
            // Levels below 4 use lead_normal and higher levels use lead_high; the ring hides
            // itself when the helper reports that it has finished.
            SvgaNewHelper.playAvatarSvga(mLeadRingView, ringId, 0, new SvgaNewHelper.SimpleSvgaCallBack() {
                @Override
                public void onFinished() {
                    stopLeadRingEffect();
                }
            });
        } else {
            stopLeadRingEffect();
        }
    }

    /**
     * Detaches the callback, stops and hides the ring; mLead is not changed.
     */
    private void stopLeadRingEffect() {
        //关闭回调
        mLeadRingView.setCallback(null);
        mLeadRingView.stopAnimation(true);
        mLeadRingView.setVisibility(GONE);
    }

    @BusEvent
    public void onOffSeat(final HideLeadingRing_EventArgs event) {
        if (event == null) {
            return;
        }
        if (event.getType() == HideForType.OFFSEAT_IN_END) {
            if (mUid == LoginApi.INSTANCE.getUid())
                stopLeadRingEffect();
        } else if (event.getType() == HideForType.TEAM_FIGHT_END) {
            if (mUid == LoginApi.INSTANCE.getUid())
                stopLeadRingEffect();
        }
    }

    /**
     * 播放复活动画
     */
    public void revive() {
        // Requires the full death state and an occupied seat; the reused callback clears the death
        // state when the revive animation finishes.
        if (mDead && mUid != 0 && mIsDeaded) {
            MLog.info(TAG, "revive seat : %d uid : %d", mNumber, mUid);
            showAvatarAnimator(R.raw.newrevive, 1);
        }
    }


    /**
     * 显示死亡动画
     */
    public void showDeathAnimator() {
        // isShowingDeathAnim blocks a second start and makes setDeath(true) return early until the
        // callback settles the state.
        if (!mDead && !isShowingDeathAnim) {
            isShowingDeathAnim = true;
            MLog.info(TAG, "showDeathAnimator seat : %d uid : %d", mNumber, mUid);
            showAvatarAnimator(R.raw.death, 1);
        }
    }

    /**
     * 播放大头像动画
     *
     * @param svgaId 资源id
     * @param loops  循环次数
     */
    private void showAvatarAnimator(final int svgaId, int loops) {
        // Stopping both players also removes any pending WeaponTask tick before the seat animation
        // starts.
        stopAllPlaying();
        showWeaponOrAvatarAnimator(mSeatSvga, svgaId, loops);
    }

    /**
     * 动画状态回调
     */
    private SvgaNewHelper.SimpleSvgaCallBack mReusedSvgaCallBack = new SvgaNewHelper.SimpleSvgaCallBack() {
        @Override
        public void onStep(int frame, double percentage) {
            super.onStep(frame, percentage);
            //死亡动画播放超过50帧后直接切换为死亡状态
            if (mSvgaId == R.raw.death && frame > 50) {
                isShowingDeathAnim = false;
                mSvgaId = 0;
                setDeath(true);
                mDead = true;
                stopSeatSvga();
            }
        }

        @Override
        public void onFinished() {
            super.onFinished();
            MLog.info(TAG, "playSvga onFinished savgId :" + mSvgaId);
            //复活或死亡动画结束
            if (mSvgaId == R.raw.newrevive || mSvgaId == R.raw.death) {
                isShowingDeathAnim = false;
                // Revive ends in setDeath(false), which clears mDead and hides the death view;
                // death ends the same way as the frame-50 shortcut.
                if (mSvgaId == R.raw.newrevive) {
                    mSvgaId = 0;
                    setDeath(false);
                    MLog.info(TAG, "playSvga OnFinished setDeath false");
                } else
                    {
                    mSvgaId = 0;
                    setDeath(true);
                    MLog.info(TAG, "playSvga OnFinished setDeath true");
                }
                stopSeatSvga();
            }
        }
    };

    /**
     * 显示武器效果或者头像svga动画
     *
     * @param loops
     */
    private void showWeaponOrAvatarAnimator(final SVGAImageView targetSva, final int svgaId, int loops) {
        // && binds tighter than ||, so this reads as: same id and not alarm, or death current, or
        // revive current. A running death or revive animation therefore refuses every new one, and
        // repeating the same non-alarm id restarts the existing player with a one-shot callback
        // instead of loading it again.
        if (svgaId == mSvgaId && mSvgaId != R.raw.newalarm
                || mSvgaId == R.raw.death || mSvgaId == R.raw.newrevive) {
            if (svgaId == mSvgaId) {
                MLog.info(TAG, "playSvgaId svgaId is same");
                targetSva.stopAnimation();
                targetSva.startAnimation();

                targetSva.setCallback(new SvgaNewHelper.SimpleSvgaCallBack() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        targetSva.stopAnimation();
                        targetSva.setCallback(null);
                    }
                });
            }
            return;
        }
        mSvgaId = svgaId;
        targetSva.setVisibility(VISIBLE);
        // Right-hand seats play the animation mirrored through a horizontal scale of -1.
        if (!mLeft) {
            targetSva.setScaleX(-1);
        }
        MLog.info(TAG, "playSvgaId: seat:%s , svga:%s, svgaid :%d", mNumber
                , getResources().getResourceEntryName(svgaId), svgaId);
        SvgaNewHelper.playAvatarSvga(targetSva, svgaId, loops, mReusedSvgaCallBack);
    }


    /**
     * 停止头像或者是武器动画
     */
    private void stopAllPlaying() {
        stopSeatSvga();
        stopWeaponPlaying();
    }

    private void stopSeatSvga() {
        mSeatSvga.setCallback(null);
        mSeatSvga.stopAnimation();
        mSeatSvga.setVisibility(GONE);
    }

    /**
     * Also removes the pending WeaponTask tick, which ends the 15 s loop.
     */
    private void stopWeaponPlaying() {
        mWeaponSvga.setCallback(null);
        mWeaponSvga.stopAnimation();
        mWeaponSvga.setVisibility(GONE);
        YYTaskExecutor.removeRunnableFromMainThread(mSvgaTask);
    }

    /**
     * Stops playback and the loop, but leaves the weapon view visible and its callback attached.
     */
    public void stopWeaponSvgaAnim() {
        mWeaponSvga.stopAnimation();
        YYTaskExecutor.removeRunnableFromMainThread(mSvgaTask);
    }

    /**************************************************/
//                           外部接口方法
    /*************************************************/


    /**
     * 设置头像逻
     *
     * @param url
     */
    public void setAvatar(@Nullable String url) {
        mUrl = url;
        Image.loadAvatar(url, mAvatar);
    }

    public String getAvatar() {
        return mUrl;
    }

    public ImageView getAvatarView() {
        return mAvatar;
    }


    /**
     * 设置名字
     *
     * @param name
     */
    public void setName(String name) {
        mGuestName.setText(name);
    }


    public String getName() {
        return mGuestName.getText().toString();
    }


    public void setNameColor(int color) {
        mGuestName.setTextColor(color);
    }


    /**
     * 设置MVP标识
     *
     * @param mvp
     */
    public void setMvp(boolean mvp) {
        MLog.info(TAG, "isMVP %s seat %d uid %d", mvp, mNumber, mUid);
        mMvpView.setVisibility(mvp ? VISIBLE : GONE);
    }

    /**
     * 设置死亡状态
     *
     * @param death
     */
    public void setDeath(boolean death) {
        // A death request is ignored while the death animation is still showing.
        if (isShowingDeathAnim && death) return;
        MLog.info(TAG, "fightSeat setDeath %s seat : %d uid : %d", death, mNumber, mUid);
        // Any death request shows the death view and sets mIsDeaded.
        if (death) {
            mDeathView.setVisibility(VISIBLE);
            mIsDeaded = true;
        }
        // The full death state needs the death animation not to be current; otherwise, and for
        // death false, mDead is cleared and the death view hidden, while mIsDeaded keeps its
        // value.
        if (death && mSvgaId != R.raw.death) {
            mDeathView.setVisibility(VISIBLE);
            stopAllPlaying();
            mLeadRingView.stopAnimation();
            mDead = true;
        } else {
            mDead = false;
            mDeathView.setVisibility(GONE);
        }
    }

    public void setShowTakingStates(boolean speaking) {
        // Speaking starts the ripple; silence closes it with a delay.
        if (speaking) {
            startRippleAnimation();
        } else {
            closeRippleAnimationDelay();
        }
    }


    public void setRich(boolean rich) {
        if (rich) {
            MLog.info(TAG, "setRich true seat : %d uid : %d", mNumber, mUid);
            mAvatar.setBorderWidth(0);
        } else {
            // Non-rich seats get a 2 dp border, and the rich background becomes INVISIBLE, so it
            // keeps its layout space.
            mAvatar.setBorderWidth(DimensionUtil.dipToPx(getContext(), 2));
        }
        mIsRicher = rich;
        mRichBg.setVisibility(rich ? VISIBLE : INVISIBLE);
    }

    public void setChorusState(boolean chorus) {
    }

    /**
     * 下麦清理座位装饰
     *
     * @param dead
     */
    public void clearDecorate(boolean dead) {
        // Resets the seat for the next user. The field resets come after setDeath and the stops,
        // and mSvgaId returning to 0 lifts the death and revive block.
        MLog.info(TAG, "clearSeatDecorate %b", dead);
        setRich(false);
        setDeath(dead);
        stopAllPlaying();
        mMvpView.setVisibility(GONE);
        mLeadRingView.stopAnimation();

        mSvgaId = 0;
        mLevel = 0;
        mIsDeaded = false;
        isShowingDeathAnim = false;
    }

    /**
     * 清理状态
     */
    protected void clean() {

        // Passes on the current death flag while wiping decorations, name and avatar.
        clearDecorate(mDead);

        mGuestName.setText("");

        mUrl = "";
        // The default portrait is set and any pending load on the avatar view is cancelled.
        mAvatar.setImageResource(R.drawable.engagement_default_portrait);
        Image.cancelDisplayTask(mAvatar);
    }


    private void closeRippleAnimation() {
        mRippleBackground.closeRippleAnimation();
    }

    private void closeRippleAnimationDelay() {
        mRippleBackground.closeRippleAnimationDelay();
    }


    private int getRingResId(int level) {
        // For example, level 3 gives lead_normal and level 4 gives lead_high.
        if (level < 4) return R.raw.lead_normal;
        return R.raw.lead_high;
    }

    /**
     * Maps -1 and 1 to 7 to animations; every other level, 0 included, gives 0, which useWeapon
     * treats as nothing to play.
     */
    private int getWeaponResId(int level) {
        switch (level) {
            case -1:
                return R.raw.level_minus;
            case 1:
                return R.raw.level1;
            case 2:
                return R.raw.level2;
            case 3:
                return R.raw.level3;
            case 4:
                return R.raw.level4;
            case 5:
                return R.raw.level5;
            case 6:
                return R.raw.level6;
            case 7:
                return R.raw.level7;
        }
        return 0;
    }

    private void startRippleAnimation() {
        mRippleBackground.startRippleAnimation();
    }

    boolean mLeft;

    /**
     * 初始化头像边框颜色
     *
     * @param gender
     * @param isLeft
     */
    public void updateGenderView(GuestAvatar.Gender gender, boolean isLeft, int number) {
        mGender = gender;
        mLeft = isLeft;
        mNumber = number;
        int colorId;
        int genderId;
        // The side picks the border colour and badge drawable; any gender other than MAN gets the
        // female badge. mLeft also decides the mirroring in showWeaponOrAvatarAnimator.
        if (isLeft) {
            colorId = R.color.pk_seat_left;
            genderId = gender == GuestAvatar.Gender.MAN ? R.drawable.left_male : R.drawable.left_female;
        } else {
            colorId = R.color.pk_seat_right;
            genderId = gender == GuestAvatar.Gender.MAN ? R.drawable.right_male : R.drawable.right_female;
        }
        mAvatar.setBorderColor(getResources().getColor(colorId));
        mGenderTV.setBackgroundResource(genderId);
        mGenderTV.setText(String.valueOf(mNumber));
    }

    /**
     * 下拍记得肯定要清理所有的动画和状态的
     */
    public void closeAll() {
        // Closes the ripple right away, unlike setShowTakingStates(false).
        clean();
        closeRippleAnimation();
        setChorusState(false);
    }


    public void setUid(long uid) {
        //init
        if (mUid != uid && uid != 0) {
            syncWeapon();
        }
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }

    /**
     * 点亮礼物
     */
    public void startGiftLightAnimation() {
        mGiftLight.setVisibility(VISIBLE);
        // The gift-light background has to be an AnimationDrawable, or the cast throws; a running
        // animation is stopped so start plays it again from the first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) mGiftLight.getBackground();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }


    public int getNumber() {
        return mNumber;
    }

    @Override
    protected void onDetachedFromWindow() {
        // closeAll reaches stopWeaponPlaying through clean and clearDecorate, which removes the
        // WeaponTask; the alarm task is removed separately here.
        closeAll();

        NotificationCenter.INSTANCE.removeObserver(this);

        YYTaskExecutor.removeRunnableFromMainThread(mAlarmTask);
        super.onDetachedFromWindow();

        if (mFightSeatSniperEventBinder != null) {
            mFightSeatSniperEventBinder.unBindEvent();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mFightSeatSniperEventBinder == null) {
            mFightSeatSniperEventBinder = new FightSeat$$EventBinder();
        }
        mFightSeatSniperEventBinder.bindEvent(this);
    }

    private void syncWeapon() {
    }
}
