/*
 * Works through cached shine entries one at a time. checkCache loads the stored entries into a
 * deque and starts consumption. Each consume event removes the head if it was in flight and the
 * event reports success. Otherwise the handler starts the head by uploading its saved bitmap path
 * or by asking SelviVikProcess to capture again. Upload results call the same handler again, so
 * only the head entry is marked in flight. init binds events, and release unbinds them and clears
 * pending upload subscriptions.
 */
package com.cydemex.dreamer.selvivik

import process.ToastUtil

import android.app.Activity

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.FileUtil
import com.duowan.cydemex.common.log.MLog
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.mobile.gift.selvivik.LocalShineData
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.SelviVikConsumeCacheEvent

import com.duowan.lovebase.utils.repository.FileHelper

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.ConcurrentLinkedDeque

class ShineCacheProcess : ToastUtil, EventCompat {
    private var binder: EventBinder? = null

    private val tag = "ShineCacheProcess-星光相册"

    /**
     * The head is the entry being processed, and its consume flag marks it as in flight; entries
     * behind it wait.
     */
    private val pendingData: ConcurrentLinkedDeque<LocalShineData> = ConcurrentLinkedDeque<LocalShineData>()

    private val disposables = CompositeDisposable()

    @Suppress("unused")
    override fun checkCache(activity: Activity) {
        ShineCacheStore.getCache()?.let {
            it.forEach { entry ->
                pendingData.addLast(entry.value)
            }
        }

        MLog.info(
            tag,
            "checkCache size = ${pendingData.size}"
        )

        if (pendingData.isNullOrEmpty()) {
            return
        }

        // A false event never polls, so this only starts the head entry.
        onSelviVikConsumeCacheEvent(SelviVikConsumeCacheEvent(false))
    }

    @Suppress("unused")
    override fun init(activity: Activity) {
        MLog.info(
            tag,
            "init"
        )

        onEventBind()
    }

    @Suppress("unused")
    override fun release() {
        MLog.info(
            tag,
            "release"
        )

        onEventUnBind()

        disposables.clear()
    }

    override fun onEventBind() {
        if (binder == null) {
            binder = SelviVikConsumeCacheProxy()
        }
        binder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        binder?.unBindEvent()
    }

    fun onSelviVikConsumeCacheEvent(event: SelviVikConsumeCacheEvent) {
        MLog.info(
            tag,
            "收到消费事件 size=${pendingData.size}"
        )

        // Example: the head is in flight and a success event arrives, so it is polled and removed
        // from the store; the next head is then started below.
        pendingData.peek()?.let {
            if (it.consume && event.success) {
                MLog.info(
                    tag,
                    "收到消费事件, 先移除上次消费事件 size=${pendingData.size}"
                )
                val data = pendingData.poll()

                // With no current activity the entry leaves the deque but stays in the store.
                val activity = GlobleActivityManager.lifeCallback.getCurrentActivity()
                activity?.let {
                    ShineCacheStore.remove(it.cacheDir.path, data)
                }
            }
        }

        // 队首仍在消费中，等待其结果
        pendingData.peek()?.let {
            // A failure event while the head is still in flight stops here, leaving the flag set,
            // so nothing advances until a success event arrives.
            if (it.consume) {
                MLog.info(
                    tag,
                    "再次上传失败..."
                )

                return
            }
        }

        // 处理一个
        var handle = false
        pendingData.peek()?.also {
            MLog.info(
                tag,
                "收到消费事件, 进入下一个消费 size=${pendingData.size}"
            )

            // Set before the upload or capture starts, so an event raised during that call sees
            // the head as in flight and does not start it again.
            it.consume = true

            // If neither an upload path nor a SelviVikProcess model is available, the head stays
            // marked in flight and handle stays false.
            it.svgaBitmapPath?.let { path ->
                uploadSelviVikData2(path, it.notice)
                handle = true
            } ?: LoveModelManager.getModel2(SelviVikProcess::class.java)?.let { process ->
                process.clickShot(
                    it.notice,
                    true,
                )
                handle = true
            }
        }

        if (!handle) {
            MLog.info(
                tag,
                "收到消费事件, 但没有数据 size=${pendingData.size}"
            )
        }
    }

    private fun uploadSelviVikData2(filePath: String, notice: LocalShineNotice) {
        val disposable =
            DartsApi.getDartsNullable(SelviVikService::class.java)
                .uploadSelviVikData(filePath, notice)
                .subscribe({ response ->
                    if (response.status == 0) {
                        MLog.info(
                            tag,
                            "成就时刻截图成功！"
                        )

                        // The bitmap file is deleted only after a successful upload and only when
                        // it is a local path.
                        if (FileHelper.isLocalPath(filePath)) {
                            FileUtil.deleteFile(filePath)
                        }

                        onSelviVikConsumeCacheEvent(SelviVikConsumeCacheEvent(true))
                    } else {
                        MLog.info(
                            tag,
                            "[失败]荣耀拍照上传失败1：${response.status}, ${response.message}"
                        )
                        // The entry is saved to the store again under the same path; the false
                        // event that follows then returns early because the head is still in
                        // flight.
                        ShineCacheStore.saveCache(LocalShineData(notice, filePath))

                        onSelviVikConsumeCacheEvent(SelviVikConsumeCacheEvent(false))
                    }
                }, { throwable ->
                    MLog.info(
                        tag,
                        "[失败]荣耀拍照上传失败4：${throwable.message}"
                    )

                    // Only this exception type carries a URL to re-save; other errors leave the
                    // store unchanged.
                    if (throwable is ShineResponseException) {
                        ShineCacheStore.saveCache(LocalShineData(notice, throwable.bs2Url))
                    }

                    onSelviVikConsumeCacheEvent(SelviVikConsumeCacheEvent(false))
                })
        disposable?.let {
            disposables.add(it)
        }
    }
}
