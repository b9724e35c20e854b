/*
 * Lazily builds and hands out two shared executors, one that posts work to the main looper and a
 * thread pool for background work. Each is created on first request and reused after that, and the
 * pool is built again if it has been shut down. The factory names each pool thread, forces it
 * non-daemon at normal priority, and logs it.
 */
package com.duowan.cydemex.applaunch.util

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object LaunchExecutor {
    const val TAG = "LaunchExecutor"

    /**
     * Built again whenever it is null or shut down, so a shutdown only lasts until the next
     * cacheThread call.
     */
    private var cacheExecutor: ThreadPoolExecutor? = null
    private var mainThreadExecutor: Executor? = null

    @JvmStatic
    fun mainThread(): Executor {
        if (mainThreadExecutor == null) {
            mainThreadExecutor = MainThreadExecutor()
        }

        return mainThreadExecutor as Executor
    }

    @JvmStatic
    fun cacheThread(): Executor {
        if (cacheExecutor == null || cacheExecutor!!.isShutdown) {
            LaunchLog.info(TAG, "new cacheExecutor")
            // Pool size is the processor count plus one, so 8 cores gives 9 core and 9 max
            // threads. The queue is unbounded, so extra tasks wait instead of being rejected.
            val processorCount = Runtime.getRuntime().availableProcessors() + 1
            cacheExecutor = ThreadPoolExecutor(
                processorCount,
                processorCount,
                30, TimeUnit.SECONDS,
                LinkedBlockingDeque(),
                LaunchThreadFactory()
            )
            // Lets idle core threads exit after 30 seconds, so the pool can shrink to zero threads
            // when unused.
            cacheExecutor!!.allowCoreThreadTimeOut(true)
        }
        LaunchLog.info(TAG, "return cacheExecutor")
        return cacheExecutor as Executor
    }

    class MainThreadExecutor : Executor {
        private var handler: Handler?

        init {
            this.handler = Handler(Looper.getMainLooper())
            LaunchLog.warn(TAG, "handler = android.os.Handler(Looper.getMainLooper())")
        }

        override fun execute(command: Runnable) {
            // Posting queues the command on the main looper instead of running it inline, even
            // when execute is called from the main thread.
            handler?.post(command)
            LaunchLog.warn(TAG, "handler?.post(command)")
        }
    }

    class LaunchThreadFactory : ThreadFactory {
        private val poolNum = AtomicInteger(1)
        private val threadNum = AtomicInteger(1)
        private val group: ThreadGroup
        private val namePrefix: String

        init {
            val s = System.getSecurityManager()
            group = s?.threadGroup ?: Thread.currentThread().threadGroup
            namePrefix = "launch-pool-" + poolNum.getAndIncrement() + "-thread-"
        }

        override fun newThread(runnable: Runnable?): Thread {
            val thread = Thread(group, runnable, namePrefix + threadNum.getAndIncrement(), 0)
            if (thread.isDaemon) {
                thread.isDaemon = false
            }
            if (thread.priority != Thread.NORM_PRIORITY) {
                thread.priority = Thread.NORM_PRIORITY
            }
            LaunchLog.info(
                TAG, "LaunchThreadFactory new thread isAlive:" + thread
                    .isAlive + " , name:" + thread
                    .name + " , isDaemon: " + thread
                    .isDaemon + " ,state:" + thread.state
            )
            return thread
        }
    }
}
