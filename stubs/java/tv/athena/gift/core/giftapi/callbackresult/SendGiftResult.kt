// Stand-in for the gift service SDK (tv.athena.gift): a send the server accepted (its code, the
// props, the extension json and the request's sequence).
package tv.athena.gift.core.giftapi.callbackresult

class SendGiftResult(val resInfo: ResInfo) {
    class ResInfo(val code: Int, val propsId: Long, val expend: String, val seq: String)
}
