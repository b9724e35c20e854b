/*
 * An Animator.AnimatorListener whose four callbacks only log the animation they receive.
 * Subclasses can override just the callbacks they need, while the rest keep logging.
 */
package com.cydemex.dreamer.rank;

import android.animation.Animator;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * A subclass that overrides a callback without calling super loses that callback's log entry.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        LogInjectManager.info("Inject_SimpleAnimatorListener",new Object[]{"onAnimationStart",animation});
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogInjectManager.info("Inject_SimpleAnimatorListener",new Object[]{"onAnimationEnd",animation});
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        LogInjectManager.info("Inject_SimpleAnimatorListener",new Object[]{"onAnimationCancel",animation});
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        LogInjectManager.info("Inject_SimpleAnimatorListener",new Object[]{"onAnimationRepeat",animation});
    }
}
