// Stand-in for the platform SDK's activity list (com.yy.mobile.util.activity): the activities of
// the running application that are created and not yet destroyed, and the one last resumed.
package com.yy.mobile.util.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.yy.peiwan.util.GlobleActivityManager

object YYActivityManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    private var resumed: Activity? = null

    init {
        GlobleActivityManager.runningApplication()?.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    val actList: List<Activity>
        @JvmName("actListValue") get() = activities.toList()

    @JvmStatic
    fun getActList(): List<Activity> = actList

    @JvmStatic
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = resumed ?: activities.lastOrNull()

    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (resumed === activity) resumed = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
