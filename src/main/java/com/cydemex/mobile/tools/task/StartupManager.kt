/*
 * Runs the startup steps at most once per process through a single shared instance. start flips an
 * atomic flag, and only on the first call does it run the step registered under
 * TaskCodes.coreApiInit. Each Step wraps doAction in debug logging and a TraceHelper trace
 * section, and it remembers that it has completed, so running the same step again returns at once.
 */
package com.cydemex.mobile.tools.task

import trace.TraceHelper

import android.util.SparseArray

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

import java.util.concurrent.atomic.AtomicReference

/**
 * 启动管理器，控制启动流程的启动，具体执行流程由各个步骤控制
 * */
class StartupManager {

    /**
     * Callers invoke run, not doAction, so that the done check, logging and tracing are applied
     * around the subclass's work.
     */
    private abstract class Step : Runnable {
        private val tag: String = "Step"
        abstract fun doAction()
        abstract val description: String

        private var done: Boolean = false

        /**
         * 是否需要再次执行
         *
         * @return false 如果执行过了，则不再执行了
         */
        protected fun needRedo(): Boolean {
            LogInjectManager.info("Inject_StartupManager\$Step", "needRedo")
            // This always returns false, so once done is true, run skips the step for good.
            return false
        }

        override fun run() {
            LogInjectManager.info("Inject_StartupManager\$Step", "run")
            if (done && !needRedo()) {
                return
            }
            done = false

            // The description is read once into a local, so its logging getter runs a single time
            // and trace and end receive the same string.
            val description = description
            if (!Logger.isLogLevelAboveDebug()) Logger.debug(tag, "begin step: $description")
            TraceHelper.ex.trace(description)
            doAction()
            TraceHelper.ex.end(description)
            if (!Logger.isLogLevelAboveDebug()) Logger.debug(tag, "end step: $description")
            // This is set only after doAction returns; if doAction throws, the step stays not done
            // and a later run would execute it again.
            done = true
        }
    }


    private val started = AtomicReference(false)
    private val steps: SparseArray<Step> = SparseArray()

    init {
        if (steps.size() > 0) {
            steps.clear()
        }

        steps.put(TaskCodes.coreApiInit, StepCoreApiInit())
    }


    /* 启动流程 step 1 开始 */
    private fun run() {
        LogInjectManager.info("Inject_StartupManager", "run")
        val coreApiInit = (steps.get(TaskCodes.coreApiInit) as Step)
        coreApiInit.run()
    }

    /**
     * 处理Task
     */
    fun start() {
        LogInjectManager.info("Inject_StartupManager", "start")
        // 如果已经执行过，则不重复执行，所有的startup步骤的启动只能通过 [StartupManager.start] 触发
        if (started.getAndSet(true)) {
            return
        }

        run()
    }

    /**
     * CoreApiInit init by step
     */
    private class StepCoreApiInit : Step() {
        override fun doAction() {
            LogInjectManager.info("Inject_StartupManager\$StepCoreApiInit", "doAction")
        }

        override val description: String
            get() {
                LogInjectManager.info("Inject_StartupManager\$StepCoreApiInit", "getDescription")
                return "@CoreManagerInit StepCoreApiInit"
            }
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info("Inject_StartupManager\$Companion\$instance\$2", "invoke")
            StartupManager()
        }

        /** The manager under the name the channel lifecycle starts it by. */
        val lazyInstance: StartupManager
            get() = instance

        val instance: StartupManager
            get() {
                LogInjectManager.info("Inject_StartupManager\$Companion", "getInstance")
                return instanceLazy.value
            }
    }
}
