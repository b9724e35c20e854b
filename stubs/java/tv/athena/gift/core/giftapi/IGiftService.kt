// Stand-in for the gift service SDK (tv.athena.gift), a pay service: it sends a gift to one or
// several receivers. The revenue server is not rebuilt: with no account balance a send answers
// unpaid (code -3, the balance is too low), as the server answers an account that has not paid.
package tv.athena.gift.core.giftapi

import tv.athena.gift.core.giftapi.bean.SendGiftFailInfo
import tv.athena.gift.core.giftapi.callbackresult.SendGiftResult
import tv.athena.gift.core.giftapi.requestparam.SendGiftParam
import tv.athena.gift.core.giftapi.requestparam.SendGiftParamV2

interface IGiftRequestCallback<T> {
    fun onSuccess(data: T?)

    fun onFail(code: Int, info: SendGiftFailInfo?)
}

open class IGiftService {
    private var seq = 0L

    open fun sendGiftToUser(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>) {
        callback.onFail(UNPAID, SendGiftFailInfo((++seq).toString(), "余额不足", param.expand ?: ""))
    }

    open fun sendGiftToMultiUser(param: SendGiftParamV2, callback: IGiftRequestCallback<SendGiftResult>) {
        callback.onFail(UNPAID, SendGiftFailInfo((++seq).toString(), "余额不足", param.expand ?: ""))
    }

    companion object {
        const val UNPAID = -3
    }
}
