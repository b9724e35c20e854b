/*
 * Draws one guest seat: a round avatar with name, seat number, hats with level labels, a love
 * (choose) button, state labels and several effects such as a talking ripple, thrown flowers, gift
 * light, a seated SVGA and a throw-thunder group ring. The constructor inflates the layout into
 * this view, binds every child in initView, which ends with clean(), and then initResource picks
 * the gender-specific drawables. Several methods style by mGender, so setGender or setGenderText
 * has to run before them to get the right colours. The love button's displayed text is its state:
 * onClickLove compares it with string resources to choose the action and reports through
 * LoveCallback.
 */
package com.duowan.cydemex.engagement.view;

import com.cydemex.mobile.widget.RippleBackground;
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

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 定义麦序图标,用户头像
 */
public class GuestAvatar extends FrameLayout {
    private static final String TAG = "GuestAvatar";
    private static EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
    /**
     * Defaults to MAN until setGender or setGenderText runs; it selects the blue or red drawables
     * and colours throughout.
     */
    public Gender mGender = Gender.MAN;
    protected RippleBackground mRippleBackground;
    protected ThrowFlowersBackground mFlowerBackground;
    protected FrameLayout mGiftLight;
    protected ImageView mSwing;
    protected CircleImageView mAvatar;

    protected int mNumber;
    protected int mSwingRes;
    protected int mSeqRes;
    protected int mHatRes;
    /**
     * Seat owner's id, compared in showSeatAnimator and passed to LoveCallback when this guest is
     * chosen or published.
     */
    protected long uid;
    protected long groupNum;
    protected String mUrl = "";
    View ringView;
    ThrowThunderSeqView throwThunderSeqView;

    protected ImageView mLeftHat;
    protected ImageView mRightHat;
    protected TextView mSeqText;
    protected TextView mStateText;
    protected TextView mLoveText;
    protected TextView mLeftLevel;
    protected TextView mRightLevel;
    protected TextView mGuestName;

    protected TextView mLove;
    protected LoveCallback mLoveCallback;

    private RelativeLayout mAvatarContainer;
    private FrameLayout mSvgaContainer;

    /**
     * Posted by setShowTakingStates(true); when it runs it starts the delayed ripple close, ending
     * the talking indication.
     */
    private Runnable mDisAbleShowTakingStateRunnable = new Runnable() {

        @Override
        public void run() {
            setShowTakingStates(false);
        }
    };

    /**
     * Seat number shown by showSeq; it is only set through setGender.
     */
    protected int mSeq;

    public GuestAvatar(Context context) {
        this(context, null);
    }

    public GuestAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.engagement_guest_avatar);
    }

    /**
     * Order matters: initView must bind the children before initResource sets the seq text
     * background, and the view starts disabled.
     */
    public GuestAvatar(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);
        this.initView(view);
        this.initResource();
        this.setEnabled(false);
    }

    /**
     * clean() is called last because it touches the views bound above.
     */
    protected void initView(View view) {
        mAvatarContainer = (RelativeLayout) view.findViewById(R.id.avatar_container);
        mSvgaContainer = (FrameLayout) view.findViewById(R.id.seat_svga_wrap);
        mRippleBackground = (RippleBackground) view.findViewById(R.id.guest_avatar_rippleBackground);
        mFlowerBackground = (ThrowFlowersBackground) view.findViewById(R.id.guest_avatar_flowerBackground);
        mSwing = (ImageView) view.findViewById(R.id.guest_avatar_swing);
        mGiftLight = (FrameLayout) view.findViewById(R.id.guest_avatar_GiftBackground);
        mAvatar = (CircleImageView) view.findViewById(R.id.guest_avatar_avatar);
        mLeftHat = (ImageView) view.findViewById(R.id.guest_avatar_left_hat);
        mRightHat = (ImageView) view.findViewById(R.id.guest_avatar_right_hat);
        mSeqText = (TextView) view.findViewById(R.id.guest_avatar_seq_text);
        mStateText = (TextView) view.findViewById(R.id.guest_avatar_state_text);
        mLoveText = (TextView) view.findViewById(R.id.guest_avatar_love_text);
        mLeftLevel = (TextView) view.findViewById(R.id.guest_avatar_left_level);
        mRightLevel = (TextView) view.findViewById(R.id.guest_avatar_right_level);
        mGuestName = (TextView) view.findViewById(R.id.guest_avatar_name);
        mLove = (TextView) view.findViewById(R.id.guest_avatar_select);
        ringView = view.findViewById(R.id.iv_throw_thunder_ring);
        throwThunderSeqView = (ThrowThunderSeqView) view.findViewById(R.id.view_throw_thunder_seq);
        clean();
    }

    /**
     * Acts only when the given uid is this seat's uid; each call clears the wrap and adds a new
     * SVGAImageView, so repeated calls replace the previous playback instead of stacking.
     */
    public void showSeatAnimator(long uid) {
        if (mSvgaContainer != null && uid == getUid()) {
            mSvgaContainer.setVisibility(View.VISIBLE);
            mSvgaContainer.removeAllViews();
            Context context = mSvgaContainer.getContext();
            SVGAImageView svgaView = new SVGAImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mSvgaContainer.addView(svgaView, params);
            SvgaPlayerNewUtil.playSimpleSvga(mSvgaContainer, svgaView, R.raw.seated, 1);
        }
    }

    private void closeRippleAnimation() {
        mRippleBackground.closeRippleAnimation();
    }

    private void closeRippleAnimationDelay() {
        mRippleBackground.closeRippleAnimationDelay();
    }

    public void closeSelectState() {
        mStateText.setVisibility(View.INVISIBLE);
    }

    public String getAvatar() {
        return mUrl;
    }

    public RelativeLayout getAvatarContainer() {
        return mAvatarContainer;
    }

    public long getGroupNum() {
        return groupNum;
    }

    public String getName() {
        return mGuestName.getText().toString();
    }

    public int getNumber() {
        return mNumber;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String url) {
        mUrl = url;
        Image.loadAvatar(url, mAvatar);
    }

    /**
     * Turns on the ring and seq view and picks the ring by group = position / 2 (the cast applies
     * before the division): positions 0-1 get the first ring, 2-3 the second, 4-5 the third, 6-7
     * the fourth; for any other position the ring keeps its previous background.
     */
    public void setThrowThunderStyle(Types.SGuestSeatInfo info) {
        MLog.info(TAG, "setThrowThunderStyle");
        if (info != null) {
            ringView.setVisibility(View.VISIBLE);
            throwThunderSeqView.setVisibility(View.VISIBLE);
            int group = (int) info.position / 2;
            switch (group) {
                case 0:
                    ringView.setBackgroundResource(R.drawable.bg_avater_first_group_ring);
                    break;
                case 1:
                    ringView.setBackgroundResource(R.drawable.bg_avater_second_group_ring);
                    break;
                case 2:
                    ringView.setBackgroundResource(R.drawable.bg_avater_third_group_ring);
                    break;
                case 3:
                    ringView.setBackgroundResource(R.drawable.bg_avater_forth_group_ring);
                    break;
            }
            // For an occupied seat the name and avatar come from the model's cached base info; if
            // none is cached yet they are left as they were, while an empty seat is reset to a
            // blank name and the default portrait.
            if (info.seatStatus == Types.TSeatStatus.ESeatOccupied) {
                Types.SPersonBaseInfo baseInfo = GlobalAppManager.getModel(EngagementModel.class).getUserBaseInfo(info.uid);
                MLog.info(TAG, "setThrowThunderStyle uid:" + info.uid + ";personInfo:" + (baseInfo != null));
                if (baseInfo != null) {
                    setName(baseInfo.nickname);
                    setAvatar(baseInfo.portrait);
                }
            } else {
                setName("");
                mUrl = "";
                mAvatar.setImageResource(R.drawable.engagement_default_portrait);
            }
            throwThunderSeqView.setSeqState(info);
        }
    }

    /**
     * Sets the gender and replaces the seq text's background with a nickname badge, overriding the
     * number background chosen by initResource.
     */
    public void setGenderText(Gender gender, String text) {
        mGender = gender;
        int bgRes;
        if (mGender == Gender.MAN) {
            bgRes = R.drawable.special_nick_bg_man;
        } else {
            bgRes = R.drawable.special_nick_bg_woman;
        }

        mSeqText.setBackgroundResource(bgRes);
        mSeqText.setText(text);
        mSeqText.setVisibility(VISIBLE);
    }

    /**
     * Resets the seat to an empty look: hides hats, levels, state and love views and any seated
     * SVGA, clears name and avatar url, and shows the default portrait; the seq text is left
     * visible.
     */
    protected void clean() {
        mSwing.setVisibility(INVISIBLE);
        mLeftHat.setVisibility(INVISIBLE);
        mRightHat.setVisibility(INVISIBLE);
        mStateText.setVisibility(INVISIBLE);
        mLeftLevel.setVisibility(INVISIBLE);
        mRightLevel.setVisibility(INVISIBLE);
        mLove.setVisibility(INVISIBLE);
        mLoveText.setVisibility(INVISIBLE);
        if (mSvgaContainer != null) {
            mSvgaContainer.removeAllViews();
        }
        // In throw-thunder mode the avatar has no border and the ring views keep their state;
        // otherwise a 2dp border is used and the ring and seq view are removed from layout.
        if (GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode()) {
            mAvatar.setBorderWidth(0);
        } else {
            mAvatar.setBorderWidth(DimensionUtil.dipToPx(getContext(),2));
            if (ringView != null)
                ringView.setVisibility(View.GONE);
            if (throwThunderSeqView != null)
                throwThunderSeqView.setVisibility(View.GONE);
        }
        mGuestName.setText("");
        mUrl = "";
        mAvatar.setImageResource(R.drawable.engagement_default_portrait);
        Image.cancelDisplayTask(mAvatar);
    }

    /**
     * Like clean() for the decoration views but also hides the seq text, while keeping the name,
     * avatar and seated SVGA.
     */
    public void resetCommonLoverView() {
        mSwing.setVisibility(INVISIBLE);
        mLeftHat.setVisibility(INVISIBLE);
        mRightHat.setVisibility(INVISIBLE);
        mStateText.setVisibility(INVISIBLE);
        mLeftLevel.setVisibility(INVISIBLE);
        mRightLevel.setVisibility(INVISIBLE);
        mLove.setVisibility(INVISIBLE);
        mLoveText.setVisibility(INVISIBLE);
        mSeqText.setVisibility(INVISIBLE);
        if (GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode()) {
            mAvatar.setBorderWidth(0);
        } else {
            mAvatar.setBorderWidth(DimensionUtil.dipToPx(getContext(), 2));
            if (ringView != null)
                ringView.setVisibility(View.GONE);
            if (throwThunderSeqView != null)
                throwThunderSeqView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the border and ring part of clean(), for switching mode without touching the rest of
     * the seat.
     */
    public void resetThrowThunderView() {
        if (GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode()) {
            mAvatar.setBorderWidth(0);
        } else {
            mAvatar.setBorderWidth(DimensionUtil.dipToPx(getContext(),2));
            if (ringView != null)
                ringView.setVisibility(View.GONE);
            if (throwThunderSeqView != null)
                throwThunderSeqView.setVisibility(View.GONE);
        }
    }

    /**
     * true means this guest is now chosen, so the button offers the unSelect text to cancel it;
     * false shows the select text again. onClickLove reads this text to decide the next action.
     */
    public void selectLoveButton(boolean result) {
        if (result) {
            if (mGender == Gender.MAN) {
                mLove.setBackgroundResource(R.drawable.engagement_guest_unselect_man);
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            } else {
                mLove.setBackgroundResource(R.drawable.engagement_guest_unselect_woman);
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
            mLove.setText(getResources().getString(R.string.engagement_unSelect));
        } else {
            if (mGender == Gender.MAN) {
                mLove.setBackgroundResource(R.drawable.engagement_guest_select_man);
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            } else {
                mLove.setBackgroundResource(R.drawable.engagement_guest_select_woman);
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
            mLove.setText(getResources().getString(R.string.engagement_select));
        }
    }

    /**
     * When show is false nothing changes, so an already visible button stays as it was; when
     * shown, the publish text is set whether enabled or not.
     */
    public void showHostControlLoveButton(boolean enable, boolean show) {
        if (show) {
            this.showLoveButton(true);
            if (enable) {
                mLove.setEnabled(true);
                if (mGender == Gender.MAN) {
                    mLove.setBackgroundResource(R.drawable.ic_engagement_selet_man);
                    mLove.setTextColor(getResources().getColor(R.color.engagement_host_control_blue));
                } else {
                    mLove.setBackgroundResource(R.drawable.ic_engagement_select_woman);
                    mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
                }
            } else {
                mLove.setEnabled(false);
                mLove.setBackgroundResource(R.drawable.ic_engagement_no_select);
                mLove.setTextColor(getResources().getColor(R.color.engagement_chat_name));
            }
            mLove.setText(getResources().getString(R.string.engagement_control_publish));
        }
    }

    /**
     * Disables and greys the button but leaves it visible with its text, so onClickLove ignores
     * further taps because of the enabled check.
     */
    public void hideHostControlLoveButton() {
        mLove.setEnabled(false);
        mLove.setBackgroundResource(R.drawable.ic_engagement_no_select);
        mLove.setTextColor(this.getResources().getColor(R.color.engagement_chat_name));
    }

    public void showLoveButton(boolean show) {
        if (show) {
            mLove.setVisibility(VISIBLE);
        } else {
            mLove.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only a visible and enabled button reacts; the action follows the current text: unSelect
     * cancels and reports 0, select marks this guest chosen and reports uid, and the publish text
     * reports uid to onHostPublishLove.
     */
    public void onClickLove() {
        if (mLove.getVisibility() == VISIBLE && mLove.isEnabled()) {
            if (mLove.getText().equals(getResources().getString(R.string.engagement_unSelect))) {
                selectLoveButton(false);
                if (mLoveCallback != null) {
                    mLoveCallback.onLoveCallback(0);
                }
            } else if (mLove.getText().equals(getResources().getString(R.string.engagement_select))) {
                StatisticsLogic.getInstance().reportEvent("v2_ChooseLove_Show");
                selectLoveButton(true);
                if (mLoveCallback != null) {
                    mLoveCallback.onLoveCallback(uid);
                }
            } else if (mLove.getText().equals(getResources().getString(R.string.engagement_control_publish))) {
                // The button is disabled only when a callback is set, so without one the host
                // publish button stays enabled.
                if (mLoveCallback != null) {
                    mLoveCallback.onHostPublishLove(uid);
                    hideHostControlLoveButton();
                }
            }
        }

    }

    /**
     * Reports enabled when the love view is absent, so callers treat a missing button as usable.
     */
    public boolean loveEnable() {
        return mLove != null ? mLove.isEnabled() : true;
    }

    public void setGroupNum(long groupNum) {
        this.groupNum = groupNum;
    }

    public void setLoveCallback(LoveCallback callback) {
        mLoveCallback = callback;
    }

    public void setName(String name) {
        mGuestName.setText(name);
    }

    public void setNameColor(int color) {
        mGuestName.setTextColor(color);
    }

    public void setNumber(int number) {
        mNumber = number;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void showUnSelectState() {
        mStateText.setBackgroundResource(R.drawable.engagement_unselect_state);
        mStateText.setText(getResources().getString(R.string.engagement_unSelect_state));
        mStateText.setVisibility(VISIBLE);
    }

    public void showSelectState() {
        if (mGender == Gender.MAN) {
            mStateText.setBackgroundResource(R.drawable.engagement_select_state_man);
        } else {
            mStateText.setBackgroundResource(R.drawable.engagement_select_state_woman);
        }

        mStateText.setText(getResources().getString(R.string.engagement_select_state));
        mStateText.setVisibility(VISIBLE);
    }

    public void setGender(Gender gender, int seq) {
        mGender = gender;
        mSeq = seq;
        this.initResource();
        this.showSeq();
    }

    public void showSeq() {
        mSeqText.setText(String.valueOf(mSeq));
        mSeqText.setVisibility(VISIBLE);
    }

    /**
     * Picks the right or left hat and level label; the hat's default tag holds the loaded url and
     * the keyed tag holds the uid, on both sides.
     */
    public void showHat(String hatUrl, boolean showRightHat, long hatLevel, long uid) {
        MLog.info("GuestAvatar", "show hat right:%b, uid:%d, url:%s", showRightHat, uid, hatUrl);
        ImageView mHat;
        TextView mLv;

        if (showRightHat) {
            mHat = mRightHat;
            mLv = mRightLevel;
        } else {
            mHat = mLeftHat;
            mLv = mLeftLevel;
        }

        mHat.setVisibility(VISIBLE);
        boolean needUpdate = false;
        // The image is reloaded only when the url differs from the one last loaded, which avoids
        // reloading on repeated updates.
        if (mHat.getTag() == null || !mHat.getTag().equals(hatUrl)) {
            Image.load(hatUrl, mHat, 0, 0);
            mHat.setTag(hatUrl);
            needUpdate = true;
        }

        Long guestUid = (Long) mHat.getTag(R.id.guest_avatar_right_hat);
        if (guestUid == null || guestUid != uid) {
            mHat.setTag(R.id.guest_avatar_right_hat, uid);
            needUpdate = true;
        }

        // The level label is rewritten only when the url or uid changed; a new hatLevel with the
        // same url and uid keeps the old text.
        if (needUpdate) {
            mLv.setBackgroundResource(mHatRes);
            mLv.setVisibility(VISIBLE);
            mLv.setText(getResources().getString(R.string.room_hat_lv, hatLevel));
        }
    }

    /**
     * Both tags on both hats are cleared so the next showHat reloads the image and rewrites the
     * level.
     */
    public void closeHat() {
        // 这里移除右的所有东东
        MLog.info("GuestAvatar", "closeHat called");
        this.mRightHat.setVisibility(INVISIBLE);
        this.mRightHat.setTag(null);
        this.mRightHat.setTag(R.id.guest_avatar_right_hat, null);

        // 这里移除左的所有东西
        this.mLeftHat.setVisibility(INVISIBLE);
        this.mLeftHat.setTag(null);
        this.mLeftHat.setTag(R.id.guest_avatar_right_hat, null);

        this.mRightLevel.setVisibility(INVISIBLE);
        this.mLeftLevel.setVisibility(INVISIBLE);
    }

    /**
     * Uses the swing drawable chosen by initResource, so gender must be set first for the right
     * colour.
     */
    public void showSwing(boolean show) {
        if (show) {
            mSwing.setBackgroundResource(mSwingRes);
            mSwing.setVisibility(VISIBLE);
        } else {
            mSwing.setVisibility(INVISIBLE);
        }
    }

    /**
     * The gift light background must be an AnimationDrawable; stopping a running one first makes
     * start() play it again from its first frame.
     */
    public void startGiftLightAnimation() {
        mGiftLight.setVisibility(VISIBLE);
        AnimationDrawable background = (AnimationDrawable) mGiftLight.getBackground();
        if (background.isRunning()) {
            background.stop();
        }

        background.start();
    }

    public void startFlowerAnimation() {
        mFlowerBackground.startAnimation();
    }

    /**
     * Chooses the swing, seq and hat-level drawables by gender; only the seq background is applied
     * now, the other two are used later by showSwing and showHat.
     */
    private void initResource() {
        if (mGender == Gender.MAN) {
            mSwingRes = R.drawable.engagement_swing_man;
            mSeqRes = R.drawable.engagement_num_man;
            mHatRes = R.drawable.engagement_hat_level_man;
        } else {
            mSwingRes = R.drawable.engagement_swing_woman;
            mSeqRes = R.drawable.engagement_num_woman;
            mHatRes = R.drawable.engagement_hat_level_woman;
        }
        mSeqText.setBackgroundResource(mSeqRes);
    }

    /**
     * A rich-man seat takes precedence over chorus; otherwise chorus gives a red or blue border by
     * gender and anything else a gray one, all with a white gap colour.
     */
    public void setChorusState(boolean chorus, @Nullable Types.SGuestSeatInfo info) {
        boolean isWoman;
        if (mGender == Gender.WOMAN) {
            isWoman = true;
        } else {
            isWoman = false;
        }

        if (info != null && info.seatExtType == Types.TSeatExtType.SeatExtTypeRichman) {
            mAvatar.setGapBorder(isWoman, getResources().getColor(R.color.engagement_rich_circle_color), getResources().getColor(R.color.white));
        } else if (chorus) {
            if (isWoman) {
                mAvatar.setGapBorder(true, getResources().getColor(R.color.engagement_textColor_red), getResources().getColor(R.color.white));
            } else {
                mAvatar.setGapBorder(false, getResources().getColor(R.color.engagement_textColor_blue), getResources().getColor(R.color.white));
            }
        } else {
            mAvatar.setGapBorder(isWoman, getResources().getColor(R.color.gray), getResources().getColor(R.color.white));
        }
    }

    /**
     * Full reset used on detach: clean(), stop the ripple now, and put the border back to the
     * non-chorus gray.
     */
    public void closeAll() {
        clean();
        closeRippleAnimation();
        setChorusState(false, null);
    }

    /**
     * A non-negative value shows the choice label and hides the state text: 20 shows the crystal
     * text, 21 the rich text, any other value n shows 选(n+1), for example 2 gives 选3; a negative
     * value clears and hides it.
     */
    public void setLover(long lover) {
        if (lover >= 0L) {

            if (20L == lover) {
                mLoveText.setText(R.string.engagement_crystal);
            }else if(21L == lover){
                mLoveText.setText(R.string.engagement_rich);
            } else {
                mLoveText.setText(String.format("选%d", lover + 1));
            }

            if (mGender == Gender.MAN) {
                mLoveText.setBackgroundResource(R.drawable.engagement_select_state_man);
            } else {
                mLoveText.setBackgroundResource(R.drawable.engagement_select_state_woman);
            }

            mLoveText.setVisibility(VISIBLE);
            mStateText.setVisibility(INVISIBLE);
        } else {
            mLoveText.setText("");
            mLoveText.setVisibility(INVISIBLE);
        }

    }

    /**
     * Each true call restarts the ripple and resets a 600 ms timer, so the ripple stops 600 ms
     * after the last true call; false starts the delayed close at once.
     */
    public void setShowTakingStates(boolean show) {
        if (show) {
            startRippleAnimation();
            removeCallbacks(mDisAbleShowTakingStateRunnable);
            postDelayed(mDisAbleShowTakingStateRunnable, 600L);
        } else {
            closeRippleAnimationDelay();
        }

    }

    private void startRippleAnimation() {
        mRippleBackground.startRippleAnimation();
    }

    /**
     * The pending runnable is removed first so it cannot run on a detached view, then the seat is
     * fully reset.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mDisAbleShowTakingStateRunnable);
        super.onDetachedFromWindow();
        closeAll();
    }

    public enum Gender {
        MAN,
        WOMAN
    }

    /**
     * onLoveCallback receives 0 when a choice is cancelled and this seat's uid when it is chosen;
     * onHostPublishLove receives the uid when the host publishes.
     */
    public interface LoveCallback {
        void onHostPublishLove(long uid);

        void onLoveCallback(long uid);
    }
}
