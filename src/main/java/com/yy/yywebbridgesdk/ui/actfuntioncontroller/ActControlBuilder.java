/*
 * Collects the settings for an activity controller and builds an ActFunctionController from them
 * through chained setter calls. Each setter stores one value and returns the builder. build()
 * checks that the Android context, the root layout and the web container factory were all given.
 * It then passes the stored module, mix duration, loop-once and rec-view flags to the controller's
 * constructor. The event listener is optional.
 */
package com.yy.yywebbridgesdk.ui.actfuntioncontroller;

import android.content.Context;
import android.widget.RelativeLayout;

import com.yy.yywebbridgesdk.ui.actViewContainer.IWebContainerFactory;

public class ActControlBuilder {
    private RelativeLayout rootView;
    // 1 = loop, 2 = switch, 3 = mix
    private int module = 2;
    private Context context;
    private IWebContainerFactory iWebContainerFactory;
    private long mMixLoopDuration = 5000L;
    private boolean isLoopOnce = false;
    private boolean mNeedRecView = true;
    private IActEventListener listener;

    public ActControlBuilder setLoopOnce(boolean loopOnce) {
        isLoopOnce = loopOnce;
        return this;
    }

    public ActControlBuilder setMixLoopDuration(long mixLoopDuration) {
        this.mMixLoopDuration = mixLoopDuration;
        return this;
    }

    public ActControlBuilder setRootView(RelativeLayout rootView) {
        this.rootView = rootView;
        return this;
    }

    public ActControlBuilder userSwitchModule() {
        module = 2;
        return this;
    }

    public ActControlBuilder userLoopModule() {
        module = 1;
        return this;
    }

    public ActControlBuilder userMixModule() {
        module = 3;
        return this;
    }

    /**
     * Stores any int without a range check. Only 1, 2 and 3 match the userLoopModule,
     * userSwitchModule and userMixModule shortcuts.
     */
    public ActControlBuilder setModule(int module) {
        this.module = module;
        return this;
    }

    public ActControlBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ActControlBuilder setWebContainerFactory(IWebContainerFactory iWebContainerFactory) {
        this.iWebContainerFactory = iWebContainerFactory;
        return this;
    }

    public ActControlBuilder setIsNeedRecView(boolean isNeedRecView) {
        mNeedRecView = isNeedRecView;
        return this;
    }

    public ActControlBuilder setActEventListener(IActEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns null if context, rootView or iWebContainerFactory is still null, so callers must
     * check the result. Unset options keep their field defaults: module 2, mix loop duration 5000,
     * loop-once false and rec view true.
     */
    public IActFunctionController build(){
        if(context != null && rootView != null && iWebContainerFactory != null){
            ActFunctionController controller = new ActFunctionController(context,rootView,module,mMixLoopDuration
            ,isLoopOnce,mNeedRecView,iWebContainerFactory);
            // A missing listener is allowed. The controller is then built without calling
            // setActEventListener.
            if(listener != null){
                controller.setActEventListener(listener);
            }
            return controller;
        }else {
            return null;
        }
    }
}
