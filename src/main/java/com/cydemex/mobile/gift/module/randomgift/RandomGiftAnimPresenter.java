/*
 * Keeps a single RandomAnimatorManager bound to the anim container for the presenter's whole
 * lifetime. Callers set an optional listener, then call startAnim for each play, and call release
 * once at the end.
 */
package com.cydemex.mobile.gift.module.randomgift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.lovebase.utils.AnimData;
import com.duowan.lovebase.utils.RandomAnimatorManager;
import com.duowan.cydemex.R;
import com.yy.mobile.util.log.Logger;

/**
 * Wraps a RandomAnimatorManager that draws into cydemex_random_gift_anim_container and forwards its
 * begin/end callbacks to an optional AnimCallback.
 */
public class RandomGiftAnimPresenter {

    private RandomAnimatorManager animManager;

    public interface AnimCallback {
        void onAnimStart();

        void onAnimEnd();
    }

    /**
     * Read at the moment each event fires, so a callback set after construction still receives
     * events; while it is null, events are only logged.
     */
    private AnimCallback callback;

    public RandomGiftAnimPresenter(Context context, View rootView) {
        // The container has to be in rootView's layout; otherwise findViewById yields null and
        // that null is passed into the manager.
        FrameLayout container = rootView.findViewById(R.id.cydemex_random_gift_anim_container);
        animManager = new RandomAnimatorManager(context, container);
        animManager.setAnimCallback(new RandomAnimatorManager.AnimatorCallback() {
            @Override
            public void setAnimBeginCallback(RandomAnimatorManager animatorManager) {
                Logger.info("RandomGiftAnimationPresenter", "setAnimBeginCallback");
                if (callback != null) {
                    callback.onAnimStart();
                }
            }

            @Override
            public void setAnimEndCallBack(RandomAnimatorManager animatorManager) {
                Logger.info("RandomGiftAnimationPresenter", "setAnimEndCallBack");
                if (callback != null) {
                    callback.onAnimEnd();
                }
            }
        });
    }

    public void release() {
        Logger.info("RandomGiftAnimationPresenter", "onRelease");
        // The manager is never recreated here, so the presenter should not be started again after
        // release.
        animManager.release();
    }

    public void setCallback(AnimCallback callback) {
        this.callback = callback;
    }

    public void startAnim(AnimData animData) {
        Logger.info("RandomGiftAnimationPresenter", "startAnim");
        // Config has to be applied before start2 so that this run uses the given AnimData.
        animManager.setConfig(animData);
        animManager.start2();
    }
}
