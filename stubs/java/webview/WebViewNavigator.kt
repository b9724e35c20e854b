// Stand-in for the host's web view plugin (webview, handed in through the ServiceLocator by the
// host): opens a page in the host's JS web view once that plugin is loaded, or queues the opening
// until it is. The host's web view plugin is not part of this app; nothing registers it.
package webview

import android.app.Activity

interface WebViewNavigator {
    val isPluginActive: Boolean

    fun runnableAfterPluginLoad(task: () -> Unit)

    fun toJSSupportedWebView(act: Activity, url: String?)

    fun toJSSupportedWebView(act: Activity, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean, showFeedback: Boolean)

    fun toJSSupportedWebView(act: Activity, url: String?, title: String?, disableRefresh: Boolean, autoFinish: Boolean, forceUseTitle: Boolean)
}
