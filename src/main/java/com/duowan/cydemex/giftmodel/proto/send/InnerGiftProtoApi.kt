/*
 * Declares the gift protocol calls: single and multi-recipient gift sends, gift and package list
 * queries, gift-claim checks and claims, payment-state and anchor contract queries, and a release
 * hook. Every method except release takes seq, the request sequence number, as its first argument.
 */
package com.duowan.cydemex.giftmodel.proto.send

import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest

interface InnerGiftProtoApi {

    fun sendGift(seq: Long, request: SendGiftRequest)

    fun sendMultiGift(seq: Long, request: SendGiftMultipleRequest)

    /**
     * md5 is sent as the last known list hash; expand may be null, and the implementation then
     * sends no expand string.
     */
    fun queryGiftList(seq: Long, md5: String, expand: QueryGiftExpand?)

    fun queryPackageList(seq: Long)

    fun queryIsGetGift(seq: Long, propIds: List<Long>)

    fun queryIsPayedIn1Month(seq: Long)

    fun reqGetGift(seq: Long, propsId: Long)

    fun release()

    /**
     * 查询主播的收入规则
     *
     * @param seq       网络请求序列号
     * @param anchorId  主播uid
     */
    fun queryAnchorContract(seq: Long, anchorId: Long)

    fun queryIsPay(seq: Long, type: Int)

}
