// Stand-in for the gift service SDK (tv.athena.gift): a send to several receivers, as its
// builder makes it.
package tv.athena.gift.core.giftapi.requestparam

class SendGiftParamV2 private constructor(b: SendGiftParamV2Builder) {
    val appId = b.appId
    val channelId = b.channelId
    val propsId = b.propsId
    val count = b.count
    val senderuid = b.senderuid
    val sendernickname = b.sendernickname
    val targetUsers = b.targetUsers
    val sid = b.sid
    val ssid = b.ssid
    val expand = b.expand
    val isAutoBuy = b.isAutoBuy

    override fun toString(): String = "SendGiftParamV2(appId=$appId, propsId=$propsId, count=$count, senderuid=$senderuid, targets=${targetUsers.size}, sid=$sid)"

    class TargetUser(val uid: Long, val yyno: String, val nickName: String?, val expand: String?)

    class SendGiftParamV2Builder private constructor() {
        internal var appId = 0
        internal var channelId = 0
        internal var propsId = 0
        internal var count = 0
        internal var senderuid = 0L
        internal var sendernickname: String? = null
        internal var targetUsers: List<TargetUser> = emptyList()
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
        fun targetUsers(v: List<TargetUser>) = apply { targetUsers = v }
        fun sid(v: Long) = apply { sid = v }
        fun ssid(v: Long) = apply { ssid = v }
        fun expand(v: String?) = apply { expand = v }
        fun isAutoBuy(v: Boolean) = apply { isAutoBuy = v }
        fun build() = SendGiftParamV2(this)

        companion object {
            @JvmStatic
            fun aSendGiftParam() = SendGiftParamV2Builder()
        }
    }
}
