/*
 * Keeps the gift list and the user's package list in memory and answers lookups against them. The
 * gift list comes from saveGiftList, which stores it and writes an InnerGiftCache to disk on a
 * background coroutine, or from getGiftListAsync, which reads that file back and converts it.
 * savePackageList attaches PropInfo entries from the stored gift list, so the gift list must be
 * loaded first for package entries to carry gift details. The queries treat a missing list as
 * empty.
 */
package com.duowan.cydemex.giftmodel.proto.impl

import app.logger.AppLogger
import com.duowan.cydemex.giftmodel.proto.GiftCache
import com.duowan.cydemex.giftmodel.proto.GiftModelException
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPropHolder
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerGiftCache
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerQueryPackageResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.toQueryGiftListResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class GiftCacheImpl : GiftCache {
    private val TAG = "GiftCacheImpl"

    /**
     * Set by both load paths and by saveGiftListMd5, so after a direct set it can differ from the
     * stored response's md5Version.
     */
    override var giftListMd5: String? = ""
        private set

    private var giftListResponse: QueryGiftListResponse? = null

    override var packageList: QueryPackageResponse? = null
        private set

    private fun createGiftListSingle(cachePath: File): Single<QueryGiftListResponse> {
        // Single.create waits for a subscription before reading, and each subscription reads the
        // file again and overwrites the stored list.
        return Single.create<QueryGiftListResponse> { emitter ->
            readGiftCacheFile(cachePath, this@GiftCacheImpl, emitter)
        }
    }

    private fun readGiftCacheFile(
        cachePath: File, presenter: GiftCacheImpl, emitter: SingleEmitter<QueryGiftListResponse>
    ) {
        var fileIn: FileInputStream? = null
        var objectIn: ObjectInputStream? = null
        var result: QueryGiftListResponse? = null
        // Error codes are -1 when the file is missing and -2 when it is empty. Code -2 is also
        // used when reading or conversion fails and leaves result null.
        if (!cachePath.exists()) {
            AppLogger.logger.i(presenter.TAG, "cachePath is not exists")
            emitter.onError(GiftModelException("-1", Throwable("cachePath is not exists")))
            return
        } else {
            if (cachePath.length() > 0) {
                try {
                    fileIn = FileInputStream(cachePath)
                    objectIn = ObjectInputStream(fileIn)
                    val giftCache = objectIn.readObject() as InnerGiftCache
                    //明细解析在这里
                    result = giftCache.toQueryGiftListResponse()
                    // The in-memory state is set before the emitter fires, so subscribers find the
                    // cache already filled.
                    presenter.giftListMd5 = result.md5Version
                    presenter.giftListResponse = result

                } catch (e: Exception) {
                    AppLogger.logger.d(
                        presenter.TAG,
                        "handlerGetGiftList exception:${e.localizedMessage}"
                    )
                    e.printStackTrace()
                } finally {
                    // If the ObjectInputStream constructor throws, objectIn stays null and only
                    // fileIn is closed here.
                    objectIn?.close()
                    fileIn?.close()
                }
            } else {
                AppLogger.logger.i(
                    presenter.TAG,
                    "cachePath is not exists, because file length <= 0"
                )
                emitter.onError(GiftModelException("-2", Throwable("cachePath is not exists")))
                return

            }
        }

        if (result != null) {
            emitter.onSuccess(result)
        } else {
            emitter.onError(GiftModelException("-2", Throwable("")))
        }
    }

    override fun getGiftListAsync(cacheFile: File): Single<QueryGiftListResponse> {
        return createGiftListSingle(cacheFile)
    }

    override fun isEmptyGift(): Boolean {
        return giftListResponse?.propsList?.isEmpty() ?: true
    }

    override fun isEmptyPackage(): Boolean {
        return packageList?.userPropsList?.isEmpty() ?: true
    }

    override fun isInGiftList(giftId: Long): Boolean {
        // The Long id is narrowed with toInt(), so only its low 32 bits are compared; for example,
        // 4294967297 matches propsId 1.
        return giftListResponse?.propsList?.any { giftId.toInt() ==it.propsId } ?: false
    }

    override fun isInPackageList(giftId: Long): Boolean {
        // Matches on propsId, the same field savePackageList pairs with the gift list.
        return packageList?.userPropsList?.any { giftId.toInt() ==it.propsId } ?: false
    }

    override fun isDrareDexGift(giftId: Int): Boolean {
        // The id is compared as its decimal string, so 42 is looked up as "42".
        return giftListResponse?.propInfosExpand?.giftType?.weekGifts?.drareDexGiftIds?.contains(Integer.toString(giftId)) ?: false
    }

    override fun queryGiftById(giftId: Long): PropInfo? {
        return giftListResponse?.propsList?.find { it.propsId == giftId.toInt() }
    }

    private fun saveGiftCache(cachePath: File?, giftCache: InnerGiftCache) {
        // A null or nonexistent path skips the disk write, but saveGiftList has already updated
        // memory.
        if (cachePath == null) {
            AppLogger.logger.e(TAG, "handlerSaveGiftList cachePath is null")
            return
        }
        if (cachePath.exists()) {
            // The write runs on GlobalScope, so the caller returns before the file is written, and
            // a failure is only logged.
            GlobalScope.launch() {
                var fileOut: FileOutputStream? = null
                var objectOutput: ObjectOutputStream? = null
                try {
                    fileOut = FileOutputStream(cachePath)
                    objectOutput = ObjectOutputStream(fileOut)
                    objectOutput.writeObject(giftCache)

                    AppLogger.logger.i(TAG, "handlerSaveGiftList save success")

                } catch (e: Exception) {
                    AppLogger.logger.e(TAG, "handlerSaveGiftList exception", e)
                    e.printStackTrace()
                } finally {
                    objectOutput?.close()
                    fileOut?.close()
                }
            }
        } else {
            AppLogger.logger.e(TAG, "handlerSaveGiftList cachePath is not exist")
        }
    }

    override fun saveGiftList(
        cachePath: File?,
        response: QueryGiftListResponse,
        giftCache: InnerGiftCache
    ) {
        // Memory is updated before the write is scheduled, so queries see the new list at once.
        giftListMd5 = response.md5Version
        giftListResponse = response

        saveGiftCache(cachePath, giftCache)
    }

    override fun saveGiftListMd5(md5: String?) {
        giftListMd5 = md5
    }

    override fun savePackageList(result: InnerQueryPackageResponse?): QueryPackageResponse? {
        // A null reply clears the stored package list.
        if (result == null) {
            packageList = null
            return null
        }
        val schemaVersion = ResourceCenter.instance.getSchemaVersion()
        // Only the entry whose appId equals the current schema version is kept. With no match,
        // info is null and the stored userPropsList is null, which isEmptyPackage reports as
        // empty.
        val info = result.userPropsList?.find { it.appId == schemaVersion }
        info?.userPropsList?.forEach {
            // Each holder gets the gift-list PropInfo with the same propsId, or null when the gift
            // list lacks that id or is not loaded.
            val propInfo = giftListResponse?.propsList?.find { g -> it.propsId == g.propsId }
            it.propInfo = propInfo
        }
        packageList = QueryPackageResponse(result.seq, result.result, result.message, info?.userPropsList)

        return packageList
    }
}
