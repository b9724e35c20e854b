/*
 * Connects the love-room gift catalogue and the gift send path to the GiftInfoProvider and
 * PropSender interfaces. Send calls and the package query are logged and then passed to
 * RevenueGiftDataSender or RevenueGiftDataFetcher. Most lookups by props id go through
 * findGiftInfo, which asks the GiftShowWrapper service for RoomType.ROOM_LOVE data; a missing
 * service or gift becomes a fixed default. Effect lists come from the "effectList" text in a
 * gift's desc, parsed by parseEffectInfo. No state is kept between calls besides the log tag.
 */
package com.cydemex.dreamer.quadelio.datasource

import services.ServiceLocator

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftBeanUtil
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.core.bean.isComboSupported
import com.solvario.giftlib.core.bean.priceOf
import com.solvario.giftlib.core.data.GiftDataCache
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.duowan.mobile.dispatcher.model.RoomType
import com.google.gson.JsonParser
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.model.RandomGiftEffect
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.instance

import tv.athena.gift.core.giftapi.bean.GiftInfo

class RevenueGiftDataBussImpl : app.gift.GiftInfoProvider, com.duowan.cydemex.model.PropSender {

    /**
     * Used for Logger warnings and errors. It is separate from the fixed
     * "Inject_RevenueGiftDataBussImpl" tag passed to LogInjectManager on every entry.
     */
    private val logTag = RevenueGiftDataBussImpl::class.java.simpleName


    /**
     * Sends one gift to several receivers. The type argument is logged, but it is not forwarded to
     * RevenueGiftDataSender.sendMultiGift.
     */
    override fun sendPropToMultiRecv(
        sid: Long,
        myUid: Long,
        pid: Long,
        num: Int,
        batid: Long,
        sendkey: String?,
        recvUserList: List<LovePluginGiftProto.GiftSendUser>,
        userdefine: String?,
        type: Int
    ) {
        LogInjectManager.info(
            "Inject_RevenueGiftDataBussImpl",
            arrayOf<Any?>("sendPropToMultiRecv", sid, myUid, pid, num, batid, sendkey, recvUserList, userdefine, type)
        )
        RevenueGiftDataSender.sendMultiGift(
            sid,
            myUid,
            pid,
            num,
            batid,
            sendkey,
            recvUserList,
            userdefine
        )
    }

    /**
     * Only starts the fetch, so no result comes back from this call.
     */
    override fun queryGiftPackage() {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("queryGiftPackage"))
        RevenueGiftDataFetcher.instance.queryPackageGiftList()
    }

    /**
     * Single-receiver send. As in sendPropToMultiRecv, type is only logged, while npt and propId
     * are forwarded to sendSingleGift.
     */
    override fun sendProp(
        sid: Long,
        myUid: Long,
        pid: Long,
        num: Int,
        batid: Long,
        sendkey: String?,
        propId: Long,
        userdefine: String?,
        npt: String?,
        type: Int
    ) {
        LogInjectManager.info(
            "Inject_RevenueGiftDataBussImpl",
            arrayOf<Any?>("sendProp", sid, myUid, pid, num, batid, sendkey, propId, userdefine, npt, type)
        )
        RevenueGiftDataSender.sendSingleGift(
            sid,
            myUid,
            pid,
            num,
            batid,
            sendkey,
            propId,
            userdefine,
            npt
        )
    }

    /**
     * Builds one SimpleGiftEffect for each non-null love-room gift and skips null entries. The
     * result is an empty list when the service is absent or returns no data.
     */
    override fun getAllGiftEffectList(): MutableList<LovePluginGiftProto.SimpleGiftEffect> {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getAllGiftEffectList"))
        val result = mutableListOf<LovePluginGiftProto.SimpleGiftEffect>()
        val giftDataProviderService: GiftShowWrapper? =
            ServiceLocator.getService(GiftShowWrapper::class.java)
        giftDataProviderService?.getAllGiftData(RoomType.ROOM_LOVE)?.forEach {
            if (it != null) {
                val giftEffect = LovePluginGiftProto.SimpleGiftEffect().apply {
                    id = it.propsId.toLong()
                    // Whatever this yields goes to parseEffectInfo, which returns an empty list
                    // for null or empty text.
                    val effectString = it.desc.optString("effectList")
                    effect = parseEffectInfo(effectString)
                }
                result.add(giftEffect)
            }
        }
        return result
    }

    /**
     * Expects a JSON array of effect objects, so "[{...},{...}]" gives two entries. Any exception
     * is logged and the list built so far is returned, which means a bad third element still
     * leaves the first two in the result.
     */
    private fun parseEffectInfo(effectJson: String?): MutableList<LovePluginGiftProto.EffectInfo> {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("parseEffectInfo", effectJson))
        val effectInfoList = mutableListOf<LovePluginGiftProto.EffectInfo>()
        try {
            // Skips parsing entirely for null or empty input.
            if (effectJson.isNullOrEmpty()) {
                return effectInfoList
            }
            val parser = JsonParser()
            val effectArray = parser.parse(effectJson)
            // This throws if the parsed value is not an array, for example a single object. The
            // catch below turns that into an empty result.
            val arrayAsJsonArray = effectArray.asJsonArray
            // Each element is read twice: once into a typed EffectInfo and once as a raw
            // String-to-Any map stored in pelbeZaKeys, so keys the typed class does not declare
            // stay reachable.
            for (itemEffect in arrayAsJsonArray) {
                val effectInfo = com.yy.mobile.util.json.JsonParser.fromJson(
                    itemEffect,
                    LovePluginGiftProto.EffectInfo::class.java
                )
                val map = com.yy.mobile.util.json.JsonParser.parseJsonMap(
                    itemEffect.toString(),
                    String::class.java, Any::class.java
                )
                // Keeps the raw map next to the typed fields, under the name the proto class uses.
                effectInfo.pelbeZaKeys = map
                effectInfoList.add(effectInfo)
            }
        } catch (e: Exception) {
            Logger.error(logTag, e)
        }
        return effectInfoList
    }

    /**
     * Looks up the effects of one gift. Returns a new empty list when the gift is not found.
     */
    override fun getGiftEffect(propsId: Long): MutableList<LovePluginGiftProto.EffectInfo> {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftEffect", propsId))
        return findGiftInfo(propsId)?.let {
            parseEffectInfo(it.desc.optString("effectList"))
        } ?: mutableListOf()
    }

    /**
     * Returns an empty string when the gift is unknown, never null.
     */
    override fun getGiftIcon(propsId: Long): String {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftIcon", propsId))
        return findGiftInfo(propsId)?.let {
            GiftBeanUtil.getIconUrl(it)
        } ?: ""
    }

    /**
     * Null covers both a missing gift and a gift without a name.
     */
    override fun getGiftName(propsId: Long): String? {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftName", propsId))
        return findGiftInfo(propsId)?.name
    }

    /**
     * Both halves are null when the gift is not found.
     */
    override fun getGiftNameAndUrl(propsId: Long): Pair<String?, String?> {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftNameAndUrl", propsId))
        return findGiftInfo(propsId)?.let {
            Pair(it.name, GiftBeanUtil.getIconUrl(it))
        } ?: Pair(null, null)
    }

    /**
     * The price comes from priceOf with argument 32 and is converted with toInt. It is 0 when the
     * gift is not found.
     */
    override fun getGiftPrice(propsId: Long): Int {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftPrice", propsId))
        return findGiftInfo(propsId)?.let {
            it.priceOf(32).toInt()
        } ?: 0
    }

    /**
     * Falls back to 0 when the gift is missing.
     */
    override fun getGiftType(propsId: Long): Int {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getGiftType", propsId))
        return findGiftInfo(propsId)?.type ?: 0
    }

    /**
     * Reads the shared GiftDataCache through DartsApi rather than the love-room lookup used
     * elsewhere. It keeps the ids of entries whose type equals GiftType.PACKAGE.filterType and
     * returns an empty list if the cache is unavailable.
     */
    override fun getMyPackageIds(): MutableList<Int> {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getMyPackageIds"))
        val result = mutableListOf<Int>()
        val giftDataCache = DartsApi.getDartsNullable(GiftDataCache::class.java)
        val packageGiftList = giftDataCache?.giftCacheList?.filter {
            it.type == GiftType.PACKAGE.filterType
        }
        packageGiftList?.forEach {
            result.add(it.propsId)
        }
        return result
    }

    /**
     * Only logs; the result is always null.
     */
    override fun getRandomGiftEffectType(propsId: Int, type: Int): RandomGiftEffect? {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("getRandomGiftEffectType", propsId, type))
        return null
    }

    override fun isArGift(propsId: Long): Boolean {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("isArGift", propsId))
        return findGiftInfo(propsId)?.let {
            GiftBeanUtil.isArGift(it)
        } ?: false
    }

    /**
     * Resolves GiftShowWrapper through DartsApi, not ServiceLocator, and passes the id as a
     * decimal string. Returns false when the service is absent.
     */
    override fun isComboBlackList(propsId: Long): Boolean {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("isComboBlackList", propsId))
        val giftDataProviderService = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
        return giftDataProviderService?.isComboBlackListGift(propsId.toString()) ?: false
    }

    override fun isDecreaseCharmGift(propsId: Long): Boolean {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("isDecreaseCharmGift", propsId))
        return findGiftInfo(propsId)?.let {
            GiftBeanUtil.isDecreaseCharm(it)
        } ?: false
    }

    /**
     * Defaults to true for an unknown gift, unlike isArGift and isDecreaseCharmGift, which default
     * to false.
     */
    override fun isSupportComboShow(propsId: Long): Boolean {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("isSupportComboShow", propsId))
        return findGiftInfo(propsId)?.let {
            it.isComboSupported()
        } ?: true
    }

    /**
     * Only records the call; neither argument changes any state.
     */
    override fun notifyRandomGiftAckOnSendResult(isSuccess: Boolean, result: Int) {
        LogInjectManager.info(
            "Inject_RevenueGiftDataBussImpl",
            arrayOf<Any?>("notifyRandomGiftAckOnSendResult", isSuccess, result)
        )
    }

    /**
     * Shared lookup for most getters above. Logs a warning on every miss, including when the
     * service itself is unavailable.
     */
    private fun findGiftInfo(propsId: Long): GiftInfo? {
        LogInjectManager.info("Inject_RevenueGiftDataBussImpl", arrayOf<Any?>("giftInfo", propsId))
        val giftDataProvider = ServiceLocator.getService(GiftShowWrapper::class.java)
        // toInt keeps only the low 32 bits of the id, so 4294967297L is looked up as 1.
        val giftInfo = giftDataProvider?.getGiftInfo(RoomType.ROOM_LOVE, propsId.toInt())
        if (giftInfo == null) {
            Logger.warn(logTag, "giftInfo() called with: propId = $propsId , return giftInfo is null")
        }
        return giftInfo
    }

}
