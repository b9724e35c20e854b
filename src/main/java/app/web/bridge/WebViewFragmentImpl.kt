/*
 * Supplies web view fragments to the web bridge by asking the WebViewNavigator service for a proxy
 * built on the app context. One overload passes the url directly; the other packs the url and
 * display flags into a Bundle. The remaining host callbacks do nothing beyond at most a log line,
 * and those that return a value return null.
 */
package app.web.bridge

import navigator.WebViewNavigator
import services.ServiceLocator
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.yy.common.util.AppContext
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.log.Logger
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment.IWebViewEventListener
import kotlin.Function0
import web.bridge.LifecycleListener
import web.bridge.WebViewHost

/**
 * web core实现类
 */
class WebViewFragmentImpl : WebViewHost {
    private val TAG = "ZwWebCore"

    override fun createWebViewFragment(
        url: String?,
        userProxy: Boolean,
        listener: IWebViewEventListener,
        disableRefresh: Boolean
    ): BaseLinkFragment? {
        val fragment = (ServiceLocator.getService(WebViewNavigator::class.java)
            .createWebViewProxy(AppContext.getInstance().getContext(), url))
        // as? yields null instead of throwing when the proxy is not a BaseLinkFragment, so callers
        // must handle a null fragment.
        return fragment as? BaseLinkFragment
    }

    override fun createWebViewFragment(
        current: String?,
        isTransparent: Boolean,
        needTitle: Boolean
    ): BaseLinkFragment? {
        //这里可以根据项目要求配置不同的webView插件能力
        val webViewBundle = Bundle().apply {
            // The title and refresh flags are fixed values. Only the url and the transparency come
            // from the arguments.
            putString("yyweburl", current)
            putBoolean("hasTitle", false) //是否有标题
            putBoolean("disableRefresh", true) //是否禁用刷新
            putBoolean("transparent", isTransparent) //是否透明
            putInt(
                "webviewFeature",
                17
            )
        }
        val fragment = (ServiceLocator.getService(WebViewNavigator::class.java)
            .createWebViewProxy(AppContext.getInstance().getContext(), webViewBundle))
        // As in the other overload, a proxy that is not a BaseLinkFragment becomes null.
        return fragment as? BaseLinkFragment
    }

    override fun createWebViewTitleFragment(): BaseLinkFragment? {
        // No title fragment is ever provided, so callers always get null here.
        return null
    }

    override fun onUiCreate(fragmentManager: FragmentManager) {
        Logger.v(TAG, "onUiCreate")
    }

    override fun updateWebViewTitle(
        titleFragment: BaseLinkFragment,
        backPressHandler: Function0<Unit>
    ) {
        Logger.d(TAG, "updateWebViewTitle")
    }

    override fun onUiBackPressed(): Boolean? {
        Logger.v(TAG, "onUiCreate")
        return null
    }

    override fun onUiDestroy() {
        Logger.v(TAG, "onUiCreate")
    }

    override fun addModule(module: IApiModule) {
        Logger.d(TAG, "addModule")
    }

    override fun createWebBusEventListener(): LifecycleListener? {
        Logger.d(TAG, "createWebBusEventListener")
        return null
    }

    override fun openWindow(type: Int, url: String?) {
        Logger.d(TAG, "openWindow")
    }
}
