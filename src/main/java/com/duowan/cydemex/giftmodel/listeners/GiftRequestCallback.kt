/*
 * Groups the single-method callback interfaces that deliver the results of gift-module requests,
 * one per kind of request. Each one extends the empty BaseCallback marker. Code can therefore hold
 * different callbacks under that one type and narrow to the concrete interface when a response
 * arrives. GiftProtoApi takes exactly one of these interfaces per request method.
 */
package com.duowan.cydemex.giftmodel.listeners

import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetAnchorContractResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.IsGetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.IsPayedIn1MonthRespose
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryIsPayResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.SendGiftResponse

/**
 * @Description: 礼物模块请求回调集合
 */
interface GiftRequestCallback {


    //基本回调接口，可以在具体的回调接口中进行类型缩小
    interface BaseCallback

    //发送礼物回调
    interface SendGiftCallback : BaseCallback {
        /**
         * Both sendGift and sendMultiGift in GiftProtoApi report through this same callback.
         */
        fun onCall(response: SendGiftResponse)
    }


    //查询礼物列表回调
    interface QueryGiftListCallback : BaseCallback {
        fun onCall(response: QueryGiftListResponse)
    }

    //查询背包列表回调
    interface QueryPackageListCallback : BaseCallback {
        /**
         * Unlike every other callback here, this response is nullable, so implementations must
         * handle a null result.
         */
        fun onCall(response: QueryPackageResponse?)
    }

    //查询指定礼物是否领取
    interface QueryIsGetGiftCallback : BaseCallback {
        fun onCall(response: IsGetGiftResponse)
    }

    //查询1月是否充值
    interface QueryIsPayedIn1MonthCallback : BaseCallback {
        fun onCall(response: IsPayedIn1MonthRespose)
    }

    //领取礼物proto回调
    interface ReqGetGiftCallback : BaseCallback {
        /**
         * Reports the outcome of reqGetGift, whereas QueryIsGetGiftCallback only reports the
         * query.
         */
        fun onCall(response: GetGiftResponse)
    }

    //查询主播合约回调
    interface QueryAnchorContractCallback : BaseCallback {
        fun onCall(response: GetAnchorContractResponse)
    }

    //查询充值状态
    interface QueryIsPayCallback : BaseCallback {
        fun onCall(response: QueryIsPayResponse)
    }
}
