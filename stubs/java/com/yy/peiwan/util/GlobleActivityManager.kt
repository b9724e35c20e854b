// Stand-in for the platform's activity tracker (com.yy.peiwan): follows the resumed activity of the
// running application through its lifecycle callbacks.
package com.yy.peiwan.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object GlobleActivityManager {

    @JvmStatic
    val lifeCallback = LifeCallback()

    @JvmStatic
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = lifeCallback.topActivity

    @JvmStatic
    fun getCurrentActivity(): Activity? = lifeCallback.topActivity

    init {
        runningApplication()?.registerActivityLifecycleCallbacks(lifeCallback)
    }

    /** The application of this process, as the framework's activity thread holds it. */
    @JvmStatic
    fun runningApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    } catch (e: Exception) {
        null
    }

    class LifeCallback : Application.ActivityLifecycleCallbacks {
        private var top: WeakReference<Activity>? = null

        val topActivity: Activity?
            get() = top?.get()

        fun getCurrentActivity(): Activity? = topActivity

        fun currentActivity(): Activity? = topActivity

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            top = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            top = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (top?.get() === activity) top = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
