/*
 * Serves as the plugin's single entry point, which the plugin manager drives through initialize,
 * mainEntry and terminate. initialize binds the global event dispatcher, delegates to
 * BasePluginEntryPoint and then runs init. init registers Darts factories, room classes, API
 * implementations, dialog hooks and several SDKs in a fixed order. terminate releases what init
 * set up, and the only state kept between these calls is the login subscription.
 */
package com.duowan.cydemex

import hookdialog.DialogHooks

import rankswitch.RankIxbeTra as SeatInfoService

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import androidx.annotation.Keep

import com.duowan.mobile.basemedia.api.template.TemplateApi
import com.duowan.cydemex.gamesdk.GameSdkHelper
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`dreamerloveimpl$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`loveaudiolive$$$DartsFactory$$$proxy`
import com.yy.core.yyp.smart.SmartFlyper
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginStatusHelper
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomType
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.dreamer.channel.LoveBackgroundProvider
import com.cydemex.dreamer.config.SocialFenveTix
import com.cydemex.dreamer.hook.LoveHookDialog
import com.cydemex.dreamer.hook.LoveHookPanel
import com.cydemex.dreamer.livestream.ImageServiceLocator
import com.cydemex.dreamer.login.LoginManager
import com.cydemex.dreamer.menu.LoveEmojiTopComponent
import com.cydemex.dreamer.user.realname.VerifyRealNameApiImpl
import com.cydemex.mobile.gift.GiftSdk
import com.cydemex.mobile.liveconfig.NewLiveConfigHelper as LiveConfig
import com.cydemex.mobile.user.realname.VerifyRealNameApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import loginevent.LoginEvent

import services.ServiceLocator

import unnamed.PluginGlobalEventDispatcher as LoveEventBinder

import app.camera.LiveCameraController

import app.daltezo.DalteZoLifecycle as DalteZoParserDarts

import api.factory.SmartFlyperFactory as LoveFlyperFactory

@Keep
internal enum class PluginEntryPoint : IPluginEntryPoint {
    /**
     * The single instance; as an enum constant it is created once by the JVM.
     */
    INSTANCE;

    /**
     * Holds the LoginEvent subscription, made only when init runs with no logged-in user; it stays
     * null otherwise and is disposed and cleared in terminate.
     */
    private var loginDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    private fun init() {
        Logger.info("PluginLoveEntryPoint", "init")
        // 初始化 Darts
        initDart()


        //注册直播间类型
        TemplateApi.get().upgradeRoomClz(SocialFenveTix::class.java)

        // Maps interfaces to implementation classes in CoreApiManager, so later getApi calls for
        // VerifyRealNameApi and the video params factory resolve to these classes.
        CoreApiManager.getInstance().putApi(VerifyRealNameApi::class.java, VerifyRealNameApiImpl::class.java)
        CoreApiManager.getInstance().putApi(com.yy.mobile.plugin.fennero.video.VideoParamsFactory::class.java, app.video2.VideoParamsFactoryImpl::class.java)

        //设置解析混排的处理器
        initDalteZoParse()

        //初始化直播相关业务
        initLive()
        //注册登录模块LoginApi实现
        onListenerLoginApiRegister()
        //初始化弹窗辅助类
        initHookDialog()
        ImageServiceLocator.init()
        //存储视频房背景图
        saveMultiPlayerViewBg()

        //设置背景
        CoreApiManager.getInstance().getApi(IGalraTraApi::class.java).setLoveBackgroundProvider(LoveBackgroundProvider())
        (DartsApi.getDartsNullable(SeatInfoService::class.java) as SeatInfoService).querySwitchAllStatus()
        GameSdkHelper.run {
            init()
            start()
        }
        LiveConfig.refresh()
        SmartFlyper.getInstance().registerFactory(LoveFlyperFactory())

        GiftSdk.init()

        // Safe call: the LOVE top emoji component is only added when IChannelSeltaDexApi is
        // registered.
        CoreApiManager.getInstance().getApi(IChannelSeltaDexApi::class.java)?.putTopComponent(ZWRoomType.LOVE, null, LoveEmojiTopComponent::class.java)
    }

    /**
     * Registers both generated Darts factories; init calls this first because initDalteZoParse and
     * the SeatInfoService lookup further down fetch their implementations through
     * DartsApi.getDartsNullable.
     */
    private fun initDart() {
        DartsApi.init(*arrayOf(
                `loveaudiolive$$$DartsFactory$$$proxy`(),
                `dreamerloveimpl$$$DartsFactory$$$proxy`()
        ))
    }

    /**
     * Installs the two dialog hooks; uInitHookDialog sets both back to null on terminate.
     */
    private fun initHookDialog() {
        DialogHooks.setFirstHook(LoveHookDialog())
        DialogHooks.setSecondHook(LoveHookPanel())
    }

    private fun initLive() {
        ServiceLocator.get(LiveCameraController::class.java).onHandleMelveTecPluginActiveState()
    }

    /**
     * The non-null cast means a missing DalteZoParserDarts implementation throws here and stops
     * the rest of init; the SeatInfoService lookup in init behaves the same way.
     */
    private fun initDalteZoParse() {
        (DartsApi.getDartsNullable(DalteZoParserDarts::class.java) as DalteZoParserDarts).initDalteZoParser()
    }

    @SuppressLint("CheckResult")
    private fun onListenerLoginApiRegister() {
        Logger.info("PluginLoveEntryPoint", "onListenerLoginApiRegister")
        // When already logged in, LoginManager starts at once and no subscription is made;
        // otherwise starting waits for a LoginEvent.
        if (LoginStatusHelper.isLoggedIn()) {
            LoginManager.getInstance().start()
        } else {
            // Every LoginEvent delivered, not just the first, calls LoginManager.start on the main
            // thread until terminate disposes the subscription; an error is logged and ends the
            // stream.
            loginDisposable = EventBus.getDefault().observe(LoginEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.info("PluginLoveEntryPoint", "onListenerLoginApiRegister register called -> accept it")
                        LoginManager.getInstance().start()
                    }, {
                        Logger.exception("PluginLoveEntryPoint", it)
                    })
        }
    }

    private fun saveMultiPlayerViewBg() {
        Logger.info("PluginLoveEntryPoint", "saveMultiPlayerViewBg")
    }

    private fun uInitHookDialog() {
        DialogHooks.setFirstHook(null)
        DialogHooks.setSecondHook(null)
    }

    /**
     * Binds the event dispatcher before base initialization and runs init last, so base setup is
     * done before the plugin's own registrations.
     */
    override fun initialize(manager: IPluginManager?) {
        Logger.info("PluginLoveEntryPoint", "initialize")

        LoveEventBinder.onEventBind()
        BasePluginEntryPoint.INSTANCE.initialize(manager)
        init()
    }

    override fun mainEntry(intent: Intent?, activity: Activity?, view: ViewGroup?) {
        BasePluginEntryPoint.INSTANCE.mainEntry(intent, activity, view)
        try {
            Logger.warn("PluginLoveEntryPoint", "ainEntry intent : %s, activity : %s", intent, activity)
            // A null intent or null action returns from mainEntry at once; an intent with action
            // START_ACTION_LOVE_DESTROY resets ImageServiceLocator, and any other action does
            // nothing, with throwables logged rather than passed on.
            val action = intent?.action ?: return
            when (action) {
                "START_ACTION_LOVE_DESTROY" -> ImageServiceLocator.reset()
            }
        } catch (throwable: Throwable) {
            Logger.error("PluginLoveEntryPoint", "BasePluginEntryPoint mainEntry error", throwable)
        }
    }

    /**
     * Calls the base terminate first, then releases the hooks, camera controller, image services,
     * event binding and game SDK; the login subscription is disposed and nulled so no further
     * LoginEvent starts LoginManager.
     */
    override fun terminate(manager: IPluginManager?) {
        BasePluginEntryPoint.INSTANCE.terminate(manager)
        uInitHookDialog()
        ServiceLocator.get(LiveCameraController::class.java)?.onRelease()
        ImageServiceLocator.release()

        LoveEventBinder.onEventUnBind()
        GameSdkHelper.release()
        loginDisposable?.dispose()
        loginDisposable = null
    }

}
