// Stand-in for the gift service SDK (tv.athena.gift): why a send failed (the request's sequence,
// the server's reason and the send's extension json).
package tv.athena.gift.core.giftapi.bean

class SendGiftFailInfo(val seq: String, val failReason: String?, val expand: String)
