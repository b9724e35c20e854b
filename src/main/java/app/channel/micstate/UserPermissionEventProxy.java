/*
 * Passes UserPermissionsEvent objects from the default EventBus to one bound FreeSpeakStateItem. A
 * single subscription is made by bindTarget, and projectEventConsume hands each such event to two
 * handlers on the item.
 */
package app.channel.micstate;

import channelevent.UserPermissionsEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 FreeSpeakStateItem
 */
public class UserPermissionEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(FreeSpeakStateItem target) {
        // Only the first call that finds invoke false stores the target and subscribes.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(UserPermissionsEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((FreeSpeakStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {

            if (arg instanceof UserPermissionsEvent) {
                try {
                    ((FreeSpeakStateItem) target).onGetUserPermissionsRes((UserPermissionsEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onGetUserPermissionsRes", arg, e);
                }
            }
            // This repeats the previous type test, so every UserPermissionsEvent goes first to
            // onGetUserPermissionsRes and then to onSessUpdateUserPermBroadcast; a failure in the
            // first is logged and the second still runs.
            if (arg instanceof UserPermissionsEvent) {
                try {
                    ((FreeSpeakStateItem) target).onSessUpdateUserPermBroadcast((UserPermissionsEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onSessUpdateUserPermBroadcast", arg, e);
                }
            }

        }

    }
}
