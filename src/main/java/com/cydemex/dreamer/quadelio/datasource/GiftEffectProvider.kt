/*
 * Answers gift queries for the LOVE room type by looking gifts up in a RewardGuestProvider and
 * turning the results into GiftService values. Most per-gift queries go through findGiftInfo,
 * which logs a warning when a gift is missing; each caller then supplies its own fallback value.
 * Effect lists come from the "effectList" JSON string in a gift's desc and are parsed by
 * parseEffectList. Sending gifts and fetching the package list are passed on to
 * RevenueGiftDataSender and RevenueGiftDataFetcher. The only state held is the log tag.
 */
package com.cydemex.dreamer.quadelio.datasource

import android.text.TextUtils
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.core.bean.giftPrice
import com.solvario.giftlib.core.bean.iconUrl
import com.solvario.giftlib.core.bean.isArGift
import com.solvario.giftlib.core.bean.isDecreaseCharm
import com.solvario.giftlib.core.bean.supportsCombo
import com.solvario.giftlib.core.data.GiftCacheProvider
import com.solvario.giftlib.core.data.RewardGuestProvider
import com.google.gson.JsonParser
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomType
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.model.RandomGiftEffect
import app.gift.api.GiftService
import services.ServiceLocator
import tv.athena.gift.core.giftapi.bean.GiftInfo

class GiftEffectProvider : GiftService {
    private val tag = GiftEffectProvider::class.java.simpleName

    /**
     * Builds one SimpleGiftEffect for each non-null gift of the LOVE room. The list is empty when
     * the provider is not registered or returns no gift data.
     */
    override fun getAllGiftEffectList() = mutableListOf<LovePluginGiftProto.SimpleGiftEffect>().apply {
        ServiceLocator.get(RewardGuestProvider::class.java)?.getAllGiftData(ZWRoomType.LOVE)?.forEach {
            if (it != null) {
                add(LovePluginGiftProto.SimpleGiftEffect().apply {
                    id = it.propsId.toLong()
                    effect = parseEffectList(it.desc.optString("effectList"))
                })
            }
        }
    }

    override fun queryGiftPackage() {
        RevenueGiftDataFetcher.fetchGiftPackageList()
    }

    override fun isArGift(propId: Long): Boolean {
        return findGiftInfo(propId)?.isArGift() ?: false
    }

    override fun notifyRandomGiftAckOnSendResult(isSuccess: Boolean, sessionId: Int) {
    }

    override fun getGiftEffect(propId: Long): MutableList<LovePluginGiftProto.EffectInfo> {
        // An unknown gift yields a new empty list rather than null.
        return findGiftInfo(propId)?.let { parseEffectList(it.desc.optString("effectList")) } ?: mutableListOf()
    }

    override fun getGiftIcon(propId: Long): String {
        return findGiftInfo(propId)?.iconUrl() ?: ""
    }

    override fun getGiftPrice(propId: Long): Int {
        // The price is narrowed to Int. An unknown gift reports 0.
        return findGiftInfo(propId)?.giftPrice(32)?.toInt() ?: 0
    }

    override fun getGiftName(propId: Long): String? {
        return findGiftInfo(propId)?.name
    }

    override fun getGiftType(propId: Long): Int {
        return findGiftInfo(propId)?.type ?: 0
    }

    override fun isDecreaseCharmGift(propId: Long): Boolean {
        return findGiftInfo(propId)?.isDecreaseCharm() ?: false
    }

    override fun isSupportComboShow(propId: Long): Boolean {
        // The fallback here is true, unlike the other boolean queries, so an unknown gift is
        // treated as supporting combo display.
        return findGiftInfo(propId)?.supportsCombo() ?: true
    }

    override fun isComboBlackList(propId: Long): Boolean {
        // Unlike the other queries, this looks the provider up through DartsApi and passes the id
        // as a string. It returns false when no provider is available.
        return DartsApi.getDartsNullable(RewardGuestProvider::class.java)
            ?.isComboBlackListGift(propId.toString()) ?: false
    }

    override fun getRandomGiftEffectType(giftId: Int, giftNum: Int): RandomGiftEffect? {
        return null
    }

    /**
     * 背包礼物
     */
    override fun getMyPackageIds(): MutableList<Int> {
        val list = mutableListOf<Int>()
        // Collects the propsId of every cached gift whose type equals the PACKAGE filter type. The
        // list stays empty when there is no cache provider or no cached list.
        DartsApi.getDartsNullable(GiftCacheProvider::class.java)?.giftCacheList?.run {
            val packageList = filter { it.type == GiftType.PACKAGE.filterType }
            list.addAll(packageList.map { it.propsId })
        }
        return list
    }

    override fun getGiftNameAndUrl(giftId: Long): Pair<String?, String?> {
        return findGiftInfo(giftId)?.let {
            // Both values are null when the gift is unknown.
            Pair(it.name, it.iconUrl())
        } ?: Pair(null, null)
    }

    /**
     * 送礼
     */
    override fun sendProp(fromUin: Long, anchorUid: Long, sid: Long, giftCnt: Int, giftID: Long, giftName: String?, giftPrice: Long, extent: String?, callback: String?, msgType: Int) {
        RevenueGiftDataSender.sendSingleGift(fromUin, anchorUid, sid, giftCnt, giftID, giftName, giftPrice, extent, callback)
    }
    /**
     * 送礼物
     */
    override fun sendPropToMultiRecv(fromUin: Long, anchorUid: Long, sid: Long, giftCnt: Int, giftID: Long, giftName: String?, recvUserList: MutableList<Long>, extent: String?, msgType: Int) {
        RevenueGiftDataSender.sendMultiGift(fromUin, anchorUid, sid, giftCnt, giftID, giftName, recvUserList, extent)
    }

    /**
     * Entries are added to the returned list one at a time, so an exception part-way through
     * leaves the entries parsed before it. Input that is not a JSON array fails at asJsonArray and
     * yields an empty list.
     */
    private fun parseEffectList(effectJson: String) = mutableListOf<LovePluginGiftProto.EffectInfo>().also {
        try {
            if (!TextUtils.isEmpty(effectJson)) {
                val elements = JsonParser().parse(effectJson)
                elements.asJsonArray.forEach { element ->
                    val effectInfo = com.yy.mobile.util.json.JsonParser.parseJsonElement(element, LovePluginGiftProto.EffectInfo::class.java)
                    // Each element is parsed a second time into a raw String-to-Any map, so all of
                    // its fields are kept next to the typed EffectInfo values.
                    effectInfo.pelbeZaKeys = com.yy.mobile.util.json.JsonParser.parseJsonMap(element.toString(), String::class.java, Any::class.java)
                    it.add(effectInfo)
                }
            }
        } catch (e: Exception) {
            Logger.errorException(tag, e)
        }
    }

    private fun findGiftInfo(propId: Long): GiftInfo? {
        // The id is narrowed with toInt(), so a Long outside the Int range wraps to a different
        // id.
        return ServiceLocator.get(RewardGuestProvider::class.java)?.getGiftInfo(ZWRoomType.LOVE, propId.toInt()).also {
            if (it == null) {
                Logger.warn(tag, "giftInfo() called with: propId = $propId , return giftInfo is null")
            }
        }
    }
}
