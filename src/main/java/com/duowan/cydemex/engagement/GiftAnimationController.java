/*
 * Queues incoming gift notifications and plays them one at a time on screen, giving each a level
 * from price times count and choosing its visuals from that level, its gift id and its count.
 * Gifts sent by the current user go into their own queue, and checkAnimateGift always drains that
 * queue before the other one. checkAnimateGift is the single dequeue point: every playback path
 * calls it again when it finishes, so one call works through the whole backlog, and the chain
 * stops with mIsRunning false once both queues are empty or the controller is paused. Two reusable
 * banner views (GiftView subclasses) show the sender and receiver text, the count as digit images
 * and an animated combo counter, which reports completion back through ComboListenner.
 */
package com.duowan.cydemex.engagement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.adapter.LoopList;
import com.duowan.cydemex.engagement.view.Yue1Animation;
import com.duowan.cydemex.engagement.view.Yue2Animation;
import com.duowan.cydemex.engagement.view.Yue3Animation;
import com.duowan.cydemex.engagement.view.YueAnimation;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are shared by public methods, animator listeners and Runnables posted to the banner
 * view's Handler, with no locking.
 */
public class GiftAnimationController {

    private static final String TAG = "GiftAnimation";

    /**
     * Other users' gifts; popped only when myInfos yields null.
     */
    private LoopList<GiftAnimationInfo> mInfos = new LoopList<>(null, 50);
    /**
     * Gifts whose senderUid equals the current user's uid; checked first in checkAnimateGift, so
     * these jump ahead of everything in mInfos.
     */
    private LoopList<GiftAnimationInfo> myInfos = new LoopList<>(null, 10);

    /**
     * Used to build the YueAnimation objects and to read the screen width for the slide distances.
     */
    private Activity mActivity;

    private GiftView mSmallAmountGiftView;

    private GiftView mBigAmountGiftView;

    /**
     * The most recently started banner AnimatorSet; a following combo cancels it so that its
     * delayed exit never hides the banner or advances the queue.
     */
    private AnimatorSet currentSet;

    /**
     * False between onPause and onResume; while false, new notifications are ignored and
     * checkAnimateGift stops the chain.
     */
    private boolean mNeedAnimation;
    /**
     * True while a dequeued gift is still playing; addGiftNotification reads it to decide whether
     * it must start the chain itself.
     */
    private boolean mIsRunning;

    /**
     * Compared with giftId in animateGift; matching gifts use the YueAnimation classes instead of
     * the banner views.
     */
    private static final int YUE_GIFT_ID = 20024; // 约约的礼物ID



    /**
     * The gift most recently handed to animateGift; the combo listeners and addGiftNotification
     * compare it by value with queued gifts to spot a later notification from the same send.
     */
    private GiftAnimationInfo currentInfo;

    //是否正在连击
    private boolean isComboing;

    /**
     * Both banners are created once here, added to the layout hidden (their constructors set GONE)
     * and reused for every gift.
     */
    public GiftAnimationController(Activity activity, FrameLayout giftPlaygroundLayout) {
        mActivity = activity;
        mSmallAmountGiftView = new SmallAmountGift(activity);
        giftPlaygroundLayout.addView(mSmallAmountGiftView.getView());

        mBigAmountGiftView = new BigAmountGift(activity);
        giftPlaygroundLayout.addView(mBigAmountGiftView.getView());

        mNeedAnimation = true;
        mIsRunning = false;
    }

    /**
     * Returns without dequeuing while paused, clearing mIsRunning so that onResume can restart the
     * chain; a null from pop means that queue is empty.
     */
    private void checkAnimateGift() {

        if (!mNeedAnimation) {
            mIsRunning = false;
            return;
        }
        // The logged size counts only other users' gifts.
        MLog.info(TAG, "checkAnimateGift, size: %d", mInfos.size());
        GiftAnimationInfo animationInfo = myInfos.pop();
        if (animationInfo == null) {
            animationInfo = mInfos.pop();
        }
        if (animationInfo != null) {
            mIsRunning = true;
            animateGift(animationInfo);
        } else {
            // There is no more gift to show
            mIsRunning = false;
        }
    }

    /**
     * Only advances the queue when nothing is on screen. An animation that ended while paused has
     * already cleared mIsRunning, so it cannot block new gifts.
     */
    public void onResume() {
        // Must be set before checkAnimateGift, which would otherwise stop at its mNeedAnimation
        // check.
        mNeedAnimation = true;
        if (!mIsRunning) {
            checkAnimateGift();
        }
    }

    /**
     * An animation already on screen keeps playing; when it ends, its call to checkAnimateGift
     * sees mNeedAnimation false and only clears mIsRunning.
     */
    public void onPause() {
        mNeedAnimation = false;
        mInfos.reset();
        myInfos.reset();
    }

    /**
     * currentInfo is recorded before dispatch because the combo listeners set up further down read
     * it later.
     */
    private void animateGift(GiftAnimationInfo animationInfo) {

        currentInfo = animationInfo;
        if (animationInfo.giftId == YUE_GIFT_ID) {
            playYueAnimation(animationInfo);
        } else {
            playNormalAnimation(animationInfo);
        }
    }

    /**
     * 播放约礼物的动画
     */
    private void playYueAnimation(GiftAnimationInfo animationInfo) {
        // Level 5 or more gives Yue3Animation, 3–4 gives Yue2Animation and 2 gives Yue1Animation;
        // for example, level 4 fails the first test and passes the second.
        YueAnimation yueAnimation;
        if (animationInfo.level >= 5) {
            yueAnimation  = new Yue3Animation(mActivity);
        } else if (animationInfo.level >= 3) {
            yueAnimation  = new Yue2Animation(mActivity);
        } else if (animationInfo.level >= 2) {
            yueAnimation  = new Yue1Animation(mActivity);
        } else {
            // A level-1 gift of this id plays nothing, but the queue must still advance here or
            // mIsRunning would stay true and the chain would stall.
            checkAnimateGift();
            return;
        }

        // End and cancel both advance the queue, so an interrupted animation still hands over to
        // the next gift.
        yueAnimation.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                checkAnimateGift();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                checkAnimateGift();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        yueAnimation.startAnimation();
    }

    /**
     * 播放普通礼物动画
     */
    private void playNormalAnimation(GiftAnimationInfo animationInfo) {

        GiftView showView;
        // A count of 188 or more uses the big banner with four digit slots; anything smaller uses
        // the three-slot banner.
        if (animationInfo.count >= 188) {
            showView = mBigAmountGiftView;
        } else {
            showView = mSmallAmountGiftView;
        }

        // This clears only a view Animation on the banner root; property animators held in
        // currentSet are left running.
        showView.getView().clearAnimation();
        // A combo above 1 continues a banner that is already up, so it skips the slide-in.
        if (animationInfo.combo > 1) {
            playComboAnimation(showView, animationInfo);
        } else {
            playNormalAnimation(showView, animationInfo);
        }
    }

    /**
     * The banner is shown in place and leaves only after its combo counter has finished and a hold
     * delay has passed.
     */
    private void playComboAnimation(final GiftView showView, GiftAnimationInfo animationInfo) {
        MLog.info(this, "playComboAnimation");
        isComboing = true;
        showView.setSendGiftInfo(animationInfo);

        // Cancelling the previous set marks its listener's isCancel, and Android then still calls
        // onAnimationEnd on that set, so its end callback neither hides the banner nor calls
        // checkAnimateGift; only the newest set advances the queue.
        if (currentSet != null) {
            currentSet.cancel();
        }

        final int width = DimensionUtil.getScreenWidth(mActivity);
        showView.getView().setVisibility(View.VISIBLE);
        // Resetting to 0 brings the banner back on screen even if an earlier exit slide left it at
        // plus the screen width.
        showView.getView().setTranslationX(0);
        final AnimatorSet as = new AnimatorSet();
        Animator moveToRight = ObjectAnimator.ofFloat(showView.getView(), "translationX", 0.0f,
                width);
        moveToRight.setDuration(200);
        // The exit waits 2500 ms and then slides right for 200 ms; nothing starts it here, only
        // the combo listener does.
        moveToRight.setStartDelay(2500);

        as.addListener(new Animator.AnimatorListener() {
            // One flag per listener, so cancelling one set never silences a later one.
            boolean isCancel;
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MLog.info(TAG, "end");
                if (!isCancel){
                    showView.getView().setVisibility(View.GONE);
                    checkAnimateGift();
                    isComboing = false;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                MLog.info(TAG, "cancel");
                isCancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        as.play(moveToRight);

        showView.setComboListenner(new ComboListenner() {
            @Override
            public void onComboEnd() {
                // The other branch runs when the next gift that checkAnimateGift would pop (own
                // queue first, else mInfos when the own queue is empty) equals currentInfo; that
                // gift is popped at once and the banner stays up. Otherwise the delayed exit
                // starts. For example, with combo 3 from one sender showing and an equal gift with
                // combo 4 at the front of mInfos, the banner goes straight on to 4.
                if (!currentInfo.equals(myInfos.front()) && !(myInfos.empty() && currentInfo.equals(mInfos.front()))) {
                    as.start();
                    currentSet = as;
                } else {
                    //我自己的礼物
                    checkAnimateGift();
                }
            }
        });

    }

    /**
     * The banner slides in from the left for 200 ms and holds, then slides out to the right; with
     * the 3000 ms delay counted after the slide-in, it exits between about 3200 and 3400 ms and is
     * then hidden.
     */
    private void playNormalAnimation(final GiftView showView, GiftAnimationInfo animationInfo) {

        MLog.info(TAG, "play animation, level: %s", animationInfo.level);
        showView.setSendGiftInfo(animationInfo);

        isComboing = false;

        final AnimatorSet as = new AnimatorSet();

        final int width = DimensionUtil.getScreenWidth(mActivity);

        Animator moveToScreen = ObjectAnimator.ofFloat(showView.getView(), "translationX",
                -width, 0.0f);
        moveToScreen.setDuration(200);
        Animator moveToLeft = ObjectAnimator.ofFloat(showView.getView(), "translationX", 0.0f,
                width);
        moveToLeft.setDuration(200);
        moveToLeft.setStartDelay(3000);

        as.addListener(new Animator.AnimatorListener() {

            boolean isCancel;

            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible only once the set actually starts, because the banner constructors
                // leave the view GONE.
                showView.getView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MLog.info(TAG, "end");
                // Skipped after a cancel, because a combo that cancelled this set now owns the
                // banner and the queue.
                if (!isCancel) {
                    showView.getView().setVisibility(View.GONE);
                    checkAnimateGift();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                MLog.info(TAG, "cancel");
                isCancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // before() runs the exit only after the slide-in, so moveToLeft's start delay counts from
        // the end of moveToScreen.
        as.play(moveToScreen).before(moveToLeft);
        as.start();
        // setSendGiftInfo already called setCombo with the gift's combo; setCombo removes any
        // pending end Runnable first, so a single onComboEnd fires about 300 ms later.
        showView.setCombo(1);

        showView.setComboListenner(new ComboListenner() {
            @Override
            public void onComboEnd() {
                // The queue advances early only when the next gift to be popped equals
                // currentInfo; otherwise it advances when the exit animation ends.
                if (currentInfo.equals(myInfos.front()) || (myInfos.empty() && currentInfo.equals(mInfos.front()))) {
                    //我自己的礼物
                    checkAnimateGift();
                }
            }
        });
        // Stored so that a following combo can cancel this set before the exit runs.
        currentSet = as;
    }


    /**
     * Gifts whose prop is unknown to the model, or whose computed level is null or not above 0,
     * are dropped without being queued.
     */
    public void addGiftNotification(Types.SSendGiftInfo giftInfo) {

        if (!mNeedAnimation) {
            return;
        }

        EngagementModel model = GlobalAppManager.getModel(EngagementModel.class);

        Types.PropInfo propInfo = model.getPropInfoById(giftInfo.giftId);
        if (propInfo != null) {
            Types.PropLevel level = null;
            // The list is scanned from its last entry to its first, and the first entry whose
            // levelValue is at most price times count is taken. For example, with price 10, count
            // 30 (300) and levelValues 100, 500, 1000, the scan rejects 1000 and 500 and takes
            // 100.
            for (int i = propInfo.propLevelList.size() - 1; i >= 0; --i) {
                Types.PropLevel tempLevel = propInfo.propLevelList.get(i);
                int price = propInfo.currencyAmount;
                if (price * giftInfo.giftCount >= tempLevel.levelValue) {
                    level = tempLevel;
                    break;
                }
            }
            //producer是否是自己
            boolean isMyGift = model.getMyUid() == giftInfo.senderUid;

            // A gift that reaches no threshold leaves level null and counts as level 0 here.
            if (((level == null) ? 0 : level.level) > 0) {
                GiftAnimationInfo animationInfo = new GiftAnimationInfo();
                animationInfo.level = (level == null) ? 0 : level.level;
                animationInfo.giftId = giftInfo.giftId;
                animationInfo.sender = giftInfo.senderName;
                animationInfo.receiver = giftInfo.receiverName;
                animationInfo.giftIcon = propInfo.staticIcon;
                animationInfo.count = giftInfo.giftCount;
                animationInfo.combo = giftInfo.combo;
                if (isMyGift) {
                    myInfos.push(animationInfo);
                } else {
                    mInfos.push(animationInfo);
                }

                // When idle, this starts the chain. While a gift plays, a combo above 1 that
                // equals currentInfo is popped at once if it is the only entry in its queue (and,
                // for other users' gifts, the own queue is empty). For example, combo 2 from
                // another user is showing and combo 3 arrives with mInfos holding just it:
                // checkAnimateGift pops it and playComboAnimation updates the same banner.
                if (!mIsRunning) {
                    //当前没有动画，就播放
                    checkAnimateGift();
                } else if (animationInfo.combo > 1 && animationInfo.equals(currentInfo)
                        && ((myInfos.size() == 0 && mInfos.size() == 1) || (isMyGift && myInfos.size() == 1))) {
                    //当前有比较新的就在这一批次的礼物，就播放
                    checkAnimateGift();
                }

            }
        }

    }

    /**
     * equals compares level, giftId, count, sender and receiver but not combo or giftIcon, so
     * successive combo notifications of one send compare equal; the controller relies on this to
     * treat them as continuations.
     */
    public static class GiftAnimationInfo {

        /**
         * Selects the banner background and, for the special gift id, which YueAnimation plays.
         */
        int level;

        long giftId;

        @Nullable
        String sender;

        @Nullable
        String receiver;

        /**
         * Picks the banner (188 and above means big) and the digit image set; it is also the
         * number drawn as digits.
         */
        long count;

        /**
         * Values above 1 take the combo path and show the combo badge.
         */
        int combo;

        String giftIcon;


        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GiftAnimationInfo)) {
                return false;
            }
            GiftAnimationInfo info = (GiftAnimationInfo) o;
            return level == info.level && giftId == info.giftId && count == info.count &&
                    StringUtils.equal(sender, info.sender) && StringUtils.equal(receiver, info.receiver);
        }
    }

    /**
     * Draws the count in three fixed digit slots, so a count of 1000 or more shows only its last
     * three digits.
     */
    public static class SmallAmountGift extends GiftView {

        private View mView;

        private Context mContext;

        private ImageView mBackground;

        private TextView mTextView;

        private ImageView mGiftIcon;

        private ImageView mHundred;
        private ImageView mTen;
        private ImageView mOne;

        /**
         * It is inflated with no parent, so it gets centering FrameLayout params here before the
         * controller adds it to the playground layout.
         */
        public SmallAmountGift(Context context) {
            mContext = context;

            LayoutInflater inflater = LayoutInflater.from(context);
            mView = inflater.inflate(R.layout.engagement_small_gift_animation_item, null, false);
            mTextView = (TextView) mView.findViewById(R.id.engagement_gift_animation_text);
            mBackground = (ImageView) mView.findViewById(R.id.engagement_gift_animation_bg);
            View comboView = mView.findViewById(R.id.ll_gift_animation_combo);
            initComboView(comboView);
            mGiftIcon = (ImageView) mView.findViewById(R.id.engagement_gift_animation_gift_icon);

            mHundred = (ImageView) mView.findViewById(R.id.engagement_gift_animation_count_hundred);
            mTen = (ImageView) mView.findViewById(R.id.engagement_gift_animation_count_ten);
            mOne = (ImageView) mView.findViewById(R.id.engagement_gift_animation_count_one);

            mView.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mView.setLayoutParams(lp);
        }

        @Override
        public void setSendGiftInfo(GiftAnimationInfo animationInfo) {

            mBackground.setImageResource(getBackground(animationInfo));

            TextPaint paint = mTextView.getPaint();
            Resources resources = mContext.getResources();
            int maxWidthPx = resources.getDimensionPixelSize(R.dimen.engagement_small_gift_anim_text_width);
            String format = mContext.getString(R.string.engagement_gift_animation_text_format);
            // The line is built from the format string with sender and receiver, limited to
            // maxWidthPx as measured with the TextView's own paint.
            String text = StringUtils.get2EllipsizeStr(maxWidthPx, paint, format, animationInfo.sender, animationInfo.receiver);
            mTextView.setText(text);

            // Called before the digits are drawn; a combo below 2 hides the badge and schedules
            // the combo end 300 ms later.
            setCombo(animationInfo.combo);

            // For example, 105 gives hundred 1, ten 0 and one 5.
            int hundred = (int) (animationInfo.count / 100 % 10);
            int ten = (int) (animationInfo.count / 10 % 10);
            int one = (int) (animationInfo.count % 10);
            // A zero hundreds digit becomes INVISIBLE, which keeps its space.
            setNotZeroNumImage(mHundred, hundred, animationInfo.count);

            // A zero tens digit is drawn when a hundreds digit precedes it (105 shows 1, 0, 5);
            // otherwise it is blanked (42 shows only 4 and 2).
            if (hundred > 0){
                setNumImage(mTen, ten, animationInfo.count);
            } else {
                setNotZeroNumImage(mTen, ten, animationInfo.count);
            }
            // The ones digit is always drawn, so a count of 0 still shows 0.
            setNumImage(mOne, one, animationInfo.count);

            Image.loadGift(animationInfo.giftIcon, mGiftIcon);
        }

        @Override
        public View getView() {
            return mView;
        }
    }

    /**
     * Draws the count in up to four digit slots, most significant digit first, and hides the
     * unused trailing slots.
     */
    public static class BigAmountGift extends GiftView {

        private View mView;

        private Context mContext;

        private ImageView mBackground;

        private TextView mTextView;

        private ImageView mGiftIcon;

        private final List<ImageView> mNumImages;

        public BigAmountGift(Context context) {
            mContext = context;

            LayoutInflater inflater = LayoutInflater.from(context);
            mView = inflater.inflate(R.layout.engagement_big_gift_animation_item, null, false);
            mTextView = (TextView) mView.findViewById(R.id.engagement_gift_animation_text);
            mBackground = (ImageView) mView.findViewById(R.id.engagement_gift_animation_bg);
            View comboView = mView.findViewById(R.id.ll_gift_animation_combo);
            initComboView(comboView);
            mGiftIcon = (ImageView) mView.findViewById(R.id.engagement_gift_animation_gift_icon);

            mNumImages = new ArrayList<>();
            mNumImages.add((ImageView) mView.findViewById(R.id.engagement_gift_animation_count_1));
            mNumImages.add((ImageView) mView.findViewById(R.id.engagement_gift_animation_count_2));
            mNumImages.add((ImageView) mView.findViewById(R.id.engagement_gift_animation_count_3));
            mNumImages.add((ImageView) mView.findViewById(R.id.engagement_gift_animation_count_4));

            mView.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mView.setLayoutParams(lp);
        }

        @Override
        public void setSendGiftInfo(GiftAnimationInfo animationInfo) {

            mBackground.setImageResource(getBackground(animationInfo));

            TextPaint paint = mTextView.getPaint();
            Resources resources = mContext.getResources();
            int maxWidthPx = resources.getDimensionPixelSize(R.dimen.engagement_big_gift_anim_text_width);
            String format = mContext.getString(R.string.engagement_gift_animation_text_format);
            String text = StringUtils.get2EllipsizeStr(maxWidthPx, paint, format, animationInfo.sender, animationInfo.receiver);
            mTextView.setText(text);

            setCombo(animationInfo.combo);

            Image.loadGift(animationInfo.giftIcon, mGiftIcon);

            // The count is cast to int before splitting.
            List<Integer> digts = splitNumber((int) animationInfo.count);

            int i = 0;
            // Fills every slot except the last one the count can reach; for 520 the digits 5, 2, 0
            // go into slots 0 and 1 here, and i stops at 2.
            for (; i < digts.size() - 1 && i < mNumImages.size() - 1; ++i) {
                ImageView view = mNumImages.get(i);
                int digit = digts.get(i);
                setNumImage(view, digit, animationInfo.count);
            }

            // The digit at index i goes into slot i; for counts over four digits, such as 12345, i
            // stops at 3, so 1234 is shown and the rest is dropped.
            ImageView view = mNumImages.get(i);
            int digit = digts.get(i);
            setNumImage(view, digit, animationInfo.count);

            // Slots after the last digit are GONE, so a three-digit count leaves no gap at the
            // end.
            for (i = i + 1; i < mNumImages.size(); ++i) {
                ImageView tempView = mNumImages.get(i);
                tempView.setVisibility(View.GONE);
            }
        }

        /**
         * Inserts each remainder at index 0, so the digits come out most significant first (520
         * becomes 5, 2, 0); 0 or any negative value gives an empty list.
         */
        private List<Integer> splitNumber(int arg) {

            List<Integer> result = new ArrayList<>();
            int temp = arg;
            while (temp > 0) {
                result.add(0, temp % 10);
                temp /= 10;
            }

            return result;
        }

        @Override
        public View getView() {
            return mView;
        }
    }


    /**
     * Fired when the combo counter reaches its target, or by comboEndRunnable when the combo is
     * below 2.
     */
    private interface ComboListenner{
        void onComboEnd();
    }

    /**
     * Holds the combo badge state shared by both banners and maps digits to drawables. isRunning
     * is true while the counter is stepping, and mCombo is the target, which later setCombo calls
     * can raise while it runs.
     */
    public static abstract class GiftView {

        private ComboListenner comboListenner;
        // 连击角标的视图与状态
        private View comboView;
        private ImageView comboOne;
        private ImageView comboTen;
        private ImageView comboHundred;
        private ImageView comboThousand;
        private View comboCountView;
        private int mCombo;
        private boolean isRunning;

        /**
         * A single instance, so that removeCallbacks in setCombo can cancel an end signal that is
         * still pending.
         */
        private final Runnable comboEndRunnable = new Runnable() {
            @Override
            public void run() {

                isRunning = false;
                if (comboListenner != null) {
                    comboListenner.onComboEnd();
                }
            }
        };

        public void setComboListenner(ComboListenner comboListenner) {
            this.comboListenner = comboListenner;
        }

        public abstract View getView();

        public abstract void setSendGiftInfo(GiftAnimationInfo animationInfo);

        /**
         * Subclass constructors must call this before setCombo, which dereferences comboView.
         */
        protected void initComboView(View view){
            comboView = view;
            comboOne = (ImageView) comboView.findViewById(R.id.engagement_gift_animation_combo_one);
            comboTen = (ImageView) comboView.findViewById(R.id.engagement_gift_animation_combo_ten);
            comboCountView = comboView.findViewById(R.id.ll_gift_animation_combo_count);
            comboHundred = (ImageView) comboView.findViewById(R.id.engagement_gift_animation_combo_hundred);
            comboThousand = (ImageView) comboView.findViewById(R.id.engagement_gift_animation_combo_thousand);
        }

        /**
         * For a count of 2 or more, a counter that is idle jumps straight to that value, while a
         * running counter steps one by one up to the new target. For example, setCombo(3) shows 3,
         * and a setCombo(5) during that step makes it go on through 4 and 5 before onComboEnd
         * fires.
         */
        protected void setCombo(int count) {

            getView().removeCallbacks(comboEndRunnable);
            if (count < 2) {
                comboView.setVisibility(View.GONE);
                //delay 300ms and：可以显示下一个礼物了
                getView().getHandler().postDelayed(comboEndRunnable, 300);
                return;
            }

            mCombo = count;
            if (!isRunning) {
                playComboAnimation(mCombo);
            }
        }

        /**
         * Each step shows one value: it scales the count from 0 to 1.2 about its centre over 200
         * ms, waits another 200 ms, resets the scale and then either moves on to combo + 1 or
         * finishes, so a step takes about 400 ms.
         */
        private void playComboAnimation(final int combo) {

            if (combo <= 0) {
                return;
            }
            isRunning = true;

            comboView.setVisibility(View.VISIBLE);

            comboView.setBackgroundResource(R.drawable.gift_combo);
            final AnimationDrawable comboAnim = (AnimationDrawable) comboView.getBackground();
            comboAnim.start();

            // Values above 9999 are shown as 9999, for example 12000.
            int temp = combo > 9999 ? 9999 : combo;
            int thousand = temp / 1000 % 10;
            int hundred = temp / 100 % 10;
            int ten = temp / 10 % 10;
            int one = temp % 10;

            setComboNumImage(comboThousand, thousand);
            setComboNumImage(comboHundred, hundred);
            setComboNumImage(comboTen, ten);
            setComboNumImage(comboOne, one);

            // Leading zeros are hidden from the thousands digit down to the first nonzero digit;
            // 305 hides the thousands digit but keeps the tens digit 0, and the ones digit is
            // always shown.
            if (thousand == 0) {
                comboThousand.setVisibility(View.GONE);
                if (hundred == 0) {
                    comboHundred.setVisibility(View.GONE);
                    if (ten == 0) {
                        comboTen.setVisibility(View.GONE);
                    }
                }
            }

            Animation anim = new ScaleAnimation(0, 1.2f, 0, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getView().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            comboCountView.setScaleX(1.0f);
                            comboCountView.setScaleY(1.0f);
                            // mCombo is read at this point rather than captured, which lets a
                            // target raised by setCombo during this step extend the chain.
                            if (combo < mCombo) {
                                playComboAnimation(combo + 1);
                            } else {
                                isRunning = false;
                                if (comboListenner != null) {
                                    comboListenner.onComboEnd();
                                }
                                // Stops the frame animation and clears the background; the next
                                // playComboAnimation sets the drawable again.
                                if (comboView.getBackground() instanceof AnimationDrawable) {
                                    ((AnimationDrawable) comboView.getBackground()).stop();
                                    comboView.setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                        }
                    }, 200);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            anim.setDuration(200);
            comboCountView.startAnimation(anim);
        }

        /**
         * INVISIBLE rather than GONE keeps the slot's width, so the digits after it do not shift.
         */
        protected void setNotZeroNumImage(ImageView view, int num, long count){

            if (num == 0) {
                view.setVisibility(View.INVISIBLE);
            } else {
                setNumImage(view, num, count);
            }
        }

        protected void setNumImage(ImageView view, int num, long count) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(getNumImage(num, count));
        }

        protected void setComboNumImage(ImageView view, int num) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(getComboNumImage(num));
        }

        /**
         * The digit style depends on the total count rather than the digit: 1314 and above uses
         * type 1, 520–1313 type 3, 188–519 type 2 and below 188 the normal set. For example, a
         * count of 600 uses type 3.
         */
        protected int getNumImage(int num, long count){
            if (count >= 1314) {
                return getOperationNumImage(num, 1);
            } else if (count >= 520) {
                return getOperationNumImage(num, 3);
            } else if (count >= 188) {
                return getOperationNumImage(num, 2);
            } else {
                return getNormalNumImage(num);
            }
        }

        /**
         * Type 1 and type 2 each pick their own set, and any other type falls through to the last
         * set; a digit outside 0–9 returns 0.
         */
        private int getOperationNumImage(int num, int type) {
            //add support for 188, 520, 1314
            int result = 0;
            if (type == 1){ //1314
                switch (num) {
                    case 0:
                        result = R.drawable.engagement_gift_num_1314_0;
                        break;
                    case 1:
                        result = R.drawable.engagement_gift_num_1314_1;
                        break;
                    case 2:
                        result = R.drawable.engagement_gift_num_1314_2;
                        break;
                    case 3:
                        result = R.drawable.engagement_gift_num_1314_3;
                        break;
                    case 4:
                        result = R.drawable.engagement_gift_num_1314_4;
                        break;
                    case 5:
                        result = R.drawable.engagement_gift_num_1314_5;
                        break;
                    case 6:
                        result = R.drawable.engagement_gift_num_1314_6;
                        break;
                    case 7:
                        result = R.drawable.engagement_gift_num_1314_7;
                        break;
                    case 8:
                        result = R.drawable.engagement_gift_num_1314_8;
                        break;
                    case 9:
                        result = R.drawable.engagement_gift_num_1314_9;
                        break;
                }
            }else if (type == 2){ //188
                switch (num) {
                    case 0:
                        result = R.drawable.engagement_gift_num_188_0;
                        break;
                    case 1:
                        result = R.drawable.engagement_gift_num_188_1;
                        break;
                    case 2:
                        result = R.drawable.engagement_gift_num_188_2;
                        break;
                    case 3:
                        result = R.drawable.engagement_gift_num_188_3;
                        break;
                    case 4:
                        result = R.drawable.engagement_gift_num_188_4;
                        break;
                    case 5:
                        result = R.drawable.engagement_gift_num_188_5;
                        break;
                    case 6:
                        result = R.drawable.engagement_gift_num_188_6;
                        break;
                    case 7:
                        result = R.drawable.engagement_gift_num_188_7;
                        break;
                    case 8:
                        result = R.drawable.engagement_gift_num_188_8;
                        break;
                    case 9:
                        result = R.drawable.engagement_gift_num_188_9;
                        break;
                }
            }else{ //520
                switch (num) {
                    case 0:
                        result = R.drawable.engagement_gift_num_520_0;
                        break;
                    case 1:
                        result = R.drawable.engagement_gift_num_520_1;
                        break;
                    case 2:
                        result = R.drawable.engagement_gift_num_520_2;
                        break;
                    case 3:
                        result = R.drawable.engagement_gift_num_520_3;
                        break;
                    case 4:
                        result = R.drawable.engagement_gift_num_520_4;
                        break;
                    case 5:
                        result = R.drawable.engagement_gift_num_520_5;
                        break;
                    case 6:
                        result = R.drawable.engagement_gift_num_520_6;
                        break;
                    case 7:
                        result = R.drawable.engagement_gift_num_520_7;
                        break;
                    case 8:
                        result = R.drawable.engagement_gift_num_520_8;
                        break;
                    case 9:
                        result = R.drawable.engagement_gift_num_520_9;
                        break;
                }
            }

            return result;
        }

        /**
         * A digit outside 0–9 returns 0.
         */
        private int getComboNumImage(int num) {
            int result = 0;
            switch (num) {
                case 0:
                    result = R.drawable.engagement_gift_num_combo_0;
                    break;
                case 1:
                    result = R.drawable.engagement_gift_num_combo_1;
                    break;
                case 2:
                    result = R.drawable.engagement_gift_num_combo_2;
                    break;
                case 3:
                    result = R.drawable.engagement_gift_num_combo_3;
                    break;
                case 4:
                    result = R.drawable.engagement_gift_num_combo_4;
                    break;
                case 5:
                    result = R.drawable.engagement_gift_num_combo_5;
                    break;
                case 6:
                    result = R.drawable.engagement_gift_num_combo_6;
                    break;
                case 7:
                    result = R.drawable.engagement_gift_num_combo_7;
                    break;
                case 8:
                    result = R.drawable.engagement_gift_num_combo_8;
                    break;
                case 9:
                    result = R.drawable.engagement_gift_num_combo_9;
                    break;
            }
            return result;
        }

        /**
         * A digit outside 0–9 returns 0.
         */
        private int getNormalNumImage(int num){
            int result = 0;
            switch (num) {
                case 0:
                    result = R.drawable.engagement_gift_num_normal_0;
                    break;
                case 1:
                    result = R.drawable.engagement_gift_num_normal_1;
                    break;
                case 2:
                    result = R.drawable.engagement_gift_num_normal_2;
                    break;
                case 3:
                    result = R.drawable.engagement_gift_num_normal_3;
                    break;
                case 4:
                    result = R.drawable.engagement_gift_num_normal_4;
                    break;
                case 5:
                    result = R.drawable.engagement_gift_num_normal_5;
                    break;
                case 6:
                    result = R.drawable.engagement_gift_num_normal_6;
                    break;
                case 7:
                    result = R.drawable.engagement_gift_num_normal_7;
                    break;
                case 8:
                    result = R.drawable.engagement_gift_num_normal_8;
                    break;
                case 9:
                    result = R.drawable.engagement_gift_num_normal_9;
                    break;
            }

            return result;
        }

        /**
         * Levels 2–5 each have their own background, levels 6–8 share one, and any other level,
         * including 0, 1 and 9 or more, keeps the default bg_01.
         */
        protected int getBackground(GiftAnimationInfo animationInfo) {

            int background = R.drawable.engagement_gift_bg_01;
            switch (animationInfo.level) {

                case 2: {
                    background = R.drawable.engagement_gift_bg_02;
                }
                break;

                case 3: {
                    background = R.drawable.engagement_gift_bg_03;
                }
                break;

                case 4: {
                    background = R.drawable.engagement_gift_bg_04;
                }
                break;

                case 5: {
                    background = R.drawable.engagement_gift_bg_05;
                }
                break;

                case 6:
                case 7:
                case 8: {
                    background = R.drawable.engagement_gift_bg_06;
                }
                break;

                case 1:
                default:
                    break;
            }

            return background;
        }

    }

}
