/*
 * Prefetches every full-screen MP4 gift effect listed by the gift info provider, so each one is on
 * local storage before it is needed. When a prop list parse-complete event arrives, the provider's
 * effect list is walked on the IO dispatcher. Each preload URL that has no existing local file and
 * is not already in flight is recorded in recordList and passed to finalExecuteDownLoad. That
 * method counts attempts per URL in downLoadMap and launches a coroutine that submits the HTTP
 * download; a failed or throwing download calls it again, so retries loop until success or the
 * attempt limit. init must run before events are handled, and unInit clears the shared state and
 * cancels the scope.
 */
package com.cydemex.mobile.tools.mp4Gift

import services.ServiceLocator
import app.gift.GiftInfoProvider
import android.text.TextUtils
import events.PropListParseCompleteEventArgs
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.LovePluginGiftProto.EffectInfo
import com.cydemex.mobile.gift.model.LovePluginGiftProto.SimpleGiftEffect
import java.io.File
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 采用全量预取资源方案
 */
object CydeMexMp4GiftDownloader : EventCompat, CoroutineScope {

    /**
     * URLs whose download is under way, including between retries. A URL leaves the list only when
     * its listener reports final success or final failure, so a second prop list event does not
     * start a duplicate download. It is reached both from the IO walk and from download callbacks,
     * hence the synchronized wrapper.
     */
    private var recordList =
        Collections.synchronizedList(mutableListOf<String>())
    /**
     * Attempt count per URL, keyed by getMd52(url) rather than the URL itself. It is reset to 0
     * after success or after giving up, so a later prefetch starts a fresh set of attempts.
     */
    private val downLoadMap =
        Collections.synchronizedMap(HashMap<String, Int>())

    /**
     * onFailed is called only once the attempt limit is passed, not after each failed attempt.
     */
    interface DownloadListener {
        fun onSuccess(mp4Url: String, localFileAbsPath: String)
        fun onFailed(mp4Url: String)
    }

    fun init() {
        // After unInit has cancelled the scope, coroutines launched in it are cancelled at once,
        // so a fresh job is needed before events can start downloads again.
        if (job.isCancelled) job = SupervisorJob()
        onEventBind()
    }

    fun onPropListParseCompleteReceive(args: PropListParseCompleteEventArgs) {
        Logger.d(TAG, "onPropListParseCompleteReceive called thread : %s", Thread.currentThread().toString())

        // The list is fetched on the calling thread and only the walk moves to the IO dispatcher;
        // a missing provider gives a null list, which the walk logs and ignores.
        val giftInfoProvider: GiftInfoProvider? =
            ServiceLocator.get(GiftInfoProvider::class.java)
        val allPropList: List<SimpleGiftEffect>? =
            giftInfoProvider?.getAllGiftEffectList()
        launch {
            withContext(Dispatchers.IO) {
                excauteFindMp4Task(allPropList)
            }
        }
    }

    private suspend fun excauteFindMp4Task(allPropList: List<SimpleGiftEffect>?) {
        // 解析不到资源
        if (allPropList == null) {
            Logger.w(TAG, "allPropList is empty")
            return
        }

        // 资源循环下载
        for (giftInfo in allPropList) {
            val fullscreenList: MutableList<EffectInfo>? = giftInfo.effect
            if (fullscreenList == null) {
                continue
            }

            for (effectInfo in fullscreenList) {
                val url = effectInfo.fullscreenEffectPreLoad ?: continue
                val localFileAbsPath = Mp4GiftManager.getLocalPath(url)
                // A saved path whose file still exists means nothing to download; a saved path
                // whose file was deleted falls through, so the resource is fetched again.
                if (!TextUtils.isEmpty(localFileAbsPath) && File(localFileAbsPath).exists()) {
                    Logger.i(TAG, "localFile exists")
                } else if (TextUtils.isEmpty(url)) {
                    continue
                } else if (!recordList.contains(url)) {
                    recordList.add(url)
                    finalExecuteDownLoad(url, object : DownloadListener {
                        override fun onSuccess(mp4Url: String, localFileAbsPath: String) {
                            recordList.remove(mp4Url)
                        }

                        override fun onFailed(mp4Url: String) {
                            Logger.w(TAG, "onFailed called")
                            recordList.remove(mp4Url)
                        }
                    })
                } else {
                    Logger.i(TAG, "resource file is downloading")
                }
            }
        }
    }

    private suspend fun executeDownLoad(
        mp4Url: String,
        storeDir: String,
        listener: DownloadListener?
    ) {
        withContext(Dispatchers.IO) {
            submitDownloadRequest(mp4Url, storeDir, listener)
        }
    }

    private fun finalExecuteDownLoad(mp4Url: String, listener: DownloadListener?) {
        val storeDir: String = Mp4GiftManager.mp4FileStoreDir
        // 下载
        Logger.d(TAG, "finalExecuteDownLoad called")
        // Trace for a URL that keeps failing: the stored count goes 0→1, 1→2, 2→3 and 3→4, each
        // step launching an attempt. The next call reads 4, which exceeds 3, so it reports
        // onFailed and resets the count to 0. One URL therefore gets four download attempts in
        // total.
        val currCount = getDownLoadCount(mp4Url)
        // 需要下载的资源，并尝试过超过三次的，直接放弃。
        if (currCount > 3) {
            Logger.d(
                TAG, "mp4Url: " + mp4Url + " , retry Down load currCount :" + currCount +
                        " , over 3"
            )
            listener?.onFailed(mp4Url)
            downLoadMap[Mp4GiftManager.getMd52(mp4Url)] = 0
            return
        }
        Logger.d(TAG, "finalExecuteDownLoad called mp4Url: $mp4Url")
        downLoadMap[Mp4GiftManager.getMd52(mp4Url)] = currCount + 1
        startCoroutine(mp4Url, storeDir, listener)
    }

    private fun getDownLoadCount(mp4Url: String): Int {
        val integer = downLoadMap[Mp4GiftManager.getMd52(mp4Url)] ?: 0
        return integer
    }

    /**
     * The same URL always maps to the same file name in the store directory.
     */
    private fun getMp4ResourceLocalFileAbsPath(mp4Url: String): String {
        return Mp4GiftManager
            .mp4FileStoreDir + File.separator + Mp4GiftManager.getMd52(mp4Url)
    }

    /**
     * Because this runs in the object's scope, a retry requested after unInit has cancelled the
     * job does not start a download.
     */
    private fun startCoroutine(mp4Url: String, storeDir: String, listener: DownloadListener?) {
        launch {
            executeDownLoad(mp4Url, storeDir, listener)
        }
    }

    /**
     * The two lambdas are the success callback, which receives the downloaded file path, and the
     * error callback.
     */
    private fun submitDownloadRequest(
        mp4Url: String,
        storeDir: String,
        listener: DownloadListener?
    ) {
        try {
            HttpRequestManager.getInstance().download(
                mp4Url,
                storeDir, false, false, false, true,
                { o ->
                    val localPath: String = o as String
                    Logger.d(TAG, "down load success , localPath : $localPath")
                    val targetMp4FilePath = getMp4ResourceLocalFileAbsPath(mp4Url)
                    // The file is downloaded under the name the request manager chooses and then
                    // moved to the URL's getMd52 name, which is the path saved for later lookup.
                    File(localPath).renameTo(File(targetMp4FilePath))
                    // 保存到本地
                    Mp4GiftManager.saveLocalPath(mp4Url, targetMp4FilePath)
                    listener?.onSuccess(mp4Url, targetMp4FilePath)
                    downLoadMap[Mp4GiftManager.getMd52(mp4Url)] = 0
                    Logger.d(TAG, "targetMp4FilePath : $targetMp4FilePath")
                },
                { e ->
                    Logger.e(TAG, e)
                    Logger.e(TAG, "down load failed, retry to down load again!")
                    // Retrying goes back through the attempt limit, so this recursion ends after
                    // four attempts, and the same listener is carried across all of them.
                    finalExecuteDownLoad(mp4Url, listener)
                },
                null, null, null
            )
        } catch (e: Exception) {
            Logger.e(TAG, e)
            // An exception thrown while submitting is treated like a failed download and counts as
            // an attempt.
            finalExecuteDownLoad(mp4Url, listener)
        }
    }

    fun unInit() {
        onEventUnBind()
        // Both collections are emptied so that, after a later init, no URL looks in flight and no
        // attempt count carries over.
        recordList.clear()
        downLoadMap.clear()
        cancel()
    }

    override fun onEventBind() {
        // The proxy is created once and kept after unbinding, so a later init binds the same proxy
        // again.
        if (eventBinder == null) {
            eventBinder = Mp4GiftEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

    /** The object itself, under the name its Java callers use. */
    @JvmField val instance = this
    private const val TAG = "YYLoveMp4GiftDownloader"
    private var eventBinder: EventBinder? = null
    override val coroutineContext: CoroutineContext
        get() = job
    /** The scope's job, which unInit cancels (cancel throws on a scope without one); init makes a new one after that. */
    private var job: Job = SupervisorJob()

}
