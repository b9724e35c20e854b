/*
 * Base class for models. It looks services up by fixed string keys in the LoveModelManager
 * singleton's registry and casts each one to the type its getter returns. The Model interface's
 * lifecycle callbacks carry a LifeCycleProvider key; here they are final and only forward to
 * parameterless protected hooks such as onCreate, onPageShown and onLoggedIn. Those hooks do
 * nothing unless a subclass overrides them. Subclasses supply getLifeCycleProvider, which both
 * isActive and the manager's dispatch depend on.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService;
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService;
import services.AppEnvironment;
import services.AsyncTaskService;
import services.ChannelContextService;
import services.EventDispatcher;
import services.Logger;
import services.LoginService;
import services.Service;
import services.ServerClock;

abstract public class BaseModel implements Model {


    /**
     * Every getter below goes through this map lookup. A key with no registered service yields
     * null, and a service registered under the key with another type fails with ClassCastException
     * at the getter's cast.
     */
    private Service findService(String name) {
        return getModelManager().getService(name);
    }

    /**
     * 异步线程
     */
    protected final AsyncTaskService getAsyncTask() {
        return (AsyncTaskService) findService("ASYNC_TASK");
    }

    /**
     * channel信息
     */
    protected final ChannelContextService getChannelContextInfo() {
        return (ChannelContextService) findService("CHANNEL_CONTEXT_INFO");
    }

    protected final ServerClock getChannel() {
        return (ServerClock) findService("CHANNEL");
    }

    /**
     * eventBus
     */
    protected final EventDispatcher getEventBus() {
        return (EventDispatcher) findService("EVENT_BUS");
    }

    /**
     * httpClient
     */
    protected final HttpService getHttpService() {
        return (HttpService) findService("Http");
    }

    /**
     * log
     */
    protected final Logger getLogger() {
        return (Logger) findService("LOGGER");
    }

    /**
     * 登录信息
     */
    protected final LoginService getLogin() {
        return (LoginService) findService("LOGIN");
    }

    /**
     * Always the same process-wide instance, so all models share one service registry and one
     * model table.
     */
    LoveModelManager getModelManager() {
        return LoveModelManager.getInstance();
    }

    /**
     * Throws RuntimeException if the manager is not initialized yet. Returns null when no model is
     * registered for the class, and fails at the cast if that model does not extend BaseModel.
     */
    protected final BaseModel getModel(final Class<?> clazz) {
        return (BaseModel) LoveModelManager.getModel2(clazz);
    }

    /**
     * app生命周期相关的
     */
    @SuppressWarnings("unused")
    protected final AppEnvironment getPlatform() {
        return (AppEnvironment) findService("PLATFORM");
    }

    /**
     * 用户相关的
     */
    @SuppressWarnings("unused")
    protected final UserInfoService getUserInfo() {
        return (UserInfoService) findService("USER_INFO");
    }

    @SuppressWarnings("EmptyMethod")
    protected void onForegroundChanged(final boolean foreground) {
    }

    @SuppressWarnings({"EmptyMethod", "unused"})
    protected void onLoggedIn(final long userId) {
    }

    @SuppressWarnings({"EmptyMethod"})
    protected void onLoggedOut() {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onPageHidden() {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onPageShown() {
    }

    @Override
    abstract public LifeCycleProvider getLifeCycleProvider();

    @Override
    public final boolean isActive() {
        // Delegates wholly to the subclass's provider, so a null provider throws
        // NullPointerException here.
        return getLifeCycleProvider().isActive();
    }

    @Override
    public final void onAppForeground(final LifeCycleProvider lifeCycleProviderKey,
            final boolean foreground) {
        // The provider key is dropped, because LoveModelManager only forwards this to models whose
        // own provider is that same object.
        onForegroundChanged(foreground);
    }

    /**
     * Unlike the other callbacks, this one is not final and has no hook of its own; the manager
     * sends it to every model, whatever its provider.
     */
    @Override
    @SuppressWarnings("EmptyMethod")
    public void onChannelState(ChannelState state) {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onCreate() {
    }

    @Override
    public final void onCreate(LifeCycleProvider lifeCycleProviderKey) {
        onCreate();
    }

    @SuppressWarnings("EmptyMethod")
    protected void onDestroy() {
    }

    @Override
    public final void onDestroy(LifeCycleProvider lifeCycleProviderKey) {
        onDestroy();
    }

    @Override
    public final void onLogin(LifeCycleProvider lifeCycleProviderKey, long userId) {
        onLoggedIn(userId);
    }

    @Override
    public final void onLogout(LifeCycleProvider lifeCycleProviderKey) {
        onLoggedOut();
    }

    @Override
    public final void onUIHidden(LifeCycleProvider lifeCycleProviderKey) {
        onPageHidden();
    }

    @Override
    public final void onUIShown(LifeCycleProvider lifeCycleProviderKey) {
        onPageShown();
    }
}
