/*
 * Connects one CydeMexPluginModel to the default event bus and to the buses named "yylovemodel"
 * and "plugin_cydemex", and turns each received event into a call on that model. subscribeEvents
 * is reached through bindEvent: it stores the model in target, registers the shared consumers and
 * keeps every subscription in mSniperDisposableList. After that, pluginEventConsume and
 * projectEventConsume type-check each incoming event and call the matching handler. The invoke
 * flag links the two halves, because subscribing happens only when it moves from false to true and
 * dispatch runs only while it reads true. Each handler's failures are caught separately and passed
 * to SniperErrorLogger with the handler name.
 */
package com.duowan.cydemex.model;

import edituser.BusEventArgs;

import app.event.args.QueryIsPayResponseEventArgs;
import eventargs.RefreshGiftPacketEventArgs;
import app.user.event.RequestBasicUserInfoEvent;
import events.RoleUpdatedArgs;
import events.TripleArgs;
import events.UserEnterAcked;
import events.UserJoinActivityAckArgs;

import appevent.LoginSucceedEvent;
import appevent.ConnectivityChangeEvent;

import com.duowan.cydemex.playmodel.gamecenter.UserIdPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Routes bus events to a CydeMexPluginModel. App-wide events subscribe with mProjectConsumer, and
 * plugin-bus events subscribe with mPluginConsumer.
 */
public class LoveEventProxy extends EventProxy {

    public void subscribeEvents(CydeMexPluginModel cydeMexPluginModel) {
        // compareAndSet lets only the first call store the target and subscribe. Any later call,
        // even with a different model, does nothing, so the first bound model keeps receiving
        // every event.
        if (invoke.compareAndSet(false, true)) {
            target = cydeMexPluginModel;
            // Default-bus types go to mProjectConsumer, so projectEventConsume dispatches them.
            // Each disposable is kept in mSniperDisposableList alongside the plugin-bus ones.
            mSniperDisposableList.add(EventBus.getDefault().observe(LoginSucceedEvent.class,true).subscribe(this.mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(BusEventArgs.class,true).subscribe(this.mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(RequestBasicUserInfoEvent.class,true).subscribe(this.mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(ConnectivityChangeEvent.class,true).subscribe(this.mProjectConsumer));

            // Each plugin-bus subscription has its own guard that looks the bus up again and uses
            // it only if it exists and is an EventBus. When the "yylovemodel" bus is absent, its
            // five event types are never delivered, while the default-bus subscriptions above
            // still stand.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(RoleUpdatedArgs.class,true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(UserIdPair.class,true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                // UserEnterAcked, UserJoinActivityAckArgs and TripleArgs use the three-argument
                // observe overload, unlike RoleUpdatedArgs and UserIdPair on the same bus.
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(UserEnterAcked.class,true,true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(UserJoinActivityAckArgs.class,true,true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(TripleArgs.class,true,true).subscribe(this.mPluginConsumer));
            }
            // The gift-packet and pay-query events come from a separate bus, "plugin_cydemex",
            // behind the same existence and type check.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(RefreshGiftPacketEventArgs.class,true).subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(QueryIsPayResponseEventArgs.class,true).subscribe(this.mPluginConsumer));
            }

        }
    }

    @Override
    public void bindEvent(Object target) {
        // target must be a CydeMexPluginModel. Anything else throws ClassCastException before any
        // subscription is made, and invoke stays false.
        subscribeEvents((CydeMexPluginModel) target);
    }

    /**
     * Handles everything that arrives through mPluginConsumer, and drops any event received while
     * invoke is false. The type tests are independent ifs rather than else-if, so an object
     * matching several listed types would reach each matching handler in the order written.
     */
    public void pluginEventConsume(final Object event) {
        if (invoke.get()) {
            if (event instanceof RoleUpdatedArgs){
                // Each handler call has its own try, so a Throwable from the model is logged with
                // the event and handler name instead of reaching the bus subscription. The
                // remaining type checks still run after a failure.
                try {
                    ((CydeMexPluginModel) target).onRoleUpdate((RoleUpdatedArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onRoleUpdate", event, th);
                }
            }
            if (event instanceof UserIdPair){
                try {
                    ((CydeMexPluginModel) target).onLeftCompereChanged((UserIdPair) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onLeftCompereChanged", event, th);
                }
            }
            if (event instanceof UserEnterAcked){
                try {
                    ((CydeMexPluginModel) target).onUserEnterAck((UserEnterAcked) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onUserEnterAck", event, th);
                }
            }
            if (event instanceof UserJoinActivityAckArgs){
                try {
                    ((CydeMexPluginModel) target).onUserJoinAck((UserJoinActivityAckArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onUserJoinAck", event, th);
                }
            }
            // TripleArgs is routed to onUserLeaveAck.
            if (event instanceof TripleArgs){
                try {
                    ((CydeMexPluginModel) target).onUserLeaveAck((TripleArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onUserLeaveAck", event, th);
                }
            }
            if (event instanceof RefreshGiftPacketEventArgs){
                try {
                    ((CydeMexPluginModel) target).refreshGiftPacket((RefreshGiftPacketEventArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "refreshGiftPacket", event, th);
                }
            }
            if (event instanceof QueryIsPayResponseEventArgs){
                try {
                    ((CydeMexPluginModel) target).onQueryIsPayResponse((QueryIsPayResponseEventArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onQueryIsPayResponse", event, th);
                }
            }

        }
    }

    /**
     * Follows the same rules as pluginEventConsume. BasicUserInfoRequest handled here goes to
     * CydeMexPluginModel, not to LoveUserInfoModel.
     */
    public void projectEventConsume(final Object event) {
        // Uses the same invoke gate as the plugin side, so default-bus events that arrive while
        // invoke is false are ignored.
        if (invoke.get()) {
            if (event instanceof LoginSucceedEvent){
                try {
                    ((CydeMexPluginModel) target).onLoginSucceed((LoginSucceedEvent) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onLoginSucceed", event, th);
                }
            }
            // BusEventArgs from the default bus is handed to onRequestEditUser.
            if (event instanceof BusEventArgs){
                try {
                    ((CydeMexPluginModel) target).onRequestEditUser((BusEventArgs) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onRequestEditUser", event, th);
                }
            }
            if (event instanceof RequestBasicUserInfoEvent){
                try {
                    ((CydeMexPluginModel) target).onRequestBasicUserInfo((RequestBasicUserInfoEvent) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onRequestBasicUserInfo", event, th);
                }
            }
            if (event instanceof ConnectivityChangeEvent){
                try {
                    ((CydeMexPluginModel) target).onConnectivityChange((ConnectivityChangeEvent) event);
                } catch (Throwable th) {
                    SniperErrorLogger.logError(target, "onConnectivityChange", event, th);
                }
            }

        }
    }
}
