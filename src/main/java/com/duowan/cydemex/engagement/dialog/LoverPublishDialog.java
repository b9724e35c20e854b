/*
 * Shows a borderless dialog that announces a pair of guests, with an avatar and label for each
 * side, and closes itself after a ten-second countdown. show() starts the star frame animation,
 * posts the countdown Runnable to the Handler and starts the first of three heart animations; each
 * heart's end listener hides its view and starts the next, so the hearts cycle until cancelled.
 * dismiss() stops the star, removes pending countdown ticks, resets the counter and cancels the
 * hearts before closing the window. setLoverUsers fills both sides from PersonModel profiles plus
 * seat data and can be called independently of show().
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.cydemex.person.PersonModel;
import nativemap.java.Types;

public class LoverPublishDialog extends Dialog {

    private final static String TAG = "LoverPublishDialog";
    /**
     * Created with the looper of the constructing thread, so every countdown tick, and the dismiss
     * it may trigger, runs on that thread.
     */
    private Handler handelr = new Handler();
    /**
     * Assigned in init and used by setLoverUsers to look up profiles by uid.
     */
    private PersonModel personModel;
    /** 取消按钮 */
    private View cancelView;
    /** 倒计时文本 */
    private TextView dateView;
    /** 图片：星star */
    private ImageView starView;
    /** 图片：心 */
    private ImageView loverView;
    private ImageView loverView2;
    private ImageView loverView3;
    /** 左边头像 */
    private GuestAvatar leftAvatar;
    /** 右边头像 */
    private GuestAvatar rightAvatar;
    /** 左边昵称 */
    private TextView leftNick;
    /** 右边昵称 */
    private TextView rightNick;

    /**
     * Taken from the star view's background in init, so that background must be an
     * AnimationDrawable or the cast fails; dismiss sets it to null, and later show() calls then
     * skip the star.
     */
    private AnimationDrawable starAnimationDrawable;
    /**
     * Three separate instances of the same animation resource, so each heart view gets its own
     * Animation object and its own end listener in the chain.
     */
    private Animation loverAnimation;
    private Animation loverAnimation2;
    private Animation loverAnimation3;

    private final static int TIME_LINIT = 10;
    /**
     * Remaining seconds of the countdown; decremented by timeTimer and set back to TIME_LINIT by
     * dismiss.
     */
    private int time = TIME_LINIT;

    private Runnable timeTimer = new Runnable() {
        @Override
        public void run() {
            // Pads only a single digit, so the text is right for values 0 to 10: time 10 gives
            // "00:10" and time 7 gives "00:07".
            String timeText = time == 10 ? "00:" + time : "00:0" + time;
            dateView.setText(timeText);
            time--;
            if (time >= 0) {
                // Removing first keeps at most one pending tick, even if the Runnable was posted
                // more than once.
                handelr.removeCallbacks(timeTimer);
                handelr.postDelayed(this, 1000);
            } else {
                // Reached on the tick that shows "00:00" (time goes 0 to -1), so that text appears
                // only for an instant and the dialog lasts about ten seconds from show().
                dismiss();
            }
        }
    };

    public LoverPublishDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context cx) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Must happen before setContentView, since Android rejects feature requests once content
        // has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(cx).inflate(R.layout.engagement_publish_lover, null, false);
        setContentView(view);
        // Applied after setContentView so the window wraps the inflated layout instead of using
        // the default dialog width.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        personModel = GlobalAppManager.getModel(PersonModel.class);

        cancelView = view.findViewById(R.id.iv_cancel_publish_view);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        starView = (ImageView) view.findViewById(R.id.iv_publish_star);
        loverView = (ImageView) view.findViewById(R.id.iv_publish_lover);
        loverView2 = (ImageView) view.findViewById(R.id.iv_publish_lover1);
        loverView3 = (ImageView) view.findViewById(R.id.iv_publish_lover2);
        leftAvatar = (GuestAvatar) view.findViewById(R.id.ga_publish_user_left);
        leftNick = (TextView) view.findViewById(R.id.tv_nick_left);
        rightAvatar = (GuestAvatar) view.findViewById(R.id.ga_publish_user_right);
        rightNick = (TextView) view.findViewById(R.id.tv_nick_right);
        starAnimationDrawable = (AnimationDrawable) starView.getBackground();

        loverAnimation = AnimationUtils.loadAnimation(cx, R.anim.publish_lover_anim);
        loverAnimation2 = AnimationUtils.loadAnimation(cx, R.anim.publish_lover_anim);
        loverAnimation3 = AnimationUtils.loadAnimation(cx, R.anim.publish_lover_anim);
        // End of heart 1 starts heart 2, end of heart 2 starts heart 3, and end of heart 3
        // restarts heart 1, giving an endless loop that only cancel() in dismiss interrupts.
        loverAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each finished heart is hidden before the next starts, so one heart is visible at
                // a time.
                loverView.setVisibility(View.INVISIBLE);
                loverView2.clearAnimation();
                loverView2.startAnimation(loverAnimation2);
            }
        });
        loverAnimation2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loverView2.setVisibility(View.INVISIBLE);
                loverView3.clearAnimation();
                loverView3.startAnimation(loverAnimation3);
            }
        });

        loverAnimation3.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loverView3.setVisibility(View.INVISIBLE);
                loverView.clearAnimation();
                loverView.startAnimation(loverAnimation);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Because this runs after setCanceledOnTouchOutside(true), neither the back key nor an
        // outside touch cancels the dialog; this class closes it only through the cancel view and
        // the countdown.
        setCancelable(false);

    }

    @Override
    public void dismiss() {
        if (starAnimationDrawable != null) {
            // Stopped and dropped so the frame animation does not keep running after the window is
            // gone.
            starAnimationDrawable.stop();
            starAnimationDrawable = null;
        }
        if (handelr != null) {
            handelr.removeCallbacks(timeTimer);
            // Resetting here lets the next show() count down from 10 again.
            time = TIME_LINIT;
        }

        if (loverAnimation != null)
            loverAnimation.cancel();
        if (loverAnimation2 != null)
            loverAnimation2.cancel();
        if (loverAnimation3 != null)
            loverAnimation3.cancel();
        // A failure in the platform dismiss, for example when the window is no longer attached, is
        // logged instead of propagated to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }
    }

    @Override
    public void show() {
        // The window is shown first, then the animations and countdown are started on its
        // now-attached views.
        super.show();
        if (starAnimationDrawable != null && !starAnimationDrawable.isRunning())
            starAnimationDrawable.start();
        if (handelr != null)
            handelr.post(timeTimer);
        if (loverAnimation != null) {
            // Clearing before starting restarts heart 1 from its first frame on every show().
            loverView.clearAnimation();
            loverView.startAnimation(loverAnimation);
        }

    }

    public void setLoverUsers(Types.SGuestSeatInfo leftUser, Types.SGuestSeatInfo rightUser) {
        // Both seat infos must be present with non-zero uids; otherwise nothing is changed and the
        // views keep their previous content.
        if (leftUser == null || rightUser == null || leftUser.uid == 0 || rightUser.uid == 0) {
            MLog.info(TAG, "setLoverUsers all null and return");
            return;
        }
        Types.SPersonBaseInfo leftInfo = personModel.getPersonBaseInfo(leftUser.uid);
        // The right-hand profile is fetched through the left guest's lover field, while rightUser
        // supplies only its seat type and position.
        Types.SPersonBaseInfo rightInfo = personModel.getPersonBaseInfo(leftUser.lover);
        MLog.info(TAG, "setLoverUsers leftInfo:" + (leftInfo != null) + ";right:" + (rightInfo != null));
        // Either profile missing also leaves every view unchanged.
        if (leftInfo == null || rightInfo == null)
            return;

        leftAvatar.setAvatar(leftInfo.portrait);
        rightAvatar.setAvatar(rightInfo.portrait);

        // Any sex value other than EMale is shown as WOMAN.
        GuestAvatar.Gender leftGender = leftUser.sex == Types.TSex.EMale ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN;
        if (leftUser.seatExtType == Types.TSeatExtType.SeatExtTypeRichman) { // 土豪
            leftAvatar.setGenderText(leftGender, getContext().getString(R.string.engagement_rich));
        } else if (leftUser.seatExtType == Types.TSeatExtType.SeatExtTypeCrystal) { // 水晶
            leftAvatar.setGenderText(leftGender, getContext().getString(R.string.engagement_crystal));
        } else {
            // Ordinary seats show a 1-based seat number, so position 0 is shown as 1 and position
            // 3 as 4.
            leftAvatar.setGender(leftGender, (int) leftUser.position + 1);
        }

        leftNick.setText(leftInfo.nickname);
        if (leftGender == GuestAvatar.Gender.WOMAN) {
            leftNick.setBackgroundResource(R.drawable.engagement_publish_woman_name_bg);
        } else {
            leftNick.setBackgroundResource(R.drawable.engagement_publish_man_name_bg);
        }

        // The right side takes its gender from the fetched profile, whereas the left side takes it
        // from the seat info.
        GuestAvatar.Gender rightGender = rightInfo.sex == Types.TSex.EMale ? GuestAvatar.Gender.MAN : GuestAvatar.Gender.WOMAN;
        // Builds the right label as seat text followed by gender text, for example the position
        // string for seat 3 and then the man string.
        StringBuilder rightText = new StringBuilder();
        if (rightUser.seatExtType == Types.TSeatExtType.SeatExtTypeRichman) {
            rightAvatar.setGenderText(rightGender, getContext().getString(R.string.engagement_rich));
            rightText.append(getContext().getString(R.string.engagement_rich));
        } else if (rightUser.seatExtType == Types.TSeatExtType.SeatExtTypeCrystal) { // 水晶
            rightAvatar.setGenderText(rightGender, getContext().getString(R.string.engagement_crystal));
            rightText.append(getContext().getString(R.string.engagement_crystal));
        } else {
            rightAvatar.setGender(rightGender, (int) rightUser.position + 1);
            rightText.append(getContext().getString(R.string.engagement_position, rightUser.position + 1L));
        }

        if (rightGender == GuestAvatar.Gender.WOMAN) {
            rightNick.setBackgroundResource(R.drawable.engagement_publish_woman_name_bg);
            rightText.append(getContext().getString(R.string.engagement_woman));
        } else {
            rightNick.setBackgroundResource(R.drawable.engagement_publish_man_name_bg);
            rightText.append(getContext().getString(R.string.engagement_man));
        }

        // The right nickname view shows this built label rather than the profile nickname used on
        // the left.
        rightNick.setText(rightText.toString());
        leftAvatar.setChorusState(true, null);
        rightAvatar.setChorusState(true, null);

    }
}
