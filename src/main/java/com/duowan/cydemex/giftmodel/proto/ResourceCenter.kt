/*
 * Holds gift settings in one lazily created shared instance. init stores the client version,
 * channel, cache directory and a ResourceChangeCallback, then creates the directory. Login uid,
 * ticket and channel ids are read from the callback on every access, falling back to 0 or null
 * while no callback is set.
 */
package com.duowan.cydemex.giftmodel.proto

import com.duowan.cydemex.giftmodel.ResourceChangeCallback
import java.io.File

class ResourceCenter {
    fun getSchemaVersion(): Int {
        // Both giftAppId and version return this constant, so each currently reads 2.
        return 2
    }

    var usedChannel = GiftConstant.UsedChannelEnum.DEFAULT.value
        private set

    var clientVersion: String = ""
        private set

    private var giftCacheDir: String = ""

    private var changeCallback: ResourceChangeCallback? = null

    /** The props app id of the gift requests; the package list keeps the entries of this id. */
    val giftAppId: Int
        get() = getSchemaVersion()

    val version: Int
        get() = getSchemaVersion()

    val loginUid: Long
        get() = changeCallback?.loginUid ?: 0L

    val ticket: String?
        get() = changeCallback?.ticket

    val sid: Long
        get() = changeCallback?.sid ?: 0L

    val ssid: Long
        get() = changeCallback?.ssid ?: 0L

    fun init(clientVersion: String, usedChannel: GiftConstant.UsedChannelEnum, giftCacheDir: String,
             changeCallback: ResourceChangeCallback?) {
        this.clientVersion = clientVersion
        this.usedChannel = usedChannel.value
        this.giftCacheDir = giftCacheDir
        this.changeCallback = changeCallback
        // Runs on every init; an existing directory is left in place and the mkdirs result is not
        // checked.
        File(giftCacheDir).mkdirs()
    }

    /** The file the gift list is cached in, or null before init. */
    fun getGiftCacheFile(): File? = if (giftCacheDir.isEmpty()) null else File(giftCacheDir, "gift_list_cache")

    private val tag = "ResourceCenter"

    private var resourcePrefix: String = ""

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses share a single created instance.
         */
        val instance: ResourceCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResourceCenter()
        }
    }

}
