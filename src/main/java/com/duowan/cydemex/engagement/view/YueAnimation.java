package com.duowan.cydemex.engagement.view;

import android.animation.Animator;

/**
 * Base of the "yue" gift animations: a subclass builds and starts its animator set in
 * startAnimation with this as its listener; the events are handed on to the listener set by
 * setAnimatorListener, after the subclass's own onEnd / onCancel clean-up.
 */
public abstract class YueAnimation implements Animator.AnimatorListener {
    private Animator.AnimatorListener mListener;

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        mListener = listener;
    }

    public abstract void startAnimation();

    protected void onEnd() {
    }

    protected void onCancel() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
        if (mListener != null) {
            mListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onCancel();
        if (mListener != null) {
            mListener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationRepeat(animation);
        }
    }
}
