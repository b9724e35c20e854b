/*
 * Turns incoming web events into calls on one EvnoDorComponentManager, which hosts full-screen,
 * half-screen and red-diamond web windows and runs JavaScript in them. onCreate binds events
 * through a RedDiamondWebEventProxy, builds the manager with two shared API modules, registers the
 * JS bridge and attaches the manager as a fragment. onDestroy undoes those steps. Each show method
 * builds EvnoDorOptions, wraps them in an EvnoDorEvent for the manager, then sets a flag on
 * CydeMexChannelBubbleEnvListener for the window style shown. The red-diamond path stores its URL
 * in currentUrl, so a later JS close request can tell whether that window is the one to remove.
 */
package com.cydemex.mobile.webview

import app.event.args.AppToWebBroadcastEventArgs
import eventargs.CloseAllWebEventArgs
import app.event.args.LoadJavaScriptEventArgs
import app.event.args.RedPacketRemainEvent
import app.event.args.ShowFullScreenWebviewFragmentEventArgs
import app.event.args.ShowFullScreenWebviewWithOpenLimitEventArgs
import app.event.args.ShowFullScreenWebviewWithRatioEventArgs
import app.event.args.ShowRedDiamondWebViewEventArgs
import app.event.args.ShowRedDiamondWebViewWithLimitEventArgs
import androidx.fragment.app.FragmentManager
import bubble.CydeMexChannelBubbleEnvListener
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FragmentUtils
import com.duowan.lovebase.widget.webview.YYLoveWebWinType
import com.duowan.cydemex.model.LovePluginRedPacketsModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.EventBus
import com.yy.mobile.util.CommandFactory
import com.yy.mobile.util.IntParser
import com.yy.mobile.util.log.Logger
import jsbridge.JsCallCloseWebEvent
import web.bridge.JsRegistrar
import evnodor.EvnoDorEvent
import evnodor.EvnoDorOptions

/**
 * Routes web-related events to one EvnoDorComponentManager that is attached as a fragment in
 * onCreate. Every show* call requires onCreate to have run first.
 */
class WebViewBizDelegate : EventCompat {
    /**
     * Null until onCreate. Handlers that use ?. do nothing before then, while show methods use !!
     * and throw NullPointerException.
     */
    private var componentManager: EvnoDorComponentManager? = null
    /**
     * Stays null when the Darts lookup returns none, and then registering and unregistering are
     * both skipped.
     */
    private var jsBridge: JsRegistrar? = null
    /**
     * Created on the first bind and kept afterwards, so an unbind followed by a rebind reuses the
     * same proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Set only by showRedDiamondWebViewFragmentWithLimit and never reset here, so it holds the
     * most recent red-diamond URL even after that window closes.
     */
    private var currentUrl: String? = null

    /**
     * Shared with onCloseAllWeb. It does nothing before onCreate.
     */
    private fun removeAllWeb() {
        LogInjectManager.info("Inject_WebViewBizDelegate", "removeAllWeb")
        componentManager?.removeAllWeb()
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onEventBind")
        if (eventBinder == null) {
            eventBinder = RedDiamondWebEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onEventUnBind")
        // Unbinds but keeps eventBinder, so a later onEventBind reuses it.
        eventBinder?.unBindEvent()
    }

    /***回调****/
    fun loadJavaScript(args: LoadJavaScriptEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "loadJavaScript", args)
        // Commands that IntParser.isEmpty reports as empty are dropped and never reach the
        // manager.
        if (!IntParser.isEmpty(args.command)) {
            Logger.debug("WebViewBizDelegate", "IYYLoveCallback_loadJavaScript_EventArgs :%s", args.command)
            // Wraps the command as a javascript: URL, so the command foo() becomes
            // javascript:eval('foo()'). It always runs in the FullScreenWeb window.
            val url: String = String.format("javascript:eval('%s')", args.command)
            componentManager?.loadJavaScript(YYLoveWebWinType.FullScreenWeb, url)
        }
    }

    fun onAppToWebBroadcast(args: AppToWebBroadcastEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onAppToWebBroadcast", args)
        if (!IntParser.isEmpty(args.command)) {
            Logger.debug("WebViewBizDelegate", "IYYLoveCallback_onAppToWebBroadcast_EventArgs :%s", args.command)
            // Same path as loadJavaScript, with only the argument type and the log text differing.
            val url = String.format("javascript:eval('%s')", args.command)
            componentManager?.loadJavaScript(YYLoveWebWinType.FullScreenWeb, url)
        }
    }

    /***回调****/
    fun onBackPressed(): Boolean? {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onBackPressed")
        // Returns null before onCreate, otherwise the manager's answer.
        return componentManager?.onBackPressed()
    }

    /***回调****/
    fun onCloseAllWeb(args: CloseAllWebEventArgs?) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onCloseAllWeb", args)
        // The argument is ignored, so any close-all event removes every web window.
        removeAllWeb()
    }

    /***回调****/
    fun onCreate(mChildFragmentManager: FragmentManager, rootViewId: Int) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onCreate", mChildFragmentManager, rootViewId)
        // Events are bound before componentManager is assigned below, so handlers reached in
        // between meet a null manager.
        onEventBind()
        Logger.info("WebViewBizDelegate", "onCreate")
        // Each call makes a new manager. A second onCreate replaces the reference and adds another
        // fragment.
        componentManager = EvnoDorComponentManager()
        // Both modules are shared singletons, which onDestroy releases.
        componentManager?.addModule2(CydeMexApiModule.sharedInstance());
        componentManager?.addModule2(CydeMexUiApiModule.sharedInstance());
        jsBridge = DartsApi.getDartsNullable(JsRegistrar::class.java)
        jsBridge?.registerJs()
        // The !! holds because the manager was assigned a few lines above.
        FragmentUtils.addFragment(mChildFragmentManager, componentManager!!, rootViewId)
    }

    /***回调****/
    fun onJsCallCloseWeb(closeWebEvent: JsCallCloseWebEvent?) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onJsCallCloseWeb", closeWebEvent)
        Logger.info("WebViewBizDelegate", "onJsCallCloseWeb")
        componentManager?.let {
            // If the stored red-diamond URL is still open, only that window is removed and
            // onRechargeRedDiamond is broadcast on the plugin_cydemex bus. Otherwise the manager
            // removes whatever window is current.
            if (it.hasWeb(currentUrl)) {
                it.removeWeb(currentUrl)
                val pluginBus: Any? = EventApi.getPluginBus("plugin_cydemex")
                (pluginBus as EventBus).post(AppToWebBroadcastEventArgs(CommandFactory.create("onRechargeRedDiamond")))
            } else {
                it.removeCurrentWeb()
            }

            // After the removal, if the game page is still open, the first-time red-packet check
            // runs. The !! throws if the model has no instance.
            val url = LovePluginRedPacketsModel.getInstance()!!.gamePageUrl
            if (it.hasWeb(url)) {
                LovePluginRedPacketsModel.getInstance()?.checkFirstTimeToPlayRedPackets()
            }
        }
    }

    /***回调****/
    fun onRedPacketsRemainChange(args: RedPacketRemainEvent?) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onRedPacketsRemainChange", args)
        // Goes straight to the shared API module, so it works even before onCreate.
        CydeMexApiModule.sharedInstance().onRedPacketsRemainChange(args)
    }

    /***回调****/
    fun showFullScreenWebviewFragment(args: ShowFullScreenWebviewFragmentEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "showFullScreenWebviewFragment", args)
        val url = args.url
        val withTitleBar = args.needTitleBar
        Logger.verbose("WebViewBizDelegate", "showFullScreenWebviewFragment needTitleBar:%b, url:%s", withTitleBar, url)
        // Re-wraps the URL and title flag as open-limit args, so both entry points share one show
        // path.
        showFullScreenWebviewFragmentWithOpenLimit(ShowFullScreenWebviewWithOpenLimitEventArgs(url, withTitleBar))
    }



    /***回调****/
    fun showFullScreenWebviewFragmentWithOpenLimit(args: ShowFullScreenWebviewWithOpenLimitEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "showFullScreenWebviewFragmentWithOpenLimit", args)
        Logger.debug("WebViewBizDelegate", "showFullScreenWebviewFragment url:%s", args.url)
        val options = EvnoDorOptions()
        options.setUrl(args.url)
        // A needTitleBar of true selects FullScreenWebWithTitle, and false selects the plain
        // FullScreenWeb.
        options.setWinType(if (args.needTitleBar) YYLoveWebWinType.FullScreenWebWithTitle else YYLoveWebWinType.FullScreenWeb)
        options.setEnableRefresh(false)
        val webEvent = EvnoDorEvent(options)
        // Shown before the bubble flag is set, so a throw here leaves the flag unchanged.
        componentManager!!.showWebEvent(webEvent)
        CydeMexChannelBubbleEnvListener.setOldFullScreenShow(true)
    }

    /***回调****/
    fun showHalfScreenWebViewFragment(args: ShowFullScreenWebviewWithRatioEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "showHalfScreenWebViewFragment", args)
        Logger.debug("WebViewBizDelegate", "IYYLoveCallback_showHalfScreenWebViewFragment_EventArgs url:%s:, radio:%f", args.url, args.ratio)
        val options = EvnoDorOptions()
        options.setUrl(args.url)
        options.setWinType(YYLoveWebWinType.HalfScreenWeb)
        val radio: Float = args.ratio
        // Only a positive ratio is passed on, so for example 0.6 sets the radio while 0 or a
        // negative value leaves the options default.
        if (radio > 0) {
            options.setRadio(radio)
        }
        // The full-screen and half-screen paths disable refresh, while the red-diamond path never
        // calls setEnableRefresh and keeps the EvnoDorOptions default.
        options.setEnableRefresh(false)
        val webEvent = EvnoDorEvent(options)
        componentManager!!.showWebEvent(webEvent)
        CydeMexChannelBubbleEnvListener.setNewHalfShow(true)
    }

    /***回调****/
    fun showRedDiamondWebViewFragment(args: ShowRedDiamondWebViewEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "showRedDiamondWebViewFragment", args)
        val url = args.url
        // Only the URL carries over into the limit args.
        showRedDiamondWebViewFragmentWithLimit(ShowRedDiamondWebViewWithLimitEventArgs(url))
    }

    /***回调****/
    fun showRedDiamondWebViewFragmentWithLimit(args: ShowRedDiamondWebViewWithLimitEventArgs) {
        LogInjectManager.info("Inject_WebViewBizDelegate", "showRedDiamondWebViewFragmentWithLimit", args)
        Logger.debug("WebViewBizDelegate", "showWrapContentWebViewFragment url:%s, limit:", args.url)
        // Recorded before showing, so onJsCallCloseWeb can match this window by URL.
        currentUrl = args.url
        val options = EvnoDorOptions()
        options.setUrl(args.url)
        options.setWinType(YYLoveWebWinType.HalfScreenWeb)
        val webEvent = EvnoDorEvent(options)
        componentManager!!.showWebEvent(webEvent)
        CydeMexChannelBubbleEnvListener.setOldHalfShow(true)
    }

    fun onDestroy() {
        LogInjectManager.info("Inject_WebViewBizDelegate", "onDestroy")
        Logger.info("WebViewBizDelegate", "onDestroy")
        // Teardown runs in this order: unregister JS, remove all windows, release both modules,
        // and unbind events last. componentManager is not set back to null.
        jsBridge?.unRegisterJs()
        componentManager?.removeAllWeb()
        CydeMexApiModule.sharedInstance().release()
        CydeMexUiApiModule.sharedInstance().release()
        onEventUnBind()
    }
}
