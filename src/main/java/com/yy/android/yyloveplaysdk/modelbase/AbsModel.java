/*
 * Base for models driven by a LifeCycleProvider. Each Model lifecycle callback is final here and
 * forwards to an empty protected hook with the provider argument dropped, so subclasses override
 * the hooks rather than the callbacks. isActive is answered by the provider that subclasses must
 * return. Services are fetched by string name from the LoveModelManager singleton and cast to the
 * type each getter declares.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import android.support.annotation.Nullable;

import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent;
import com.yy.android.yyloveplaysdk.modelbase.services.AsyncTaskService;
import com.yy.android.yyloveplaysdk.modelbase.services.ChannelService;
import com.yy.android.yyloveplaysdk.modelbase.services.EventBusService;
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService;
import com.yy.android.yyloveplaysdk.modelbase.services.JsonService;
import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService;
import com.yy.android.yyloveplaysdk.modelbase.services.LoginService;
import com.yy.android.yyloveplaysdk.modelbase.services.MediaService;
import com.yy.android.yyloveplaysdk.modelbase.services.PlatformService;
import services.Service;
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService;

public abstract class AbsModel implements Model {

    @Override
    public abstract LifeCycleProvider getLifeCycleProvider();

    @Override
    public final boolean isActive() {
        // getLifeCycleProvider is called on every check, so a subclass that returns null makes
        // this throw NullPointerException.
        return getLifeCycleProvider().isActive();
    }

    @Override
    public final void onCreate(LifeCycleProvider provider) {
        onCreate();
    }

    protected void onCreate() {
    }

    @Override
    public final void onDestroy(LifeCycleProvider provider) {
        onDestroy();
    }

    protected void onDestroy() {
    }

    @Override
    public final void onLogin(LifeCycleProvider provider, long uid) {
        onLogin(uid);
    }

    protected void onLogin(long uid) {
    }

    @Override
    public final void onLogout(LifeCycleProvider provider) {
        onLogout();
    }

    protected void onLogout() {
    }

    @Override
    public final void onAppForeground(LifeCycleProvider provider, boolean isForeground) {
        onAppForeground(isForeground);
    }

    protected void onAppForeground(boolean isForeground) {
    }

    @Override
    public final void onUIShown(LifeCycleProvider provider) {
        onUIShown();
    }

    protected void onUIShown() {
    }

    @Override
    public final void onUIHidden(LifeCycleProvider provider) {
        onUIHidden();
    }

    protected void onUIHidden() {
    }

    /**
     * Unlike the other callbacks this one is not final, so subclasses override it directly to
     * react to channel state changes.
     */
    @Override
    public void onChannelState(ChannelState channelState) {

    }

    /**
     * Package-private, so subclasses outside this package cannot reach the manager through this
     * method.
     */
    LoveModelManager getLoveModelManager() {
        return LoveModelManager.getInstance();
    }

    /**
     * The unchecked cast is enforced only where a typed getter returns the result. A name bound to
     * a service of another type therefore fails there with ClassCastException. The name goes to
     * LoveModelManager.getService unchanged.
     */
    @SuppressWarnings("unchecked")
    private <T extends Service> T getService(String name) {
        return (T) getLoveModelManager().getService(name);
    }

    /**
     * Delegates to the static LoveModelManager.getModelNullable; callers must handle a null
     * result.
     */
    @Nullable
    protected final <T extends AbsModel> T getModelNullable(Class<T> modelClass) {
        return LoveModelManager.getModelNullable(modelClass);
    }

    /**
     * Each service getter uses a fixed name and asks the manager again on every call; the model
     * caches nothing.
     */
    protected final ChannelService getChannelService() {
        return getService("CHANNEL");
    }

    protected final HttpService getHttpService() {
        return getService("Http");
    }

    /**
     * The event bus, logger and async task getters are public, unlike the other service getters,
     * so code holding a model can use them too.
     */
    public final EventBusService getEventBusService() {
        return getService("EVENT_BUS");
    }

    public final LoggerService getLogger() {
        return getService("LOGGER");
    }

    public final AsyncTaskService getAsyncTaskService() {
        return getService("ASYNC_TASK");
    }

    protected final LoginService getLoginService() {
        return getService("LOGIN");
    }

    protected final PlatformService getPlatformService() {
        return getService("PLATFORM");
    }

    protected final JsonService getJsonService() {
        return getService("JSON");
    }

    protected final UserInfoService getUserInfoService() {
        return getService("USER_INFO");
    }

    protected final MediaService getMediaService() {
        return getService("MEDIA");
    }

}
