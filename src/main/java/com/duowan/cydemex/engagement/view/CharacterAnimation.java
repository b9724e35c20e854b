/*
 * Drops a heart image from the top of an Activity's content area, at a random x position and after
 * a random delay, and lets the user tap it. startAnimation clears any earlier heart, character
 * image and animators before creating new ones, and this object listens to the fall so it can
 * remove the heart when the fall ends or is cancelled. A tap by a logged-in user fires a one-shot
 * button callback, floats a character image up from the heart while fading it out, and cancels the
 * fall. A fall that finishes without a tap fires the AnimationOverCallback instead.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.vl.VLUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import java.util.Random;

public class CharacterAnimation implements Animator.AnimatorListener {

    /**
     * Used to create the image views and to load resources.
     */
    private Activity mActivity;

    private ImageView mHeart;
    private ImageView mCharacter;

    private ObjectAnimator objectAnimator;

    private ObjectAnimator moveAnimation;

    private AnimationOverCallback mAnimationOverCallback;

    /**
     * The Activity content view that the heart and character images are added to; it is looked up
     * once in the constructor.
     */
    private ViewGroup mContentView;

    /**
     * Set by a tap so that the end of the cancelled fall does not report the animation as over.
     */
    private boolean mBeingClicked = false;

    /**
     * The drawable shown on a tap; setCharacterImageReId replaces it.
     */
    private int mImageReId = R.drawable.engagement_character2;

    public CharacterAnimation(Activity activity){
        mActivity = activity;
        mContentView = ((ViewGroup) mActivity.getWindow().findViewById(Window.ID_ANDROID_CONTENT));
    }

    public void release(){
        releaseObjectAnimator();
        releaseMoveAnimation();
    }

    /**
     * Cancels before removing listeners, so the cancel still reaches any listener attached at that
     * moment.
     */
    private void releaseObjectAnimator(){
        if(objectAnimator != null){
            objectAnimator.cancel();
            objectAnimator.removeAllListeners();
            objectAnimator.removeAllUpdateListeners();
            objectAnimator = null;
        }
    }

    private void releaseMoveAnimation(){
        if(moveAnimation != null){
            moveAnimation.cancel();
            moveAnimation.removeAllUpdateListeners();
            moveAnimation.removeAllListeners();
            moveAnimation = null;
        }
    }

    /**
     * Needs a laid-out content view wider than 100 dp; otherwise nextInt gets a bound that is not
     * positive and throws IllegalArgumentException.
     */
    public void startAnimation(){
        releaseObjectAnimator();
        releaseMoveAnimation();

        if(mHeart != null){
            mContentView.removeView(mHeart);
        }
        mHeart = new ImageView(this.mActivity);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes the bitmap at half its width and height, a quarter of the pixels.
        opt.inSampleSize = 2;
        Bitmap heart = BitmapFactory.decodeResource(this.mActivity.getResources(), R.drawable.engagement_character_heart, opt);
        mHeart.setImageBitmap(heart);

        Random heartStartPosition = new Random(System.currentTimeMillis());
        // For example, a content width of 1080 with 100 dp = 300 px gives an x from 0 to 779,
        // keeping the heart clear of the right edge.
        int xPosition = heartStartPosition.nextInt(mContentView.getWidth() - VLUtils.dip2px(100));
        // A top margin of minus the heart height places the heart just above the visible area.
        mHeart.setLayoutParams(VLUtils.paramsFrame(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, xPosition, -heart.getHeight()));
        mContentView.addView(mHeart);

        // The heart falls the full content height over 5 s at constant speed.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, mContentView.getHeight());
        moveAnimation = ObjectAnimator.ofPropertyValuesHolder(mHeart,propertyValuesHolder);
        moveAnimation.setDuration(5000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.addListener(this);
        // The delay is a whole number of seconds from 0 to 19: a draw of 47 gives 47 % 20 = 7, so
        // 7000 ms.
        moveAnimation.setStartDelay(heartStartPosition.nextInt(Integer.MAX_VALUE) % 20 * 1000);
        moveAnimation.start();


        if(mCharacter != null){
            mContentView.removeView(mCharacter);
        }
        mCharacter = new ImageView(this.mActivity);

        mHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsLogic.getInstance().reportEvent("v2_RenPin_Show");
                // A logged-out user is sent to the login screen, and the heart keeps falling.
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(view.getContext());
                    return;
                }
                if(mRenpinButtonClickedCallback != null){
                    mRenpinButtonClickedCallback.onRenpinButtonClicked();
                    // Cleared after one call, so later taps do not fire it again.
                    mRenpinButtonClickedCallback = null;
                }

                mBeingClicked = true;
                mCharacter.setImageResource(mImageReId);
                mCharacter.setAlpha(1.0f);
                // The character starts one heart height above the heart's current position.
                mCharacter.setLayoutParams(VLUtils.paramsFrame(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, (int)mHeart.getX(), (int) (mHeart.getY() - mHeart.getHeight())));
                mContentView.addView(mCharacter);

                // Rises 150 px while fading to transparent over 2 s.
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -150);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f);
                objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mCharacter, translationY, alpha);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) { objectAnimator.removeAllListeners(); objectAnimator.removeAllUpdateListeners(); }

                    @Override
                    public void onAnimationCancel(Animator animation) { objectAnimator.removeAllListeners(); objectAnimator.removeAllUpdateListeners(); }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });
                objectAnimator.setDuration(2000);
                objectAnimator.start();

                // Stops the fall; Android's cancel also calls onAnimationEnd, where mBeingClicked
                // suppresses the over callback.
                moveAnimation.cancel();
            }
        });

    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * Runs only for the falling-heart animator, both when the fall completes and after it is
     * cancelled by a tap.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        mContentView.removeView(mHeart);
        if (mAnimationOverCallback != null && !mBeingClicked) {
            mAnimationOverCallback.onAnimationOver();
        }

        if(moveAnimation != null) {
            moveAnimation.removeAllListeners();
            moveAnimation.removeAllUpdateListeners();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        mContentView.removeView(mHeart);

        if(moveAnimation != null) {
            moveAnimation.removeAllListeners();
            moveAnimation.removeAllUpdateListeners();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public void setAnimationOverCallback(AnimationOverCallback animationOverCallback) {
        this.mAnimationOverCallback = animationOverCallback;
    }

    public void setCharacterImageReId(int characterImageReId) {
        this.mImageReId = characterImageReId;
    }

    public interface AnimationOverCallback {
        void onAnimationOver();
    }

    private RenpinButtonClickedCallback mRenpinButtonClickedCallback;

    public interface RenpinButtonClickedCallback{
        void onRenpinButtonClicked();
    }

    public void setRenpinButtonClickedCallback(RenpinButtonClickedCallback callback){
        mRenpinButtonClickedCallback = callback;
    }
}
