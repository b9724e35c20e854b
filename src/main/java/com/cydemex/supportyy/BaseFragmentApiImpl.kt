/*
 * Host implementation of BaseFragmentApi, registered against that type through @DartsRegister. It
 * checks whether an Activity can still be used, checks the network through ActivityUtil, and
 * starts login through DreamerNavigationUtilApi.toLogin with both flags false. Only the
 * one-argument showLoginDialog and the two-argument showLoginDialogWithEntrance start login, and
 * both drop any extra argument. Every other login variant calls doNothing, which throws in
 * debuggable builds and only logs an error otherwise.
 */
package com.cydemex.supportyy

import services.ServiceLocator

import android.app.Activity
import android.content.Context
import android.os.Build

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.login.LoginEntranceType
import com.yy.mobile.util.ActivityUtil
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi

/**
 * 宿主BaseFragmentApi实现，未支持的方法调用doNothing
 *
 */
@DartsRegister(dependent = BaseFragmentApi::class)
class BaseFragmentApiImpl : BaseFragmentApi() {
    /**
     * Throwing in debug builds makes a call to an unimplemented variant show up at once during
     * development; release builds log NO_SUPPORT under TAG and return normally.
     */
    private fun doNothing() {
        LogInjectManager.info("Inject_$TAG", "doNothing")
        if (BasicConfig.getInstance().isDebuggable) {
            throw RuntimeException(NO_SUPPORT)
        } else {
            Logger.error(TAG, NO_SUPPORT)
        }
    }

    override fun checkActivityValid(activity: Activity?): Boolean {
        LogInjectManager.info("Inject_$TAG", "checkActivityValid", activity)
        // Invalid when null, finishing, or destroyed. isDestroyed exists only from API 17, so the
        // SDK check comes first and below 17 only null and finishing count.
        return !(activity == null || activity.isFinishing || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed)
    }

    override fun isNetworkAvailable(context: Context): Boolean {
        LogInjectManager.info("Inject_$TAG", "isNetworkAvailable", context)
        return ActivityUtil.isNetworkAvailable(context)
    }

    override fun showLoginDialog(activity: Activity?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialog", activity)
        // A null activity returns without any action; the service is looked up on each call and
        // cast, so a missing or mistyped service throws here.
        activity?.let { (ServiceLocator.getService(DreamerNavigationUtilApi::class.java) as DreamerNavigationUtilApi).toLogin(it, false, false) }
    }

    override fun showLoginDialog(activity: Activity?, from: String?, loginEntranceType: LoginEntranceType?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialog", activity, from, loginEntranceType)
        // The from and loginEntranceType arguments are not used; the call ends in doNothing.
        doNothing()
    }

    override fun showLoginDialogWithAutoFollow(activity: Activity?, from: String?, followUid: Long, extra: String?, flag: Boolean) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithAutoFollow", activity, from, followUid, extra, flag)
        doNothing()
    }

    override fun showLoginDialogWithAutoFollow(activity: Activity?, from: String?, followUid: Long, extra: String?, flag: Boolean, loginEntranceType: LoginEntranceType?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithAutoFollow", activity, from, followUid, extra, flag, loginEntranceType)
        doNothing()
    }

    override fun showLoginDialogWithEntrance(activity: Activity?, loginEntranceType: LoginEntranceType?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithEntrance", activity, loginEntranceType)
        Logger.info(TAG, "showLoginDialogWithEntrance: $loginEntranceType")

        // loginEntranceType is only logged, so this behaves the same as showLoginDialog(activity).
        activity?.let { (ServiceLocator.getService(DreamerNavigationUtilApi::class.java) as DreamerNavigationUtilApi).toLogin(it, false, false) }
    }

    override fun showLoginDialogWithEntrance(activity: Activity?, loginEntranceType: LoginEntranceType?, flag: Boolean) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithEntrance", activity, loginEntranceType, flag)
        // Unlike the two-argument overload, adding flag leads to doNothing instead of login.
        doNothing()
    }

    override fun showLoginDialogWithFrom(activity: Activity?, from: String?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithFrom", activity, from)
        doNothing()
    }

    override fun showLoginDialogWithTitle(activity: Activity?, title: String?) {
        LogInjectManager.info("Inject_$TAG", "showLoginDialogWithTitle", activity, title)
        doNothing()
    }

    companion object {
        private const val TAG = "BaseFragmentApiImpl"
        private const val NO_SUPPORT = "追玩宿主还没有实现.."
    }

}
