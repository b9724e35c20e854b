// Stand-in for the gift service SDK (tv.athena.gift): a send to one receiver, as its builder
// makes it.
package tv.athena.gift.core.giftapi.requestparam

class SendGiftParam private constructor(b: SendGiftParamBuilder) {
    val appId = b.appId
    val channelId = b.channelId
    val propsId = b.propsId
    val count = b.count
    val senderuid = b.senderuid
    val sendernickname = b.sendernickname
    val recveruid = b.recveruid
    val recvernickname = b.recvernickname
    val sid = b.sid
    val ssid = b.ssid
    val expand = b.expand
    val isAutoBuy = b.isAutoBuy

    override fun toString(): String = "SendGiftParam(appId=$appId, propsId=$propsId, count=$count, senderuid=$senderuid, recveruid=$recveruid, sid=$sid)"

    class SendGiftParamBuilder private constructor() {
        internal var appId = 0
        internal var channelId = 0
        internal var propsId = 0
        internal var count = 0
        internal var senderuid = 0L
        internal var sendernickname: String? = null
        internal var recveruid = 0L
        internal var recvernickname: String? = null
        internal var sid = 0L
        internal var ssid = 0L
        internal var expand: String? = null
        internal var isAutoBuy = false

        fun appId(v: Int) = apply { appId = v }
        fun channelId(v: Int) = apply { channelId = v }
        fun propsId(v: Int) = apply { propsId = v }
        fun count(v: Int) = apply { count = v }
        fun senderuid(v: Long) = apply { senderuid = v }
        fun sendernickname(v: String?) = apply { sendernickname = v }
        fun recveruid(v: Long) = apply { recveruid = v }
        fun recvernickname(v: String?) = apply { recvernickname = v }
        fun sid(v: Long) = apply { sid = v }
        fun ssid(v: Long) = apply { ssid = v }
        fun expand(v: String?) = apply { expand = v }
        fun isAutoBuy(v: Boolean) = apply { isAutoBuy = v }
        fun build() = SendGiftParam(this)

        companion object {
            @JvmStatic
            fun aSendGiftParam() = SendGiftParamBuilder()
        }
    }
}
