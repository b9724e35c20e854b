/*
 * Shows a web page inside an inflated overlay layout, in one of several window shapes chosen by
 * the options' winType. The web fragment and the title-bar fragment are created by the WebViewHost
 * service from ServiceLocator. Call init first to store the id, the options and a close callback.
 * onCreateView then inflates the layout, finds the containers and calls showWeb, which resizes the
 * web container and adds or reuses a child fragment under a per-layout tag. Back handling either
 * goes back in the page history or removes every tagged fragment and runs the callback. The
 * WebViewApi methods forward to the current fragment's WebView and do nothing when that fragment
 * does not implement IWebViewFragmentInterface.
 */
package com.cydemex.mobile.webview

import services.ServiceLocator
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.arch.component.SafeComponent
import com.duowan.lovebase.widget.webview.YYLoveWebWinType
import com.duowan.cydemex.R
import com.yy.mobile.js.webapi.WebViewApi
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.ScreenHelper
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment.IWebViewFragmentInterface
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface
import com.cydemex.mobile.util.ColorUtils
import evnodor.EvnoDorOptions
import web.bridge.WebViewHost

/**
 * Child fragments are managed through childFragmentManager, so their lifetime follows this
 * component's.
 */
@Suppress("DEPRECATION")
class EvnoDorComponentWrapper : SafeComponent<MvpPresenter<MvpView>, MvpView>(), WebViewApi {

    /**
     * Set only in onCreateView; preCheck refuses to show anything while it is null.
     */
    private var rootView: View? = null

    /**
     * These containers are looked up in initView and stay null until then; every use goes through
     * a safe call, so a missing view is skipped rather than thrown on.
     */
    private var halfContainerPlaceholderView: View? = null
    private var titleBarContainer: View? = null
    private var webFragmentContainer: View? = null
    private var parentContainer: LinearLayout? = null


    //保存之前的配置
    private var mLastArgs: EvnoDorOptions? = null

    //网页View配置
    private var mParsedWebConfig: EvnoDorOptions? = null

    /**
     * Every WebViewApi forwarder reads this; it is nulled on close, after which those calls do
     * nothing.
     */
    private var currentWebFragment: BaseLinkFragment? = null
    private var currentWebTitleFragment: BaseLinkFragment? = null

    private var componentId: Int = 0

    private val mLoggerTag = "EvnoDorComponent"

    /**
     * Each layout reuses its fragment by tag. Both half-screen variants share HALF_WEB_TAG and
     * both full-screen variants share MID_WEBVIEW_TAG, so switching between two variants of a pair
     * reuses the same fragment. removeAllWebFragment clears all four tags.
     */
    private val MID_WEBVIEW_TAG = "MidWebViewTag"
    private val HALF_WEB_TAG = "Half_WEB_TAG"
    private val CENTER_WEB_TAG = "Center_WEB_TAG"
    private val WEB_TITLE_TAG = "WebTitleTag"

    /**
     * onCreateView shows these options, so init must run before the view is created for them to
     * take effect.
     */
    private var defaultOptions = EvnoDorOptions()

    /**
     * Run as the last step of closing; the default does nothing.
     */
    private var callback: () -> Unit = {

    }

    fun getComponentId(): Int {
        return this.componentId
    }


    fun getOptions():EvnoDorOptions {
        return this.defaultOptions
    }

    /**
     * Works only on an existing current fragment that implements the interface; called before any
     * fragment exists, it has no effect.
     */
    fun enablePullRefresh(enable:Boolean) {
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            fragment.setEnablePullRefresh(enable)
        }
    }

    /**
     * Stores the values that onCreateView and innerOnBackPressed use later; it changes nothing
     * already on screen.
     */
    fun init(id:Int,options:EvnoDorOptions,callback:() -> Unit) {
        componentId = id
        defaultOptions = options
        this.callback = callback
    }

    /**
     * Must run after rootView is inflated; otherwise every field stays null.
     */
    fun initView() {
        halfContainerPlaceholderView = rootView?.findViewById(R.id.love_web_placeholder_view)
        titleBarContainer = rootView?.findViewById(R.id.love_web_title1)
        webFragmentContainer = rootView?.findViewById(R.id.love_webview_fragment1)
        parentContainer = rootView?.findViewById<LinearLayout>(R.id.love_web_parent_content)

    }

    /**
     * Reuses a tagged title fragment by showing it; otherwise it creates one and wires its back
     * button to onBackPressed. The back listener is set only on creation. The transaction is not
     * committed here: both callers then call addWebViewFragment, whose commit also carries this
     * step.
     */
    private fun addTitleBar(transaction: FragmentTransaction): BaseLinkFragment {
        var target = childFragmentManager.findFragmentByTag(WEB_TITLE_TAG)
        if (target != null) {
            Logger.debug(mLoggerTag, "titleWebFragment is already exit")
            currentWebTitleFragment = target as BaseLinkFragment
            transaction.show(target)
        } else {
            target = ServiceLocator.getService(WebViewHost::class.java)
                    .createWebViewTitleFragment();
            currentWebTitleFragment = target as BaseLinkFragment;
            (currentWebTitleFragment as? IWebViewTitleFragmentInterface)?.setBackListener(View.OnClickListener { onBackPressed() })
            // A freshly created fragment is normally neither detached nor added, so the replace
            // branch is the usual path.
            if (currentWebTitleFragment!!.isDetached) {
                transaction.attach(currentWebTitleFragment!!)
            } else if (!currentWebTitleFragment!!.isAdded) {
                transaction.replace(R.id.love_web_title1, currentWebTitleFragment!!, WEB_TITLE_TAG)
            }
        }
        titleBarContainer?.visibility = View.VISIBLE
        return target
    }

    /**
     * Returns the fragment under the tag. A reused fragment is pointed at the new URL and shown. A
     * new one is attached or put into the web container. Each branch that changes the transaction
     * commits it with state loss allowed, so it works even after the state is saved.
     */
    private fun addWebViewFragment(transaction: FragmentTransaction, tag: String): BaseLinkFragment {
        var target = childFragmentManager.findFragmentByTag(tag)
        if (target != null) {
            Logger.debug(mLoggerTag, "WebFragment is already exit, tag:$tag")
            currentWebFragment = target as BaseLinkFragment
            if(target is IWebViewFragmentInterface) {
                mParsedWebConfig?.url?.let { target.setUrl(it) }

            }
            transaction.show(target)
            transaction.commitAllowingStateLoss()
        } else {
            // preCheck has already rejected an empty URL, so the empty fallback is not reached
            // from the show paths.
            target = ServiceLocator.getService(WebViewHost::class.java).createWebViewFragment(mParsedWebConfig?.url
                    ?: "", true, false);
            currentWebFragment = target as BaseLinkFragment
            Logger.debug(mLoggerTag, "addWebViewFragment $currentWebFragment");
            if(target is IWebViewFragmentInterface) {
                // New fragments start with pull refresh off; onCreateView then applies
                // defaultOptions.enableRefresh.
                target.setEnablePullRefresh(false)
            }
            if (currentWebFragment!!.isDetached) {
                transaction.attach(currentWebFragment!!);
                transaction.commitAllowingStateLoss();
            } else if (!currentWebFragment!!.isAdded) {
                transaction.replace(R.id.love_webview_fragment1, currentWebFragment!!, tag);
                transaction.commitAllowingStateLoss();
            }
            setWebViewClient(WebViewClient());
        }
        return target
    }

    /**
     * The parent container closes the overlay when tapped. The layout is reset before dispatch so
     * that sizes from a previous center or half layout do not carry over. Any exception is printed
     * and swallowed, which leaves mLastArgs unchanged.
     */
    fun showWeb(options: EvnoDorOptions) {
        Logger.debug(mLoggerTag, "showWeb")

        try {
            parentContainer?.setOnClickListener {
                Logger.debug(mLoggerTag, "click web parent content")
                onBackPressed()
            }
            mParsedWebConfig = options
            parentContainer?.visibility = View.VISIBLE
            revertWebContentLayout()
            var childFragmentManager = childFragmentManager
            var transaction = childFragmentManager.beginTransaction()

            // Any winType not listed falls back to full screen.
            when (options.winType) {
                YYLoveWebWinType.PushNewWebAct -> {
                    showPushNewWebAct()
                }
                YYLoveWebWinType.HalfScreenWeb -> {
                    showHalfScreenWeb(transaction)
                }
                YYLoveWebWinType.HalfScreenWebWithTitle -> {
                    showHalfScreenWebWithTitle(transaction)
                }
                YYLoveWebWinType.FullScreenWebWithTitle -> {
                    showFullScreenWebWithTitleBar(transaction)
                }
                YYLoveWebWinType.CenterScreenWeb -> {
                    showCenterScreenWeb(transaction)
                }
                YYLoveWebWinType.CenterScreenWebWithBgColor -> {
                    showCenterScreenWebWithBgColor(transaction)
                }
                YYLoveWebWinType.FullScreenWeb -> {
                    showFullScreenWeb(transaction)
                }
                else ->
                    showFullScreenWeb(transaction)
            }


            mLastArgs = options
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The background defaults to the cydemex_black40 resource. A non-empty bgColor string replaces
     * it through parseColorOrDefault. If there is no context and no string, the background is left
     * as it was.
     */
    private fun showCenterScreenWebWithBgColor(transaction: FragmentTransaction) {
        if (!preCheck()) return
        var bgColor: Int? = null
        context?.let {
            bgColor = it.resources.getColor(R.color.cydemex_black40)
        }

        val colorStr = mParsedWebConfig?.bgColor
        if (colorStr != null && colorStr.isNotEmpty()) {
            bgColor = ColorUtils.parseColorOrDefault(colorStr)
        }

        bgColor?.let {
            parentContainer?.setBackgroundColor(it)
        }

        showCenterScreenWeb(transaction)
    }

    /**
     * Adds the fragment first and then centers and sizes its container.
     */
    private fun showCenterScreenWeb(transaction: FragmentTransaction) {
        if (!preCheck()) return
        var webFragment = addWebViewFragment(transaction, CENTER_WEB_TAG)
        adjustWebContentToCenter(webFragment)
    }

    /**
     * Hides the title and the placeholder; the container keeps the match-width, wrap-height layout
     * set by revertWebContentLayout.
     */
    private fun showFullScreenWeb(transaction: FragmentTransaction) {
        if (!preCheck()) return
        titleBarContainer?.visibility = View.GONE

        halfContainerPlaceholderView?.visibility = View.GONE
        addWebViewFragment(transaction, MID_WEBVIEW_TAG)
    }


    /**
     * The container height is set before the fragment is added, so the page first lays out at the
     * half-screen size.
     */
    private fun showHalfScreenWeb(transaction: FragmentTransaction) {
        if (!preCheck()) return
        adjustWebContentHeight()
        addWebViewFragment(transaction, HALF_WEB_TAG)
    }

    /**
     * The title is added to the same transaction before the web fragment, and the commit inside
     * addWebViewFragment applies both.
     */
    private fun showHalfScreenWebWithTitle(transaction: FragmentTransaction) {
        if (!preCheck()) return
        adjustWebContentHeight()
        val titleWebFragment = addTitleBar(transaction)
        val webViewFragment = addWebViewFragment(transaction, HALF_WEB_TAG)
        bindTitleText(webViewFragment, titleWebFragment)

    }

    private fun showFullScreenWebWithTitleBar(transaction: FragmentTransaction) {
        if (!preCheck()) return
        halfContainerPlaceholderView?.visibility = View.GONE
        val titleWebFragment = addTitleBar(transaction)
        val webViewFragment = addWebViewFragment(transaction, MID_WEBVIEW_TAG)
        bindTitleText(webViewFragment, titleWebFragment)
    }


    /**
     * Opens the URL through ARouter on the current activity instead of a fragment. It skips
     * preCheck, so it needs no rootView. The transaction begun in showWeb is never used or
     * committed on this path.
     */
    private fun showPushNewWebAct() {
        val url = mParsedWebConfig?.url ?: ""
        if (url.isNullOrEmpty()) {
            Logger.info(mLoggerTag, "PushNewWebAct -> target Url is empty")
            return
        }
        Logger.info(mLoggerTag, "PushNewWebAct -> target Url : $url")
        ARouter.getInstance().build(Uri.parse(url))?.let {
            it.navigation(YYActivityManager.currentActivity)
        }
    }

    /**
     * Every fragment-based layout needs a non-empty URL, a fragmentManager and an inflated
     * rootView.
     */
    private fun preCheck(): Boolean {
        val url = mParsedWebConfig?.url ?: ""
        if (url.isNullOrEmpty()) {
            Logger.info(mLoggerTag, "showFullScreenWeb -> target Url is empty")
            return false
        }
        if (fragmentManager == null || rootView == null) {
            Logger.info(mLoggerTag, "fragmentManager == null || mRootView == null")
            return false
        }

        return true
    }

    /**
     * The safe call yields null for a null script and true for an empty one, and both differ from
     * false, so only a non-empty script goes through.
     */
    fun loadJavaScript(javaScript: String?) {
        if(javaScript?.isNullOrEmpty() != false) return
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            fragment.loadJavaScript(javaScript)
        }
    }

    /**
     * Always returns true. If the page can go back and the history holds more than 2 entries, it
     * navigates back. With exactly 2 entries, or if canGoBack is false, the whole overlay closes.
     * Example: a history size of 3 goes back one page, and a size of 2 closes.
     */
    override fun onBackPressed(): Boolean {
        Logger.info(mLoggerTag, "onBackPressed")

        var fragment = currentWebFragment
        if (fragment != null && fragment is IWebViewFragmentInterface) {
            if(fragment.webView?.canGoBack() == true) {
                val historyList = fragment.webView?.copyBackForwardList();
                Logger.debug(mLoggerTag, "web history item :" + (historyList?.size?.toString() ?: "null"));

                if ((historyList?.size ?: 0) > 2) {
                    Logger.info(mLoggerTag, "onBackPressed goBack");
                    fragment.webView?.goBack()
                    return true;
                }
                else {
                    return innerOnBackPressed();
                }
            }
        }

        return innerOnBackPressed();
    }


    /**
     * clearCache runs through getWebView, which reads currentWebFragment, so it must come before
     * that field is nulled. The callback runs last, after all state is reset.
     */
    private fun innerOnBackPressed():Boolean {
        removeAllWebFragment()
        this.mLastArgs = null
        parentContainer?.setOnClickListener(null)
        parentContainer?.visibility = View.GONE
        getWebView()?.clearCache(true)
        currentWebFragment = null
        currentWebTitleFragment = null
        callback.invoke()
        return true
    }

    /**
     * Removes whichever of the four tagged fragments exist in one transaction, which is committed
     * even when it is empty.
     */
    private fun removeAllWebFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        var halfWebFragment = childFragmentManager.findFragmentByTag(HALF_WEB_TAG)
        if (halfWebFragment != null) {
            fragmentTransaction.remove(halfWebFragment)
        }

        var midWebFragment = childFragmentManager.findFragmentByTag(MID_WEBVIEW_TAG)
        if (midWebFragment != null) {
            fragmentTransaction.remove(midWebFragment)
        }


        var centerWebFragment = childFragmentManager.findFragmentByTag(CENTER_WEB_TAG)
        if (centerWebFragment != null) {
            fragmentTransaction.remove(centerWebFragment)
        }

        var titleWebFragment = childFragmentManager.findFragmentByTag(WEB_TITLE_TAG)
        if (titleWebFragment != null) {
            fragmentTransaction.remove(titleWebFragment)
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The reset sets the height to WRAP_CONTENT, so the check fails again next time and the reset
     * runs on every call. Example: after half-screen sizing to 1113 px high, the container becomes
     * match width and wrap height.
     */
    private fun revertWebContentLayout() {
        var params = webFragmentContainer?.layoutParams
        // reset unless the container already matches the parent in both directions
        if (!(params?.width == ViewGroup.LayoutParams.MATCH_PARENT
                && params?.height == ViewGroup.LayoutParams.MATCH_PARENT)
        ) {
            Logger.debug(mLoggerTag, "revertWebContentLayout")
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webFragmentContainer?.layoutParams = params
        }
    }

    private fun adjustWebContentToCenter(wvFragment: BaseLinkFragment) {
        // The cast needs LinearLayout params; any other type throws here, and showWeb's catch
        // absorbs it.
        var params = webFragmentContainer?.layoutParams as LinearLayout.LayoutParams?
        if (params != null) {
            Logger.debug(mLoggerTag, "adjustWebCenter width:${mParsedWebConfig?.width ?: 0}, height:${mParsedWebConfig?.height
                    ?: 0}")
            //honour parsedConfig width && height, or will set to ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A positive width or height from the options is truncated to whole pixels (for
            // example 300.7 becomes 300); zero or negative keeps WRAP_CONTENT.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            mParsedWebConfig?.let {
                if (it.width > 0f) {
                    params.width = it.width.toInt();
                }
                if (it.height > 0f) {
                    params.height = it.height.toInt();
                }
                webFragmentContainer?.layoutParams = params
            }

            titleBarContainer?.visibility = View.GONE
            halfContainerPlaceholderView?.visibility = View.GONE
        }

    }


    /**
     * The height defaults to 58% of screenSize[1]. A positive radio changes it to screenSize[0]
     * divided by radio. Example: for screenSize [1080, 1920], the default is 1113 and a radio of
     * 1.5 gives 720. The placeholder is made visible above the container.
     */
    private fun adjustWebContentHeight() {
        halfContainerPlaceholderView?.visibility = View.VISIBLE
        Logger.format(mLoggerTag, "mHalfWebViewContainer args.radio %f", mParsedWebConfig?.radio ?: 0)
        var targetHeight = (ScreenHelper.getInstance().screenSize[1] * 0.58f).toInt();
        if ((mParsedWebConfig?.radio ?: 0f) > 0) {
            targetHeight = (ScreenHelper.getInstance().screenSize[0] / (mParsedWebConfig?.radio
                    ?: 1f)).toInt();
        }
        var params: ViewGroup.LayoutParams? = webFragmentContainer?.layoutParams
        if (params != null) {
            params.height = targetHeight
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        webFragmentContainer?.layoutParams = params
        Logger.format(mLoggerTag, "mHalfWebViewContainer size changed -> args.radio ：%f , targetHeight:%d", mParsedWebConfig?.radio
                ?: 1f, targetHeight);
    }

    /**
     * Passes the title fragment to the host along with a close action that routes through
     * onBackPressed, the same as the title's back button.
     */
    private fun bindTitleText(wvFragment: BaseLinkFragment, wvTitleFragment: BaseLinkFragment) {
        var func: () -> Unit = {
            onBackPressed()
        }
        ServiceLocator.getService(WebViewHost::class.java).updateWebViewTitle(wvTitleFragment, func)

    }

    /**
     * initView must run before showWeb, whose helpers use the containers and whose preCheck needs
     * rootView. enablePullRefresh runs after showWeb so that it overrides the false set on a newly
     * created fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.cydemex_web_component, container, false)
        initView()
        Logger.debug(mLoggerTag, "onCreateView")
        showWeb(defaultOptions)
        enablePullRefresh(defaultOptions.enableRefresh)
        return rootView
    }

    /**
     * Returns null when there is no current fragment or it lacks the interface; callers such as
     * innerOnBackPressed use a safe call on the result.
     */
    override fun getWebView(): WebView? {
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            return fragment.webView
        }

        return null
    }

    /**
     * WebView添加JS接口
     */
    override fun addJavascriptInterface(any: Any, interfaceName: String) {
        // Has an effect only once the current fragment exists and exposes its WebView; earlier
        // calls are dropped, not queued.
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            var webview = fragment.webView
            webview?.addJavascriptInterface(any, interfaceName)
        }
    }

    /**
     * WebView移除JS接口
     */
    fun removeJavascriptInterface(interfaceName: String) {

        // Mirrors addJavascriptInterface and is a no-op under the same conditions.
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            var webview = fragment.webView
            webview?.removeJavascriptInterface(interfaceName)
        }
    }

    /**
     * Loads directly into the current WebView and leaves mParsedWebConfig unchanged, so a later
     * reuse of the fragment resets the URL from the options.
     */
    override fun loadUrl(url: String) {
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            var webview = fragment.webView
            webview?.loadUrl(url)
        }
    }

    /**
     * addWebViewFragment calls this right after committing a new fragment, so it acts only if that
     * fragment's WebView is already available at that moment.
     */
    override fun setWebViewClient(webviewClient: WebViewClient) {
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            var webview = fragment.webView
            webview?.setWebViewClient(webviewClient)
        }
    }


    /**
     * Same forwarding as setWebViewClient, for the chrome client.
     */
    override fun setWebChromeClient(chromClient: WebChromeClient) {
        var fragment = currentWebFragment
        if(fragment is IWebViewFragmentInterface) {
            var webview = fragment.webView
            webview?.setWebChromeClient(chromClient)
        }
    }
}
