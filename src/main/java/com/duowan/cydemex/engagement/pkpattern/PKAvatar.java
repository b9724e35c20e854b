/*
 * Shows one seat of a PK layout: the guest's picture, name and seat badge, plus SVGA effects for
 * the seat (alarm, death, revive), the weapon and the leading ring. PKAvatarController turns
 * status requests into seat animations and calls back into showAvatarAnimator or stopSeatSvga.
 * PKWeaponController plays weapon animations through showWeaponAnimator, and each weapon play also
 * resumes the leading ring. When the death animation ends, the view asks EngagementModel whether
 * the seat is dead, then shows the tombstone and records the death. Attaching to a window binds
 * the bus listener; detaching closes everything, removes the NotificationCenter observer and
 * unbinds.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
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

public class PKAvatar extends RelativeLayout {

    private final static String TAG = "PKAvatar";

    @BindView(R.id.guest_avatar)
    public CircleImageView mAvatar;

    @BindView(R.id.gender)
    TextView mGenderTV;

    @BindView(R.id.pk_avatar_name)
    TextView mGuestName;

    @BindView(R.id.seat_svga)
    SVGAImageView mSeatSvga;

    @BindView(R.id.weapon_svga)
    SVGAImageView mWeaponSvga;

    @BindView(R.id.lead_ring)
    SVGAImageView mLeadRingView;

    @BindView(R.id.guest_avatar_rippleBackground)
    RippleBackground mRippleBackground;

    @BindView(R.id.guest_avatar_GiftBackground)
    FrameLayout mGiftLight;

    @BindView(R.id.rich_bg)
    View mRichBg;

    @BindView(R.id.death_view)
    View mDeathView;

    @BindView(R.id.mvp)
    public View mMvpView;

    @BindView(R.id.avatar_container)
    public RelativeLayout mAvatarContainer;

    /**
     * Seat number shown on the gender badge; the death handling passes mNumber - 1 to
     * EngagementModel.seatDead.
     */
    int mNumber;
    public GuestAvatar.Gender mGender = GuestAvatar.Gender.MAN;

    /**
     * When false, the seat and weapon animations are mirrored with scaleX -1.
     */
    boolean mLeft;

    public long mUid;
    /**
     * Written only by showLeadAnim; rePlayLeadAnim resumes the ring only while it is true.
     */
    boolean mLead; // 是否是领导
    /**
     * Kept for getAvatar and reset to empty by closeAll.
     */
    String mUrl = "";

    /**
     * Still false when initView first calls setRich, so a new avatar starts without the rich
     * background.
     */
    private boolean mIsRicher;

    /**
     * Created on the first attach and reused across later attach and detach cycles.
     */
    private EventBinder mPKAvatarSniperEventBinder;
    private PKAvatarController mAvatarController;
    private PKWeaponController mWeaponController;

    /**
     * Shared by every leading ring play: when the ring animation finishes, the ring is stopped and
     * hidden, while mLead keeps its value.
     */
    private SvgaNewHelper.SimpleSvgaCallBack mLeadingRingCallback = new SvgaNewHelper.SimpleSvgaCallBack() {
        @Override
        public void onFinished() {
            super.onFinished();
            stopLeadRingEffect();
        }
    };

    public PKAvatar(Context context) {
        this(context, null);
    }

    public PKAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.pk_avatar);
    }

    public PKAvatar(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        // Inflates into this view with attachToRoot true and binds the fields before initView,
        // which needs mAvatar for setRich.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(layout, this, true));

        NotificationCenter.INSTANCE.addObserver(this);
        initView();
        // Starts disabled; setDeath(true) disables the view again later.
        setEnabled(false);
    }


    /**
     * Puts the weapon right of the avatar for a left seat and left of it otherwise. The negated
     * pk_weapon_margin pulls it back over the avatar's edge, and rhythm_5 sets the top offset.
     */
    public void setWeaponSvgaPosition(boolean left) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWeaponSvga.getLayoutParams();
        int margin = getResources().getDimensionPixelOffset(R.dimen.pk_weapon_margin) * (-1);
        int magrinTop = getResources().getDimensionPixelOffset(R.dimen.rhythm_5);
        if (left) {
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.guest_avatar);
            lp.setMargins(margin, magrinTop, 0, 0);
        } else {
            lp.addRule(RelativeLayout.LEFT_OF, R.id.guest_avatar);
            lp.setMargins(0, magrinTop, margin, 0);
        }
        mWeaponSvga.setLayoutParams(lp);
    }

    /**
     * Wires both controllers to this view through callbacks, so every animation they start or stop
     * goes through these methods.
     */
    protected void initView() {
        setRich(mIsRicher);
        mAvatarController = new PKAvatarController();
        mAvatarController.setCallback(new PKAvatarController.AvatarCallback() {
            @Override
            public void showSvgaAnimator(int resId, int cycle) {
                PKAvatar.this.showAvatarAnimator(mSeatSvga, resId, cycle);
            }

            @Override
            public void stopSvgaAnimator() {
                stopSeatSvga();
            }
        });
        mWeaponController = new PKWeaponController();
        mWeaponController.setCallback(new PKWeaponController.WeaponCallback() {
            @Override
            public void showWeaponSvga(int resId, int cycle) {
                PKAvatar.this.showWeaponAnimator(resId, cycle);
                // After each weapon play the leading ring is resumed, as long as this seat still
                // leads with a nonzero weapon level.
                rePlayLeadAnim();
            }

            @Override
            public boolean isDeaded() {
                // Lets the weapon controller see whether the tombstone is showing.
                return mAvatarController.isDeaded();
            }

            @Override
            public void stopWeaponSvga() {
                stopWeaponPlaying();
            }
        });
    }

    public void startAlarm(boolean isEnter) {
        // An empty seat (uid 0) gets no alarm.
        if (mUid == 0) {
            return;
        }
        MLog.debug(TAG, "startAlarm %b", isEnter);
        // On leaving, the weapon is resynced, and the seat goes back to NORMAL only if the alarm
        // is what is playing, so a death or revive animation, or the tombstone, is left alone.
        if (!isEnter) {
            syncWeapon();
            if (mAvatarController.isPlayingAlarm()) {
                mAvatarController.setEventStatus(PKAvatarController.EventStatus.NORMAL);
            }
        } else {
            // The controller starts the alarm only from a NORMAL UI status, for example not while
            // the tombstone shows.
            mAvatarController.setEventStatus(PKAvatarController.EventStatus.ALARM);
        }
    }


    public void revive(long byUid) {
        // A zero byUid is ignored, which also keeps empty seats (uid 0) from matching; only the
        // seat whose uid equals byUid reacts.
        if (byUid == 0) {
            return;
        }
        if (byUid == mUid) {
            MLog.debug(TAG, "revive uid:%d", byUid);
            // The controller plays the revive animation only if the tombstone is showing.
            mAvatarController.setEventStatus(PKAvatarController.EventStatus.REVIVE);
        }
    }

    /**
     * Resyncs the weapon first. It then asks for NORMAL, which stops any seat animation, or for
     * DEAD, which plays the death animation from a NORMAL or alarm state and then disables the
     * view.
     */
    public synchronized void setDeath(boolean isDeath) {
        MLog.debug(TAG, "setDeath :%b", isDeath);
        syncWeapon();
        if (!isDeath) {
            mAvatarController.setEventStatus(PKAvatarController.EventStatus.NORMAL);
        } else {
            mAvatarController.setEventStatus(PKAvatarController.EventStatus.DEAD);
            setEnabled(false);
        }
    }

    private void syncWeapon() {
        MLog.info(TAG, "onSyncWeapon  level %d， uid:%d, pos:%d", mWeaponController.getLevel(), getUid(), mNumber);
        // Replays the weapon at its current level with show true.
        useWeapon(mWeaponController.getLevel(), true);

    }

    @BusEvent
    public void onOffSeat(HideLeadingRing_EventArgs eventArgs) {
        // Acts only on OFFSEAT_IN_END events, and only on the seat held by the logged-in user,
        // whose leading ring is then hidden.
        if (eventArgs != null && eventArgs.getType() == HideForType.OFFSEAT_IN_END) {
            if (mUid == LoginApi.INSTANCE.getUid()) {
                stopLeadRingEffect();
            }
        }
    }

    public void showLeadAnim(boolean needShow, int level) {

        // A request to show while already leading returns early, so the running ring is not
        // restarted; a request to hide still goes through.
        if (mLead && needShow) {
            return;
        }

        if (mUid == 0) {
            return;
        }

        //已经死了，不能显示
        if (mAvatarController.isDeaded()) {
            return;
        }

        // mLead is set before the level check, so needShow true with level 0 marks the seat as
        // leading but hides the ring.
        mLead = needShow;
        if (mLead && level > 0) {
            mLeadRingView.setVisibility(View.VISIBLE);
            mLeadRingView.stopAnimation();
            // The ring resource follows the level through getRingResId, for example level 2 plays
            // lead_normal and level 5 plays lead_high.
            SvgaNewHelper.playAvatarSvga(mLeadRingView, getRingResId(level), 0, mLeadingRingCallback);
        } else {
            stopLeadRingEffect();
        }
    }

    private void rePlayLeadAnim() {
        // Resumes the ring animation already loaded rather than loading a new one, and only while
        // leading with a nonzero weapon level.
        if (mLead && mWeaponController.getLevel() != 0) {
            mLeadRingView.setVisibility(View.VISIBLE);
            mLeadRingView.startAnimation();
        }
    }

    /**
     * Leaves mLead unchanged, so a later weapon play can bring the ring back through
     * rePlayLeadAnim.
     */
    private void stopLeadRingEffect() {
        mLeadRingView.setCallback(null);
        mLeadRingView.stopAnimation(true);
        mLeadRingView.setVisibility(View.GONE);
    }

    public void showAvatarAnimator(final SVGAImageView view, final int svgaId, int repeat) {
        // For newrevive this runs before playing. The tombstone is hidden and a nested NORMAL
        // request is made inside the controller's own REVIVE request, and that outer request
        // records REVIVE once this returns.
        ensureNewReviveSvga(svgaId);
        view.setVisibility(View.VISIBLE);
        if (!mLeft) {
            view.setScaleX(-1);
        }
        int playSvga = 0;
        MLog.info(TAG, "playSvgaId:%d, seat:%s , svga:%s, svgaid :%d", playSvga, mNumber, getResources().getResourceEntryName(svgaId), svgaId);
        SvgaNewHelper.playAvatarSvga(view, svgaId, repeat, new SvgaNewHelper.SimpleSvgaCallBack() {
            @Override
            public void onFinished() {
                super.onFinished();
                MLog.info(TAG, "onFinished mSvgaId:%d, rawId:%d, mNumber:%d", 0, svgaId, mNumber);
                ensureNewReviveSvga(svgaId);
                // At the end of the death animation the model decides the final state. For seat 3,
                // seatDead(2) is asked; true shows the tombstone and keeps DEAD, false hides it
                // and returns to NORMAL.
                if (svgaId == R.raw.death) {
                    int num = mNumber - 1;
                    boolean isDead = GlobalAppManager.getModel(EngagementModel.class).seatDead(num);
                    // The tombstone status is set before setDeath. Since DEAD is already the
                    // recorded event status, setDeath(true) only resyncs the weapon and disables
                    // the view.
                    controlTombstone(isDead);
                    setDeath(isDead);
                    MLog.info(TAG, "seat number %d dead %s", mNumber, isDead);
                    // Needed because, with the UI status already set, setEventStatus sends no stop
                    // callback, so the seat animation view is hidden here.
                    stopSeatSvga();
                }
            }
        });
    }

    /**
     * 新复活动效：隐藏墓碑，恢复正常状态并停止座位动效
     */
    private void ensureNewReviveSvga(int svgaId) {
        if (svgaId == R.raw.newrevive) {
            controlTombstone(false);
            mAvatarController.setEventStatus(PKAvatarController.EventStatus.NORMAL);
            stopSeatSvga();
        }
    }

    private void showWeaponAnimator(final int id, int repeat) {
        MLog.info(TAG, "weapon svgaId:%d, uid:%d, pos:%d", id, getUid(), mNumber);
        mWeaponSvga.setVisibility(View.VISIBLE);
        if (!mLeft) {
            mWeaponSvga.setScaleX(-1);
        }
        // Right-side seats are mirrored above, and no finish callback is attached to the weapon
        // animation.
        SvgaNewHelper.playAvatarSvga(mWeaponSvga, id, repeat, null);
    }

    private void stopAllPlaying() {
        stopSeatSvga();
        stopWeaponPlaying();
        mLeadRingView.stopAnimation();
    }

    private void stopSeatSvga() {
        MLog.debug(TAG, "stopSeatSvga");
        // Also serves as the controller's stopSvgaAnimator. The callback is detached before
        // stopping, and GONE takes the view out of the layout.
        mSeatSvga.setCallback(null);
        mSeatSvga.stopAnimation();
        mSeatSvga.setVisibility(GONE);
    }

    private void stopWeaponPlaying() {
        mWeaponSvga.setCallback(null);
        mWeaponSvga.stopAnimation();
        mWeaponSvga.setVisibility(GONE);
    }

    public void setAvatar(String url) {
        mUrl = url;
        Image.loadAvatar(url, mAvatar);
    }

    private void controlTombstone(boolean show) {
        // Sets the controller's UI status directly, which plays nothing; SHOW_TOMBSTONE is what
        // isDeaded reports as dead and what allows a later revive.
        if (show) {
            mAvatarController.setUiStatus(PKAvatarController.UIStatus.SHOW_TOMBSTONE);
            mDeathView.setVisibility(VISIBLE);
        } else {
            mAvatarController.setUiStatus(PKAvatarController.UIStatus.NORMAL);
            mDeathView.setVisibility(GONE);
        }
    }

    public void setRich(boolean isRich) {
        // Rich seats drop the border and show the rich background. Other seats get a 2dp border,
        // and the background goes INVISIBLE, so it keeps its space.
        if (isRich) {
            mAvatar.setBorderWidth(0);
        } else {
            mAvatar.setBorderWidth(DimensionUtil.dipToPx(getContext(), 2));
        }
        mIsRicher = isRich;
        mRichBg.setVisibility(isRich ? VISIBLE : INVISIBLE);
    }

    public void updateGenderView(GuestAvatar.Gender gender, boolean isLeft, int num) {
        mGender = gender;
        mLeft = isLeft;
        mNumber = num;
        int color;
        int bgRes;
        // The border colour depends only on the side. The badge depends on side and gender, and
        // any gender other than MAN gets the female badge.
        if (isLeft) {
            color = R.color.pk_seat_left;
            bgRes = gender == GuestAvatar.Gender.MAN ? R.drawable.left_male : R.drawable.left_female;
        } else {
            color = R.color.pk_seat_right;
            bgRes = gender == GuestAvatar.Gender.MAN ? R.drawable.right_male : R.drawable.right_female;
        }

        mAvatar.setBorderColor(getResources().getColor(color));
        mGenderTV.setBackgroundResource(bgRes);
        mGenderTV.setText(String.valueOf(num));
    }

    /**
     * @param clearDeathIcon 传给 setDeath 的死亡状态
     * @param clearRGX 是否停止座位动效并隐藏墓碑
     */
    public void clearDecorate(boolean clearDeathIcon, boolean clearRGX) {
        setRich(false);
        setDeath(clearDeathIcon);
        // The weapon controller is released and the weapon animation stopped; the ring is only
        // stopped, and its visibility is left for closeAll to hide.
        mWeaponController.release();
        stopWeaponPlaying();
        mLeadRingView.stopAnimation();
        mMvpView.setVisibility(GONE);

        // A playing alarm is always stopped and the controller reset; a death or revive animation
        // and the tombstone are cleared only when clearRGX is true.
        if (mAvatarController.isPlayingAlarm()) {
            stopSeatSvga();
            mAvatarController.release();
        }

        if (clearRGX) {
            stopSeatSvga();
            mAvatarController.release();
            controlTombstone(false);
        }
    }

    public void closeAll(boolean isDead) {

        MLog.debug(TAG, "closeAll");
        // clearRGX is false, so a showing tombstone stays, while the name, picture, ripple and
        // ring are reset to an empty seat.
        clearDecorate(isDead, false);
        mGuestName.setText("");
        mUrl = "";
        mAvatar.setImageResource(R.drawable.engagement_default_portrait);
        closeRippleAnimation();
        stopLeadRingEffect();
    }

    public void setUid(long uid) {
        // The weapon sync runs only when the uid changes to a nonzero value, and it runs before
        // the new uid is stored here and in both controllers.
        if (mUid != uid) {
            if (uid != 0) {
                syncWeapon();
            }
        }
        this.mUid = uid;
        mAvatarController.setUid(uid);
        mWeaponController.setUid(uid);
    }

    public void setShowTakingStates(boolean isNowOnTakingState) {
        // Talking starts the ripple; when talking stops, the delayed close is used rather than the
        // immediate one closeAll uses.
        if (isNowOnTakingState) {
            startRippleAnimation();
        } else {
            closeRippleAnimationDelay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPKAvatarSniperEventBinder == null) {
            mPKAvatarSniperEventBinder = new PKAvatar$$EventBinder();
        }
        // Called on every attach; the binder's compareAndSet keeps it from registering twice while
        // still bound.
        mPKAvatarSniperEventBinder.bindEvent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passes the current tombstone state on, so a dead seat goes through setDeath(true) and
        // keeps its tombstone.
        closeAll(mAvatarController.isDeaded());
        // Removes the observer added in the constructor.
        NotificationCenter.INSTANCE.removeObserver(this);
        if (mPKAvatarSniperEventBinder != null) {
            mPKAvatarSniperEventBinder.unBindEvent();
        }
    }

    private void closeRippleAnimation() {
        mRippleBackground.closeRippleAnimation();
    }

    private void closeRippleAnimationDelay() {
        mRippleBackground.closeRippleAnimationDelay();
    }

    private int getRingResId(int level) {
        // Levels below 4 use lead_normal and levels of 4 or more use lead_high, so 3 gives
        // lead_normal and 4 gives lead_high.
        return level < 4 ? R.raw.lead_normal : R.raw.lead_high;
    }

    private void startRippleAnimation() {
        mRippleBackground.startRippleAnimation();
    }

    public void setMvp(boolean show) {
        mMvpView.setVisibility(show ? VISIBLE : GONE);
    }

    public String getAvatar() {
        // The last URL passed to setAvatar, or empty after closeAll.
        return mUrl;
    }

    public String getName() {
        return mGuestName.getText().toString();
    }

    public void setName(String name) {
        mGuestName.setText(name);
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        // Only stores the number; the badge text changes only through updateGenderView.
        mNumber = number;
    }

    public long getUid() {
        return mUid;
    }

    public void useWeapon(int level, boolean show) {
        // Delegates to the weapon controller, which reaches this view only through its
        // WeaponCallback.
        mWeaponController.userWeapon(level, show);
    }

    public void setNameColor(int nameColor) {
        mGuestName.setTextColor(nameColor);
    }


    public enum Gender {
        MAN,
        WOMAN
    }

}
