/*
 * Implements the NavigationUtilApi navigation contract for this host by sending two kinds of
 * request onward and turning every other request into a stub. Every override first records its
 * method name and arguments through LogInjectManager. Phone-binding requests go to a BindPhoneApi
 * fetched from ServiceLocator, and the toJSSupportedWebView overloads go to a WebViewNavigator,
 * either straight away when its plugin is active or queued through runnableAfterPluginLoad until
 * it loads. Every remaining override calls doNothing, so in a debuggable build it throws and in
 * any other build it logs a warning and returns. The class keeps no state of its own between
 * calls.
 */
package com.cydemex.supportyy

import bindphone.BindPhoneApi

import services.ServiceLocator

import webview.WebViewNavigator

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.garvato.core.moment.MomentInfo

import java.util.HashMap

/**
 * Navigation bridge for this host: only binding a phone number and the JS web view are
 * supported, every other target reports that it is not implemented.
 */
@DartsRegister(dependent = NavigationUtilApi::class)
class NavigationUtilApiImpl : NavigationUtilApi() {

    /**
     * TAG labels this class's Logger warnings. NO_SUPPORT is both the message of the exception
     * thrown in debug builds and the warning text logged in other builds, so one string shows in
     * both.
     */
    companion object {
        private const val TAG = "NavigationUtilApiImpl"
        private const val NO_SUPPORT = "追玩宿主还没有实现.."
    }

    // Fails fast in debug builds, otherwise only logs the unsupported call.
    private fun doNothing() {
        // Logged before the debug check, so the record exists even when the next step throws.
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("doNothing"))
        // The build's debuggable flag picks the behaviour: a debug build surfaces an unhandled
        // navigation target as a crash at the call site, and any other build keeps running with
        // the request silently dropped.
        if (BasicConfig.getInstance().isDebuggable) {
            // The RuntimeException is not caught here, so it reaches whoever called the stub
            // override. Any caller that can run in a debug build must avoid these entry points or
            // handle the exception.
            throw RuntimeException(NO_SUPPORT)
        } else {
            Logger.warn(TAG, NO_SUPPORT)
        }
    }

    /**
     * This and every stub below share one shape: log the method name and all arguments, then call
     * doNothing. None of them reads its arguments, so null or out-of-range values make no
     * difference to what happens.
     */
    override fun toChannelFilterFeedback(context: Context?, topSID: Long, subSID: Long, type: Int, params: HashMap<String, String>?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toChannelFilterFeedback", context, topSID, subSID, type, params))
        doNothing()
    }

    /**
     * 跳转到意见反馈
     */
    override fun toFeedBack(context: Context?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toFeedBack", context, url))
        doNothing()
    }

    /**
     * 跳转到主页
     */
    override fun toMain(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMain", context))
        doNothing()
    }

    /**
     * Stub. The url, keepWebview and fromPrivate values only reach the log.
     */
    override fun toMelveTecPricyLeave(context: Context?, fromPrivate: Int, keepWebview: Boolean, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMelveTecPricyLeave", context, fromPrivate, keepWebview, url))
        doNothing()
    }

    /**
     * Stub. All seventeen arguments are passed to the log array in declaration order, so the log
     * line can be matched back to the parameters by position.
     */
    override fun toMobileReplayLeave(context: Context?, isVertical: Boolean, vid: Long, userId: Long, uid: Long, sid: Long, ssid: Long, type: Int, topImage: String?, topName: String?, bottomImage: String?, bottomName: String?, shareUrl: String?, shareBtnText: String?, preCid: Long, preEventId: Long, postEventId: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMobileReplayLeave", context, isVertical, vid, userId, uid, sid, ssid, type, topImage, topName, bottomImage, bottomName, shareUrl, shareBtnText, preCid, preEventId, postEventId))
        doNothing()
    }

    override fun splashAdToMain(context: Context?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("splashAdToMain", context, url))
        doNothing()
    }

    /**
     * One of the entry points that does real work. A null activity, or a BindPhoneApi that is not
     * registered, makes the call return quietly with no warning, unlike the web view overloads,
     * which log a warning for a null activity.
     */
    override fun toBindPhoneNumberActivity(activity: Activity?, isFeedBack: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toBindPhoneNumberActivity", activity, isFeedBack))
        if (activity != null) {
            val api = ServiceLocator.getService(BindPhoneApi::class.java)
            // The phone-binding page always gets the fixed value 1, whatever isFeedBack holds.
            // isFeedBack only appears in the entry log above.
            api?.toBindPhoneNumPage(activity, 1)
        }
    }

    /**
     * The "new" phone-binding entry point is a stub, even though the overload above forwards to
     * BindPhoneApi.
     */
    override fun toBindPhoneNumberNewActivity(activity: Activity?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toBindPhoneNumberNewActivity", activity))
        doNothing()
    }

    /**
     * Forwards to the WebViewNavigator overload that takes an Int in third place. It passes the
     * fixed value 17 there, with disableRefresh and autoFinish both false, and passes showFeedback
     * last. feedBackPage and feedBackContentPrefix are only logged.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, showFeedback: Boolean, feedBackPage: String?, feedBackContentPrefix: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, showFeedback, feedBackPage, feedBackContentPrefix))
        // Every toJSSupportedWebView overload rejects a null Activity the same way: it logs a
        // warning and returns before looking up the service, so nothing is queued.
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }
        // The `!!` requires ServiceLocator to return a WebViewNavigator. With no registered
        // service this line throws a NullPointerException in every build, not only debug ones.
        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        // When the plugin is already active the navigation runs right away. Otherwise the block is
        // handed to runnableAfterPluginLoad, and the same call with the same captured arguments
        // runs later.
        if (api!!.isPluginActive) {
            api.toJSSupportedWebView(act, url, 17, false, false, showFeedback)
        } else {
            // The lambda captures act, url and showFeedback, so the Activity stays referenced
            // until WebViewNavigator runs or drops the block. Nothing here checks whether the
            // Activity has finished in between.
            api.runnableAfterPluginLoad {
                // Each deferred block logs under its own "$lambda-N" tag, so a log reader can tell
                // a queued run apart from the direct entry log and see which overload queued it.
                LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-1", api, act, url, 17, showFeedback))
                api.toJSSupportedWebView(act, url, 17, false, false, showFeedback) }
        }
    }

    /**
     * Both toPersonalChat overloads are stubs, and the one with `from` only differs in what it
     * logs.
     */
    override fun toPersonalChat(activity: Activity?, uid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPersonalChat", activity, uid))
        doNothing()
    }

    override fun toPersonalChat(activity: Activity?, uid: Long, from: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPersonalChat", activity, uid, from))
        doNothing()
    }

    override fun toMultiPhotoDisplayActivity(activity: Activity?, imageInfos: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMultiPhotoDisplayActivity", activity, imageInfos))
        doNothing()
    }

    override fun toPurePlayVideo(activity: Activity?, videoUrl: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPurePlayVideo", activity, videoUrl))
        doNothing()
    }

    /**
     * Both toShortVideoDisplayActivity overloads are stubs. videoTopicId, from and params reach
     * the log only.
     */
    override fun toShortVideoDisplayActivity(context: Context?, index: Long, imageInfos: String?, params: HashMap<String, Any>?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toShortVideoDisplayActivity", context, index, imageInfos, params))
        doNothing()
    }

    override fun toMeVideo(context: Context?, uid: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMeVideo", context, uid))
        doNothing()
    }

    override fun toRecommendResultActivity(context: Context?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toRecommendResultActivity", context, url))
        doNothing()
    }

    override fun toShortVideoDisplayActivity(context: Context?, index: Long, imageInfos: String?, videoTopicId: Float, from: String?, params: HashMap<String, Any>?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toShortVideoDisplayActivity", context, index, imageInfos, videoTopicId, from, params))
        doNothing()
    }

    override fun toGameCenter(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toGameCenter", context))
        doNothing()
    }

    override fun toVideoTopicGroupActivity(activity: Activity?, from: String?, shareNum: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toVideoTopicGroupActivity", activity, from, shareNum))
        doNothing()
    }

    override fun toSearchGameActivity(context: Context?, uid: Int, uuid: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toSearchGameActivity", context, uid, uuid))
        doNothing()
    }

    /**
     * The String and Int toMainTab overloads both end in doNothing, so any tab identifier has the
     * same effect.
     */
    override fun toMainTab(context: Context?, tab: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMainTab", context, tab))
        doNothing()
    }

    override fun toMelveTecWithCidOfGuest(context: Context?, cid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMelveTecWithCidOfGuest", context, cid))
        doNothing()
    }

    override fun toMainTab(context: Context?, tab: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMainTab", context, tab))
        doNothing()
    }

    override fun toSystemMessageActivity(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toSystemMessageActivity", context))
        doNothing()
    }

    /**
     * The three toAnchorInfo overloads, with no extra value, with recordNum or with flag, all end
     * in doNothing.
     */
    override fun toAnchorInfo(context: Context?, tab: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toAnchorInfo", context, tab))
        doNothing()
    }

    override fun toAnchorInfo(context: Context?, tab: Long, recordNum: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toAnchorInfo", context, tab, recordNum))
        doNothing()
    }

    override fun toAnchorInfo(context: Context?, tab: Long, flag: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toAnchorInfo", context, tab, flag))
        doNothing()
    }

    override fun toAnchorOpenLiveFailed(activity: Activity?, uid: Long, cid: Long, sid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toAnchorOpenLiveFailed", activity, uid, cid, sid))
        doNothing()
    }

    /**
     * Every navTo, navToUri and navToBrower variant below, whether it takes a String or a Uri,
     * with or without bindData, is a stub, so no URL-based routing happens in this host.
     */
    override fun navTo(activity: Activity?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navTo", activity, url))
        doNothing()
    }

    override fun navToUri(activity: Activity?, uri: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navToUri", activity, uri))
        doNothing()
    }

    override fun navToBrower(context: Context?, uri: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navToBrower", context, uri))
        doNothing()
    }

    override fun navTo(activity: Activity?, url: String?, bindData: Any?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navTo", activity, url, bindData))
        doNothing()
    }

    override fun navTo(activity: Activity?, url: Uri?, bindData: Any?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navTo", activity, url, bindData))
        doNothing()
    }

    override fun navTo(activity: Activity?, url: Uri?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navTo", activity, url))
        doNothing()
    }

    override fun navToUri(activity: Activity?, url: Uri?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("navToUri", activity, url))
        doNothing()
    }

    /**
     * Both slideStartActivity variants are stubs, so the Intent is never started and requestCode
     * never gets a result.
     */
    override fun slideStartActivity(context: Context?, intent: Intent?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("slideStartActivity", context, intent))
        doNothing()
    }

    override fun slideStartActivityForResult(context: Context?, intent: Intent?, requestCode: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("slideStartActivityForResult", context, intent, requestCode))
        doNothing()
    }

    override fun toFeedBackWithTopCid(context: Context?, from: String?, defaultQuestion: String?, hint: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toFeedBackWithTopCid", context, from, defaultQuestion, hint))
        doNothing()
    }

    /**
     * Two-argument form. Passes act and url straight to the matching WebViewNavigator overload,
     * with the same null check, `!!` lookup and active-or-deferred choice as the other overloads.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }
        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            api.toJSSupportedWebView(act, url)
        } else {
            // Deferred run, tagged lambda-0. It captures only act and url along with the
            // navigator.
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-0", api, act, url))
                api.toJSSupportedWebView(act, url) }
        }
    }

    /**
     * Forwards with an empty string in the title slot, the given disableRefresh and autoFinish,
     * and false in the last slot, which the six-parameter overload fills with isForceUseTitle.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, disableRefresh: Boolean, autoFinish: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, disableRefresh, autoFinish))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }

        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            // Called as an example: toJSSupportedWebView(act, "u", true, false) reaches the
            // navigator as (act, "u", "", true, false, false).
            api.toJSSupportedWebView(act, url, "", disableRefresh, autoFinish, false)
        } else {
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-3", api, act, url, disableRefresh, autoFinish))
                api.toJSSupportedWebView(act, url, "", disableRefresh, autoFinish, false) }
        }
    }

    /**
     * Title-only form. It fixes disableRefresh and autoFinish to false and passes true in the last
     * slot, so the given title goes with the forced-title value.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, title: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, title))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }

        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            // Called as an example: toJSSupportedWebView(act, "u", "T") becomes (act, "u", "T",
            // false, false, true) on the navigator.
            api.toJSSupportedWebView(act, url, title, false, false, true)
        } else {
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-2", api, act, url, title))
                api.toJSSupportedWebView(act, url, title, false, false, true) }
        }
    }

    /**
     * Like the title-only form, but the caller's disableRefresh and autoFinish are passed through,
     * and the last slot is still fixed to true.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, title: String?, disableRefresh: Boolean, autoFinish: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, title, disableRefresh, autoFinish))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }

        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            api.toJSSupportedWebView(act, url, title, disableRefresh, autoFinish, true)
        } else {
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-4", api, act, url, title, disableRefresh, autoFinish))
                api.toJSSupportedWebView(act, url, title, disableRefresh, autoFinish, true)}
        }
    }

    /**
     * The parameter order here is title, isForceUseTitle, disableRefresh, autoFinish, but the
     * navigator is called with title, disableRefresh, autoFinish, isForceUseTitle. Keep this
     * reordering when editing either call.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, title: String?, isForceUseTitle: Boolean, disableRefresh: Boolean, autoFinish: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, title, isForceUseTitle, disableRefresh, autoFinish))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }

        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            // Called as an example: toJSSupportedWebView(act, "u", "T", true, false, false)
            // becomes (act, "u", "T", false, false, true) on the navigator.
            api.toJSSupportedWebView(act, url, title, disableRefresh, autoFinish, isForceUseTitle)
        } else {
            // The deferred block, tagged lambda-5, uses the same reordered arguments as the direct
            // call, so both paths behave the same.
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-5", api, act, url, title, disableRefresh, autoFinish, isForceUseTitle))
                api.toJSSupportedWebView(act, url, title, disableRefresh, autoFinish, isForceUseTitle) }
        }
    }

    /**
     * Same forwarding as the five-parameter feature overload below, with false in the last slot.
     * pageBackStyle is logged but never passed on.
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean, pageBackStyle: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, feature, disableRefresh, autoFinish, pageBackStyle))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }
        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if (api!!.isPluginActive) {
            // The Int feature goes into the same slot where the first overload passes the fixed
            // 17.
            api.toJSSupportedWebView(act, url, feature, disableRefresh, autoFinish, false)
        } else {
            api.runnableAfterPluginLoad { LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-7", api, act, url, feature, disableRefresh, autoFinish))
                api.toJSSupportedWebView(act, url, feature, disableRefresh, autoFinish, false) }
        }
    }

    /**
     * Without pageBackStyle this matches the overload above call for call, including its deferred
     * block (tagged lambda-6 rather than lambda-7).
     */
    override fun toJSSupportedWebView(act: Activity?, url: String?, feature: Int, disableRefresh: Boolean, autoFinish: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView", act, url, feature, disableRefresh, autoFinish))
        if (act == null) {
            Logger.warn(TAG, "追玩实现不支持null Activity")
            return
        }
        val api = ServiceLocator.getService(WebViewNavigator::class.java)
        if(api!!.isPluginActive){
        api.toJSSupportedWebView(act, url, feature, disableRefresh, autoFinish, false)
        }else {
            api.runnableAfterPluginLoad{ LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toJSSupportedWebView\$lambda-6", api, act, url, feature, disableRefresh, autoFinish))
                api.toJSSupportedWebView(act, url, feature, disableRefresh, autoFinish, false)}
        }
    }

    /**
     * Both camera-preview routes, and the overload of toCameraPerviewActivity that takes phoneNum
     * and loginToken, are stubs. Those two values reach only the entry log, which records them as
     * passed.
     */
    override fun toMelveTecCameraPerviewViaMain(activity: Activity?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMelveTecCameraPerviewViaMain", activity))
        doNothing()
    }

    override fun toCameraPerviewActivity(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toCameraPerviewActivity", context))
        doNothing()
    }

    override fun toPersonPage(activity: Activity?, uid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPersonPage", activity, uid))
        doNothing()
    }

    override fun toNearbyTab(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toNearbyTab", context))
        doNothing()
    }

    override fun toCameraPerviewActivity(context: Context?, phoneNum: String?, loginToken: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toCameraPerviewActivity", context, phoneNum, loginToken))
        doNothing()
    }

    override fun toMelveTecReplayWithTitle(context: Context?, type: String?, posttime: Long, cardStoreDescription: String?, resid: String?, imgUrl: String?, sid: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMelveTecReplayWithTitle", context, type, posttime, cardStoreDescription, resid, imgUrl, sid))
        doNothing()
    }

    override fun toUserInfo(activity: Activity?, inviteUid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toUserInfo", activity, inviteUid))
        doNothing()
    }

    /**
     * The photo-pick, QR photo-pick, edit-pick and choose-photo entry points below are all stubs.
     * No activity is started, so callers waiting on requestCode get no result from here.
     */
    override fun toQrcodePhotoPickActivityForResult(context: Context?, ratioX: Boolean, imageCompress: Boolean, requestCode: Int, intentPassData: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toQrcodePhotoPickActivityForResult", context, ratioX, imageCompress, requestCode, intentPassData))
        doNothing()
    }

    override fun toRealNameCertificateWebView(activity: Activity?, videoLength: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toRealNameCertificateWebView", activity, videoLength))
        doNothing()
    }

    override fun toPhotoPickActivityForResult(context: Context?, ratioX: Boolean, imageCompress: Boolean, requestCode: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPhotoPickActivityForResult", context, ratioX, imageCompress, requestCode))
        doNothing()
    }

    override fun toEditPickActivityForResult(context: Context?, url: String?, setResult: Boolean, content: Boolean, setFlags: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toEditPickActivityForResult", context, url, setResult, content, setFlags))
        doNothing()
    }

    override fun toChoosePhotoActivityForResult(activity: Activity?, maxImg: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toChoosePhotoActivityForResult", activity, maxImg))
        doNothing()
    }

    override fun toUnicomWspxActivity(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toUnicomWspxActivity", context))
        doNothing()
    }

    /**
     * Stub. The Context comes in as the fourth parameter, named content, and is only logged.
     */
    override fun toUserReportActivity(uid: Long, from: Long, feedbackNameList: String?, content: Context?, type: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toUserReportActivity", uid, from, feedbackNameList, content, type))
        doNothing()
    }

    override fun toSignDetail(activity: Activity?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toSignDetail", activity))
        doNothing()
    }

    override fun toInteractiveMessageActivity(context: Context?, msgType: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toInteractiveMessageActivity", context, msgType))
        doNothing()
    }

    override fun toInteractTab(activity: Activity?, from: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toInteractTab", activity, from))
        doNothing()
    }

    /**
     * Stub. momentInfo is passed to the log as an object reference, and nothing reads its fields.
     */
    override fun toShareMomentActivity(context: Context?, momentInfo: MomentInfo?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toShareMomentActivity", context, momentInfo))
        doNothing()
    }

    override fun toUnderageCertificateWebView(activity: Activity?, yyid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toUnderageCertificateWebView", activity, yyid))
        doNothing()
    }

    override fun toNewPersonPageActivity(context: Context?, requestCode: Long, shouldStartChat: Boolean, mode: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toNewPersonPageActivity", context, requestCode, shouldStartChat, mode))
        doNothing()
    }

    override fun toNewShenquViaMainAnttion(context: Context?, from: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toNewShenquViaMainAnttion", context, from))
        doNothing()
    }

    override fun toProfile(context: Context?, uid: Long, from: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toProfile", context, uid, from))
        doNothing()
    }

    override fun toSafeCenterActivity(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toSafeCenterActivity", context))
        doNothing()
    }

    /**
     * toUrl is a stub too, so a general URL has no route here other than the toJSSupportedWebView
     * overloads.
     */
    override fun toUrl(context: Context?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toUrl", context, url))
        doNothing()
    }

    override fun toMyMessage(context: Context?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMyMessage", context))
        doNothing()
    }

    override fun toMainTabLiving(context: Context?, tab: Int) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMainTabLiving", context, tab))
        doNothing()
    }

    /**
     * The general web view is a stub, unlike the JS-supported web view overloads above.
     */
    override fun toGenaralWebView(activity: Activity?, url: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toGenaralWebView", activity, url))
        doNothing()
    }

    override fun toMainExit(context: Context?, isSilentStart: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMainExit", context, isSilentStart))
        doNothing()
    }

    /**
     * onTerminal takes no arguments but still goes through doNothing, so calling it in a debug
     * build throws like any other stub.
     */
    override fun onTerminal() {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("onTerminal"))
        doNothing()
    }

    override fun toMyChatMessage(activity: Activity?, mediaBasePath: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMyChatMessage", activity, mediaBasePath))
        doNothing()
    }

    /**
     * All four toMain overloads are stubs. The Bundle, flags, NotificationCompat.Builder and
     * NotificationManager passed to them are only logged, and none of them is used to post or
     * change a notification.
     */
    override fun toMain(context: Context?, bundle: Bundle?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMain", context, bundle))
        doNothing()
    }

    override fun toMain(context: Context?, from: String?, message: Int, builder: NotificationCompat.Builder?, manager: NotificationManager?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMain", context, from, message, builder, manager))
        doNothing()
    }

    override fun toMain(context: Context?, from: String?, flags: Bundle?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toMain", context, from, flags))
        doNothing()
    }

    override fun toPlayPreviewVideo(activity: Activity?, from: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toPlayPreviewVideo", activity, from))
        doNothing()
    }

    /**
     * The four toLogin overloads and toLoginFrom all end in doNothing, whatever mix of uid, flags
     * or MomentInfo they carry.
     */
    override fun toLogin(context: Context?, uid: Long, currentUid: Long) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLogin", context, uid, currentUid))
        doNothing()
    }

    override fun toLoginFrom(context: Context?, from: String?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLoginFrom", context, from))
        doNothing()
    }

    override fun toLogin(context: Context?, temp: Boolean, fromPush: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLogin", context, temp, fromPush))
        doNothing()
    }

    /**
     * Stub. The Intent parameter, named flags, is only logged.
     */
    override fun toLoginAndMain(context: Context?, flags: Intent?, message: Boolean) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLoginAndMain", context, flags, message))
        doNothing()
    }

    override fun toLianMaiFailed(activity: Activity?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLianMaiFailed", activity))
        doNothing()
    }

    override fun toLivingPerviewPage(activity: Activity?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLivingPerviewPage", activity))
        doNothing()
    }

    /**
     * Final toLogin overload. Like the rest, it logs its arguments and falls through to doNothing.
     */
    override fun toLogin(context: Context?, info: MomentInfo?) {
        LogInjectManager.info("Inject_NavigationUtilApiImpl", arrayOf<Any?>("toLogin", context, info))
        doNothing()
    }

}
