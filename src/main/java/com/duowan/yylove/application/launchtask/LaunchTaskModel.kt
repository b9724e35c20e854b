/*
 * Starts the app's launch task lists, either the full list at once or in two parts: part one from
 * launchDelayTask and part two from launchSupplementTask. Three flags record which lists have run,
 * so each list is launched at most once, and every method is synchronized on the single shared
 * instance. syncLaunchTag then reconciles the flags between the full list and the parts.
 */
package com.duowan.yylove.application.launchtask

import android.support.annotation.MainThread
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.application.OnLaunchCallbackListener
import com.duowan.cydemex.applaunch.CydeMexLauncher
import com.duowan.cydemex.common.log.MLog
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class LaunchTaskModel {

    @Volatile
    private var isLaunchedPart1 = false

    @Volatile
    private var isLaunchedPart2 = false

    @Volatile
    private var isNormalLaunched = false

    private val tag = "LaunchModel"

    companion object {

        @JvmStatic
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LaunchTaskModel() }
    }

    @Synchronized
    @MainThread
    fun launchDelayTask(launch: Boolean) {
        if (MLog.isDebuggable()) {
            MLog.info(tag, "launchDelayTask called : %b", launch)
        }

        if (launch) {
            // Any non-zero protect model picks the full list. Zero picks only part one and leaves
            // part two to launchSupplementTask. A false argument launches nothing.
            val protectModel: Int = GlobalAppManager.getProtectModel()
            if (protectModel != 0) {
                //safety mode, do all launch tasks
                innerNormalLaunch()
            } else {
                innerLaunchPart1Task()
            }
        }
    }

    @Synchronized
    @MainThread
    fun launchSupplementTask() {
        if (MLog.isDebuggable()) {
            MLog.info(tag, "launchSupplementTask called")
        }
        innerLaunchPart2Task()
    }

    @Synchronized
    @MainThread
    private fun innerLaunchPart2Task() {
        if (MLog.isDebuggable()) {
            MLog.info(tag, "innerLaunchPart2Task called")
        }
        if (!isLaunchedPart2) {
            isLaunchedPart2 = true
            realLaunch("splash_launch_task_list_part2.xml")
        }
    }

    @Synchronized
    @MainThread
    private fun innerNormalLaunch() {
        if (MLog.isDebuggable()) {
            MLog.info(tag, "innerNormalLaunch called")
        }

        if (!isNormalLaunched) {
            isNormalLaunched = true
            realLaunch("splash_launch_task_list.xml")
        }

    }

    @Synchronized
    @MainThread
    private fun innerLaunchPart1Task() {
        if (MLog.isDebuggable()) {
            MLog.info(tag, "innerLaunchPart1Task called")
        }

        if (!isLaunchedPart1) {
            isLaunchedPart1 = true
            realLaunch("splash_launch_task_list_part1.xml")
        }
    }

    @Synchronized
    @MainThread
    private fun realLaunch(assetFile: String) {

        MLog.info(tag, "realLaunch called : %s", assetFile)

        // Runs after the caller has set its own flag. For example, part one ran, then part two
        // sets its flag, so both are true and the full list is marked done; a later
        // innerNormalLaunch then does nothing.
        syncLaunchTag()

        CydeMexLauncher.instance
                .from(GlobalAppManager.application, assetFile)
                .setLaunchCallBack(object : OnLaunchCallbackListener() {

                })
                .showLogCat(true)
                .setTimeout(4000L)
                .launch()
    }

    @Synchronized
    @MainThread
    private fun syncLaunchTag() {
        // If the full list has run, both parts are marked done so later part calls are skipped.
        // This also happens when part one ran first and the full list starts afterwards.
        if (isLaunchedPart1 && isLaunchedPart2) {
            isNormalLaunched = true
        } else if (isNormalLaunched) {
            isLaunchedPart1 = true
            isLaunchedPart2 = true
        }
    }


}
