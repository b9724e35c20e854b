/*
 * Plays a two-stage animation on a target view inside a container. The view moves into the
 * container at a start position and flies toward an end position while fading and scaling in. It
 * then pulses, and after a further delay it is hidden and removed. A config must be set before
 * startAnim, because every step does nothing while it is null. Animator sets are kept in two maps
 * keyed by the view's hashCode, so a repeated start on the same view reuses its sets. The end of
 * the first set starts the second, and the end of the second posts the removal.
 */
package com.duowan.lovebase.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RandomAnimatorManager {
    /**
     * Receives begin and end callbacks. onRelease clears it, so callbacks fired during release
     * reach nobody.
     */
    private OnAnimListener listener;
    /**
     * While this is null the manager is inactive. onRelease sets it back to null.
     */
    private RandomGiftAnimationConfig config;
    /**
     * Maps a view's hashCode, boxed to Integer, to its fly-in set. Lookups pass the int, which
     * autoboxes to an equal key.
     */
    private ConcurrentHashMap firstAnimSets = new ConcurrentHashMap();
    /**
     * Holds the pulse sets under the same hashCode keys, which is how the end of the fly-in finds
     * its second stage.
     */
    private ConcurrentHashMap secAnimSets = new ConcurrentHashMap();
    private Context context;
    /**
     * Targets are added here and given FrameLayout.LayoutParams, with the start location as their
     * margins.
     */
    private ViewGroup container;

    public RandomAnimatorManager( Context context, @NonNull ViewGroup viewGroup) {
        this.context = context;
        this.container = viewGroup;
    }

    /**
     * Sizes the view from the config and places it through margins: location[0] becomes the left
     * margin and location[1] the top margin.
     */
    private void configTargetLayout( View view, int[] location) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"configTargetLayoutParam", view, location});
        if (this.config != null) {
            int width = this.config.getWidth();
            int height = this.config.getHeight();
            int left = location[0];
            int top = location[1];
            // The size is passed straight through, so a layout constant such as -2 (wrap content)
            // works as well as a pixel size.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the fly-in stage. Over the first duration the view moves by the delta from its margin
     * position, fades from 0 to 1 alpha and scales in, all with linear timing. When the stage
     * starts it shows the view and notifies the listener. When it ends it starts the pulse stored
     * for the same view.
     */
    private void initFirstAnim( final View view, float deltaX, float deltaY) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"initFirstAnim", view, new Float(deltaX), new Float(deltaY)});
        if (this.config != null) {
            AnimatorSet animatorSet;
            // Reuse the set already bound to this view after stopping it
            if (this.firstAnimSets.get(view.hashCode()) != null) {
                animatorSet = (AnimatorSet) this.firstAnimSets.get(view.hashCode());
                // cancel runs while the old listener is still attached. If that set had started,
                // its end callback fires and starts the stored pulse set, which startAnim's
                // following initSecAnim call cancels again.
                animatorSet.cancel();
                animatorSet.removeAllListeners();
            } else {
                animatorSet = new AnimatorSet();
                this.firstAnimSets.put(Integer.valueOf(view.hashCode()), animatorSet);
            }
            // Translation runs from zero by the delta, on top of the margins set at
            // the start location.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0f, deltaX});
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, deltaY});
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view,  "alpha", new float[]{0.0f, 1.0f});
            // Four values are spaced evenly over the duration. With 750 ms, the scale is 0 at 0
            // ms, 1 at 250 ms, 1.5 at 500 ms and back to 1 at 750 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,"scaleX", new float[]{0.0f, 1.0f, 1.5f, 1.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,"scaleY", new float[]{0.0f, 1.0f, 1.5f, 1.0f});
            // The set's duration overrides the durations of all five children.
            animatorSet.setDuration(this.config.getFirstAnimDuration());
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(translationX, translationY, alpha, scaleX, scaleY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel( Animator animator) {
                    LogInjectManager.info("Inject_RandomAnimatorManager$1", new Object[]{"onAnimationCancel", animator});
                }

                @Override
                public void onAnimationEnd( Animator animator) {
                    LogInjectManager.info("Inject_RandomAnimatorManager$1", new Object[]{"onAnimationEnd", animator});
                    // startAnim builds the pulse before starting this stage, so it is normally
                    // found here. After onRelease the map is empty and nothing starts.
                    AnimatorSet animatorSet2 = (AnimatorSet) RandomAnimatorManager.this.secAnimSets.get(view.hashCode());
                    if (animatorSet2 != null) {
                        animatorSet2.start();
                    }
                }

                @Override
                public void onAnimationRepeat( Animator animator) {
                    LogInjectManager.info("Inject_RandomAnimatorManager$1", new Object[]{"onAnimationRepeat", animator});
                }

                @Override
                public void onAnimationStart( Animator animator) {
                    LogInjectManager.info("Inject_RandomAnimatorManager$1", new Object[]{"onAnimationStart", animator});
                    // A finished earlier run leaves the view GONE, so it is made visible again
                    // here.
                    view.setVisibility(View.VISIBLE);
                    if (RandomAnimatorManager.this.listener != null) {
                        RandomAnimatorManager.this.listener.setAnimBeginCallback(RandomAnimatorManager.this);
                    }
                }
            });
        }
    }

    /**
     * Builds the pulse stage: scale 1 → 0.45 → 1.2 → 1.2 → 1 at quarter points with
     * accelerate-decelerate timing. When it ends, a task posted to the main thread after the third
     * duration notifies the listener, then hides the view and removes it.
     */
    private void initSecAnim( final View view) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"initSecAnim", view});
        if (this.config != null) {
            AnimatorSet animatorSet;
            if (this.secAnimSets.get(view.hashCode()) != null) {
                animatorSet = (AnimatorSet) this.secAnimSets.get(view.hashCode());
                // Listeners are removed before cancelling, so cancelling an old run does not post
                // a removal of the view.
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            } else {
                animatorSet = new AnimatorSet();
                this.secAnimSets.put(Integer.valueOf(view.hashCode()), animatorSet);
            }
            // With a 500 ms duration, the scale reaches 0.45 at 125 ms, holds 1.2 from 250 ms to
            // 375 ms and ends at 1.0 at 500 ms.
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(View.SCALE_X, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.25f, 0.45f), Keyframe.ofFloat(0.5f, 1.2f), Keyframe.ofFloat(0.75f, 1.2f), Keyframe.ofFloat(1.0f, 1.0f)}), PropertyValuesHolder.ofKeyframe(View.SCALE_Y, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.25f, 0.45f), Keyframe.ofFloat(0.5f, 1.2f), Keyframe.ofFloat(0.75f, 1.2f), Keyframe.ofFloat(1.0f, 1.0f)}));
            animatorSet.setDuration(this.config.getSecAnimDuration());
            // An interpolator set on the AnimatorSet applies to its child, so it reshapes the
            // timing across all the keyframes.
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(scaleAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd( final Animator animator) {
                    LogInjectManager.info("Inject_RandomAnimatorManager$2", new Object[]{"onAnimationEnd", animator});
                    // The view stays in its final pose for the third duration before it is
                    // removed.
                    YYTaskExecutor.postToMainThread( new Runnable() {
                        @Override
                        public void run() {
                            LogInjectManager.info("Inject_RandomAnimatorManager$2$1", new Object[]{"run"});
                            if (RandomAnimatorManager.this.listener != null) {
                                // The listener hears the end before the view leaves the container.
                                RandomAnimatorManager.this.listener.setAnimEndCallBack(RandomAnimatorManager.this);
                            }
                            view.clearAnimation();
                            view.setVisibility(View.GONE);
                            RandomAnimatorManager.this.container.removeView(view);
                        }
                    }, RandomAnimatorManager.this.config.getThirdAnimDuration());
                }
            });
        }
    }

    /**
     * Cancels and strips each set, then empties the map so later lookups by hashCode return null.
     */
    private void releaseAnimSets( ConcurrentHashMap concurrentHashMap) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"releaseAnimSetAnim", concurrentHashMap});
        if (!FpUtils.isEmpty(concurrentHashMap)) {
            for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                ((AnimatorSet) entry.getValue()).cancel();
                ((AnimatorSet) entry.getValue()).removeAllListeners();
            }
            concurrentHashMap.clear();
        }
    }

    public void onRelease() {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"onRelease"});
        if (this.listener != null) {
            // Cleared first, so end callbacks triggered by the cancellations below are not
            // reported.
            this.listener = null;
        }
        // First-stage sets are released before pulse sets. Cancelling a running fly-in still fires
        // its end listener, which starts the paired pulse, and the next call cancels that pulse.
        releaseAnimSets(this.firstAnimSets);
        releaseAnimSets(this.secAnimSets);
        // The container is cleared only while a config is set. A second onRelease finds config
        // null and leaves the container alone.
        if (this.config != null) {
            int childCount = this.container.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    // clearAnimation stops view Animations. The property animators were already
                    // cancelled through the maps.
                    this.container.getChildAt(i).clearAnimation();
                }
                // This removes every child of the container, not only targets added by startAnim.
                this.container.removeAllViews();
            }
            this.config = null;
        }
    }

    public void setConfig( RandomGiftAnimationConfig randomGiftAnimationConfig) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"setConfig", randomGiftAnimationConfig});
        // A new config takes effect at the next startAnim. A run already playing keeps its
        // animators.
        this.config = randomGiftAnimationConfig;
    }

    public void setOnAnimListener( OnAnimListener onAnimListener) {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"setOnAnimListener", onAnimListener});
        this.listener = onAnimListener;
    }

    /**
     * Needs a config with a start location, an end location and a target. If any is missing,
     * nothing happens.
     */
    public void startAnim() {
        LogInjectManager.info("Inject_RandomAnimatorManager", new Object[]{"startAnim"});
        if (this.config != null) {
            int[] startLocation = this.config.getStartLocation();
            int[] endLocation = this.config.getEndLocation();
            View target = this.config.getTarget();
            if (!(startLocation == null || endLocation == null || target == null)) {
                Logger.info("RandomAnimatorManager", "startAnim");
                // A view can have only one parent, so the target is detached from its current
                // parent before addView.
                if (target.getParent() != null) {
                    ((ViewGroup) target.getParent()).removeView(target);
                }
                this.container.addView(target);
                configTargetLayout(target, startLocation);
                // The deltas are end minus start. Start {100, 200} and end {300, 150} give a
                // translation of 0→200 on X and 0→-50 on Y.
                float deltaX = (float) (endLocation[0] - startLocation[0]);
                float deltaY = (float) (endLocation[1] - startLocation[1]);
                initFirstAnim(target, deltaX, deltaY);
                // The pulse must exist before the fly-in starts, because the fly-in's end listener
                // looks it up.
                initSecAnim(target);
                ((AnimatorSet) this.firstAnimSets.get(target.hashCode())).start();
            }
        }
    }

    /**
     * Both callbacks pass the manager itself, so one listener can serve several managers. The
     * begin callback comes from the fly-in's start, and the end callback comes after the hold that
     * follows the pulse.
     */
    public interface OnAnimListener {
        void setAnimBeginCallback( RandomAnimatorManager randomAnimatorManager);

        void setAnimEndCallBack( RandomAnimatorManager randomAnimatorManager);
    }
}
