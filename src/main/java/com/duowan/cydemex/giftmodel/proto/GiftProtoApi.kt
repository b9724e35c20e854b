/*
 * Declares the gift module's request operations, each reporting its result through the matching
 * GiftRequestCallback. It also declares lookups that return their answer directly, with the same
 * signatures as GiftCache's queries.
 */
package com.duowan.cydemex.giftmodel.proto

import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest

/**
 * @Description: 用户和proto交互接口
 */
interface GiftProtoApi {
    /**
     * Sends a single gift; the result arrives through onCall on the callback.
     */
    fun sendGift(request: SendGiftRequest, callback: GiftRequestCallback.SendGiftCallback)

    /**
     * Shares SendGiftCallback with sendGift, so one handler can serve both send paths.
     */
    fun sendMultiGift(request: SendGiftMultipleRequest, callback: GiftRequestCallback.SendGiftCallback)

    /**
     * expand may be null.
     */
    fun queryGiftList(expand: QueryGiftExpand?, callback: GiftRequestCallback.QueryGiftListCallback)

    /**
     * The callback may receive a null QueryPackageResponse.
     */
    fun queryPackageList(listCallback: GiftRequestCallback.QueryPackageListCallback)

    /**
     * Takes a mutable list of prop ids, and one IsGetGiftResponse answers the whole list.
     */
    fun queryIsGetGift(propIds: MutableList<Long>, callback: GiftRequestCallback.QueryIsGetGiftCallback)

    fun queryIsPayedIn1Month(callback: GiftRequestCallback.QueryIsPayedIn1MonthCallback)

    fun queryAnchorContract(anchorId: Long, callback: GiftRequestCallback.QueryAnchorContractCallback)

    fun queryIsPay(type: Int, callback: GiftRequestCallback.QueryIsPayCallback)

    /**
     * Claims a gift, whereas queryIsGetGift only checks whether gifts were claimed.
     */
    fun reqGetGift(propsId: Long, callback: GiftRequestCallback.ReqGetGiftCallback)

    /**
     * Returns null when no PropInfo is found, with no callback involved.
     */
    fun queryGiftById(id : Long) : PropInfo?

    //查询背包数据中是否含有gift
    fun isInPackageList(propsId : Long) : Boolean

    //查询礼物列表中是否含有gift
    fun isInGiftList(id : Long) : Boolean

    //是否是周星礼物
    fun isDrareDexGift(id : Int): Boolean

    //礼物列表为空判断
    fun isEmptyGift(): Boolean

    //背包数据为空判断
    fun isEmptyPackage(): Boolean
}
