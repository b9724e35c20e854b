/*
 * Adapts RalmeNoController onto ServiceLocator. Each call logs its arguments under
 * "Inject_SyvoVanApiImpl" and then passes them unchanged, in the same order, to the matching task
 * method on the ServiceLocator instance. No state is kept here, so the order of start, stop and
 * remove is left to the callers and to ServiceLocator.
 */
package syvovan

import app.boot.ServiceLocator
import ralmeno.RalmeNoController
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class SyvoVanApiImpl : RalmeNoController {
    override fun removeTask(taskName: String) {
        LogInjectManager.info(
            "Inject_SyvoVanApiImpl",
            "removeTask",
            taskName,
        )
        ServiceLocator.getInstance().removeTask(taskName)
    }

    override fun start(taskName: String, uri: String, wild: Boolean, channelInfo: Boolean) {
        LogInjectManager.info(
            "Inject_SyvoVanApiImpl",
            "start",
            taskName,
            uri,
            wild,
            channelInfo
        )
        ServiceLocator.getInstance().startTask(taskName, uri, wild, channelInfo)
    }

    override fun stop(taskName: String, joinStatus: Int, leaveStatus: Boolean) {
        LogInjectManager.info(
            "Inject_SyvoVanApiImpl",
            "stop",
            taskName,
            joinStatus,
            leaveStatus
        )
        ServiceLocator.getInstance().stopTask(taskName, joinStatus, leaveStatus)
    }
}
