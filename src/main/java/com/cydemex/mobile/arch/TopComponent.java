/*
 * Abstract top-layer fragment of the live room template that hosts an interaction WebView delegate
 * and reacts to game, video, gift and withdraw events. onCreateView inflates the layout, attaches
 * the WebView delegate, replays the open-game state and any pending multi-video event, and
 * subscribes to seat changes to request location. onDestroyView and onDestroy release these. Event
 * delivery is handed to a TopComponentEventProxy created and bound in onEventBind. Open-game
 * content goes into a view group found inside an ancestor AbstractComponentContainer by the
 * subclass's getMidContainerId, and back presses reach child components first, then the WebView
 * delegate.
 */
package com.cydemex.mobile.arch;

import app.event.args.GiftPackageAckEventArgs;
import app.event.args.ShowGiftToastEvent;
import event2.TopViewCreatedEvent;

import services.ServiceLocator;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.allador.event.AllaDorMatchBroadcastEventArgs;
import app.gameapi.GameApi;
import app.live.event.ToggleState;
import app.multivideo.event.AllaDorMatchBroadcastEvent;
import event.mv.NewMvSecondaryLoadEvent;
import app.game.model.OpenGameLoadEvent;
import pay.PayWallet;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.repository.JsonHelper;
import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer;
import com.duowan.mobile.dispatcher.model.GrabLoveTypes;
import com.duowan.mobile.dispatcher.ui.GameComponentLoader;
import com.duowan.cydemex.R;
import com.duowan.cydemex.model.LovePluginLBSModel;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.login.LoginCore;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService;
import com.yy.mobile.sdkwrapper.login.LoginSdkWrapper;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.cydemex.gameapi.service.LiveRoomListener;
import com.cydemex.mobile.arch.dlc.DynamicLoadComponent;
import com.cydemex.mobile.gift.IGiftDiversityApi;
import com.cydemex.mobile.tools.multiplayer.sylevel.eventarg.IYYLoveWithdraw;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.WithDrawData;
import com.cydemex.mobile.webview.WebViewBizDelegate;
import com.garvato.core.CoreManager;
import com.garvato.core.auth.LastLoginAccountInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.List;

/**
 * @description: 顶部
 */
public abstract class TopComponent extends DynamicLoadComponent {
    /**
     * Holds the inflated top layout; it is assigned in onCreateView and returned as this
     * fragment's view.
     */
    protected View rootView;

    /**
     * Read and cleared on every gift ack. While it is false, an ack is handled only when this
     * fragment is added.
     */
    private boolean pendingGiftAck = false;

    /**
     * 当模块在加载的时候， 发生了MV的加载逻辑
     */
    public static NewMvSecondaryLoadEvent pendingMultiVideoEvent;

    /**
     * 内部的 互动相关 WebView 的 Delegate
     */
    private WebViewBizDelegate webViewComponent;

    /**
     * 麦位变化的订阅
     */
    private Disposable seatChangedDisposable = null;

    /**
     * Created on the first onEventBind and kept afterwards, so later bind and unbind cycles reuse
     * the same proxy.
     */
    private EventBinder eventBinder;

    /**
     * Creates a new delegate on each call and attaches it through the child fragment manager into
     * notify_webview_layout. onBackPressed and onDestroy check it for null because it exists only
     * after onCreateView.
     */
    private void addWebViewComponent() {
        LogInjectManager.info("Inject_TopComponent", "addWebViewComponent");
        webViewComponent = new WebViewBizDelegate();
        webViewComponent.onCreate(getChildFragmentManager(), R.id.notify_webview_layout);
    }

    /**
     * Replays the multi-video event held in the static pendingMultiVideoEvent, but only when the
     * current game type passes isIgnoredGameType; otherwise the stored event stays until
     * onNewMultiVideoSecondaryLoad or onDestroyView clears it.
     */
    private void avoidRegisterAfterNewMvEvent() {
        LogInjectManager.info("Inject_TopComponent", "avoidRegisterAfterNewMvEvent");
        int gameType = LovePluginComponentModel.getInstance().currentGameType();
        Logger.debug("TopComponent", "avoidRegisterAfterNewMvEvent game type:%d", gameType);
        if (null != pendingMultiVideoEvent && GrabLoveTypes.isIgnoredGameType(gameType)) {
            onNewMultiVideoSecondaryLoad(pendingMultiVideoEvent);
        }
    }

    /**
     * Rebuilds the open-game state from the current game type instead of from a stored event: the
     * synthesized event is started only when the type equals 24, so any other type clears the
     * open-game container.
     */
    private void avoidRegisterAfterOpenGameLoadEvent() {
        LogInjectManager.info("Inject_TopComponent", "avoidRegisterAfterOpenGameLoadEvent");
        int gameType = LovePluginComponentModel.getInstance().currentGameType();
        Logger.debug("TopComponent", "avoidRegisterAfterOpenGameLoadEvent game type:%d", gameType);
        onOpenGameLoadEvent(new OpenGameLoadEvent(gameType == 24));
    }

    /**
     * Climbs at most five parent steps looking for an AbstractComponentContainer, and the result
     * is not always one. A null parent makes the next step start again from this fragment's own
     * parent. So with only ancestors A and B, neither a container, the steps visit A, B, null, A,
     * B and return B.
     */
    private Fragment findLoveContainerFragment() {
        LogInjectManager.info("Inject_TopComponent", "findLoveContainerFragment");
        Fragment ret = null;
        int retryTime = 5;
        while (!(ret instanceof AbstractComponentContainer) && retryTime-- > 0) {
            ret = ret == null ? getParentFragment() : ret.getParentFragment();
        }
        return ret;
    }

    /**
     * Called from onCreateView, so all three steps run again for each new view.
     */
    private void initView() {
        LogInjectManager.info("Inject_TopComponent", "initView");
        addWebViewComponent();
        avoidRegisterAfterOpenGameLoadEvent();
        avoidRegisterAfterNewMvEvent();
    }

    /**
     * 注册麦位发生变化的监听
     */
    private void registerOnSeatChanged() {
        LogInjectManager.info("Inject_TopComponent", "registerOnSeatChanged");
        // Disposing the old subscription first keeps a single seat listener when onCreateView runs
        // again.
        if (seatChangedDisposable != null) {
            seatChangedDisposable.dispose();
        }
        // The relay can be null; then no listener is registered and seatChangedDisposable keeps
        // its previous value, which was disposed just above.
        Observable<ToggleState> onMePushSeatEventCallable = LovePluginLiveBusinessModel.getInstance().getOnMePushSeatEventRelay();
        if (onMePushSeatEventCallable != null) {
            // observeOn moves delivery to the main thread, where getActivity and the location
            // request are made.
            seatChangedDisposable = onMePushSeatEventCallable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<ToggleState>() {
                                @Override
                                public void accept(ToggleState show) throws Exception {
                                    LogInjectManager.info("Inject_TopComponent$3", "accept", show);
                                    Logger.info("TopComponent", "registerOnSeatChanged on seat:%b", show.value);
                                    final Activity activity = getActivity();
                                    // A location request is made only for a true seat state and an
                                    // attached, non-finishing activity; a false state is only
                                    // logged.
                                    if (show.value && null != activity && !activity.isFinishing()) {
                                        LovePluginLBSModel.getInstance().requestLbs(activity);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                // Under RxJava an error ends this subscription, so seat changes
                                // are not seen again until registerOnSeatChanged runs once more.
                                @Override
                                public void accept(Throwable throwable) {
                                    LogInjectManager.info("Inject_TopComponent$4", "accept", throwable);
                                    Logger.error("TopComponent", "registerOnSeatChanged", throwable);
                                }
                            }
                    );
        }
    }

    /**
     * Supplies the id of the view group, inside the container fragment's view, that
     * onOpenGameLoadEvent hands to OpenGameService.
     */
    protected abstract int getMidContainerId();

    /**
     * Child fragments that are Components get the back press first, in the fragment manager's
     * order, and the first one that returns true ends the search. Then the WebView delegate
     * decides; a null answer from it, or a missing delegate, falls back to the base class.
     */
    @Override
    public boolean onBackPressed() {
        LogInjectManager.info("Inject_TopComponent", "onBackPressed");
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof Component) {
                boolean backHandled = ((Component) fragment).onBackPressed();
                if (backHandled) {
                    return backHandled;
                }
            }
        }
        Logger.verbose("TopComponent", "onBackPressed");
        if (webViewComponent != null) {
            Boolean result = webViewComponent.onBackPressed();
            if (result == null) {
                return super.onBackPressed();
            } else {
                return result;
            }
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_TopComponent", "onCreateView", inflater, container, savedInstanceState);
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.cydemex_top_comp, container, false);
        initView();
        registerOnSeatChanged();
        return rootView;
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_TopComponent", "onDestroy");
        // The base class is destroyed first and the WebView delegate is released after it.
        super.onDestroy();
        if (null != webViewComponent) {
            webViewComponent.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_TopComponent", "onDestroyView");
        super.onDestroyView();
        // The seat subscription ends with the view, since it was created for this view in
        // onCreateView.
        if (seatChangedDisposable != null) {
            seatChangedDisposable.dispose();
        }
        // pendingMultiVideoEvent is static, so destroying the view of any instance clears it for
        // every instance.
        pendingMultiVideoEvent = null;
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_TopComponent", "onEventBind");
        super.onEventBind();
        if (eventBinder == null) {
            eventBinder = new TopComponentEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_TopComponent", "onEventUnBind");
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_TopComponent", "onViewCreated", view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new TopViewCreatedEvent());
    }

    /**
     * This overload shows the match for any game type and does nothing when no live API is
     * available.
     */
    public void onAllaDorMatchBroadcast(AllaDorMatchBroadcastEventArgs broadcast) {
        LogInjectManager.info("Inject_TopComponent", "onAllaDorMatchBroadcast", broadcast);
        Logger.info("TopComponent", "onAllaDorMatchBroadcast %s", broadcast);
        LiveRoomListener liveApi = GameApi.instance.getOptionalLiveApi();
        if (liveApi != null) {
            liveApi.showFightMatched(getChildFragmentManager(), broadcast);
        }
    }

    /**
     * Nothing happens when GameCenterModel is not registered; otherwise ignored game types are
     * dropped before the live API shows the match.
     */
    public void onAllaDorMatchBroadcast(final AllaDorMatchBroadcastEvent broadcast) {
        LogInjectManager.info("Inject_TopComponent", "onAllaDorMatchBroadcast", broadcast);
        Logger.info("TopComponent", "onAllaDorMatchBroadcast %s", broadcast);
        LoveModelManager.getOptionalModel(GameCenterModel.class).notNull(new CompatOptional.Function<GameCenterModel>() {
            @Override
            public void apply(GameCenterModel gameCenterModel) {
                LogInjectManager.info("Inject_TopComponent$1", "apply", gameCenterModel);
                int gameType = gameCenterModel.getGameType();
                if (GrabLoveTypes.isIgnoredGameType(gameType)) {
                    Logger.info("TopComponent", "ignore with gameType %d", gameType);
                    return;
                }
                LiveRoomListener liveApi = GameApi.instance.getOptionalLiveApi();
                if (liveApi != null) {
                    liveApi.showMultiEvdaNexMatched(getChildFragmentManager(), broadcast);
                }
            }
        });
    }

    public void onGiftPackageAck(GiftPackageAckEventArgs ack) {
        LogInjectManager.info("Inject_TopComponent", "onGiftPackageAck", ack);
        Logger.debugMessage("TopComponent", "onGiftPackageAck");
        boolean isAdded = isAdded();
        // Example: pendingGiftAck false and isAdded false make shouldHandleEvent false, so the ack
        // is dropped; with pendingGiftAck true the ack is handled even when the fragment is not
        // added.
        boolean shouldHandleEvent = pendingGiftAck || isAdded;
        pendingGiftAck = false;
        if (!shouldHandleEvent) {
            return;
        }
        // The times event is reported and the toast posted on the plugin bus only when the gift
        // diversity API exists and reports a free gift in the package.
        DartsApi.getDarts(IGiftDiversityApi.class).notNull(new CompatOptional.Function<IGiftDiversityApi>() {
            @Override
            public void apply(IGiftDiversityApi giftDiversityApi) {
                LogInjectManager.info("Inject_TopComponent$2", "apply", giftDiversityApi);
                if (giftDiversityApi.hasFreeGiftInPkg()) {
                    CydeMexPluginModel.reportTimesEvent("0071");
                    ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowGiftToastEvent(getString(R.string.cydemex_pk_gift_start)));
                }
            }
        });
    }

    public void onNewMultiVideoSecondaryLoad(NewMvSecondaryLoadEvent event) {
        LogInjectManager.info("Inject_TopComponent", "onNewMultiVideoSecondaryLoad", event);
        Logger.info("TopComponent", "onNewMultiVideoSecondaryLoad:%b", event.isLoad());
        // Cleared before acting, so a later replay from avoidRegisterAfterNewMvEvent cannot run
        // the same event again.
        pendingMultiVideoEvent = null;
        final int gameType = LovePluginComponentModel.getInstance().currentGameType();
        // Loading places the multi-video UI for the current game type in new_mv_anim_layer and
        // then starts its lazy components; unloading removes it from the same layer.
        if (event.isLoad()) {
            GameComponentLoader.instance.loadMultiVideo(
                    gameType, getChildFragmentManager(), R.id.new_mv_anim_layer, null);

            // 加载MultiVideo内嵌的延时组件
            LovePluginComponentModel.getInstance().startLoadLazyComponent();
        } else {
            GameComponentLoader.instance.onUnloadMultiVideo(getChildFragmentManager(),
                    R.id.new_mv_anim_layer);
        }
    }

    public void onOpenGameLoadEvent(OpenGameLoadEvent event) {
        LogInjectManager.info("Inject_TopComponent", "onOpenGameLoadEvent", event);
        Logger.info("TopComponent", "onOpenGameLoadEvent:%b", event.isStarted());
        // The do/while(false) block lets each check break out on the first missing piece. warn
        // then names that piece, and the container set earlier is left unchanged.
        if (event.isStarted()) {
            String warn = "";
            do {
                Fragment love = findLoveContainerFragment();
                if (love == null) {
                    warn = "SocialComponentContainer is null";
                    break;
                }
                View parentView = love.getView();
                if (parentView == null) {
                    warn = "parent view is null";
                    break;
                }
                ViewGroup viewGroup = parentView.findViewById(getMidContainerId());
                if (viewGroup == null) {
                    warn = "view by R.id.zw_love_mid_container is null";
                    break;
                }
                OpenGameService.instance.setOpenGameContainer(viewGroup);
            } while (false);
            if (!warn.isEmpty()) {
                Logger.warn("TopComponent", warn);
            }
        } else {
            // A stopped game clears the container.
            OpenGameService.instance.setOpenGameContainer(null);
        }
    }

    /**
     * Builds a WithDrawData record from the user id, passport, web token, app version and pay app
     * id, serializes it to JSON, URL-encodes it as UTF-8 into the data query parameter and opens
     * the withdraw page in a JS-supported web view. Any exception is caught and logged at info
     * level; one raised before navigation means no page is opened.
     */
    public void onCydeMexWithdraw(IYYLoveWithdraw event) {
        LogInjectManager.info("Inject_TopComponent", "onCydeMexWithdraw", event);
        LastLoginAccountInfo loginAccountInfo = null;
        // loginAccountInfo stays null when no LoginCore service is registered.
        if (CoreManager.getService(LoginCore.class) != null) {
            loginAccountInfo = CoreManager.getService(LoginCore.class).getLastLoginAccount();
        }
        Logger.info("TopComponent", "onCydeMexWithdraw  %s", event);
        try {
            WithDrawData withDrawData = new WithDrawData();
            withDrawData.yyUid = LoginManager.getUid();
            withDrawData.yyPassport = loginAccountInfo.passport;
            String webToken = LoginSdkWrapper.Companion.getInstance().getWebToken();
            withDrawData.ticket = webToken;
            withDrawData.function = "commission";
            withDrawData.version = "1.0";
            withDrawData.platform = "android";
            VersionUtil versionUtil = VersionUtil.from(BasicConfig.getInstance().getAppContext());
            withDrawData.appVersion = versionUtil.getVersionName();

            PayWallet payWallet = ServiceLocator.getService(PayWallet.class);
            // Without a PayWallet service, appId keeps WithDrawData's default value.
            if (payWallet != null) {
                withDrawData.appId = payWallet.getPayAppid().get();
            }
            String data = JsonHelper.toJson(withDrawData);
            String withDrawUrl = "https://pay.example/hjb/api/phone/commission/page/login?" + "data=" + URLEncoder.encode(data, "UTF-8");
            NavigationUtilApi navigationUtilApi = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
            // getContext is cast to Activity, so the fragment's context must be an Activity when
            // this runs.
            navigationUtilApi.toJSSupportedWebView((Activity) getContext(), withDrawUrl, true, true);
            // the query carries the passport and web token, so only the page address is logged
            Logger.info("TopComponent", "withDrawUrl  %s", withDrawUrl.substring(0, withDrawUrl.indexOf('?')));
        } catch (Exception e) {
            Logger.info("TopComponent", "onCydeMexWithdraw error %s", e);
        }
    }
}
