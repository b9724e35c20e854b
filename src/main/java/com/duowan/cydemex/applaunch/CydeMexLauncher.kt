/*
 * Holds launch settings in a single lazily created shared instance and hands them to a scheduler.
 * Each setter stores one value and returns the same instance so calls can be chained. One of the
 * from methods must supply a non-empty task list before launch is called. launch then logs every
 * task and passes the stored callback and timeout to a new TaskScheduler.
 */
package com.duowan.cydemex.applaunch

import android.app.Application
import com.duowan.cydemex.applaunch.log.LLog
import com.duowan.cydemex.applaunch.log.LLogger
import com.duowan.cydemex.applaunch.parser.TaskPullParse
import com.duowan.cydemex.applaunch.task.LaunchTask
import com.duowan.cydemex.applaunch.task.TaskScheduler
import com.duowan.cydemex.applaunch.task.interfaces.ILaunchCallback
import com.duowan.cydemex.applaunch.util.LaunchLog

class CydeMexLauncher {

    private var mTaskList: List<LaunchTask> = emptyList()
    private var application: Application? = null
    private var launcherCallBack: ILaunchCallback? = null

    private var mTaskScheduler: TaskScheduler? = null
    /**
     * Passed to the scheduler unchanged and stays 0 unless setTimeout is called.
     */
    private var mTimeoutMillis: Long = 0

    companion object {
        @JvmStatic
        val instance: CydeMexLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CydeMexLauncher() }
    }

    fun from(app: Application, taskList: List<out LaunchTask>): CydeMexLauncher {
        application = app
        mTaskList = taskList

        return this
    }


    fun from(app: Application, assetFile: String): CydeMexLauncher {
        // Reads the task list from an XML file in the app's assets, so a missing file or a bad
        // class name throws from here.
        return from(app, TaskPullParse.parse(app, assetFile))
    }

    fun setLaunchCallBack(launcherCallBack: ILaunchCallback?): CydeMexLauncher {
        this.launcherCallBack = launcherCallBack
        return this
    }

    fun setLog(logger: LLogger): CydeMexLauncher {
        // Sets the static LLog logger rather than a field of this instance.
        LLog.sLLogger = logger
        return this
    }

    fun setTimeout(mTimeoutMillis: Long): CydeMexLauncher {
        this.mTimeoutMillis = mTimeoutMillis

        return this
    }

    fun showLogCat(show: Boolean): CydeMexLauncher {
        LaunchLog.showLogCat(show)
        return this
    }

    fun launch() {
        // An empty list fails fast, and that includes the default list before from is called.
        if (mTaskList.isEmpty())
            throw RuntimeException("Init task list first")

        logcatLaunch()

        // Each call builds a fresh scheduler and replaces any earlier one.
        mTaskScheduler = TaskScheduler(mTaskList)
        mTaskScheduler?.scheduler(launcherCallBack,mTimeoutMillis)
    }


    private fun logcatLaunch() {
        for (task in mTaskList) {
            LaunchLog.info(TAG, "will launch : $task")
        }
    }

}

const val TAG = "CydeMexLauncher"
