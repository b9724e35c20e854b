/*
 * Wraps a RandomAnimatorManager that draws a random-gift animation inside the layout's animation
 * container. It relays the manager's begin and end notifications to one optional AnimCallback. The
 * constructor builds the manager and installs the listener. After that, startAnim hands over a
 * config and starts a run, and release frees the manager. The callback field is read at each
 * notification, so setAnimCallBack can set or replace it at any time.
 */
package com.cydemex.mobile.gift.module.randomgift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.RandomAnimatorManager;
import com.duowan.lovebase.utils.RandomGiftAnimationConfig;
import com.duowan.cydemex.R;
import com.yy.mobile.util.log.Logger;

public class RandomGiftAnimationPresenter {

    private RandomAnimatorManager animator;

    private AnimCallback callback;

    public RandomGiftAnimationPresenter(Context context, View rootView) {
        // The view with this id must be a FrameLayout, otherwise the cast throws
        // ClassCastException.
        FrameLayout animContainer = (FrameLayout) rootView.findViewById(R.id.cydemex_random_gift_anim_container);
        animator = new RandomAnimatorManager(context, animContainer);
        animator.setOnAnimListener(new RandomAnimatorManager.OnAnimListener() {
            @Override
            public void setAnimBeginCallback(RandomAnimatorManager animManager) {
                LogInjectManager.info("Inject_RandomGiftAnimationPresenter$1", new Object[]{"setAnimBeginCallback", animManager});
                Logger.info("RandomGiftAnimationPresenter", "setAnimBeginCallback");
                // The callback is optional; when none is set, begin and end are only logged.
                if (callback != null) {
                    callback.onAnimStart();
                }
            }

            @Override
            public void setAnimEndCallBack(RandomAnimatorManager animManager) {
                LogInjectManager.info("Inject_RandomGiftAnimationPresenter$1", new Object[]{"setAnimEndCallBack", animManager});
                Logger.info("RandomGiftAnimationPresenter", "setAnimEndCallBack");
                if (callback != null) {
                    callback.onAnimEnd();
                }
            }
        });
    }

    public void release() {
        LogInjectManager.info("Inject_RandomGiftAnimationPresenter", new Object[]{"onRelease"});
        Logger.info("RandomGiftAnimationPresenter", "onRelease");
        animator.onRelease();
    }

    public void setAnimCallBack(AnimCallback callback) {
        LogInjectManager.info("Inject_RandomGiftAnimationPresenter", new Object[]{"setAnimCallBack", callback});
        this.callback = callback;
    }

    public void startAnim(RandomGiftAnimationConfig config) {
        LogInjectManager.info("Inject_RandomGiftAnimationPresenter", new Object[]{"startAnim", config});
        Logger.info("RandomGiftAnimationPresenter", "startAnim");
        // setConfig comes before startAnim so that this run picks up the given config.
        animator.setConfig(config);
        animator.startAnim();
    }

    /**
     * Receives the start and end of each run, called from the listener installed in the
     * constructor.
     */
    public interface AnimCallback {

        void onAnimStart();

        void onAnimEnd();

    }
}
