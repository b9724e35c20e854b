/*
 * Caches the latest gift-list response delivered to onCall by the gift controller, and derives
 * filtered prop lists, gift-info lists and id sets from that cache. Callers register a
 * GiftListChangeListener through queryGiftList, which sends the request with this object as the
 * callback. Each later response replaces the cache and notifies every registered listener.
 * Listeners stay registered across responses until they are removed or cleared. Before the first
 * response, the list and set getters return empty collections and getHideJalraVikIds returns null,
 * while lookups by id go to the controller and skip the cache.
 */
package com.duowan.cydemex.gift

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.gift.controller.GiftManager
import com.duowan.cydemex.gift.entity.toGiftInfo
import com.duowan.cydemex.gift.entity.toOld
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import nativemap.java.Types
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class PropsManager : GiftRequestCallback.QueryGiftListCallback {

    private val TAG = "PropsManager"

    private val mGiftListChangeListeners: MutableList<GiftListChangeListener> = mutableListOf()

    private var mGiftListResponse: QueryGiftListResponse? = null

    companion object {
        /**
         * Created on the first getInstance call under a lock, so concurrent first calls share one
         * instance.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PropsManager() }

        @JvmStatic
        fun getInstance(): PropsManager = lazyInstance
    }

    override fun onCall(response: QueryGiftListResponse) {
        MLog.debug(TAG + "[PropInfo]", "onCall query gift list response")
        mGiftListResponse = response
        // Iterates over a copy, so a listener may remove itself or register another inside onCall
        // without breaking the loop.
        mGiftListChangeListeners.toList().forEach {
            it.onCall()
        }
    }

    interface GiftListChangeListener {
        abstract fun onCall()
    }

    fun removeGiftListChangeListener(giftListChangeListener: GiftListChangeListener?) {
        if (giftListChangeListener != null && mGiftListChangeListeners.contains(giftListChangeListener)) {
            mGiftListChangeListeners.remove(giftListChangeListener)
        }
    }

    fun queryGiftList(type: Int, subType: Int, giftListChangeListener: GiftListChangeListener?) {
        MLog.info(TAG, "#queryGift# queryGiftList ----")
        // The contains check keeps a listener from being added twice, so repeated queries notify
        // it once per response.
        if (giftListChangeListener != null && !mGiftListChangeListeners.contains(giftListChangeListener)) {
            mGiftListChangeListeners.add(giftListChangeListener)
        }
        val expand = QueryGiftExpand(type, subType)
        // With no controller the request is skipped, yet the listener stays registered and will
        // still hear a later response.
        GiftManager.getController()?.queryGiftList(expand, this)
    }

    /**
     * 非直播间请求礼物列表，不带扩展参数。
     */
    fun queryGiftList(giftListChangeListener: GiftListChangeListener?) {
        MLog.info(TAG, "#queryGift# queryGiftList 非直播间请求 ----")
        if (giftListChangeListener != null && !mGiftListChangeListeners.contains(giftListChangeListener)) {
            mGiftListChangeListeners.add(giftListChangeListener)
        }
        GiftManager.getController()?.queryGiftList(null, this)
    }

    fun getAvailablePropInfoList(): List<Types.PropInfo>? {
        val result = ArrayList<Types.PropInfo>()
        // Without a cached response the result is an empty list, not null.
        mGiftListResponse?.apply {
            propsList?.apply {
                forEach {
                    val old = it.toOld()
                    // Checked first, so the special PK prop is forced visible and added even when
                    // its visible flag is not "true".
                    if (showPKSpecialGift(it.propsId.toInt())) {
                        // 组队PK或房间PK特殊
                        old.isVisible = true
                        result.add(old)

                    } else if (it.visible == "true") {
                        result.add(old)

                    } else if (old.isVisible != true && old.type != 9
                            && old.propsId != 20056 && old.propsId != 20092) {
                        val id = old.propsId
                    }
                }
            }
        }
        MLog.info("GiftMainPager[QuadeLio]", "add result size:${result.size},")
        return result.toList()
    }

    /**
     * 图片涂鸦信息列表
     */
    fun getGraffitPropInfoList(): List<Types.PropInfo>? {
        val result = ArrayList<Types.PropInfo>()
        // Unlike getAvailablePropInfoList, visibility is not checked, so only the graffiti flag
        // decides.
        mGiftListResponse?.propsList?.apply {
            forEach {
                val old = it.toOld()
                // 用于图片涂鸦。
                if (old.isGraffitiProp) {
                    result.add(old)
                }
            }
        }

        return result
    }

    fun getGiftInfoList(): List<GiftViewPager.GiftInfo> {
        val props = getAvailablePropInfoList()
        val result = mutableListOf<GiftViewPager.GiftInfo>()
        // Goes through getAvailablePropInfoList, so it keeps that method's visibility rules and
        // order.
        props?.forEach {
            result.add(it.toGiftInfo())
        }
        return result
    }

    fun getDrareDexGiftIds(): Set<Int>? {
        MLog.info("GiftMainPager[QuadeLio]", "weekStart:${mGiftListResponse?.propInfosExpand?.giftType?.weekGifts}")
        val result = mutableSetOf<Int>()
        mGiftListResponse?.apply {
            propInfosExpand?.apply {
                giftType?.apply {
                    weekGifts?.apply {
                        // Ids of zero or below are dropped and the set removes repeats, so ids 0,
                        // 5, -1, 5 give the set {5}.
                        drareDexGiftIds?.forEach { id ->
                            if (id.toInt() > 0) {
                                result.add(id.toInt())
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    fun showPKSpecialGift(propId: Int): Boolean {
        val gameCenterModel = LoveModelManager.getModelNullable(GameCenterModel::class.java)
        // With no GameCenterModel, the lookup falls back to type value 0.
        val type = Types.TTemplateType.valueOf(gameCenterModel?.currentType ?: 0)
        // Both conditions must hold, so any other prop id gives false whatever the template is.
        return (type == Types.TTemplateType.ETemplateTypeMidaTia || type == Types.TTemplateType.ETemplateTypeAllaDor) && propId == 20069
    }

    fun clearGiftListChangeListeners() {
        mGiftListChangeListeners.clear()
    }

    fun getHideJalraVikIds(): List<Int>? = mGiftListResponse?.propInfosExpand?.hideAppBroadcastAllSidTipsProps?.toList()

    fun getOldPropInfo(id: Long) = getPropInfo(id)?.toOld()

    /**
     * Asks the controller directly instead of the cached response, and yields null when no
     * controller exists.
     */
    fun getPropInfo(id: Long) = GiftManager.getController()?.queryGiftById(id)

    fun getPropInfoIcon(id: Int): String? = getPropInfo(id.toLong())?.desc?.staticIcon

    /**
     * Falls back to false when no controller exists.
     */
    fun isEmptyGift() = GiftManager.getController()?.isEmptyGift() ?: false

    /**背包是否为空*/
    fun isEmptyPackage() = GiftManager.getController()?.isEmptyPackage() ?: false

    /**是否为周星礼物*/
    fun isDrareDexGift(id: Int) = GiftManager.getController()?.isDrareDexGift(id) ?: false
}
