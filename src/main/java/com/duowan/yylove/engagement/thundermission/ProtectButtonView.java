/*
 * Shows a protect button with a circular timer stacked over it, both centred, and switches among
 * four looks through setStatus: a counting timer, an already-protected badge, a shrinking
 * protected animation, or hidden. A timer that runs out hides the view and reports onTimerEnd, and
 * the protected animation reports onProtectAnimationEnd about four seconds after it starts; both
 * go to the single callback set by addTimerCallback.
 */
package com.duowan.yylove.engagement.thundermission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionCallback;

public class ProtectButtonView extends FrameLayout{

    private static final String TAG = "ProtectButtonView";

    public enum OPTStatus{
        TIMING,
        HAS_PROTECTED,
        PROTECT_ANIM,
        HIDE
    }

    ImageView mProtectIV;
    CircleTimer mTimerV;

    /**
     * Fixed square size for the button and the protected badge; mAnimationParams wraps the content
     * for the timer and the protected animation image.
     */
    FrameLayout.LayoutParams mProtectParams;
    FrameLayout.LayoutParams mAnimationParams;

    ThunderMissionCallback.ThunderProtectButtonCallback mCallback;

    /**
     * Last state set; startTimer also resets it to TIMING, while the other looks change it only
     * through setStatus.
     */
    OPTStatus mStatus = OPTStatus.TIMING;

    public ProtectButtonView(Context context) {
        super(context);
        init();
    }

    public ProtectButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init(){
        Resources res = getContext().getResources();
        mProtectParams = new FrameLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.protect_btn_size), res.getDimensionPixelSize(R.dimen.protect_btn_size));
        mProtectParams.gravity = Gravity.CENTER;
        mAnimationParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mAnimationParams.gravity = Gravity.CENTER;

        mProtectIV = new ImageView(getContext());
        addView(mProtectIV, mProtectParams);
        mTimerV = new CircleTimer(getContext());
        addView(mTimerV, mAnimationParams);
    }

    public void startTimer(){
        if(mProtectIV == null || mTimerV == null){
            MLog.error(TAG, "[startTimer], null view");
            return;
        }
        mStatus = OPTStatus.TIMING;
        setVisibility(VISIBLE);

        // The drawable must be an AnimationDrawable, since it is cast and started next; size and
        // scale are restored because the protected animation leaves the image scaled down at
        // wrap-content size.
        mProtectIV.setImageResource(R.drawable.protect_btn_anim);
        mProtectIV.setLayoutParams(mProtectParams);
        mProtectIV.setScaleX(1.0f);
        mProtectIV.setScaleY(1.0f);
        ((AnimationDrawable)mProtectIV.getDrawable()).start();

        mTimerV.setVisibility(View.VISIBLE);
        mTimerV.startTimer();

        mTimerV.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When a cancel has already hidden the timer, this early return keeps a stop from
                // being reported as the timer running out.
                if (mTimerV.getVisibility() == GONE) return;
                setVisibility(GONE);
                if (mCallback != null) {
                    mCallback.onTimerEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTimerV.setVisibility(GONE);
            }
        });
    }

    public void startProtectedSafeAnimation(){
        if(mProtectIV == null){
            return;
        }
        setVisibility(View.VISIBLE);
        mProtectIV.setVisibility(View.VISIBLE);
        mTimerV.setVisibility(View.GONE);

        mProtectIV.setImageResource(R.drawable.protected_safe_1);

        mProtectIV.setLayoutParams(mAnimationParams);

        // Five keyframes spread evenly over 2000 ms, 500 ms apart, pulse the image down to 0.8 and
        // leave it there.
        PropertyValuesHolder holdX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f, 0.8f, 0.9f, 0.8f);
        PropertyValuesHolder holdY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f, 0.8f, 0.9f, 0.8f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mProtectIV, holdX, holdY);
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The shrunken image stays visible for another 2000 ms before the view hides and
                // the callback fires.
                mProtectIV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                        if(mCallback != null){
                            mCallback.onProtectAnimationEnd();
                        }
                    }
                }, 2000);
            }
        });
        animator.start();
    }

    public void showHasProtected(){
        setVisibility(View.VISIBLE);
        mTimerV.setVisibility(View.GONE);
        mProtectIV.setVisibility(View.VISIBLE);
        mProtectIV.setImageResource(R.drawable.alread_protected);
        mProtectIV.setLayoutParams(mProtectParams);
        mProtectIV.setScaleX(1.0f);
        mProtectIV.setScaleY(1.0f);
    }

    public void stopTimer(){
        // Stops only a running timer, so calling it while idle does nothing.
        if(mTimerV.isTiming()){
            mTimerV.stopTimer();
        }
    }

    public void setStatus(OPTStatus status){
        // A null status is ignored and leaves the previous state in place.
        if(status == null){
            return;
        }

        mStatus = status;
        // The view is made visible before every branch, so HIDE shows it first and then stops the
        // timer and hides it.
        setVisibility(VISIBLE);
        switch (mStatus) {
            case HIDE:
                stopTimer();
                setVisibility(GONE);
                break;
            case TIMING:
                startTimer();
                break;
            case HAS_PROTECTED:
                showHasProtected();
                break;
            case PROTECT_ANIM:
                startProtectedSafeAnimation();
                break;
            default:
                break;
        }
    }

    public void addTimerCallback(ThunderMissionCallback.ThunderProtectButtonCallback cb){
        mCallback = cb;
    }

    public OPTStatus getStatus(){return  mStatus;}
}
