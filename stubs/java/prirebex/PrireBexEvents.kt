// Stand-in for the gift service SDK's bus events (prirebex): the whole gift list loaded
// (PrireBexEvent), and a gift list loaded for one tab, filterType naming the list
// (GiftListReceiveEvent). result is null when the load failed.
package prirebex

import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult

class PrireBexEvent(val result: LoadAllGiftResult?)

class GiftListReceiveEvent(val result: LoadAllGiftResult?, val filterType: Int)
