/*
 * Routes three account and channel events from the default EventBus to a ZwMainSceneContainer.
 * bindEvent casts its argument and calls registerEvents. On the first call, registerEvents stores
 * the target and subscribes the inherited project consumer to ChannelExitEvent, LoginSucceedEvent
 * and SubChannelChangeEvent, keeping each subscription in the inherited disposable list.
 * projectEventConsume dispatches each event by type while the invoke flag is set.
 */
package app.scene;

import events.SubChannelChangeEvent;

import account.ChannelExitEvent;
import appevent.LoginSucceedEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.dreamer.mainscene.ZwMainSceneContainer;

public class MainSceneEventProxy extends EventProxy {

    public void registerEvents(ZwMainSceneContainer target) {
        // Only the call that flips the flag subscribes; without this guard, repeated binding would
        // add duplicate subscriptions and deliver each event more than once.
        boolean guardFlag = super.invoke.compareAndSet(false, true);
        if (guardFlag) {
            super.target = target;

            // All three subscriptions share one consumer, which is why projectEventConsume has to
            // sort events by their type.
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelExitEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LoginSucceedEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(SubChannelChangeEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        registerEvents((ZwMainSceneContainer) target);
    }

    public void projectEventConsume(Object event) {
        if (super.invoke.get()) {
            // These are independent checks; a handler that throws is logged and the following
            // checks still run.
            if (event instanceof ChannelExitEvent) {
                try {
                    ((ZwMainSceneContainer) target).onUserKickOffReceive2((ChannelExitEvent) event);
                } catch (Throwable ep) {
                    // The logged name differs from the method called (onUserKickOffReceive against
                    // onUserKickOffReceive2), so search the logs by the logged name.
                    SniperErrorLogger.logError(target, "onUserKickOffReceive", event, ep);
                }
            }
            if (event instanceof LoginSucceedEvent) {
                try {
                    ((ZwMainSceneContainer) target).onLoginSuccessEvent2((LoginSucceedEvent) event);
                } catch (Throwable ep) {
                    SniperErrorLogger.logError(target, "onReceiveLoginSucceedEventArgs", event, ep);
                }
            }
            if (event instanceof SubChannelChangeEvent) {
                try {
                    ((ZwMainSceneContainer) target).onChangeSubChannelBegin((SubChannelChangeEvent) event);
                } catch (Throwable ep) {
                    SniperErrorLogger.logError(target, "onChangeSubChannelBegin", event, ep);
                }
            }
        }
    }

}
