// Stand-in for the gift service SDK (tv.athena.gift): the answer to a gift list load.
package tv.athena.gift.core.giftapi.callbackresult

import tv.athena.gift.core.giftapi.bean.GiftInfo

class LoadAllGiftResult(val giftList: List<GiftInfo>?) {
    override fun toString(): String = "LoadAllGiftResult(size=${giftList?.size})"
}
